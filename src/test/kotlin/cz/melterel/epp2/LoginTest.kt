package cz.melterel.epp2

import android.widget.TextView
import cz.melterel.epp2.login.stored.SharedPreffLoginHelper
import cz.melterel.epp2.main.MainPanelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTestBase() {

    @Test
    fun logInSavesTokenAndShowsNameInToolbar() {
        val main = login()
        val name = main.supportActionBar!!.customView.findViewById<TextView>(R.id.tvUsernameToolbar)
        assertEquals("Novák Jan ", name.text.toString())
        assertTrue(SharedPreffLoginHelper(app).token.token!!.startsWith("token "))
        println("DATE NOW " + java.util.Date())
    }
}
