/*
 * Holds an employee entry as a nullable string _id and text value.
 */
package cz.melterel.epp2.network.response

data class Employee (
    val _id: String?,
    val text: String?
)
