package cz.melterel.epp2.network.response

/**
 * One entry of a code list (work types, workplaces).
 */
data class DataDialResponse(
    val id: String,
    val text: String
)
