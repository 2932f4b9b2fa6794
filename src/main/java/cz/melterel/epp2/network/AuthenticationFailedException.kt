/*
 * Exception type, derived from EPPException, for authentication failures.
 */
package cz.melterel.epp2.network

class AuthenticationFailedException(message: String): EPPException(message)
