/*
 * Holds one show or room as parsed from JSON, together with per-user state that setupScheduledShow
 * fills in afterwards. The start-permission and started checks read that state, so they only give
 * useful answers once setup has run; until then isHost is false and formattedStartTime throws if
 * read. Only the constructor properties go into the parcel, so the body fields return to their
 * defaults in an unparcelled copy.
 */
package com.calvadex.live.data.models

import android.app.Application
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.data.db.room.LiveRoomDatabase
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Parcelize
data class RoomInfoBasic(
    @field:SerializedName("type")
    val showType: Int,
    @field:SerializedName("roomid")
    val roomId: String,
    @field:SerializedName("topic")
    val topic: String,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("originalHost")
    val originalHost: String,
    @field:SerializedName("total_members")
    val totalMembers: Int,
    @field:SerializedName("start_time")
    val startTime: Long,
    @field:SerializedName("host")
    val host: Speaker,
    @field:SerializedName("members")
    val members: List<Member>,
    @field:SerializedName("speakers")
    val speakers: List<Speaker>,
    @field:SerializedName("moderators")
    val moderators: List<Speaker>,
    @field:SerializedName("total_subscribers")
    val totalSubscribers: Int
) : Parcelable{
    var isNotifySelected = false

    lateinit var formattedStartTime: String

    var timeLeftInSeconds = 0L

    var isHost = false

    fun hasRightToStartTheShow(): Boolean {
        // With 6*60 = 360 seconds, a host with 200 seconds left passes this check and a host with
        // 500 seconds left does not.
        return isHost && timeLeftInSeconds <= 6*60
    }

    fun hasRightToStartTheShowWithinTime(): Boolean{
        return isHost && timeLeftInSeconds >= 6*60
    }

    fun hasShowStarted(): Boolean {
        // Zero or negative means the start time has been reached or passed.
        return timeLeftInSeconds <= 0
    }

    fun originalHostFirstName(): String {
        // Splits on single spaces and takes the first piece, so a name without spaces comes back
        // whole and an empty name gives an empty string.
        return originalHost.split(" ")[0]
    }

    /**
     * Marks the current user as host when they host or moderate the show, then fills in
     * the subscription state, formatted start time and seconds left before the start.
     */
    suspend fun setupScheduledShow(
        application: Application, serverTimeStamp:Long
    ) {
        val username = PreferenceManager.getInstance(application).username
        isHost = host.username == username
        if(!isHost){
            moderators.forEach {
                if(username == it.username){
                    isHost = true
                    // This only moves on to the next moderator, but isHost stays true once it has
                    // been set.
                    return@forEach
                }
            }
        }

        // The lookup and formatting run on the caller's dispatcher, and only the field writes move
        // to Main.
        val isNotifySelected = LiveRoomDatabase.getInstance(application).roomSubscriptionsDao().hasSubscribedToRoom(roomId)
        val formattedStartTime = AppUtils.formattedDateTimeFromUnix(startTime, 1)
        withContext(Dispatchers.Main) {
            this@RoomInfoBasic.formattedStartTime = formattedStartTime
            this@RoomInfoBasic.isNotifySelected = isNotifySelected
            // Both times are in milliseconds, and integer division truncates: a start of 1,000,000
            // and a server time of 400,500 give 599.
            timeLeftInSeconds = (startTime - serverTimeStamp)/1000
        }
    }


    companion object{
        /**
         * Only the room id, topic and host carry over from the socket event. Every count, time and
         * list is zero or empty, so startTime is 0.
         */
        fun from(details: SocketEventHandler.Companion.ShowDetails): RoomInfoBasic{
            return RoomInfoBasic(
                0,
                details.roomId,
                details.topic,
                "",
                "",
                0,
                0,
                Speaker(details.hostUsername, -1, details.hostName),
                emptyList(),
                emptyList(),
                emptyList(),
                0
            )
        }

        /**
         * Copies each shared field one to one; the per-user state keeps its defaults.
         */
        fun from(roomInfo: RoomInfo): RoomInfoBasic{
            return RoomInfoBasic(
                roomInfo.showType,
                roomInfo.roomId,
                roomInfo.topic,
                roomInfo.description,
                roomInfo.originalHost,
                roomInfo.totalMembers,
                roomInfo.startTime,
                roomInfo.host,
                roomInfo.members,
                roomInfo.speakers,
                roomInfo.moderators,
                roomInfo.totalSubscribers
            )
        }
    }

}
