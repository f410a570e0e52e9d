/*
 * Gson request body that reports a speak time together with the member's name, room id and
 * username.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class RoomTimer(
    @SerializedName("speakTime")
    val speakTime: Long,
    @SerializedName("n")
    val name: String,
    @SerializedName("roomid")
    val roomId: String,
    @SerializedName("u")
    val username: String,
) {

    companion object {
        /**
         * Copies the identity fields from the join details and takes the speak time from the
         * caller.
         */
        fun from(speakTimePublic: Long, joinDetails: JoinDetails): RoomTimer {
            return RoomTimer(speakTimePublic, joinDetails.name, joinDetails.roomId, joinDetails.username)
        }
    }
}
