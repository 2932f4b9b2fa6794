/*
 * Gson annotations map the JSON keys person, token and validto to fields, and validto becomes the
 * validTo field.
 */
package cz.melterel.epp2.network.response

import com.google.gson.annotations.SerializedName

class ResponseData (
    @SerializedName("person") val person: Person,
    @SerializedName("token") val token: String?,
    @SerializedName("validto") val validTo: String?
)
