/*
 * Carries a room's full state from JSON: identifiers, topic, counts, start time, the host,
 * request, member, speaker and moderator lists, plus appId, token and settings. @Parcelize
 * generates the Parcelable code, so every property type, including Request, Member and Speaker,
 * must itself be parcelable.
 */
package com.calvadex.live.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class RoomInfo(
    @SerializedName("pubnubSID") val pubnubSID: String,
    @SerializedName("roomid") val roomId: String,
    @SerializedName("topic") val topic: String,
    @SerializedName("originalHost") val originalHost: String,
    @SerializedName("description") val description: String,
    @SerializedName("total_members") val totalMembers: Int,
    @SerializedName("total_subscribers") val totalSubscribers: Int,
    @SerializedName("start_time") val startTime: Long,
    val requests: List<Request>,
    val host: Speaker,
    @SerializedName("members") val members: List<Member>,
    @SerializedName("speakers") val speakers: List<Speaker>,
    @SerializedName("moderators") val moderators: List<Speaker>,
    @SerializedName("type") val showType: Int = 0,
    @SerializedName("appId") val appId: String,
    @SerializedName("token") val token: String,
    @SerializedName("version") val version: Int,
    @SerializedName("raiseAllow") val isRaiseHandEnabled: Boolean = true,
    @SerializedName("volume") val volume: Int = 100
) : Parcelable {
    /**
     * Uses an exact, case-sensitive match against the host's username and does not look at the
     * speakers or moderators lists.
     */
    fun isHost(username: String): Boolean {
        return username == host.username
    }
}
