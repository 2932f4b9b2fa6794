/*
 * Covers the login screen against the stub server. It checks a successful login and its stored
 * token, and the error texts for empty fields, wrong credentials, an unreachable server and no
 * connectivity. It also checks the jump to the main panel with a saved login, and demo mode, which
 * switches to mock routes. Each result is read from views, from SharedPreffLoginHelper, or from
 * the next started activity recorded by the shadow application.
 */
package cz.melterel.epp2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import cz.melterel.epp2.login.stored.SharedPreffLoginHelper
import cz.melterel.epp2.main.MainPanelActivity
import cz.melterel.epp2.network.MockObj
import cz.melterel.epp2.network.response.Person
import cz.melterel.epp2.network.response.ResponseData
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTestBase() {

    @Test
    fun logInSavesTokenAndShowsNameInToolbar() {
        val main = login()
        val name = main.supportActionBar!!.customView.findViewById<TextView>(R.id.tvUsernameToolbar)
        assertEquals("Novák Jan ", name.text.toString())
        // A positive width shows the toolbar name view was laid out, not just given text.
        assertTrue(name.width > 0)
        assertTrue(SharedPreffLoginHelper(app).token.token!!.startsWith("token "))
    }

    @Test
    fun refusalsShowTheirMessages() {
        val login = startLogin()
        typeLogin(login, "", "")
        // Empty fields are refused on the form itself, so a short idle is enough before the field
        // errors are read.
        idleFor(50)
        assertEquals(app.getString(R.string.name_not_filled_registration), login.view<EditText>(R.id.usernameEditText).error)
        assertEquals(app.getString(R.string.password_not_filled_registration), login.view<EditText>(R.id.passwordEditText).error)

        typeLogin(login, "novak", "spatne")
        idleUntil { login.view<View>(R.id.btnLogin).isEnabled }
        assertEquals(app.getString(R.string.wrong_cred), login.text(R.id.tvError))

        // With the stub stopped the request fails, and that gives a different message from a
        // refusal.
        stub.stop()
        typeLogin(login, "novak", "heslo")
        idleUntil { login.view<View>(R.id.btnLogin).isEnabled }
        assertEquals(app.getString(R.string.error_try_later), login.text(R.id.tvError))

        setWifi(false)
        typeLogin(login, "novak", "heslo")
        // Without Wi-Fi the message is set at once, with no wait, and no activity is started.
        assertEquals(app.getString(R.string.no_internet), login.text(R.id.tvError))
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun savedLoginGoesStraightToMainPanel() {
        // The saved login has to outlast the finished panel, so the next login screen can skip
        // straight ahead.
        login(save = true).finish()
        startLogin()
        assertEquals(MainPanelActivity::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun savedTokenIsNotUsedWhenOffExpiredOrOnFirstStart() {
        val prefs = SharedPreffLoginHelper(app)
        // A far-future expiry, but saveLogin is not set, so the screen must stay.
        prefs.token = ResponseData(Person("", ""), "abc", "01.01.2099 00:00:00")
        prefs.firstAppStart = false
        startLogin()
        idleFor(200)
        assertNull("save login off", shadowOf(app).peekNextStartedActivity())

        prefs.saveLogin = true
        // Save login is on, but the expiry is in the past.
        prefs.token = ResponseData(Person("", ""), "abc", "01.01.2000 00:00:00")
        startLogin()
        idleFor(200)
        assertNull("expired", shadowOf(app).peekNextStartedActivity())

        prefs.token = ResponseData(Person("", ""), "abc", "01.01.2099 00:00:00")
        // Everything is valid except first start; that case also resets the stored token to a
        // single space.
        prefs.firstAppStart = true
        startLogin()
        idleFor(200)
        assertNull("first start", shadowOf(app).peekNextStartedActivity())
        assertEquals(" ", prefs.token.token)
    }

    @Test
    fun demoModeRunsAgainstTheMockRoutes() {
        // Starts the stub's mock routes with a TLS directory taken from a system property; logging
        // in with the admin credentials must then set MockObj.isMock.
        stub.startMock(Paths.get(System.getProperty("stub.tls.dir")))
        // A record for 1000 seeded on the mock side; the card must show it.
        stub.addRecord("1000", "17.12.2026 08:00:00", null, "demo příchod", null, "HO", "PRG")
        val main = login("admin", "admin")
        assertTrue(MockObj.isMock)
        idleUntil { main.view<TextView>(R.id.tv_comment_arrival).text.isNotEmpty() }
        assertEquals("demo příchod", main.view<TextView>(R.id.tv_comment_arrival).text.toString())
        assertEquals("17.12.2026 08:00:00", main.view<TextView>(R.id.tv_arriv_time).text.toString())
    }
}
