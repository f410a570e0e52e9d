/*
 * Holds a speaking invitation's room id, invitee username, and the moderator's name and username,
 * read from short JSON keys.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class PostSpeakInvitation(
    @SerializedName("roomid") val roomId: String,
    @SerializedName("u") val username: String,
    @SerializedName("modn") val moderatorName: String,
    @SerializedName("modu") val moderatorUsername: String
)
