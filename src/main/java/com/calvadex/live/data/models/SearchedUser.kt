/*
 * User search result made Parcelable so it can be passed between Android components; bio is
 * optional and defaults to null.
 */
package com.calvadex.live.data.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class SearchedUser(
    @SerializedName("u")
    val username: String,
    @SerializedName("n")
    val name: String,
    @SerializedName("au")
    val agoraUid: Int,
    @SerializedName("b")
    val bio: String? = null,
): Parcelable
