/*
 * Departure body where inwork defaults to false, so callers need only pass comment.
 */
package cz.melterel.epp2.network.request

data class DepartureRequestBody(
    val inwork: Boolean = false,
    val comment: String)
