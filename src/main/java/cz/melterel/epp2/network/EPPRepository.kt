/*
 * Wraps each remote attendance, employee and departure call in a suspend function that runs on the
 * IO dispatcher, sends the token held by the instance and awaits the deferred result from
 * EPPApi2.retrofit. Most calls compare the response code with ResponseCode.OK and pass any other
 * code, with its error text, to ErrorCodeChecker. The attendance range queries skip that check,
 * and the location and work-type lookups return only the unwrapped data list. Calls share no state
 * besides the token, so they can be made in any order.
 */
package cz.melterel.epp2.network

import android.util.Log

import cz.melterel.epp2.network.api.EPPApi2
import cz.melterel.epp2.network.request.AttendanceRequestBody
import cz.melterel.epp2.network.request.DepartureRequestBody
import cz.melterel.epp2.network.response.DataDialResponse
import cz.melterel.epp2.network.response.EppDepartureResponse
import cz.melterel.epp2.network.response.EppResponse
import cz.melterel.epp2.network.response.EppResponseAuth
import cz.melterel.epp2.network.utils.ErrorCodeChecker
import cz.melterel.epp2.network.utils.ResponseCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The token is fixed at construction and sent with every request, so a new repository is needed if
 * the token changes.
 */
class EPPRepository(val token : String) {

    suspend fun getCurrentAttendance(): EppResponse = withContext(Dispatchers.IO){

        val data: EppResponse = EPPApi2.retrofit.getAttendanceAsync(token).await()
        // A null code also differs from OK, so it is reported as ERROR. For example, code null and
        // error null give checkErrorCode(ERROR, "").
        if (data.code != ResponseCode.OK){
            ErrorCodeChecker.checkErrorCode(
                    data.code ?: ResponseCode.ERROR,
                    data.error ?: "")
        }
        // The response is returned after the check whatever its code, so the caller still receives
        // a non-OK response if checkErrorCode returns normally.
        return@withContext data
    }

    /**
     * No code check is made here, so a non-OK response reaches the caller unchanged and must be
     * inspected there.
     */
    suspend fun getAttendances(startDate: String, endDate :String): EppResponse = withContext(Dispatchers.IO){
        return@withContext EPPApi2.retrofit.getAttendanceRangeAsync(
                token = token,
                startDate = startDate,
                endDate = endDate).await()

    }

    /**
     * Same range query as getAttendances, with the person string sent as the id parameter to
     * narrow it to one employee; the code is not checked either.
     */
    suspend fun getEmployeeAttendances(startDate: String, endDate :String, person :String): EppResponse = withContext(Dispatchers.IO){
        return@withContext EPPApi2.retrofit.getAttendanceRangeEmployeeAsync(
                token = token,
                startDate = startDate,
                endDate = endDate,
                id = person).await()

    }

    suspend fun getLocations(): MutableList<DataDialResponse>? = withContext(Dispatchers.IO){
        // The safe calls give null, not an empty list, when either response or data is missing;
        // otherwise toMutableList returns a new list the caller may change.
        return@withContext EPPApi2.retrofit.getLocAsync(token = token).await().response?.data?.toMutableList()
    }

    suspend fun getWorkTypes(): MutableList<DataDialResponse>? = withContext(Dispatchers.IO){
        // Follows the same null rule as getLocations, for the work-type list.
        return@withContext EPPApi2.retrofit.getActAsync(token = token).await().response?.data?.toMutableList()
    }

    suspend fun postAttendance(attendanceRequestBody : AttendanceRequestBody) {
        // The body is logged through its toString before the switch to the IO dispatcher.
        Log.i("EPPRepository","$attendanceRequestBody")
        withContext(Dispatchers.IO){
            val data = EPPApi2.retrofit.postAttendanceAsync(token, attendanceRequestBody).await()
            // Only code OK counts as success. Any other value, including null, goes to
            // ErrorCodeChecker with a non-null message.
            if (data.code != ResponseCode.OK){
                ErrorCodeChecker.checkErrorCode(
                        data.code ?: ResponseCode.ERROR,
                        data.error ?: "")
            }
        }
    }

    suspend fun deleteAttendance(attendanceId: Int) {
        Log.i("EPPRepository","deleting attendance with id: $attendanceId")
        withContext(Dispatchers.IO){
            // The id is sent to the API unchanged, and the result is checked the same way as in
            // postAttendance.
            val data = EPPApi2.retrofit.deleteAttendanceAsync( token , attendanceId ).await()
            if (data.code != ResponseCode.OK){
                ErrorCodeChecker.checkErrorCode(
                        data.code ?: ResponseCode.ERROR,
                        data.error ?: "")
            }
        }
    }

    suspend fun putAttendance(attendanceRequestBody : AttendanceRequestBody, id: Int) {
        // Logs the id and the body separately so a failed update can be matched to its target
        // record.
        Log.i("EPPRepository","id: $id")
        Log.i("EPPRepository","$attendanceRequestBody")
        withContext(Dispatchers.IO){
            val data = EPPApi2.retrofit.putAttendanceAsync(
                    id = id,
                    token = token,
                    requestBody = attendanceRequestBody
            ).await()
            if (data.code != ResponseCode.OK){
                ErrorCodeChecker.checkErrorCode(
                        data.code ?: ResponseCode.ERROR,
                        data.error ?: "")
            }
        }
    }

    suspend fun getEmployees() : EppResponseAuth = withContext(Dispatchers.IO){
        val data =  EPPApi2.retrofit.getEmployeesAsync( token ).await()
        if (data.code != ResponseCode.OK){
            ErrorCodeChecker.checkErrorCode(
                    data.code ?: ResponseCode.ERROR,
                    data.error ?: "")
        }
        // The employee response is returned after the same code check as getCurrentAttendance.
        return@withContext data
    }

    suspend fun sendDepartureRequest(departureRequestBody : DepartureRequestBody ) : EppDepartureResponse = withContext(Dispatchers.IO){
        val data =  EPPApi2.retrofit.sendDepartureAsync( token , departureRequestBody ).await()
        if (data.code != ResponseCode.OK){
            ErrorCodeChecker.checkErrorCode(
                    data.code ?: ResponseCode.ERROR,
                    data.error ?: "")
        }
        // The departure response is returned even after a non-OK code has been reported.
        return@withContext data
    }
}
