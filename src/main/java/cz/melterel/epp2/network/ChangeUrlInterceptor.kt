/*
 * Rewrites every outgoing OkHttp request so it goes to a fixed run.mocky.io address instead of the
 * real server. A default address is chosen first from the HTTP method, then the last path segment
 * can override it. The whole URL is then replaced, so the original path and query string never
 * reach the server.
 */
package cz.melterel.epp2.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ChangeUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val encodedPath = request.url().encodedPath()

        // PUT and DELETE get their own defaults; every other method falls back to the second
        // address.
        var baseUrl: String = if(request.method() == "PUT")
            "https://run.mocky.io/v3/46e139be-3450-4082-8d92-752f689c28f0"
         else
          "https://run.mocky.io/v3/6a99aa46-aa1e-4d95-88de-34f9d2b70ae2"
        // DELETE epp/42 ends in "42", which matches no branch below, so this address is the one
        // kept.
        if(request.method() == "DELETE"){
            baseUrl = "https://run.mocky.io/v3/0db81ee2-cdc9-4d82-a191-d55c1755421c"
        }

        // Pick the mock endpoint by the last path segment
        when(encodedPath.substringAfterLast("/")){
            "login" -> baseUrl = "https://run.mocky.io/v3/5a1d8b88-dda2-4034-b9a6-fa9ff98890e1"
             "epp"-> {
                 // Only GET and POST on "epp" are remapped; PUT epp/{Id} ends in the id and keeps
                 // the PUT default.
                 if(request.method() == "GET")baseUrl = "https://run.mocky.io/v3/633d778b-17ad-452c-9bc3-1d94544851a6"
                 if(request.method() == "POST")baseUrl = "https://run.mocky.io/v3/921e16b4-7715-48b8-b99c-4323e1444d8b"
             }
            "act_type" -> baseUrl = "https://run.mocky.io/v3/3a482d1f-dc0a-4a3b-a012-376703ffb9bf"
            "workplace" -> baseUrl = "https://run.mocky.io/v3/67861b14-f0c1-4aac-a385-fdebc23e47e3"
            "authperson" -> baseUrl = "https://run.mocky.io/v3/4b1e2b1b-7a52-4dd1-91e2-038daa6ca0e4"
            else-> {
                val url = request.url().encodedPath().substringAfterLast("/")
                if(url.contains("epp?startdate")){
                    baseUrl = "https://run.mocky.io/v3/bab6aced-2f56-4dc1-8517-7d36bc604e8b"
                }

            }

        }

        // Build new request
        val builder: Request.Builder = request.newBuilder()
        // Replaces the full URL, so path parameters and start_date/end_date queries are dropped.
        builder.url(baseUrl)
        // newBuilder carries over the method, headers and body, so only the URL changes.
        request = builder.build() //overwrite original request
        return chain.proceed(request) //proceed request
    }
}
