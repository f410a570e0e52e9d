/*
 * Room database whose only entity is RoomSubscription. getInstance builds it once per process from
 * the application, and the database hands out the subscriptions DAO.
 */
package com.calvadex.live.data.db.room

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.calvadex.live.data.db.room.dao.RoomSubscriptionsDao
import com.calvadex.live.data.models.RoomSubscription

/**
 * Changing RoomSubscription's columns needs a higher version and a migration, or Room fails when
 * it opens the existing database file.
 */
@Database(entities = [RoomSubscription::class], version = 1)
abstract class LiveRoomDatabase : RoomDatabase() {
    abstract fun roomSubscriptionsDao(): RoomSubscriptionsDao

    companion object {
        @Volatile
        private var INSTANCE: LiveRoomDatabase? = null

        fun getInstance(application: Application): LiveRoomDatabase {
            // The Elvis check runs outside the lock and again inside it, so only one thread builds
            // the database; the built instance is stored before it is returned.
            return INSTANCE ?: synchronized(LiveRoomDatabase::class) {
                INSTANCE ?: Room.databaseBuilder(
                    application,
                    LiveRoomDatabase::class.java,
                    "pascolan-live-db"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
