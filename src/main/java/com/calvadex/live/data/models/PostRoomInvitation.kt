/*
 * Gson body for a room invitation, naming where it came from, the invitee's username and a
 * moderator's username.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class PostRoomInvitation(
    @SerializedName("roomid") val roomId: String, @SerializedName("invite") val invitationFrom: String,
    @SerializedName("u") val inviteeUsername: String, @SerializedName("modu") val moderatorUsername: String
)
