/*
 * Gson body with a room id and a hand-raise status flag that defaults to true.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class PostHandRaiseStatus(@SerializedName("roomid") val roomId: String, @SerializedName("status") val enabled: Boolean = true)
