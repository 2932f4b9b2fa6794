/*
 * Keeps the login network call and the stored login state together. login runs the API request on
 * the IO dispatcher and returns null on any error; saveData then writes the token and the user's
 * name and id through two preference helpers built from the same context. The first-start flag and
 * clearToken both go through the login preference helper.
 */
package cz.melterel.epp2.login

import android.content.Context
import android.util.Log
import cz.melterel.epp2.login.stored.SharedPreffLoginHelper
import cz.melterel.epp2.login.stored.SharedPreffUsernameHelper
import cz.melterel.epp2.network.api.EPPApi2
import cz.melterel.epp2.network.request.UserLoginRequestBody
import cz.melterel.epp2.network.response.LoginResponse
import cz.melterel.epp2.network.response.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(val context: Context) {
    private val sharedPreffHelper = SharedPreffLoginHelper(context)
    private val userPreffs = SharedPreffUsernameHelper(context)

    suspend fun login(userCredentialsRequestBody: UserLoginRequestBody): LoginResponse? {
        return withContext(Dispatchers.IO) {
            // Any Throwable, including one from await, is printed and becomes null, so callers
            // must treat null as a failed login.
            try {
                EPPApi2.retrofit.loginAsync(userCredentialsRequestBody).await()
            } catch (e: Throwable) {
                e.printStackTrace()

                null
            }
        }
    }

    fun isFirstInit(): Boolean = sharedPreffHelper.firstAppStart

    fun setFirstInit() {
        sharedPreffHelper.firstAppStart = false
    }

    private fun saveToken(tokenData: ResponseData) {
        sharedPreffHelper.token = tokenData
    }

    private fun saveUsername(response: ResponseData) {
        val name = response.person.text

        Log.i("LoginRepository", "Saving username: $name")

        // Keeps only the text before the first "(", so "Ab (1)" is stored as "Ab " with its
        // trailing space; a name without "(" is stored whole.
        userPreffs.username = name.substringBefore("(")
        userPreffs.userId = response.person.id
    }

    fun clearToken() {
        sharedPreffHelper.clear()
    }

    fun saveData(response: ResponseData) {
        saveToken(response)
        saveUsername(response)
    }
}
