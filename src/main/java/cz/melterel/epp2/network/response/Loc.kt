/*
 * Holds a nullable id and name; the detail dialog shows name in its workplace field, or empty when
 * null.
 */
package cz.melterel.epp2.network.response

data class Loc(
    val id: String?,
    val name: String?
)
