/*
 * Integer status codes that ErrorCodeChecker compares against; it throws for each one except OK.
 */
package cz.melterel.epp2.network.utils

class ResponseCode {
    companion object {
        const val OK = 0
        const val UNAUTHORIZED_TOKEN = 1
        const val AUTHENTICATION_FAILED = 2
        const val BAD_REQUEST = 3
        const val UN_SUPPORT_METHOD = 4
        const val ERROR = 99
    }
}
