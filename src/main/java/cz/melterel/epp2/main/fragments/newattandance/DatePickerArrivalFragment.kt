package cz.melterel.epp2.main.fragments.newattandance

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * isArrival decides which date getDate supplies and is passed back unchanged to onDateSet. The
 * defaults give the no-argument constructor that the fragment manager uses to recreate the dialog;
 * a recreated one has no callback.
 */
class DatePickerArrivalFragment(var callback: DateSetCallback? = null, private val isArrival: Boolean = true) : DialogFragment(),
    DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // With no callback or no stored date, the picker opens on today.
        val date = callback?.getDate(isArrival) ?: Calendar.getInstance()
        val year = date.get(Calendar.YEAR)
        val month = date.get(Calendar.MONTH)
        val day = date.get(Calendar.DAY_OF_MONTH)

        return DatePickerDialog(requireContext(), this, year, month, day)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the callback means a date set after dismissal reaches no one.
        callback = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback = null
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Starts from now, so the time of day is kept and only the date fields change.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        callback?.onDateSet(calendar, isArrival)
    }
}
