/*
 * Tests the attendance form through FormTestBase, whose helpers open the form, wait for its three
 * spinners, and drive the date and time pickers by their fragment tags. NewAttendanceTest creates
 * a record from the today button and checks that open pickers survive recreation. It also edits a
 * record reached from the history week, and checks the arrival-before-departure rule and the
 * dialogs shown when sending fails. Results are read both from the form views and from the records
 * the stub stored.
 */
package cz.melterel.epp2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.epp2.main.MainPanelActivity
import cz.melterel.epp2.main.fragments.current.CurrentAttendanceFragment
import cz.melterel.epp2.main.fragments.historyattendance.HistoryAttendanceFragment
import cz.melterel.epp2.main.fragments.newattandance.NewAttendanceFragment
import eppstub.EppStubServer
import java.net.URI
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Helpers for the attendance form, shared by NewAttendanceTest and TemplateTest. */
abstract class FormTestBase : AppTestBase() {
    /**
     * Recomputed on each read, so it follows the clock.
     */
    val today: String get() = dmy(Date())

    fun MainPanelActivity.spinner(id: Int): Spinner = findViewById(id)
    /**
     * Reads every adapter item as a string in spinner order, including the placeholder at index 0.
     */
    fun Spinner.items(): List<String> = (0 until adapter.count).map { adapter.getItem(it).toString() }

    /** Waits for the form with its three spinners filled. */
    fun MainPanelActivity.awaitForm() = idleUntil {
        // The form counts as ready only when it is the current fragment and each spinner's adapter
        // has at least one item; a missing adapter counts as zero.
        current() is NewAttendanceFragment && listOf(R.id.spinner_choose_worktype, R.id.spinner_choose_workPlace,
            R.id.spinnerFillTemplate).all { (spinner(it).adapter?.count ?: 0) > 0 }
    }

    /** Logs in and opens the form through the main panel's "today" button. */
    fun openTodayForm(): MainPanelActivity {
        val main = login()
        // This path expects no warning dialog, unlike the case where an open record exists.
        main.findViewById<View>(R.id.btnTodayAttendance).performClick()
        main.awaitForm()
        return main
    }

    private fun MainPanelActivity.picker(button: Int, tag: String): DialogFragment {
        findViewById<View>(button).performClick()
        // Waits until the dialog fragment with that tag is attached and showing; a missing
        // fragment or dialog gives false instead of an exception.
        idleUntil { (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    fun MainPanelActivity.pickTime(button: Int, hour: Int, minute: Int) {
        val dialog = picker(button, "TimePicker").dialog as TimePickerDialog
        // Sets the time on the dialog itself and confirms it; waiting for the fragment to be
        // removed makes sure the form has received the value.
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { supportFragmentManager.findFragmentByTag("TimePicker") == null }
    }

    fun MainPanelActivity.pickDate(button: Int, year: Int, month: Int, day: Int) {
        val dialog = picker(button, "DatePicker").dialog as DatePickerDialog
        // DatePickerDialog months start at zero, so month 5 here is passed as 4, which is May.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { supportFragmentManager.findFragmentByTag("DatePicker") == null }
    }

    /**
     * Reads the message text from the platform alert layout.
     */
    fun dialogMessage(): String = latestDialog().findViewById<TextView>(android.R.id.message).text.toString()
}

class NewAttendanceTest : FormTestBase() {

    @Test
    fun recordsNewAttendanceFromToday() {
        // The open record makes the today button show a warning before the form.
        stub.addRecord("1001", "02.01.2024 08:00:00", null, null, null, "PITW", "PRG")
        val main = login()
        idleUntil { main.findViewById<View>(R.id.btnSendDeparture).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.btnTodayAttendance).performClick()
        val warning = latestDialog() as android.app.AlertDialog
        assertTrue(warning.isShowing)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.awaitForm()
        // The form starts with today's date and the times 08:00:00 and 16:00:00.
        assertEquals(today, main.text(R.id.tv_arrival_date))
        assertEquals("08:00:00", main.text(R.id.tv_arrival_time))
        assertEquals("16:00:00", main.text(R.id.tv_departure_time))
        val types = main.spinner(R.id.spinner_choose_worktype)
        assertEquals(listOf("Nevybráno", "Práce na pracovišti", "Home office", "Home office - půl dne", "Služební cesta",
            "Náhradní volno", "Dovolená", "Nemoc", "Jiné"), types.items())
        val places = main.spinner(R.id.spinner_choose_workPlace)
        assertEquals(listOf("Nevybráno", "Praha - centrála", "Brno", "Ostrava"), places.items())

        main.pickDate(R.id.btn_choose_arriv_date, 2025, 5, 14)
        main.pickDate(R.id.btn_choose_departure_date, 2025, 5, 14)
        main.pickTime(R.id.btn_choose_arriv_time, 7, 45)
        main.pickTime(R.id.btn_choose_departure_time, 16, 15)
        main.findViewById<EditText>(R.id.et_arrival_comment).setText("Ráno")
        main.findViewById<EditText>(R.id.et_departure_comment).setText("Večer")
        // Index 4 is the fifth type label and index 2 is the third place label; the stub then
        // stores them as BT and BRN.
        types.setSelection(4)
        places.setSelection(2)
        main.findViewById<View>(R.id.btnSendAttendance).performClick()

        idleUntil { main.current() is CurrentAttendanceFragment }
        val added = stub.records("1001").single { it.arrivalcomment == "Ráno" }
        // The seconds are matched by \d\d, so any seconds value is accepted.
        assertTrue(added.arrival, added.arrival.matches(Regex("14\\.05\\.2025 07:45:\\d\\d")))
        assertTrue(added.departure, added.departure.matches(Regex("14\\.05\\.2025 16:15:\\d\\d")))
        assertEquals(listOf("Večer", "BT", "BRN"), listOf(added.departurecomment, added.actTypeId, added.locId))
    }

    @Test
    fun openPickersComeBackAfterRotation() {
        val main = openTodayForm()
        main.findViewById<View>(R.id.btn_choose_arriv_date).performClick()
        // Both pickers are open before recreation, and each must be restored under its tag.
        main.findViewById<View>(R.id.btn_choose_departure_time).performClick()
        idleFor(100)
        panel.recreate()
        idleFor(100)
        // panel.get() gives the recreated activity, not main, which has been destroyed.
        val fragments = panel.get().supportFragmentManager
        assertTrue(listOf("DatePicker", "TimePicker").all { (fragments.findFragmentByTag(it) as DialogFragment).dialog!!.isShowing })
    }

    @Test
    fun editsRecordFromHistory() {
        // These ids must come back as spinner selections on the form.
        val id = stub.addRecord("1001", "$today 07:00:00", "$today 15:30:00", "Příchod", "Odchod", "HAD", "OVA")
        val main = login()
        main.findViewById<View>(R.id.btnOverview).performClick()
        idleUntil { main.current() is HistoryAttendanceFragment }
        val root = main.current().requireView()
        val days = listOf(R.id.itemDayMonday, R.id.itemDayTuesday, R.id.itemDayWednesday, R.id.itemDayThursday,
            R.id.itemDayFriday, R.id.itemDaySaturday, R.id.itemDaySunday)
            .map { root.findViewById<View>(it).findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil { days.any { (it.adapter?.itemCount ?: 0) > 0 } }
        // Only today's tile holds a record; single fails if more than one tile had exactly one
        // row.
        val rv = days.single { it.adapter!!.itemCount == 1 }
        rv.rows()[0].findViewById<View>(R.id.btnModify).performClick()

        main.awaitForm()
        assertEquals(listOf(today, "07:00:00", today, "15:30:00", "Příchod", "Odchod"),
            listOf(R.id.tv_arrival_date, R.id.tv_arrival_time, R.id.tv_departure_date, R.id.tv_departure_time,
                R.id.et_arrival_comment, R.id.et_departure_comment).map { main.text(it) })
        assertEquals("Home office - půl dne", main.spinner(R.id.spinner_choose_worktype).selectedItem)
        assertEquals("Ostrava", main.spinner(R.id.spinner_choose_workPlace).selectedItem)

        main.pickTime(R.id.btn_choose_departure_time, 17, 5)
        main.findViewById<EditText>(R.id.et_departure_comment).setText("Později")
        // Position 1 is the first real place after the placeholder, and the stored record shows it
        // as PRG.
        main.spinner(R.id.spinner_choose_workPlace).setSelection(1)
        main.findViewById<View>(R.id.btnSendAttendance).performClick()

        idleUntil { main.current() is HistoryAttendanceFragment }
        val edited = stub.records("1001").single()
        assertEquals(id, edited.id)
        // The dots in today's date are escaped so the regex matches them literally.
        assertTrue(edited.departure, edited.departure.matches(Regex("$today 17:05:\\d\\d".replace(".", "\\."))))
        // Unchanged fields are kept and the id is reused, so editing updates the record in place.
        assertEquals(listOf("$today 07:00:00", "Příchod", "Později", "HAD", "PRG"),
            listOf(edited.arrival, edited.arrivalcomment, edited.departurecomment, edited.actTypeId, edited.locId))
    }

    @Test
    fun formRefusesDepartureBeforeArrivalAndReportsSendFailures() {
        val main = openTodayForm()
        val send = main.findViewById<View>(R.id.btnSendAttendance)
        // A 17:30 arrival is later than the default 16:00 departure, so an error shows and sending
        // is disabled.
        main.pickTime(R.id.btn_choose_arriv_time, 17, 30)
        assertEquals(app.getString(R.string.error_time_arrival_before_departure), main.text(R.id.tv_error))
        assertFalse(send.isEnabled)
        // An 18:00 departure restores the order, which clears the error and enables sending.
        main.pickTime(R.id.btn_choose_departure_time, 18, 0)
        assertEquals("", main.text(R.id.tv_error))
        assertTrue(send.isEnabled)

        // The connection drops: the activity's network callback hears of it.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork
        setWifi(false)
        // setWifi only changes the shadowed state, so the callbacks are called by hand for the
        // activity to learn of the drop.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        idleFor(100)
        send.performClick()
        idleFor(100)
        assertEquals("Bez připojení k internetu", dialogMessage())
        latestDialog().dismiss()

        // Back online, but the server was restarted meanwhile and refuses the session (code 1).
        setWifi(true)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        stub.stop()
        // Keeping the port keeps the app's server address valid, while the fresh stub no longer
        // knows the token.
        stub = EppStubServer.start(URI(stub.baseUrl()).port)
        idleFor(100)
        send.performClick()
        idleUntil { latestDialog().isShowing && dialogMessage() == "Neplatný token" }
        // The refused send leaves the form open and stores nothing.
        assertTrue(main.current() is NewAttendanceFragment)
        assertTrue(stub.records("1001").isEmpty())
    }
}
