/*
 * Holds a nullable id and name; the detail dialog shows name, or an empty string when null.
 */
package cz.melterel.epp2.network.response

data class ActType(
    val id: String?,
    val name: String?
)
