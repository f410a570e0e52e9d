/*
 * Caches a second Retrofit instance whose OkHttp client has 60-second read, connect and write
 * timeouts and no interceptors, so its requests carry none of the app headers. As with the main
 * client, only the first call's baseUrl is used.
 */
package com.syretro.android.Client

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClientS3 {
    companion object {
        private var retrofit: Retrofit? = null

        fun getClient(baseUrl: String, context: Context): Retrofit? {

            val httpClient: OkHttpClient = OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()

            // Later calls return the first instance, even with another baseUrl.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build()
            }

            return retrofit
        }
    }
}
