/*
 * Pairs a nullable code and error with an optional DataDial payload.
 */
package cz.melterel.epp2.network.response

data class DialResponse(
    val code: Int?,
    val error: String?,
    val response: DataDial?
)
