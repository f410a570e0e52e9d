/*
 * Parcelable record of a user's name, username and uid, mapped by Gson from short JSON keys. The
 * companion builds one from the matching values held by PreferenceManager.
 */
package com.calvadex.live.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calvadex.live.utils.PreferenceManager
import kotlinx.android.parcel.Parcelize

@Parcelize
class UserDetails(
    @SerializedName("n") val name: String,
    @SerializedName("u") val username: String,
    @SerializedName("au") val agoraUid: Int,
) : Parcelable {
    companion object {
        fun from(prefs: PreferenceManager) =
            UserDetails(
                name = prefs.name, username = prefs.username, agoraUid = prefs.agoraUid
            )
    }
}
