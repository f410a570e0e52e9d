/*
 * Gson body carrying only a room id under the key roomid.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class PostRoomId(@SerializedName("roomid") val roomId: String)
