/*
 * Builds and caches the Retrofit instance used for the app's own API. Each call creates an OkHttp
 * client with 12-second read and connect timeouts, a Chuck interceptor and a second interceptor
 * that adds identity and analytics headers. Only the first call's builder, baseUrl and context end
 * up inside the cached Retrofit; later calls return that same instance and drop their new builder.
 * Because the header interceptor reads preferences inside intercept, each request carries the
 * values stored at send time, not at creation time.
 */
package com.syretro.android.Client

import android.content.Context
import android.os.Build
import com.syretro.android.App
import com.syretro.android.R
import com.syretro.android.utility.PrefManager
import com.calvadex.live.utils.RemoteConfig
import com.readystatesoftware.chuck.ChuckInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClient {
    companion object {
        private var retrofit: Retrofit? = null
        private var resetClient: Boolean = true

        fun getClient(baseUrl: String,context: Context): Retrofit? {

            val httpClient = OkHttpClient.Builder()

            // These timeouts apply to the client built later for Retrofit; the build() on the next
            // line is not kept.
            httpClient.readTimeout(12, TimeUnit.SECONDS)
            httpClient.connectTimeout(12, TimeUnit.SECONDS).build()
            val chuckInterceptor = ChuckInterceptor(context)
            httpClient.addInterceptor(chuckInterceptor)

            // Add request headers
            httpClient.addInterceptor(object: Interceptor {
                // Runs for every request made through the cached client, so headers are recomputed
                // per request from PrefManager, App and RemoteConfig.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request().newBuilder()
                    val prefManager = PrefManager.getInstance(context)
                    request.addHeader("username",prefManager.getUsername())
                            .addHeader("source","android")
                            .addHeader("secret",prefManager.getString(PrefManager.ACCESS_TOKEN))
                            .addHeader("deviceId", App.getInstance().deviceID!!)
                            .addHeader("experiment", RemoteConfig.getString(R.string.experimentID))
                            .addHeader("deeplink",prefManager.getString("campaign_param"))
                            .addHeader("runcount", PrefManager.getInstance(context).getInt("run_count").toString())
                            .addHeader("runcountTech", PrefManager.getInstance(context).getInt("run_count_tech").toString())
                            .addHeader("model", Build.MANUFACTURER)
                            .addHeader("version", App.getInstance().getAppVersion().toString())
                    return chain.proceed(request.build())
                }
            })

            // Only the first call creates Retrofit, so a different baseUrl passed later is
            // ignored.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient.build())
                        .build()
            }

            return retrofit
        }
    }
}
