package cz.melterel.epp2.network.response

/**
 * Pairs a nullable code and error with an optional EppResponseBody payload.
 */
data class EppResponseAuth(
    val code: Int?,
    val error: String?,
    val response: EppResponseBody?
)
