/*
 * Request data with inwork flag, comment, codes and a Double position map.
 */
package cz.melterel.epp2.network.request

data class AttendanceDepartureRequest(
    val inwork: Boolean,
    val comment: String,
    val act_type: String,
    val loc: String,
    val position: Map<String, Double>
)
