/*
 * Builds a fresh EPPApiService on every read, choosing the mock or normal Retrofit by
 * MockObj.isMock.
 */
package cz.melterel.epp2.network.api

import cz.melterel.epp2.network.MockObj

object EPPApi2 {
    val retrofit: EPPApiService
        get() = when (MockObj.isMock) {
            true -> retrofitMock.create(EPPApiService::class.java)
            // Fully qualified, because a bare retrofit inside this getter would call the property
            // itself and recurse.
            false -> cz.melterel.epp2.network.api.retrofit.create(EPPApiService::class.java)
        }
}
