/*
 * Wraps a non-null AttendanceDepartureResponse under a single data field.
 */
package cz.melterel.epp2.network.response

class Data (
    val data: AttendanceDepartureResponse
)
