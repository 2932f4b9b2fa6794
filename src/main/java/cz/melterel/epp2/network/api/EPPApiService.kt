/*
 * Retrofit interface for the attendance backend, where each call returns a coroutine Deferred that
 * the caller awaits. Paths are relative to the client's base URL. Every call except login sends
 * the caller's token unchanged as the Authorization header, so any scheme prefix must already be
 * part of the string. Request bodies come from the request package and are serialized by the
 * client's converter.
 */
package cz.melterel.epp2.network.api

import cz.melterel.epp2.network.request.AttendanceRequestBody
import cz.melterel.epp2.network.request.DepartureRequestBody
import cz.melterel.epp2.network.request.UserLoginRequestBody
import cz.melterel.epp2.network.response.DialResponse
import cz.melterel.epp2.network.response.EppDepartureResponse
import cz.melterel.epp2.network.response.EppResponse
import cz.melterel.epp2.network.response.EppResponseAuth
import cz.melterel.epp2.network.response.EppResponseSingle
import cz.melterel.epp2.network.response.LoginResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EPPApiService {
    /**
     * Sends username, password and device, and returns the login result.
     */
    @POST("login")
    fun loginAsync(@Body userRequestBody: UserLoginRequestBody): Deferred<LoginResponse>

    @GET("epp")
    fun getAttendanceAsync(@Header("Authorization") token: String): Deferred<EppResponse>

    /**
     * Creates an attendance entry and returns the single stored record.
     */
    @POST("epp")
    fun postAttendanceAsync(
        @Header("Authorization") token: String,
        @Body requestBody: AttendanceRequestBody
    ): Deferred<EppResponseSingle>

    /**
     * Sends a departure with the inwork flag and comment to a separate attendance path.
     */
    @PUT("attendance")
    fun sendDepartureAsync(
        @Header("Authorization") token: String,
        @Body departureRequestBody: DepartureRequestBody
    ): Deferred<EppDepartureResponse>

    /**
     * The Int id is put into the path, for example epp/42, and the body replaces that entry.
     */
    @PUT("epp/{Id}")
    fun putAttendanceAsync(
        @Path("Id") id: Int,
        @Header("Authorization") token: String,
        @Body requestBody: AttendanceRequestBody
    ): Deferred<EppResponseSingle>

    @GET("codes/act_type")
    fun getActAsync(@Header("Authorization") token: String): Deferred<DialResponse>

    @GET("codes/workplace")
    fun getLocAsync(@Header("Authorization") token: String): Deferred<DialResponse>

    @GET("epp/authperson")
    fun getEmployeesAsync(@Header("Authorization") token: String): Deferred<EppResponseAuth>

    /**
     * Same path as getAttendanceAsync; the dates are added as start_date and end_date query
     * parameters.
     */
    @GET("epp")
    fun getAttendanceRangeAsync(
        @Header("Authorization") token: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Deferred<EppResponse>

    /**
     * Like the range call, but adds person to filter the entries by one employee id.
     */
    @GET("epp")
    fun getAttendanceRangeEmployeeAsync(
        @Header("Authorization") token: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("person") id: String
    ): Deferred<EppResponse>

    /**
     * Deletes entry Id and returns the single affected record.
     */
    @DELETE("epp/{Id}")
    fun deleteAttendanceAsync(
        @Header("Authorization") token: String,
        @Path("Id") id: Int
    ): Deferred<EppResponseSingle>
}
