/*
 * Holds the state shared by the main screens. When created, it downloads the colleague list and
 * this month's attendances, and publishes as LiveData the employees and the weekdays still missing
 * an attendance. Attendance posts, updates and deletes go through one EPPRepository in coroutines
 * on the main dispatcher, all children of viewModelJob, so onCleared stops them. Form input lives
 * in inputDataHolder, which is filled from attendanceToModifyHolder or a chosen template and read
 * back when templates are saved. One-shot events such as success, refresh and error messages are
 * pulsed by setting a value and at once resetting it.
 */
package cz.melterel.epp2.main

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.melterel.epp2.database.DatabaseInstance
import cz.melterel.epp2.database.TemplateEntity
import cz.melterel.epp2.login.stored.SharedPreffLoginHelper
import cz.melterel.epp2.login.stored.SharedPreffUsernameHelper
import cz.melterel.epp2.main.fragments.newattandance.InputDataHolder
import cz.melterel.epp2.main.fragments.newattandance.TemplateController
import cz.melterel.epp2.network.EPPException
import cz.melterel.epp2.network.EPPRepository
import cz.melterel.epp2.network.request.AttendanceRequestBody
import cz.melterel.epp2.network.response.Attendance
import cz.melterel.epp2.network.response.Employee
import cz.melterel.epp2.utils.extensions.dateInDDMMYYYYFormat
import cz.melterel.epp2.utils.extensions.firstDayOfMonth
import cz.melterel.epp2.utils.extensions.lastDayOfMonth
import cz.melterel.epp2.utils.extensions.isHoliday
import cz.melterel.epp2.utils.extensions.isSameDay
import cz.melterel.epp2.utils.extensions.isToday
import cz.melterel.epp2.utils.extensions.isWeekend
import cz.melterel.epp2.utils.extensions.toDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    val tag: String = "SharedViewModel"
    /**
     * Parent of every coroutine launched through uiScope, so one cancel stops all of them.
     */
    private var viewModelJob = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    //    status
    var selectedEmployee: Employee? = null

    /**
     * Turned true after each successful post or put and never reset within this class.
     */
    var update: Boolean = false

    /**
     * Choosing an attendance here both loads it into the form and decides, through its _id,
     * whether handleAttendanceRequest updates instead of creating.
     */
    var attendanceToModifyHolder: Attendance? = null
        set(value) {
            field = value
            // Runs for null as well, so clearing the selection also passes null to the form
            // holder.
            inputDataHolder.setAttendance(value)
        }

    private val sharedPrefsHelper = SharedPreffLoginHelper(application)
    private val userPrefsHelper = SharedPreffUsernameHelper(application)

    /**
     * Set to true and straight back to false, so only observers active at that moment see the
     * success.
     */
    private val _sendUpdateSuccess = MutableLiveData<Boolean>()
    val sendUpdateSuccess: LiveData<Boolean>
        get() = _sendUpdateSuccess

    private val _isDownloading = MutableLiveData<Boolean>()
    val isDownloading: LiveData<Boolean>
        get() = _isDownloading

    private val _errMessage = MutableLiveData<String>()
    val errMessage: LiveData<String>
        get() = _errMessage

    private val _toastMsg = MutableLiveData<String>()
    val toastMsg: LiveData<String>
        get() = _toastMsg

    private val _refreshHistoryList = MutableLiveData<Boolean>()
    val refreshHistoryList: LiveData<Boolean>
        get() = _refreshHistoryList

    private val _employees = MutableLiveData<List<Employee>>()
    val employees: LiveData<List<Employee>>
        get() = _employees

    private val _monthAttendancesList = MutableLiveData<List<Attendance>>()
    val monthAttendancesList: LiveData<List<Attendance>>
        get() = _monthAttendancesList

    private val _unfilledDays = MutableLiveData<List<Date>>()
    val unfilledDays: LiveData<List<Date>>
        get() = _unfilledDays

    /**
     * Plain copy of the connection state, read by the internetConnection getter without going
     * through LiveData.
     */
    private var internetConnectionValue = false
    private val _internetConnection = MutableLiveData<Boolean>()
    val isConnection: LiveData<Boolean>
        get() = _internetConnection

    var internetConnection: Boolean
        get() = internetConnectionValue
        set(value) {
            // The launch is dispatched to the main thread rather than run in place, so reading
            // internetConnection right after setting it can still return the old value.
            uiScope.launch {
                internetConnectionValue = value
                _internetConnection.value = value
            }
        }

    /**
     * The stored token is read once here, so the repository keeps whatever token existed when the
     * view model was built.
     */
    val eppRepository = EPPRepository(sharedPrefsHelper.token.token ?: "")
    val dialsController = DialsController(eppRepository)

    //data holder
    val inputDataHolder = InputDataHolder()

    val templateController =
        TemplateController(DatabaseInstance.getInstance(application).templateDataSource)

    /**
     * Property initializers run in textual order, so this block must stay below eppRepository and
     * userPrefsHelper, which the downloads use.
     */
    init {
        downloadEmployees()
        downloadMonthAttendance()
    }

    fun selectTemplatePosition(position: Int) {
        val templateList = templateController.templates.value
        // The lookup runs before the position check, so position must be a valid index even when
        // it is 0. A missing template list just returns.
        val template = templateList?.get(position) ?: return
        // Position 0 never applies a template.
        if (position == 0) return
        else inputDataHolder.setTemplate(template)
    }

    fun handleAttendanceRequest(attendanceRequestBody: AttendanceRequestBody) {
        // Example: an edited attendance with _id 42 leads to a PUT for id 42, while no attendance
        // or a null _id leads to a POST.
        val id = attendanceToModifyHolder?._id
        if (id == null) sendAttendance(attendanceRequestBody)
        else updateAttendance(attendanceRequestBody, id)
    }

    private fun sendAttendance(attendanceRequestBody: AttendanceRequestBody) {
        uiScope.launch {
            try {
                _isDownloading.value = true
                eppRepository.postAttendance(attendanceRequestBody)
                update = true
                _sendUpdateSuccess.value = true
                // Resetting at once makes the next success a fresh change for observers.
                _sendUpdateSuccess.value = false
            } catch (e: EPPException) {
                _errMessage.value = e.message.toString()
                // Clearing the message lets the same error text trigger observers again next time.
                _errMessage.value = ""
                Log.e(tag, "EPPException at sendAttendance: $e")
            } catch (e: Exception) {
                // Errors other than EPPException get one fixed message instead of the exception
                // text.
                _errMessage.value = "Chyba, nepodařilo se odeslat docházku"
                _errMessage.value = ""
                Log.e(tag, "Exception at sendAttendance: $e")
            } finally {
                // Runs after success and failure alike, so the progress indicator is always turned
                // off.
                _isDownloading.value = false
            }
        }
    }

    private fun updateAttendance(attendanceRequestBody: AttendanceRequestBody, id: Int) {
        uiScope.launch {
            try {
                _isDownloading.value = true
                eppRepository.putAttendance(attendanceRequestBody, id)
                update = true
                _sendUpdateSuccess.value = true
                _sendUpdateSuccess.value = false
            } catch (e: EPPException) {
                _errMessage.value = e.message.toString()
                _errMessage.value = ""
                Log.e(tag, "EPPException at updateAttendance: $e")
            } catch (e: Exception) {
                _errMessage.value = "Chyba, nepodařilo se odeslat docházku"
                _errMessage.value = ""
                Log.e(tag, "Exception at updateAttendance: $e")
            } finally {
                _isDownloading.value = false
            }
        }
    }

    /**
     * Unlike send and update, this does not toggle isDownloading. On success it pulses
     * refreshHistoryList so the history can reload.
     */
    fun deleteAttendance(id: Int) {
        uiScope.launch {
            try {
                Log.i(tag, "deleteAttendance: with id: $id")
                eppRepository.deleteAttendance(id)
                _refreshHistoryList.value = true
                _refreshHistoryList.value = false
            } catch (e: EPPException) {
                _errMessage.value = e.message.toString()
                _errMessage.value = ""
                Log.e(tag, "EPPException at updateAttendance: $e")
            } catch (e: Exception) {
                _errMessage.value = "Chyba, nepodařilo se odeslat docházku"
                _errMessage.value = ""
                Log.e(tag, "Exception at updateAttendance: $e")
            }
        }
    }

    private fun saveTemplate(templateEntity: TemplateEntity) {
        templateController.insertTemplate(templateEntity)
    }

    private fun downloadEmployees() {
        uiScope.launch {
            try {
                // A null response becomes an empty list, which still gets published.
                val response = eppRepository.getEmployees().response
                val responseList = response?.data  ?: listOf()
                val employeeList = responseList.toMutableList()
                // Only the first entry matching the stored user id is removed, so the signed-in
                // user does not appear among colleagues.
                employeeList.find {
                    it._id == userPrefsHelper.userId
                }?.let {
                    Log.i("MainViewModel", "removing myself: $it")
                    employeeList.remove(it)
                }

                if (employeeList.size > 1) employeeList.sortBy { it.text }

                _employees.value = employeeList
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateMonthAttendances() = downloadMonthAttendance()

    private fun downloadMonthAttendance() {
        // The month range is fixed when the call starts, before the coroutine is launched.
        val firstDay: Date = Calendar.getInstance().firstDayOfMonth.time
        val lastDay = Calendar.getInstance().lastDayOfMonth.time

        uiScope.launch {
            try {
                val response =
                    eppRepository.getAttendances(firstDay.dateInDDMMYYYYFormat, lastDay.dateInDDMMYYYYFormat).response

                val monthAttendancesList = response?.data ?: emptyList()

                // Network errors below skip this step, so unfilledDays keeps its last value.
                filterMonthAttendancesData(monthAttendancesList)
            } catch (e: EPPException) {
                Log.e(tag, "EPPException at sendAttendance: $e")
            } catch (e: Exception) {
                Log.e(tag, "Exception at sendAttendance: $e")
            }
        }
    }


    /**
     * Example: if today is Wednesday the 3rd and the month began on Monday, the candidate days are
     * the 1st and 2nd. With an attendance arriving only on the 1st, the result is just the 2nd.
     */
    fun filterMonthAttendancesData(attendancesList: List<Attendance>) {
        val currentDateList = getListOfCurrentDates()
        val unfilledDays = arrayListOf<Date>()
        for (currentDate in currentDateList) {

            // Holidays are never reported as unfilled.
            if (currentDate.isHoliday) continue

            val attendanceForToday = attendancesList.find {
                // An attendance without an arrival, or whose arrival yields no date, matches no
                // day.
                val attendanceDate = it.arrival?.toDate()
                attendanceDate?.isSameDay(currentDate) ?: false
            }
            if (attendanceForToday == null) {
                unfilledDays.add(currentDate)
            }

            // Stops the scan once today is reached, in case today is in the list.
            if (currentDate.isToday) break
        }
        _unfilledDays.value = unfilledDays.toList()
    }

    /**
     * Collects the weekdays of the current month from the first day and returns on reaching
     * today, so only the earlier weekdays are listed; today itself is included only when it is a
     * weekday and the first of the month.
     */
    private fun getListOfCurrentDates(): ArrayList<Date> {
        val dateList = arrayListOf<Date>()
        val calendar = Calendar.getInstance().firstDayOfMonth
        // A fresh calendar gives the number of days in the current month, for example 30 for
        // April.
        val actualMaximum = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)

        (1..actualMaximum).forEach { monthDay ->
            if (calendar.isToday && (monthDay > 1 || calendar.isWeekend)) return dateList
            // Weekend days only advance the calendar and are never added.
            if (calendar.isWeekend) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                return@forEach
            } else {
                dateList.add(calendar.time)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                // Checked after advancing, so reaching today ends the list without adding today.
                // Example: for Monday the 3rd, where the 1st was a Saturday, the 1st and 2nd are
                // skipped and the 3rd returns an empty list at once.
                if (calendar.isToday) return dateList
            }
            // Ends on the month's last day when today was never reached.
            if (monthDay == actualMaximum) return dateList
        }
        return dateList
    }

    fun saveTemplateWithName(name: String) {
        with(inputDataHolder) {
            // Arguments are positional, so their order must match TemplateEntity's parameters.
            // Missing location or work type ids become empty strings.
            val template = TemplateEntity(
                null,
                name,
                "",
                "",
                idLocation ?: "",
                idWorkType ?: "",
                null,
                null,
                false,
                commentArrival,
                commentDeparture,
                arrivalTimeString.toString(),
                departureTimeString
            )
            saveTemplate(template)
        }
    }

    /**
     * Changes the given entity in place, then stores it. Unlike saveTemplateWithName, null
     * comments become empty strings here.
     */
    fun updateTemplate(template: TemplateEntity) {
        with(inputDataHolder) {
            template.idLoc = idLocation ?: ""
            template.idAct = idWorkType ?: ""
            template.commentArrival = commentArrival ?: ""
            template.commentDeparture = commentDeparture ?: ""
            template.arrivalTime = arrivalTimeString.toString()
            template.departureTime = departureTimeString
            templateController.update(template)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the downloads and sends still running for this view model.
        viewModelJob.cancel()
    }

    fun getIndexOfSelectedWorkType(): Int {
        val selectedWorkTypeId = inputDataHolder.idWorkType
        val selectedWorkTypePosition =
            dialsController.workTypes.value?.indexOfFirst { dataDialResponse ->
                dataDialResponse.id == selectedWorkTypeId
            }
        // 0 is returned only when work types are not loaded. An id absent from a loaded list gives
        // -1 from indexOfFirst.
        return selectedWorkTypePosition ?: 0
    }
}
