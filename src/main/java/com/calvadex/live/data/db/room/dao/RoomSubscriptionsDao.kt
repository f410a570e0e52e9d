/*
 * Suspend Room queries on the room_subscriptions table: add or overwrite a subscription, delete
 * one, and test by room id whether one exists.
 */
package com.calvadex.live.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvadex.live.data.models.RoomSubscription

@Dao
interface RoomSubscriptionsDao {

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addToSubscriptions(roomSubscription: RoomSubscription)

    @Delete
    suspend fun remove(roomSubscription: RoomSubscription)

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT EXISTS(SELECT * FROM room_subscriptions WHERE room_id = :roomId)")
    suspend fun hasSubscribedToRoom(roomId: String): Boolean
}
