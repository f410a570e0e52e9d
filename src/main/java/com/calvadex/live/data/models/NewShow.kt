/*
 * Gson model for a new show: a socket id, a topic, a numeric showType and one user's name,
 * username and agoraUid.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class NewShow(
    @SerializedName("socketid") val socketId: String,
    @SerializedName("n") val name: String,
    @SerializedName("u") val username: String,
    val topic: String,
    @SerializedName("au") val agoraUid: Int,
    @SerializedName("type") val showType: Int
)
