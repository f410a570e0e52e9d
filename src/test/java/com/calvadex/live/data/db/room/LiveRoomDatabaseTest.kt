/*
 * Runs the room-subscription DAO against the app's Room database under Robolectric: the row is
 * absent, then stored, looked up by room id, and removed. runBlocking lets the test call the DAO's
 * suspending methods one after another.
 */
package com.calvadex.live.data.db.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calvadex.live.data.models.RoomSubscription
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveRoomDatabaseTest {

    @Test
    fun subscriptionIsStoredFoundAndRemoved() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dao = LiveRoomDatabase.getInstance(app).roomSubscriptionsDao()
        val subscription = RoomSubscription("room-1", 1_700_000_000_000L)

        // This first check needs a database with no row for room-1; the room-2 check later shows
        // that the lookup matches on the id and not on any stored row.
        assertFalse(dao.hasSubscribedToRoom("room-1"))
        dao.addToSubscriptions(subscription)
        assertTrue(dao.hasSubscribedToRoom("room-1"))
        assertFalse(dao.hasSubscribedToRoom("room-2"))
        dao.remove(subscription)
        assertFalse(dao.hasSubscribedToRoom("room-1"))
    }
}
