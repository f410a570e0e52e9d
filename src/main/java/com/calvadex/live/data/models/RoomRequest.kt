/*
 * Gson request body carrying a member's name, room id, username and agora uid under short JSON
 * keys, with factories that build it from other session models.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class RoomRequest(
    @SerializedName("n")
    val name: String,
    @SerializedName("roomid")
    val roomId: String,
    @SerializedName("u")
    val username: String,
    @SerializedName("au")
    val agoraUid: Int
) {

    companion object {
        fun from(joinDetails: JoinDetails): RoomRequest {
            return RoomRequest(
                joinDetails.name,
                joinDetails.roomId,
                joinDetails.username,
                joinDetails.agoraUid
            )
        }

        /**
         * The room id comes from the caller; only name, username and agoraUid are copied from the
         * request.
         */
        fun from(request: Request, roomId: String): RoomRequest {
            return RoomRequest(
                request.name,
                roomId,
                request.username,
                request.agoraUid
            )
        }

        fun from(member: Member, roomId: String): RoomRequest {
            return RoomRequest(
                member.name,
                roomId,
                member.username,
                member.agoraUid
            )
        }

        /**
         * Here the room id comes first, unlike in the Request and Member overloads, so check the
         * argument order when calling it.
         */
        fun from(roomId: String, member: MemberDetails): RoomRequest {
            return RoomRequest(
                member.name,
                roomId,
                member.username,
                member.agoraUid
            )
        }
    }
}
