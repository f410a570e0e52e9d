/*
 * Fetches an Agora UID asynchronously through Retrofit and hands it to a Callback, passing null
 * when the request fails or the reply is not a code-200 body.
 */
package com.calvadex.live.data.repositories

import android.app.Application
import android.util.Log
import com.calvadex.live.data.models.AgoraUid
import com.calvadex.live.data.net.ApiClient
import retrofit2.Call
import retrofit2.Response

class AgoraUidRepository(private val application: Application) {

    interface Callback {
        fun onAgoraUid(au: Int?)
    }

    fun getAgoraUidOverNetwork(callback: Callback) {
        ApiClient.getAgoraUidApiInterface(application).getAgoraUid().enqueue(object :
            retrofit2.Callback<AgoraUid> {
            override fun onResponse(call: Call<AgoraUid>, response: Response<AgoraUid>) {
                // A missing body makes the safe call yield null, which also differs from 200, so
                // error replies report null and the !! below cannot throw.
                if (response.body()?.code != 200)
                    callback.onAgoraUid(null)
                else
                    callback.onAgoraUid(response.body()!!.data.agoraUid)
            }

            override fun onFailure(call: Call<AgoraUid>, t: Throwable) {
                Log.e(AgoraUidRepository::class.simpleName, "onFailure: ", t)
                callback.onAgoraUid(null)
            }
        })
    }
}
