/*
 * Gson model of a live user keyed u, n and socketid. @Expose takes effect only on a Gson built
 * with excludeFieldsWithoutExposeAnnotation; isSelected is the only mutable field.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiveUser(
    @SerializedName("u") val username: String,
    @SerializedName("n") val name: String,
    @SerializedName("socketid") val socketId: String,
    @Expose(deserialize = false) val isLive: Boolean = true,
    @Expose(deserialize = false, serialize = false) var isSelected: Boolean = false
)
