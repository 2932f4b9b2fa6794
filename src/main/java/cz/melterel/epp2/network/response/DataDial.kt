/*
 * Wraps a non-null list of DataDialResponse entries under one data field.
 */
package cz.melterel.epp2.network.response

class DataDial (
    val data: List<DataDialResponse>
)
