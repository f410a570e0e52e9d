/*
 * Gson response pairing a numeric code with the text read from the "data" key.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class RoomResponse(
    val code: Int,
    @SerializedName("data")
    val message: String?
)
