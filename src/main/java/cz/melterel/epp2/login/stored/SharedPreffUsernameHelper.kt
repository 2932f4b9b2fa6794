/*
 * Stores the user's name and id as strings in the same preferences file as SharedPreffLoginHelper.
 * Each getter returns an empty string when its key is absent.
 */
package cz.melterel.epp2.login.stored

import android.content.Context
import android.content.SharedPreferences

class SharedPreffUsernameHelper(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    var username: String
        get(){
            // The elvis operator turns the nullable return type of getString into a non-null
            // String.
            return sharedPreferences.getString(USER_NAME, "") ?: ""
        }
        set(value){
            sharedPreferences.edit().putString(USER_NAME, value).apply()
        }

    var userId: String
        get(){
            return sharedPreferences.getString(USER_ID, "") ?: ""
        }
        set(value){
            sharedPreferences.edit().putString(USER_ID, value).apply()
        }
}
