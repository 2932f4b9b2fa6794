/*
 * Global switch read by EPPApi2 on each access to pick the mock client.
 */
package cz.melterel.epp2.network

object MockObj {
    var isMock = false
}
