/*
 * Builds API clients and endpoint strings from a Context. BASE_URL and the two client getters feed
 * the main and S3 endpoints into APIClient and APIClientS3 and turn each result into an
 * ApiInterface. The bucket, cache bucket and socket server values are read from the PrefManager
 * singleton each time they are accessed.
 */
package com.syretro.android.utility.api

import android.content.Context
import com.syretro.android.Client.APIClient
import com.syretro.android.Client.APIClientS3
import com.syretro.android.Interface.ApiInterface
import com.syretro.android.utility.PrefManager

class ApiUtils(val context: Context) {
    /**
     * Set once, when the instance is constructed, by reading feedString.
     */
    val BASE_URL = feedString
    val appApiClient: ApiInterface
        get() {
            // getClient is called on every access. A null client throws NullPointerException, so
            // callers always get a non-null ApiInterface.
            return APIClient.getClient(BASE_URL, context)?.create(ApiInterface::class.java)
                ?: throw NullPointerException()
        }
    val appApiClientS3: ApiInterface
        get() {
            // Uses the bucket value stored in preferences at the moment of access, so a changed
            // preference applies to the next call.
            return APIClientS3.getClient(s3EndPointString, context)?.create(ApiInterface::class.java)
                ?: throw NullPointerException()
        }

    private val socketServerIp: String
        get() {
            val prefManager = PrefManager.getInstance(context)!!
            return prefManager.socketServerIp
        }
    /**
     * Java callers see the getter as gets3EndPointString instead of the default
     * getS3EndPointString.
     */
    @get:JvmName("gets3EndPointString")
    val s3EndPointString: String
        get() {
            val prefManager = PrefManager.getInstance(context)!!
            return prefManager.bucket
        }
    val cloudFrontEndPointString: String
        get() {
            val prefManager = PrefManager.getInstance(context)!!
            return prefManager.cacheBucket
        }
    private val hardCacheServerUrl: String
        get() = "https://cdn.example"
    val analyticsEndPointString: String
        get() = ""
    val feedString: String
        get() = System.getProperty("local.server", "https://api.example")
}
