/*
 * EPPException subclass for unauthorized responses.
 */
package cz.melterel.epp2.network

class UnauthorizedException(message: String): EPPException(message)
