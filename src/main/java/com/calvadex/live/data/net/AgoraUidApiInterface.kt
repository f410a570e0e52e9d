/*
 * Declares one Retrofit endpoint that POSTs with no body and parses the reply as AgoraUid.
 */
package com.calvadex.live.data.net

import com.calvadex.live.data.models.AgoraUid
import retrofit2.Call
import retrofit2.http.POST

interface AgoraUidApiInterface {
    @POST("/v1/getAgoraUid")
    fun getAgoraUid(): Call<AgoraUid>
}
