/*
 * EPPException subclass carrying just a message.
 */
package cz.melterel.epp2.network

class ErrorException(message: String): EPPException(message)
