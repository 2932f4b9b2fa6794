/*
 * Small Android helpers: a spinner adapter builder, a connectivity check, string-to-Date parsing
 * with the same German patterns used for formatting, visibility toggles for a history row's
 * button, Calendar month-boundary and day checks, and a text builder for elapsed time. The
 * Calendar month helpers change the Calendar they are called on. calculateTime parses both
 * timestamps, uses the current time when there is no departure, and splits the millisecond
 * difference into days, hours, minutes and seconds.
 */
package cz.melterel.epp2.utils.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment

import cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding
import cz.melterel.epp2.login.LoginActivity
import cz.melterel.epp2.network.response.Attendance

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Fragment.createSpinnerAdapter(list: List<String>): ArrayAdapter<String> {
    // requireContext throws when the fragment is not attached, so this may only run while it is
    // attached.
    val adapter = ArrayAdapter(
        requireContext(),
        android.R.layout.simple_spinner_item,
        list
    )
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    return adapter
}

fun LoginActivity.isInternetConnection(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    // A null activeNetworkInfo (no active network) and a network that is not connected both give
    // false.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

fun String.toDate(): Date? {
    // The pattern matches fullFormat, so its output parses back; text that does not begin with
    // this pattern makes parse throw ParseException instead of returning null.
    return SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN).parse(this)
}

fun String.toDateFromDDMMYYYY(): Date? {
    return SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).parse(this)
}

fun HistoryAttendanceDayItemBinding.setVisibilityByCurrentMonth() {
    // The row's date is read from the root view's tag; a missing or non-Date tag leaves the
    // button's visibility as it was.
    val date = root.tag as? Date ?: return
    if (date.isCurrentMonth) {
        imageButton.visibility = View.VISIBLE
    } else {
        // INVISIBLE hides the button but keeps its layout space, unlike GONE.
        imageButton.visibility = View.INVISIBLE
    }
}

fun HistoryAttendanceDayItemBinding.setModifyButtonVisibility(status: Boolean) {
    if (status)
        imageButton.visibility = View.VISIBLE
    else
        imageButton.visibility = View.INVISIBLE
}

val Calendar.lastDayOfMonth: Calendar
    get() {
        // This sets the receiver itself and returns the same instance, so the caller's Calendar is
        // changed; February of a leap year becomes day 29.
        this.set(Calendar.DATE, getActualMaximum(Calendar.DATE))
        return this
    }

val Calendar.isWeekend: Boolean
    get() = get(Calendar.DAY_OF_WEEK).let { it == Calendar.SUNDAY || it == Calendar.SATURDAY }

val Calendar.isToday: Boolean
    get() {
        val day = Calendar.getInstance()
        // Compares the receiver with the current time through DAY_OF_YEAR and YEAR, so its time
        // fields do not matter.
        val sameDay = get(Calendar.DAY_OF_YEAR) == day[Calendar.DAY_OF_YEAR]
        val sameYear = get(Calendar.YEAR) == day[Calendar.YEAR]
        return sameDay && sameYear
    }

val Calendar.firstDayOfMonth: Calendar
    get() {
        set(Calendar.DATE, getActualMinimum(Calendar.DATE))
        return this
    }

val Attendance.isOverDay: Boolean
    get() {
        // Both times are needed, so an attendance without a departure is never treated as over a
        // day.
        val arrival = this.arrival ?: return false
        val departure = this.departure ?: return false
        val fromDateTime = arrival.toDate() ?: return false
        val toDateTime = departure.toDate() ?: return false

        // For example, an arrival at 22:00 and a departure at 06:00 the next day give true.
        return !fromDateTime.isSameDay(toDateTime)
    }

fun calculateTime(
    arrivalTime: String,
    _departureTime: String?,
): CharSequence {

    var departureTime = _departureTime
    Log.i("CardAttenParam", " called with arrivel: $arrivalTime departure: $departureTime")
    // A missing departure is measured up to now; fullFormat writes it in the same pattern the
    // formatter below parses.
    if (departureTime == null) {
        departureTime = Calendar.getInstance().time.fullFormat
    }
    val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN)
    val arrivalDate: Date = formatter.parse(arrivalTime) ?: return ""
    val departureDate: Date = formatter.parse(departureTime) ?: return ""
    //milliseconds
    val difference = departureDate.time - arrivalDate.time
    val secondsInMilli: Long = 1000
    val minutesInMilli = secondsInMilli * 60
    val hoursInMilli = minutesInMilli * 60
    val daysInMilli = hoursInMilli * 24
    // Each value is a total in its own unit and is reduced with modulo below: a difference of
    // 90,061,000 ms gives 1 day, 25 hours, 1501 minutes and 90,061 seconds, shown as 1 day, 1
    // hour, 1 minute and 1 second.
    val elapsedDays = difference / daysInMilli
    val elapsedHours = difference / hoursInMilli
    val elapsedMinutes = difference / minutesInMilli
    val elapsedSeconds = difference / secondsInMilli
    // only the seconds part is clamped to zero for a departure before the arrival
    val shownSeconds = if (elapsedSeconds < 0) 0L else elapsedSeconds
    // The labels are Czech words for days, hours, minutes and seconds.
    return "$elapsedDays dní ${elapsedHours % 24} hodin ${elapsedMinutes % 60} minut ${
        shownSeconds % 60
    } sekund"
}
