/*
 * Builds Retrofit proxies for three endpoint interfaces. All of them use one OkHttp setup that
 * stamps identity headers onto every request. ApiInterface and BaseApiInterface are cached in
 * volatile companion fields, so only the first call creates each one and any Application passed in
 * later is ignored. The main and Agora services use the local.server system property, or a fixed
 * fallback when it is unset. The base service uses the server address that preferences hold when
 * it is first created.
 */
package com.calvadex.live.data.net

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.provider.Settings
import com.calvadex.live.utils.PreferenceManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object {

        // For Singleton instantiation
        @Volatile
        private var m_apiInterface: ApiInterface? = null

        @Volatile
        private var m_baseApiInterface: BaseApiInterface? = null

        /**
         * Nothing is cached here: each call builds a new Retrofit and a new OkHttpClient with its
         * own interceptor.
         */
        fun getAgoraUidApiInterface(application: Application): AgoraUidApiInterface {
            return Retrofit.Builder()
                .baseUrl(System.getProperty("local.server", "https://api.live-service.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getDefaultOkHttpClient(application))
                .build().create(AgoraUidApiInterface::class.java)
        }

        private fun getRetrofit(application: Application, baseUrl: String): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getDefaultOkHttpClient(application))
                .build()
        }

        fun getApiInterface(application: Application): ApiInterface {
            // The unlocked read returns fast once the field is set. The second check inside the
            // lock stops two racing threads from each creating an instance.
            return m_apiInterface ?: synchronized(ApiClient::class.java) {
                m_apiInterface ?: getRetrofit(application, System.getProperty("local.server", "https://api.live-service.example"))
                    .create(ApiInterface::class.java)
                    .also { m_apiInterface = it }
            }
        }

        @SuppressLint("HardwareIds")
        private fun getDefaultOkHttpClient(context: Application): OkHttpClient {
            val clientBuilder = OkHttpClient.Builder()
            // Both timeouts are DEFAULT_REQUEST_TIMEOUT seconds, which is 30.
            clientBuilder.readTimeout(DEFAULT_REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .build()
            clientBuilder.addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val requestBuilder = original.newBuilder()
                    // Preferences are read on each request, so a changed username, token, campaign
                    // parameter or run count reaches the next call without rebuilding the client.
                    val pref = PreferenceManager.getInstance(context)

                    // addHeader appends rather than replaces, so a name the service method already
                    // set, such as getLivePeople's username header, is sent twice.
                    requestBuilder.addHeader("username", pref.username)
                    requestBuilder.addHeader("source", "android")
                    requestBuilder.addHeader("secret", pref.getAccessToken())

                    val deviceId = Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    requestBuilder.addHeader("deviceId", deviceId)
                    requestBuilder.addHeader("deeplink", pref.campaignParam)
                    requestBuilder.addHeader("runcount", pref.runCount.toString())
                    // Despite its name, this header carries the device manufacturer.
                    requestBuilder.addHeader("model", Build.MANUFACTURER)

                    return chain.proceed(requestBuilder.build())
                }
            })
            return clientBuilder.build()
        }

        fun getBaseApiInterface(application: Application): BaseApiInterface {
            // This locks a different monitor from getApiInterface, so the two singletons can be
            // created at the same time. serverIp is read only on first creation, and later changes
            // to it never reach the cached proxy.
            return m_baseApiInterface ?: synchronized(BaseApiInterface::class.java) {
                m_baseApiInterface ?: getRetrofit(application, getBaseUrl(application))
                    .create(BaseApiInterface::class.java)
                    .also { m_baseApiInterface = it }
            }
        }

        private fun getBaseUrl(application: Application): String {
            return PreferenceManager.getInstance(application).serverIp
        }
    }
}
