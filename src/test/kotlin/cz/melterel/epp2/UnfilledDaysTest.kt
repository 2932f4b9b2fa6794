/*
 * Checks the list of this month's unfilled weekdays against a list built from the calendar and
 * Constants.getHolidays. One such day gets a record through the stub server before login, so it
 * must drop out of the list. After login the test waits for the view model's unfilledDays, opens
 * the list, and compares the header and the rows. Tapping the last row must open the
 * new-attendance form for that day at 08:00:00 to 16:00:00.
 */
package cz.melterel.epp2

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.epp2.main.MainActivityViewModel
import cz.melterel.epp2.main.fragments.missdays.UnfilledDaysFragment
import cz.melterel.epp2.main.fragments.newattandance.NewAttendanceFragment
import cz.melterel.epp2.utils.Constants
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UnfilledDaysTest : AppTestBase() {

    @Test
    fun listsThisMonthsUnfilledWeekdaysBeforeTodayAndOpensFormForOne() {
        val now = Calendar.getInstance()
        val holidays = Constants.getHolidays(now[Calendar.YEAR]).map { dmy(it) }
        // today itself counts only on the first of the month
        val weekdays = (1..now[Calendar.DAY_OF_MONTH]).filter { it < now[Calendar.DAY_OF_MONTH] || it == 1 }
            .map { (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, it) } }
            .filter { it[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY && it[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY }
            .filter { dmy(it.time) !in holidays }
        // one of them gets a record, unless it is the only one (then it stays to be tapped)
        val filled = weekdays.firstOrNull()?.takeIf { weekdays.size > 1 }
        // addRecord throws if the stub does not know the user or the codes PITW and PRG. Example:
        // on Wednesday the 3rd of a month that began on Monday, with no holidays, the weekdays are
        // the 1st and 2nd; the 1st is filled and only the 2nd is expected. On a weekday 1st the
        // single day stays unfilled.
        filled?.let { stub.addRecord("1001", "${dmy(it.time)} 08:30:00", "${dmy(it.time)} 16:30:00", null, null, "PITW", "PRG") }
        val expected = weekdays - listOfNotNull(filled)

        val main = login()
        // Waits until the view model has loaded the unfilled days before the button is clicked.
        idleUntil { ViewModelProvider(main)[MainActivityViewModel::class.java].unfilledDays.value != null }
        main.view<View>(R.id.btnMissedDays).performClick()
        assertTrue(main.current() is UnfilledDaysFragment)

        val header = app.getString(R.string.list_of_day, Constants.monthNames[now[Calendar.MONTH]])
        assertEquals(header, main.view<TextView>(R.id.tv_header_unfilled_days).text.toString())
        val rows = main.view<RecyclerView>(R.id.rvUnfilledItems).rows()
        // DAY_OF_WEEK starts with Sunday as 1, hence the -1; a Monday (2) takes dayNames[1].
        assertEquals(expected.map { "${ddMM(it.time)} - ${Constants.dayNames[it[Calendar.DAY_OF_WEEK] - 1]}" },
            rows.map { it.text(R.id.tv_unfilled_date) })
        // Nothing to tap when no weekday qualifies, as on Monday the 2nd after a Sunday 1st.
        if (expected.isEmpty()) return

        rows.last().performClick()
        assertTrue(main.current() is NewAttendanceFragment)
        val day = dmy(expected.last().time)
        assertEquals(listOf(day, "08:00:00", day, "16:00:00"),
            listOf(R.id.tv_arrival_date, R.id.tv_arrival_time, R.id.tv_departure_date, R.id.tv_departure_time)
                .map { main.view<TextView>(it).text.toString() })
    }
}
