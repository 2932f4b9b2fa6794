package cz.melterel.epp2.network.response

/**
 * Holds a nullable anyone flag and a nullable list of Employee entries.
 */
data class EppResponseBody(
    val anyone: Boolean?,
    val data: List<Employee>?
)
