/*
 * Gson body reporting a user's mic status in a room; isSelf defaults to true and, unlike
 * PickedHost's flags, is serialized.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class PostMicStatus(
    @SerializedName("status") val mic: Boolean, @SerializedName("roomid") val roomId: String, @SerializedName("u") val username: String,
    @SerializedName("isSelf") val isSelf: Boolean = true
)
