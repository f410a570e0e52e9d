/*
 * Gson model of an upcoming show: room id, topic, joined member count, start time as text, and
 * host.
 */
package com.calvadex.live.data.models

import com.google.gson.annotations.SerializedName

class ScheduledShow(
    @SerializedName("roomid")
    val roomId: String,
    @SerializedName("topic")
    val topic: String,
    @SerializedName("total_members")
    val joinedMembers: Int,
    @SerializedName("start_time")
    val startTime: String,
    val host: Speaker,
)
