package cz.melterel.epp2

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.epp2.database.DatabaseInstance
import cz.melterel.epp2.login.LoginActivity
import cz.melterel.epp2.main.MainPanelActivity
import cz.melterel.epp2.network.MockObj
import eppstub.EppStubServer
import java.net.URI
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

fun dmy(date: Date): String = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).format(date)

/** "dd. MM." as the app shows a day. */
fun ddMM(date: Date): String = SimpleDateFormat("dd. MM.", Locale.GERMAN).format(date)

/** "dd.MM.yyyy HH:mm:ss", the server's date-time form. */
fun full(date: Date): String = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN).format(date)

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Lays the list out and returns its rows. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 5000)
    return (0 until childCount).map { getChildAt(it) }
}

/**
 * Each test gets a fresh stand-in EPP server (stubs/) on the same port, which epp.url points at,
 * and a device with Wi-Fi.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        private var port = 0

        init {
            // before the app builds its HTTPS client, which reads the trust store once
            EppStubServer.makeStores(Paths.get(System.getProperty("stub.tls.dir")))
        }
    }

    lateinit var stub: EppStubServer
    /** The main panel last opened, to recreate it as a rotation does. */
    lateinit var panel: ActivityController<MainPanelActivity>
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startStub() {
        stub = EppStubServer.start(port)
        port = URI(stub.baseUrl()).port
        System.setProperty("epp.url", stub.baseUrl())
        MockObj.isMock = false
        // Singletons that would keep the previous test's application
        DatabaseInstance::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        setWifi(true)
    }

    @After
    fun stopStub() = stub.stop()

    fun setWifi(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        if (!on) return shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper until [done] holds; network replies arrive on real IO threads. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + 15_000_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.nanoTime() < end)
            Thread.sleep(20)
        }
    }

    fun idleFor(ms: Long) {
        val end = System.nanoTime() + ms * 1_000_000
        while (System.nanoTime() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun Activity.text(id: Int): String = view<TextView>(id).text.toString()

    /** Types the credentials into the launcher activity and clicks the button. */
    fun typeLogin(login: LoginActivity, user: String, password: String) {
        login.view<TextView>(R.id.usernameEditText).text = user
        login.view<TextView>(R.id.passwordEditText).text = password
        login.view<View>(R.id.btnLogin).performClick()
    }

    fun startLogin(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** Logs in through the launcher and opens the main panel it starts. */
    fun login(user: String = "novak", password: String = "heslo", save: Boolean = false): MainPanelActivity {
        val login = startLogin()
        if (save) login.view<View>(R.id.checkBoxSavedLogin).performClick()
        typeLogin(login, user, password)
        val started = nextActivity()
        return openMainPanel(started)
    }

    fun nextActivity(): Intent {
        val shadowApp = shadowOf(app)
        idleUntil { shadowApp.peekNextStartedActivity() != null }
        return shadowApp.nextStartedActivity
    }

    fun openMainPanel(intent: Intent): MainPanelActivity {
        panel = Robolectric.buildActivity(MainPanelActivity::class.java, intent).setup()
        idleFor(300)
        return panel.get()
    }

    fun MainPanelActivity.current(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
