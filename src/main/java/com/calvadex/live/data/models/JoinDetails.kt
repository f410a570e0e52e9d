/*
 * Parcelable details of a user in a room. from builds them out of UserDetails with an empty topic.
 */
package com.calvadex.live.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlin.jvm.JvmStatic

@Parcelize
data class JoinDetails(
    val roomId: String,
    val topic: String,
    val agoraUid: Int,
    val name: String,
    val username: String
) : Parcelable {
    /**
     * Builds the mic-status post for this user and room, passing the arguments in the order of
     * PostMicStatus's constructor.
     */
    fun toPostMicStatus(mic: Boolean) = PostMicStatus(mic, roomId, username)

    companion object {
        // topic is always "" here, so callers that need a topic must construct JoinDetails
        // directly.
        @JvmStatic
        fun from(userDetails: UserDetails, roomId: String) =
            JoinDetails(
                roomId = roomId,
                topic = "",
                agoraUid = userDetails.agoraUid,
                name = userDetails.name,
                username = userDetails.username
            )
    }
}
