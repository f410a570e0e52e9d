/*
 * Gson response with a status code, the server timestamp and a list of basic room info.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class Shows(@SerializedName("code") val code: Int,
            @SerializedName("timestamp") val serverTimeStamp: Long,
            @SerializedName("data") val data:List<RoomInfoBasic>)
