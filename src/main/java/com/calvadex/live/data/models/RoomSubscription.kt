/*
 * Room entity in the room_subscriptions table, keyed by room id, and also mapped to JSON by Gson.
 */
package com.calvadex.live.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "room_subscriptions")
data class RoomSubscription(
    @SerializedName("roomid")
    @ColumnInfo(name = "room_id")
    @PrimaryKey val roomId: String,
    @Expose(serialize = false)
    @ColumnInfo(name = "start_time") val startTime: Long
) {
    @SerializedName("status")
    @Ignore var status: Boolean = true
}
