/*
 * EPPException subclass for methods that are not supported.
 */
package cz.melterel.epp2.network

class UnSupportMethodException(message: String): EPPException(message)
