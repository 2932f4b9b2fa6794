/*
 * Maps a numeric response code from the server to a typed exception, throwing on the first match
 * and returning normally for any other value.
 */
package cz.melterel.epp2.network.utils

import cz.melterel.epp2.network.AuthenticationFailedException
import cz.melterel.epp2.network.BadRequestException
import cz.melterel.epp2.network.ErrorException
import cz.melterel.epp2.network.UnSupportMethodException
import cz.melterel.epp2.network.UnauthorizedException

object ErrorCodeChecker {
    /**
     * Only code 99 (ResponseCode.ERROR) puts errorMsg into the exception text. The other four
     * checked codes throw fixed Czech messages and ignore errorMsg. OK (0) and any unlisted code,
     * such as 5, fall through without throwing.
     */
    fun checkErrorCode(code: Int, errorMsg: String) {
        if (code == ResponseCode.UNAUTHORIZED_TOKEN) {
            throw UnauthorizedException("Neplatný token")
        }

        if (code == ResponseCode.AUTHENTICATION_FAILED) {
            throw AuthenticationFailedException("Autentizace selhala")
        }

        if (code == ResponseCode.BAD_REQUEST) {
            throw BadRequestException("Chybný požadavek")
        }

        if (code == ResponseCode.UN_SUPPORT_METHOD) {
            throw UnSupportMethodException("Nepodporovaná HTTP metoda")
        }

        if (code == ResponseCode.ERROR) {
            throw ErrorException("Chyba: $errorMsg")
        }
    }
}
