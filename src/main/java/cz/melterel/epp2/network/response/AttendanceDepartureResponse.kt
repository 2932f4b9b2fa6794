/*
 * Carries a departure result: a nullable inwork string and a non-null nochange flag.
 */
package cz.melterel.epp2.network.response

class AttendanceDepartureResponse(
    val inwork: String?,
    val nochange: Boolean
)
