/*
 * Describes a room member that Gson decodes from short JSON keys, is Parcelable for passing
 * between Android components, and converts to and from MemberDetails and socket event details.
 */
package com.calvadex.live.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calvadex.live.SocketEventHandler
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Member(
    @SerializedName("u") val username: String,
    @SerializedName("au") val agoraUid: Int,
    @SerializedName("n") val name: String,
    var isHandRaised: Boolean = false
) : Parcelable {

    /**
     * Drops isHandRaised, and the host, speaker, moderator and mic flags take their false
     * defaults.
     */
    fun toMemberDetails(): MemberDetails = MemberDetails(name, username, agoraUid)

    /**
     * Takes the text before the first space, so "Ann Lee" gives "Ann".
     */
    val firstName: String
        get() = name.split(" ")[0]

    // First letter of each space-separated word, upper-cased
    val initals: String
        get() = name.toUpperCase().split(' ').mapNotNull { it.firstOrNull()?.toString() }.joinToString("")

    companion object {
        @JvmStatic
        fun from(details: SocketEventHandler.Companion.MemberDetails) = Member(details.memberUsername, details.agoraUid, details.memberName)
    }

}
