/*
 * Exercises the weekly history screen and the colleague list. Each test seeds records in the stub,
 * moves there from the main panel, and checks the day headers, the week range text, the day
 * background colours, the record rows and the dialogs those rows open. Dates are computed relative
 * to the day the test runs, so the expected values follow the real calendar. The colleague test
 * also checks that another person's week opens without modify, delete or per-day buttons, and that
 * going back restores the filtered list.
 */
package cz.melterel.epp2

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.epp2.main.MainActivityViewModel
import cz.melterel.epp2.main.MainPanelActivity
import cz.melterel.epp2.main.fragments.current.CurrentAttendanceFragment
import cz.melterel.epp2.main.fragments.employeeslist.EmpListFragment
import cz.melterel.epp2.main.fragments.historyattendance.HistoryAttendanceFragment
import cz.melterel.epp2.main.fragments.newattandance.NewAttendanceFragment
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HistoryTest : AppTestBase() {
    /**
     * The day tiles in Monday-to-Sunday order, so position i here matches the day index used by
     * day().
     */
    private val dayIds = listOf(R.id.itemDayMonday, R.id.itemDayTuesday, R.id.itemDayWednesday,
        R.id.itemDayThursday, R.id.itemDayFriday, R.id.itemDaySaturday, R.id.itemDaySunday)
    /**
     * Turns Calendar's Sunday=1 to Saturday=7 into Monday=0 to Sunday=6: Monday (2) gives
     * (2+5)%7=0, Sunday (1) gives 6, Saturday (7) gives 5.
     */
    private val todayIndex = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 5) % 7

    /** Day [index] (0 = Monday) of the week [weeks] away from this one. */
    private fun day(weeks: Int, index: Int): Date =
        Calendar.getInstance().apply { add(Calendar.DATE, 7 * weeks + index - todayIndex) }.time

    private fun MainPanelActivity.days() = dayIds.map { view<View>(it) }
    private fun View.records() = findViewById<RecyclerView>(R.id.recyclerView).rows()
    /**
     * Null when the background is not a plain colour drawable; tests wait for a non-null colour to
     * know the tiles have been coloured.
     */
    private fun View.color() = (background as? ColorDrawable)?.color
    /**
     * Resolves a colour resource to its int value so it can be compared with the tile backgrounds.
     */
    private fun color(id: Int) = ContextCompat.getColor(app, id)

    @Test
    fun weekShowsDaysRecordsColoursAndMovesBetweenWeeks() {
        // Wednesday (index 2) of the previous week; with no departure the record is open, and it
        // should only appear after moving back one week.
        val lastWednesday = day(-1, 2)
        stub.addRecord("1001", "${dmy(lastWednesday)} 08:00:00", null, null, null, "PITW", "PRG")
        val main = login()
        idleUntil { main.view<View>(R.id.btnSendDeparture).visibility == View.VISIBLE }

        main.view<View>(R.id.btnOverview).performClick()
        assertTrue(main.current() is CurrentAttendanceFragment) // the open record is warned about first
        (latestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only after the positive button does the history fragment replace the card.
        assertTrue(main.current() is HistoryAttendanceFragment)
        val days = main.days()
        val week = main.view<TextView>(R.id.tvCurrentWeek)
        // Every tile having a colour marks the week as loaded.
        idleUntil { days.all { it.color() != null } }

        assertEquals((0..6).map { ddMM(day(0, it)) }, days.map { it.text(R.id.tvItemHeaderDate) })
        assertEquals("${ddMM(day(0, 0))} - ${ddMM(day(0, 6))}", week.text.toString())
        // In the current week, today's tile has a colour of its own.
        assertEquals(color(R.color.colorToday), days[todayIndex].color())
        assertTrue(days.all { it.records().isEmpty() })

        main.view<View>(R.id.btnPrevWeek).performClick()
        idleUntil { days[2].records().size == 1 }
        assertEquals("${ddMM(day(-1, 0))} - ${ddMM(day(-1, 6))}", week.text.toString())
        assertEquals(ddMM(lastWednesday), days[2].text(R.id.tvItemHeaderDate))
        assertEquals("08:00:00", days[2].records()[0].text(R.id.tv_arrival_time_item))
        // A past weekday with a record is coloured as filled, while that week's Monday, which has
        // none, is coloured as unfilled.
        assertEquals(color(R.color.colorHistoryOk), days[2].color())
        assertEquals(color(R.color.colorHistoryUnfilled), days[0].color())

        // Moving forward again returns to the current week, whose Wednesday tile has no record.
        main.view<View>(R.id.btnNextWeek).performClick()
        idleUntil { days[2].records().isEmpty() }
        assertEquals("${ddMM(day(0, 0))} - ${ddMM(day(0, 6))}", week.text.toString())
        assertEquals(color(R.color.colorToday), days[todayIndex].color())
    }

    @Test
    fun recordRowShowsDetailDeletesAfterAskingAndOpensModify() {
        val d = dmy(Date())
        // Both records fall on today, so they land in the same tile; the test relies on row 1
        // being the later, 12:00 arrival.
        val kept = stub.addRecord("1001", "$d 07:00:00", "$d 11:00:00", "rano", "obed", "HO", "BRN")
        stub.addRecord("1001", "$d 12:00:00", "$d 15:30:00", "odpo", "konec", "BT", "OVA")
        val main = login()
        idleUntil { main.view<TextView>(R.id.tv_arriv_time).text.isNotEmpty() }
        main.view<View>(R.id.btnOverview).performClick()
        assertTrue(main.current() is HistoryAttendanceFragment)
        val today = main.days()[todayIndex]
        idleUntil { today.records().size == 2 }

        today.records()[1].performClick()
        val detail = latestDialog() as AlertDialog
        val card = detail.findViewById<View>(R.id.tv_arriv_time)!!.rootView
        assertEquals("$d 12:00:00", card.text(R.id.tv_arriv_time))
        assertEquals("$d 15:30:00", card.text(R.id.tv_leave_time))
        assertEquals("odpo", card.text(R.id.tv_comment_arrival))
        assertEquals("konec", card.text(R.id.tv_comment_departure))
        assertEquals("Ostrava", card.text(R.id.tv_work_place_location))
        assertEquals("Služební cesta", card.text(R.id.tv_activity_type))
        // 12:00:00 to 15:30:00 is 3 h 30 min, so the closed record shows an exact duration with
        // zero seconds.
        assertEquals("0 dní 3 hodin 30 minut 0 sekund", card.text(R.id.tv_spend_time))
        detail.dismiss()

        today.records()[1].findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(2, stub.records("1001").size) // only asked so far
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming, only the 07:00 record remains, and its id matches the one addRecord
        // returned.
        idleUntil { today.records().size == 1 }
        assertEquals(listOf(kept), stub.records("1001").map { it.id })
        assertEquals("07:00:00", today.records()[0].text(R.id.tv_arrival_time_item))

        // Modify on an own record switches to the form fragment.
        today.records()[0].findViewById<View>(R.id.btnModify).performClick()
        assertTrue(main.current() is NewAttendanceFragment)
    }

    @Test
    fun colleaguesListFiltersAndOpensTheirWeekReadOnly() {
        // A second login as a user for whom the button stays hidden once the employees live data
        // shows the list was fetched.
        val alone = login("svobodova", "heslo2")
        idleUntil { ViewModelProvider(alone)[MainActivityViewModel::class.java].employees.value != null }
        assertEquals(View.GONE, alone.view<View>(R.id.btnShowEmpList).visibility)

        val d = dmy(Date())
        // The record that the opened colleague's week must show.
        stub.addRecord("1002", "$d 09:00:00", "$d 17:00:00", "u klienta", null, "HO", "BRN")
        val main = login()
        idleUntil { main.view<View>(R.id.btnShowEmpList).visibility == View.VISIBLE }
        main.view<View>(R.id.btnShowEmpList).performClick()
        assertTrue(main.current() is EmpListFragment)
        val list = main.view<RecyclerView>(R.id.rvEmpList) // the colleagues are loaded: the button shows
        // The trailing spaces are part of the names as the list renders them.
        assertEquals(listOf("Dvořák Petr ", "Svobodová Eva "), list.rows().map { it.text(R.id.tv_employee_name) })

        // Upper-case SVOB still matches, so the filter ignores case.
        main.view<EditText>(R.id.etSearchEmployee).setText("SVOB")
        assertEquals(listOf("Svobodová Eva "), list.rows().map { it.text(R.id.tv_employee_name) })
        list.rows()[0].performClick()

        assertTrue(main.current() is HistoryAttendanceFragment)
        val today = main.days()[todayIndex]
        idleUntil { today.records().size == 1 }
        assertEquals("Svobodová Eva ", main.view<TextView>(R.id.tv_employee_name_history_frag).text.toString())
        val row = today.records()[0]
        assertEquals("09:00:00", row.text(R.id.tv_arrival_time_item))
        // Another person's records are read-only: both row buttons are gone.
        assertEquals(View.GONE, row.findViewById<View>(R.id.btnModify).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.btnDelete).visibility)
        // No day tile shows its imageButton for a colleague's week.
        assertTrue(main.days().none { it.findViewById<View>(R.id.imageButton).visibility == View.VISIBLE })

        main.onBackPressedDispatcher.onBackPressed() // the list comes back with the search text still applied
        idleUntil { main.current() is EmpListFragment }
        assertEquals("SVOB", main.text(R.id.etSearchEmployee))
        assertEquals(listOf("Svobodová Eva "), main.view<RecyclerView>(R.id.rvEmpList).rows().map { it.text(R.id.tv_employee_name) })
    }
}
