/*
 * Shows a 24-hour time picker that starts at the callback's current arrival or leave time, or at
 * the current time, and returns the picked hour and minute with the same isArrival flag. The
 * callback is cleared on dismiss or cancel, so a closed dialog no longer holds it.
 */
package cz.melterel.epp2.main.fragments.newattandance

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * The defaults give the no-argument constructor that the fragment manager uses to recreate the
 * dialog; a recreated one has no callback.
 */
class TimePickerArrivalFragment(var callback: TimeSetCallback? = null, private val isArrival: Boolean = true) : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If there is no callback, or getTime returns null, the picker starts at the current time.
        val cal = callback?.getTime(isArrival) ?: Calendar.getInstance()
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        return TimePickerDialog(activity, this, hour, minute, true)
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Only the hour and minute are set, so the date, seconds and milliseconds come from the
        // current moment.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY,hourOfDay)
        calendar.set(Calendar.MINUTE,minute)
        callback?.onTimeSet(calendar, isArrival)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback = null
    }

}
