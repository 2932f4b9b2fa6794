package cz.melterel.epp2.network.response

/**
 * The logged user; text is the display name, e.g. "Surname Name (id)".
 */
data class Person(
    val id: String,
    val text: String
)
