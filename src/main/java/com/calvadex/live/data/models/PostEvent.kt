/*
 * Gson body pairing a username with an event string, both mutable.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class PostEvent (@SerializedName("u") var username: String, @SerializedName("event")var event: String)
