/*
 * Pairs a nullable code and error with an optional list-of-attendance body.
 */
package cz.melterel.epp2.network.response

data class EppResponse(
    val code: Int?,
    val error: String?,
    val response: AttendanceResponseBody?
)
