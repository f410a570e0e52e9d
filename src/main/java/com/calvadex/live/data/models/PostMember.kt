/*
 * Gson body tying a member's name, username, agoraUid and mic flag to a room id under short keys.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class PostMember(
    @SerializedName("roomid") val roomId: String, @SerializedName("n") val name: String,
    @SerializedName("u") val username: String, @SerializedName("au") val agoraUid: Int, @SerializedName("mic") val mic: Boolean = false
) {

    companion object {

        /**
         * Copies mic from the details, but the host, speaker and moderator flags are not sent.
         */
        fun from(roomId: String, member: MemberDetails): PostMember = PostMember(roomId, member.name, member.username, member.agoraUid, member.mic)
    }
}
