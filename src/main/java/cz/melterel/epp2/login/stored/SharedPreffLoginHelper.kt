/*
 * Keeps the login token, its expiry string and two flags in the private preferences file it shares
 * with SharedPreffUsernameHelper. LoginViewModel reads the token and saveLogin in checkToken.
 */
package cz.melterel.epp2.login.stored

import android.content.Context
import android.content.SharedPreferences
import cz.melterel.epp2.network.response.Person
import cz.melterel.epp2.network.response.ResponseData

class SharedPreffLoginHelper(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * The getter builds a new ResponseData with a blank Person. Missing keys come back as empty
     * strings.
     */
    var token: ResponseData
        get(){
            val tokenValue = sharedPreferences.getString(TOKEN_VALUE, "")
            val validTo = sharedPreferences.getString(VALID_TO,  "")
            return ResponseData(Person("", ""), tokenValue, validTo)
        }
        set(value){
            // The value is stored with a "token " prefix, so a token written as "abc" reads back
            // as "token abc".
            sharedPreferences.edit().putString(TOKEN_VALUE, "token " + value.token).apply()
            sharedPreferences.edit().putString(VALID_TO, value.validTo).apply()
        }

    var saveLogin: Boolean
        get(){
            return sharedPreferences.getBoolean(SAVE_LOGIN, false)
        }
        set(value){
            sharedPreferences.edit().putBoolean(SAVE_LOGIN, value).apply()
        }

    var firstAppStart: Boolean
        get(){
            // Defaults to true until something writes false.
            return sharedPreferences.getBoolean(FIRST_APP_START, true)
        }
        set(value){
            sharedPreferences.edit().putBoolean(FIRST_APP_START, value).apply()
        }

    fun clear(){
        // Writes a single space rather than removing the keys.
        sharedPreferences.edit().putString(TOKEN_VALUE, " ").apply()
        sharedPreferences.edit().putString(VALID_TO, " ").apply()
    }
}
