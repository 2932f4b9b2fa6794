package cz.melterel.epp2.network.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import cz.melterel.epp2.network.ChangeUrlInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The EPP server's base URL is a setting: JVM system property epp.url.
 */
private val BASE_URL = System.getProperty("epp.url", "http://localhost:8080/")

private const val MOCK_URL = "https://run.mocky.io/"

private fun builder(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .baseUrl(baseUrl)

val retrofit: Retrofit = builder(BASE_URL).build()

/**
 * Demo mode: ChangeUrlInterceptor sends every request to a fixed mock address.
 */
val retrofitMock: Retrofit = builder(MOCK_URL)
    .client(OkHttpClient.Builder().addInterceptor(ChangeUrlInterceptor()).build())
    .build()
