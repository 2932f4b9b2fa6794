/*
 * Holds one attendance record: activity type, arrival and departure strings with comments, and
 * location, all nullable.
 */
package cz.melterel.epp2.network.response

data class Attendance(
    val _id: Int?,
    val act_type: ActType?,
    val arrival: String?,
    val arrivalcomment: String?,
    val departure: String?,
    val departurecomment: String?,
    val loc: Loc?
)
