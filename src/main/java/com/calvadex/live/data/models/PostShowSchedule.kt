/*
 * Gson body that schedules a show, or edits one when isInEditMode is set, with one PickedHost
 * host, a moderator list, a Unix start time and a nullable roomid.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class PostShowSchedule(
    @SerializedName("topic") val topic: String,
    @SerializedName("description") val description: String,
    @SerializedName("host") val host: PickedHost,
    @SerializedName("mod") val moderators: List<PickedHost>,
    @SerializedName("start_time") val startTimeInUnixFormat: Long,
    @SerializedName("edit_mode") val isInEditMode: Boolean,
    @SerializedName("roomid") val roomId: String?
)
