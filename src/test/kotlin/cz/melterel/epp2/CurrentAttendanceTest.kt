/*
 * Drives the main panel's current-attendance card end to end against the stub server. Each test
 * seeds records through stub, logs in, and waits on the main looper with idleUntil until the card
 * shows the data. It then checks views, dialogs and the records the stub has stored. The tests
 * cover the card for an open record, sending a departure through the dialog, a session the server
 * refuses after a restart, and the connectivity callback that turns the panel buttons on and off.
 */
package cz.melterel.epp2

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import cz.melterel.epp2.login.LoginActivity
import cz.melterel.epp2.login.stored.SharedPreffLoginHelper
import cz.melterel.epp2.main.MainPanelActivity
import eppstub.EppStubServer
import java.net.URI
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CurrentAttendanceTest : AppTestBase() {

    @Test
    fun cardShowsTheLatestRecordWithDepartureButtonWhileOpen() {
        val now = System.currentTimeMillis()
        // Three days back, with both times set, so the later open record is the one the card must
        // pick as the latest.
        val old = Date(now - 3 * 86_400_000L)
        stub.addRecord("1001", "${dmy(old)} 08:00:00", "${dmy(old)} 16:00:00", "stary", "odchod", "PITW", "PRG")
        // Two hours before now, so the elapsed text must begin with 0 days 2 hours 0 minutes;
        // seconds are left open because the clock moves between seeding and rendering.
        val arrival = full(Date(now - 2 * 3_600_000L))
        // A null departure leaves the record open, and an open record is what makes the departure
        // button visible.
        stub.addRecord("1001", arrival, null, "ranni", null, "HO", "BRN")

        val main = login()
        idleUntil { main.text(R.id.tv_arriv_time).isNotEmpty() }

        assertEquals(arrival, main.text(R.id.tv_arriv_time))
        assertEquals("", main.text(R.id.tv_leave_time))
        assertEquals("ranni", main.text(R.id.tv_comment_arrival))
        assertEquals("", main.text(R.id.tv_comment_departure))
        // The record was seeded with the ids BRN and HO, so these checks also prove the ids are
        // turned into display names.
        assertEquals("Brno", main.text(R.id.tv_work_place_location))
        assertEquals("Home office", main.text(R.id.tv_activity_type))
        assertTrue(main.text(R.id.tv_spend_time), main.text(R.id.tv_spend_time).startsWith("0 dní 2 hodin 0 minut "))
        assertEquals(View.VISIBLE, main.view<View>(R.id.btnSendDeparture).visibility)
    }

    @Test
    fun sendDepartureStoresItAndReloadsTheCard() {
        // This open record, an hour old, is the only record, so after sending, single() can only
        // pick it.
        stub.addRecord("1001", full(Date(System.currentTimeMillis() - 3_600_000L)), null, "ranni", null, "PITW", "PRG")
        val main = login()
        idleUntil { main.view<View>(R.id.btnSendDeparture).visibility == View.VISIBLE }

        main.view<View>(R.id.btnSendDeparture).performClick()
        val dialog = latestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_departure_comment_dialog).setText("hotovo")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The leave time turning non-empty marks the card's reload after the server stored the
        // departure.
        idleUntil { main.text(R.id.tv_leave_time).isNotEmpty() }

        // single() also proves the departure updated the existing record instead of adding a
        // second one.
        val record = stub.records("1001").single()
        assertEquals("hotovo", record.departurecomment)
        assertEquals(record.departure, main.text(R.id.tv_leave_time))
        assertEquals("hotovo", main.text(R.id.tv_comment_departure))
        // Once the record is closed, the button is hidden.
        assertEquals(View.GONE, main.view<View>(R.id.btnSendDeparture).visibility)
    }

    @Test
    fun refusedSessionShowsLogoutDialogThatClearsTokenAndOpensLogin() {
        typeLogin(startLogin(), "novak", "heslo")
        // The intent the login started is captured before the main panel opens, so the server can
        // be swapped in between.
        val intent = nextActivity()
        // The fresh stub reuses this port, so the app's stored base URL still reaches it.
        val port = URI(stub.baseUrl()).port
        stub.stop()
        stub = EppStubServer.start(port) // a fresh server does not know the token
        openMainPanel(intent)
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }

        val dialog = latestDialog() as AlertDialog
        assertEquals("Neplatný token", shadowOf(dialog).title.toString())
        // Before the dialog is confirmed the stored token is still there; only the positive button
        // clears it.
        assertTrue(SharedPreffLoginHelper(app).token.token!!.startsWith("token "))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the looper so the logout and the start of the login activity run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(SharedPreffLoginHelper(app).token.token.isNullOrBlank())
        assertEquals(LoginActivity::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun lostConnectionDisablesButtonsUntilItIsBack() {
        val main = login()
        idleUntil { main.view<View>(R.id.btnShowEmpList).visibility == View.VISIBLE }
        val buttons = listOf(R.id.btnOverview, R.id.btnShowEmpList, R.id.btnTodayAttendance, R.id.btnMissedDays)
            .map { main.view<View>(it) }
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The callback the main panel registered is found by its class-name prefix, which also
        // matches nested and anonymous classes declared inside that activity.
        val callback = shadowOf(cm).networkCallbacks.single { it.javaClass.name.startsWith(MainPanelActivity::class.java.name) }
        val network = cm.activeNetwork!!

        // Calling the callback directly simulates a drop without touching the shadow's network
        // state; the idle lets the posted UI updates run.
        callback.onLost(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(buttons.none { it.isEnabled })
        assertEquals(app.getString(R.string.internet_connection_lost), main.text(R.id.tv_error_current_fragment))

        callback.onAvailable(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(buttons.all { it.isEnabled })
        assertEquals("", main.text(R.id.tv_error_current_fragment))

        // After recreation exactly one such callback may remain, so the destroyed activity has to
        // unregister its own.
        panel.recreate() // a rotation: the old activity's callback goes with it
        assertEquals(1, shadowOf(cm).networkCallbacks.count { it.javaClass.name.startsWith(MainPanelActivity::class.java.name) })
    }
}
