/*
 * Holds the attendance history screen's state: the selected week, the attendance list for it, a
 * downloading flag and the chosen employee's name, all as LiveData. The week panel built in this
 * class reports each new Monday–Sunday range through updateWeekRange. That call stores the week
 * and starts a coroutine download on the main thread. The download asks the repository for the
 * user's own attendances, or for employeeHolder's when it is set. update() repeats the download
 * for the stored week.
 */
package cz.melterel.epp2.main.fragments.historyattendance

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.melterel.epp2.login.stored.SharedPreffLoginHelper
import cz.melterel.epp2.network.EPPRepository
import cz.melterel.epp2.network.response.Attendance
import cz.melterel.epp2.network.response.Employee
import cz.melterel.epp2.utils.extensions.dateInDDMMYYYYFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HistoryAttendanceViewModel(app: Application): AndroidViewModel(app),
    HistoryAttendanceWeekControlPanel.Callback {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val sharedPrefsHelper = SharedPreffLoginHelper(app)
    /**
     * A missing stored token becomes an empty string rather than null.
     */
    private val eppRepository = EPPRepository(sharedPrefsHelper.token.token ?: "")

    private val _attendances = MutableLiveData<List<Attendance>>()
    val getAttendances: LiveData<List<Attendance>> = _attendances

    private val _currentWeek = MutableLiveData<Pair<Date,Date>>()
    val currentWeek : LiveData<Pair<Date,Date>> = _currentWeek

    private val _isDownloading = MutableLiveData<Boolean>()
    val isDownloading: LiveData<Boolean> = _isDownloading

    private val _employee = MutableLiveData<String>()
    val employee: LiveData<String> = _employee
    var employeeHolder: Employee? = null
        set(value)  {
            field = value
            // Keeps the text before the first "(", so "Name (x)" becomes "Name " with its trailing
            // space; a null employee shows "".
            _employee.value = value?.text?.substringBefore("(") ?: ""
        }

    /**
     * Must stay below the other fields, because the panel's init calls updateWeekRange during
     * construction, which already uses _currentWeek and uiScope.
     */
    val weekControlPanel : HistoryAttendanceWeekControlPanel = HistoryAttendanceWeekControlPanel(this)

    fun dateWithPlusDay(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, 1)
        return cal.time
    }

    private fun downloadData(min: Date, max: Date) = uiScope.launch {
        try {
            _isDownloading.value = true
            val from = min.dateInDDMMYYYYFormat
            // The end date sent is the day after the week's last day, so a Sunday range end goes
            // out as the following Monday.
            val to = dateWithPlusDay(max).dateInDDMMYYYYFormat
            val attendances =
                if (employeeHolder == null)
                    eppRepository.getAttendances(from, to).response?.data
                else eppRepository.getEmployeeAttendances(from, to, employeeHolder!!._id ?: "").response?.data
                _isDownloading.value = false
                // A null response or null data shows as an empty list.
                _attendances.value = attendances ?: emptyList()
        } catch (e: Exception) {
            Log.i("HistoryVM", "downloadData: exception ${e.message}")
            // On failure the previous attendance list stays on screen; only the flag is cleared.
            _isDownloading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a download still running for this view model.
        viewModelJob.cancel()
    }

    fun update() {
        // Does nothing until the panel has reported a first week.
        val week = currentWeek.value ?: return
        downloadData(week.first, week.second)
    }

    override fun updateWeekRange(currentRange: Pair<Date, Date>) {
        _currentWeek.value = currentRange
        downloadData(currentRange.first, currentRange.second)
    }

}
