/*
 * Loads the user's current attendance record and sends a departure with a comment, reloading the
 * record afterwards. The repository is built from the stored login token. Results reach observers
 * only through LiveData: a busy flag, the record, a logout message, a departure error and whether
 * a departure may be sent. All coroutines run on the main dispatcher under one job, which
 * onCleared cancels.
 */
package cz.melterel.epp2.main.fragments.current

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.melterel.epp2.login.stored.SharedPreffLoginHelper
import cz.melterel.epp2.network.AuthenticationFailedException
import cz.melterel.epp2.network.EPPException
import cz.melterel.epp2.network.EPPRepository
import cz.melterel.epp2.network.UnauthorizedException
import cz.melterel.epp2.network.request.DepartureRequestBody
import cz.melterel.epp2.network.response.Attendance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CurrentAttendanceViewModel(application: Application) : AndroidViewModel(application) {

    private var viewModelJob = Job()
    /**
     * The main dispatcher lets each coroutine set LiveData values directly, since setting a value
     * must happen on the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _isDownloading = MutableLiveData<Boolean>()
    val isDownloading: LiveData<Boolean>
        get() = _isDownloading

    private val _currentAttendanceData = MutableLiveData<Attendance>()
    val currentAttendanceData: LiveData<Attendance>
        get() = _currentAttendanceData

    private val _logOut = MutableLiveData<String>()
    val logOut: LiveData<String>
        get() = _logOut

    private val _errorDepMessage = MutableLiveData<String>()
    val errorDepMessage: LiveData<String>
        get() = _errorDepMessage

    private val _sendDepartureStatus = MutableLiveData<Boolean>()
    val sendDepartureStatus: LiveData<Boolean>
        get() = _sendDepartureStatus

    private val eppRepository: EPPRepository
    private val sharedPrefsHelper = SharedPreffLoginHelper(application)

    init {
        // The token is read once here, so a token stored after this view model is created is not
        // used by its repository.
        eppRepository = EPPRepository(sharedPrefsHelper.token.token.orEmpty())
        // Starting at false keeps departure unavailable until the first load has decided.
        _sendDepartureStatus.value = false
    }

    fun loadCurrentAttendance() {
        uiScope.launch {
            try {
                showWaitDialog(true)
                val response = eppRepository.getCurrentAttendance()
                // Only the first entry is used. A null response or null data leaves attendance
                // null, which enables departure and posts null as the record.
                val attendance = response.response?.data?.get(0)
                // A departure can be sent only while none is recorded yet
                _sendDepartureStatus.value = attendance?.departure.isNullOrEmpty()
                _currentAttendanceData.value = attendance
            } catch (ex: EPPException) {
                // Unauthorized and failed authentication both post their message to logOut. Other
                // EPPException types are swallowed without any signal.
                if (ex is UnauthorizedException) {
                    _logOut.value = ex.message
                }
                if (ex is AuthenticationFailedException) {
                    _logOut.value = ex.message
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                showWaitDialog(false)
            }
        }
    }

    private fun showWaitDialog(show: Boolean) {
        // The flag change is queued as its own coroutine rather than set at once, and it is
        // cancelled along with the other work.
        uiScope.launch {
            _isDownloading.value = show
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a load or departure still running for this view model.
        viewModelJob.cancel()
    }

    fun clearToken() {
        sharedPrefsHelper.clear()
    }

    fun sendDeparture(comment: String) {
        uiScope.launch {
            try {
                _isDownloading.value = true
                val body = DepartureRequestBody(comment = comment)

                eppRepository.sendDepartureRequest(body)

                // The reload runs in a separate coroutine, so this one reaches finally without
                // waiting. The reload then sets and clears the busy flag itself.
                loadCurrentAttendance()

            } catch (ex: EPPException) {
                _errorDepMessage.value = ex.message.toString()
                // Active observers receive the message, then an empty string, so the stored value
                // is empty and a newly attached observer does not show the old error again.
                _errorDepMessage.value = ""
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Any non-EPP failure posts a fixed message instead of the exception text.
                _errorDepMessage.value = "Nepodařilo se odeslat odchod"
                _errorDepMessage.value = ""
            } finally {
                _isDownloading.value = false
            }
        }
    }
}
