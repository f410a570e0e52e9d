/*
 * Holds one pending request's username, display name and agoraUid, is parcelable for Android
 * bundles, and can be built from socket member details.
 */
package com.calvadex.live.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calvadex.live.SocketEventHandler
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Request(
    @SerializedName("u") val username: String,
    @SerializedName("n") val name: String,
    @SerializedName("au") val agoraUid: Int
) : Parcelable {
    companion object {
        @JvmStatic
        fun from(details: SocketEventHandler.Companion.MemberDetails): Request {
            // The arguments are positional, so they must stay in username, name, agoraUid order.
            return Request(
                details.memberUsername,
                details.memberName,
                details.agoraUid
            )
        }
    }
}
