/*
 * Wraps a nullable list of Attendance records under one data field.
 */
package cz.melterel.epp2.network.response

class AttendanceResponseBody(
    val data: List<Attendance>?
)
