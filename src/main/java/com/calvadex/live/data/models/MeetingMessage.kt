/*
 * Gson model of a message with a sender name, a uid and a text, under the short keys n, u and m.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

data class MeetingMessage(
    @SerializedName("n") val name: String,
    @SerializedName("u") val uid: String,
    @SerializedName("m") val message: String
)
