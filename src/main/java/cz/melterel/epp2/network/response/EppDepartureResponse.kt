/*
 * Pairs a nullable code and error with an optional Data payload.
 */
package cz.melterel.epp2.network.response

data class EppDepartureResponse(
    val code: Int?,
    val error: String?,
    val response: Data?
)
