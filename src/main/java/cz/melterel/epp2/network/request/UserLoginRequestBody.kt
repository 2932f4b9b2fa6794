/*
 * Login body; its mutable fields can be changed before sending.
 */
package cz.melterel.epp2.network.request

data class UserLoginRequestBody(
    var username: String,
    var password: String,
    var device: String
)
