/*
 * Attendance body for post and put, where only arrival must be set.
 */
package cz.melterel.epp2.network.request

data class AttendanceRequestBody(
    val arrival: String,
    val arrivalcomment: String?,
    val departure: String?,
    val departurecomment: String?,
    var act_type: String?,
    var loc: String?
)
