package cz.melterel.epp2.network.response

/**
 * Pairs a nullable code and error with an optional ResponseData payload.
 */
class LoginResponse(
    val code: Int?,
    val error: String?,
    val response: ResponseData?
)
