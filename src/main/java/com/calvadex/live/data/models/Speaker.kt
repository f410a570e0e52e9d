/*
 * Parcelable model of one speaker that Gson fills from short JSON keys, with isHost and volume
 * matched under their own field names. It turns into a MemberDetails for member lists and is built
 * from either kind of socket member details. Its name is split on single spaces for the first-name
 * and initials views.
 */
package com.calvadex.live.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calvadex.live.SocketEventHandler
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Speaker(
    @SerializedName("u") val username: String,
    @SerializedName("au") val agoraUid: Int,
    @SerializedName("n") val name: String,
    @SerializedName("mic") var mic: Boolean = false,
    var isHost: Boolean = false,
    @SerializedName("mod") var isModerator: Boolean = false,
    var volume: Int = 0
) : Parcelable {

    /**
     * Argument order must follow the MemberDetails constructor; the fifth is always true, and a
     * host counts for the sixth even when isModerator is false.
     */
    fun toMemberDetails() = MemberDetails(
        name,
        username,
        agoraUid,
        isHost,
        true,
        isModerator || isHost,
        mic
    )

    /**
     * "ada lovelace" gives "ada"; a name starting with a space, or an empty name, gives "".
     */
    val firstName get() = name.split(" ")[0]
    /**
     * Upper-cased first letter of each word, e.g. "ada lovelace" gives "AL". Empty words are
     * skipped, and an empty name gives "".
     */
    val initals
        get() = name.toUpperCase().split(' ').mapNotNull { it.firstOrNull()?.toString() }
            .joinToString("")

    companion object {
        // These details carry no mic state, so mic starts false, as do both role flags.
        @JvmStatic
        fun from(details: SocketEventHandler.Companion.MemberDetails) =
            Speaker(details.memberUsername, details.agoraUid, details.memberName)

        // Unlike the older form, mic state comes from the details.
        fun from(details: SocketEventHandler.Companion.MemberDetailsNew): Speaker {
            return Speaker(
                details.memberUsername, details.agoraUid, details.memberName, details.mic
            )
        }
    }
}
