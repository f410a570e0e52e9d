/*
 * Gson model of a picked host or moderator; isSelf and type are marked @Transient, so Gson skips
 * them.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class PickedHost(
    @SerializedName("u") val username: String, @SerializedName("n") val name: String, @SerializedName("au") val agoraUid: Int,
    @Transient val isSelf: Boolean = false, @Transient val type: Int = 0
)
