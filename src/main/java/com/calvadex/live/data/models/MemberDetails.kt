/*
 * Carries a member's role and mic flags, is Parcelable, and can be built from a Request or turned
 * back into a Member.
 */
package com.calvadex.live.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberDetails(
    val name: String,
    val username: String,
    val agoraUid: Int,
    val isHost: Boolean = false,
    val isSpeaker: Boolean = false,
    val isModerator: Boolean = false,
    val mic: Boolean = false // true - mic on, false - mic off
) : Parcelable {

    /**
     * The role and mic flags are lost in this conversion.
     */
    fun toMember() = Member(username, agoraUid, name)

    companion object {
        fun from(request: Request) = MemberDetails(request.name, request.username, request.agoraUid)
    }
}
