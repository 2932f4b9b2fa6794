package cz.melterel.epp2.network.response

/**
 * Pairs a nullable code and error with an optional single-attendance body.
 */
class EppResponseSingle(
    val code: Int?,
    val error: String?,
    val response: AttendanceResponseBodySingle?
)
