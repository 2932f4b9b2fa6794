/*
 * Wraps one nullable Attendance record under a data field, unlike the list wrapper.
 */
package cz.melterel.epp2.network.response

class AttendanceResponseBodySingle(
    val data: Attendance?
)
