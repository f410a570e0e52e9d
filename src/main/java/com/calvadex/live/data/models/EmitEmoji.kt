/*
 * Gson body that sends an emoji type code under "emoji" together with "roomid".
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class EmitEmoji(
    @SerializedName("emoji") val type: Int,
    @SerializedName("roomid") val roomId: String
)
