/*
 * Gson model of a subscriber, read from the short keys n, u and e.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

data class RoomSubscribers(@SerializedName("n") val name: String, @SerializedName("u") val username: String, @SerializedName("e") val occupation: String)
