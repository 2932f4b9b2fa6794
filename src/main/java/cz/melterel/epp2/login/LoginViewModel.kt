/*
 * Drives the login screen. login validates the inputs, sends the request through LoginRepository
 * on a main-thread coroutine and reports the result through errorMsg or loginOk. checkToken
 * reaches the same loginOk signal without a request when a saved token from SharedPreffLoginHelper
 * has not expired.
 */
package cz.melterel.epp2.login

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.melterel.epp2.login.stored.SharedPreffLoginHelper
import cz.melterel.epp2.network.MockObj
import cz.melterel.epp2.network.request.UserLoginRequestBody
import cz.melterel.epp2.network.response.LoginResponse
import cz.melterel.epp2.network.utils.ResponseCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : AndroidViewModel(application){

    private val loginRepository = LoginRepository(application)

    private var viewModelJob = Job()
    /**
     * Coroutines here are children of viewModelJob, so cancelling it in onCleared cancels every
     * login started from this scope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val sharedPreffHelper = SharedPreffLoginHelper(application)

    private val _errorMsg = MutableLiveData<LoginErrorType>()
    val errorMsg : LiveData<LoginErrorType>
        get() = _errorMsg

    private val _loginOk = MutableLiveData<Boolean>()
    val loginOk : LiveData<Boolean>
        get() = _loginOk

    private val _saveLogin = MutableLiveData<Boolean>()
    val saveLogin : LiveData<Boolean>
        get() = _saveLogin

    private val tag = "LoginViewModel"

    init {
        // Read only once, at construction; setSaveLogin later writes the preference but does not
        // update this LiveData.
        _saveLogin.value = sharedPreffHelper.saveLogin
    }

    fun login(userName: String, userPassword: String){
        // The flag is set before the input check runs and is never reset to false in this class.
        if(isMockVersion(userName, userPassword)) MockObj.isMock = true // if mock version set mock true

        uiScope.launch {
            //check input for being filled
            if(!checkLoginInput(userName, userPassword)) return@launch
            //if response of request was 0 and data is not null, save data
            try {
                val response = loginRepository.login(UserLoginRequestBody(userName, userPassword, "Android"))

                if(isResponseOk(response)){
                    // The double-bang cannot throw, because isResponseOk returns true only when
                    // response is non-null.
                    loginRepository.saveData(response?.response!!)
                    loginRepository.setFirstInit()

                    _loginOk.value = true
                }
            }catch (e: Exception){
                // Any exception from the request or from saving the data is shown as the generic
                // ERROR.
                raiseErrorFromCode(-1)
            }

        }
    }

    private fun isMockVersion(userName: String, userPassword: String): Boolean{
        return userName == "admin" && userPassword == "admin"
    }

    /**
     * Returns true only for a non-null response with code equal to ResponseCode.OK and a non-null
     * body. Each failing case posts an error first; for example, a null code is passed on as -1
     * and maps to ERROR.
     */
    private fun isResponseOk(loginResponse: LoginResponse?): Boolean{
        if(loginResponse == null){
            raiseErrorFromCode(-1)
            return false
        }

        if(loginResponse.code == null || loginResponse.code != ResponseCode.OK) {
            raiseErrorFromCode(loginResponse.code?: -1)
            return false
        }

        if (loginResponse.code != null && loginResponse.code == ResponseCode.OK && loginResponse.response != null) {
            return true
        }

        // Code OK with a null response is reported as the generic ERROR.
        raiseErrorFromCode(-1)
        return false
    }

    private fun raiseErrorFromCode(responseCode: Int){
        // Only two codes get their own message. The value -1, which this class uses for failures
        // with no server code, falls through to ERROR.
        _errorMsg.value = when(responseCode){
            ResponseCode.UNAUTHORIZED_TOKEN -> LoginErrorType.INVALID_AUTHORIZED_TOKEN
            ResponseCode.AUTHENTICATION_FAILED -> LoginErrorType.WRONG_PASSWORD
            else -> LoginErrorType.ERROR
        }
    }

    /**
     * Each empty field sets its own error. With both fields empty, the password error is written
     * last and is the value that remains.
     */
    private fun checkLoginInput(userName: String, password: String): Boolean{
        var isOk = true
        if(TextUtils.isEmpty(userName)) {
            _errorMsg.value = LoginErrorType.USERNAME_NOT_FILLED
            isOk = false
        }
        if(TextUtils.isEmpty(password)) {
            _errorMsg.value = LoginErrorType.PASSWORD_NOT_FILLED
            isOk = false
        }
        return isOk
    }

    /**
     * Posts login success only when saving is enabled, a token is stored and validTo is not in the
     * past. If the repository reports a first init, the stored token is cleared instead and
     * nothing is posted.
     */
    fun checkToken(){
        Log.d(tag, "Checking token")
        if(!sharedPreffHelper.saveLogin) return
        val token = sharedPreffHelper.token

        if(token.token.isNullOrEmpty()) return
        Log.d(tag, "Token is not null")

        if(isTokenValid(token.validTo)) {
            Log.d(tag, "Token Valid")
            if(loginRepository.isFirstInit()){
                loginRepository.clearToken()
            } else{
                _loginOk.value = true
            }
        }
    }

    /**
     * method for checking token validity by datetime in validTo
     */
    private fun isTokenValid(validTo: String?): Boolean {
        Log.d(tag, "Token validation")
        if(validTo == null || validTo.isEmpty()) return false
        // For example, "05.03.2030 14:00:00" parses as 5 March 2030 at 14:00 in the device's
        // default time zone, so the token stays valid until then.
        val timeToValid = convertToMillis(validTo)
        val currentTime = System.currentTimeMillis()
        Log.d(tag, "comparing timetovalid = $timeToValid + current time: $currentTime")
        return currentTime <= timeToValid
    }

    /**
     * method for converting string datetime to millis
     */
    private fun convertToMillis(dateString: String): Long {
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMANY)
        return try {
            // An unparseable string throws and yields 0, which is earlier than the current time,
            // so isTokenValid returns false.
            format.parse(dateString)?.time ?: Date().time
        }catch (e: Exception){
            0
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a login still running for this view model.
        viewModelJob.cancel()
    }

    /**
     * Persists the flag that checkToken checks first.
     */
    fun setSaveLogin(checked: Boolean) {
        sharedPreffHelper.saveLogin = checked
    }
}
