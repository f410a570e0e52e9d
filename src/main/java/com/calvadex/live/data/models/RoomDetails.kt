/*
 * Wraps a room response: a status code, an optional message, the room data and the server
 * timestamp, made parcelable through @Parcelize.
 */
package com.calvadex.live.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class RoomDetails(
    val code: Int,
    @SerializedName("msg") val message: String?,
    @SerializedName("data") val info: RoomInfo,
    @SerializedName("timestamp") val serverTimestamp: Long
) : Parcelable
