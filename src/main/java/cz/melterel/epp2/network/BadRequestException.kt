/*
 * Exception type for rejected requests, derived from EPPException like its siblings.
 */
package cz.melterel.epp2.network

class BadRequestException(message: String): EPPException(message)
