/*
 * Open base for the network exceptions, which all pass only a message.
 */
package cz.melterel.epp2.network

open class EPPException(message: String): Exception(message)
