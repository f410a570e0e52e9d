package com.calvadex.live.ui.fragments

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calvadex.live.R
import com.calvadex.live.data.db.room.LiveRoomDatabase
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.FragmentClubScheduledBinding
import com.calvadex.live.ui.LiveTestSupport.app
import com.calvadex.live.ui.LiveTestSupport.clearShows
import com.calvadex.live.ui.LiveTestSupport.itemView
import com.calvadex.live.ui.LiveTestSupport.scheduleShow
import com.calvadex.live.ui.LiveTestSupport.setRemoteConfig
import com.calvadex.live.ui.LiveTestSupport.show
import com.calvadex.live.ui.LiveTestSupport.signIn
import com.calvadex.live.ui.LiveTestSupport.subscribers
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.activities.RoomDetailActivity
import com.calvadex.live.ui.activities.ScheduleShowActivity
import com.calvadex.live.ui.adapters.ClubScreenScheduleAdapter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's scheduled shows page, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ScheduledClubFragmentTest {

    private val inTwoHours get() = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)
    private lateinit var roomId: String

    @Before
    fun setUp() {
        signIn("hostc", "Host C")
        clearShows()
        roomId = scheduleShow("hostc", "Grammar hour", inTwoHours)
    }

    @After
    fun tearDown() = clearShows()

    private fun binding(fragment: ScheduledClubFragment) =
        DataBindingUtil.getBinding<FragmentClubScheduledBinding>(fragment.requireView())!!

    private fun listed(fragment: ScheduledClubFragment): ScheduledClubFragment {
        waitUntil("the scheduled show") { (binding(fragment).shows.adapter as ClubScreenScheduleAdapter).itemCount == 1 }
        return fragment
    }

    private fun card(fragment: ScheduledClubFragment) =
        (binding(fragment).shows.adapter as ClubScreenScheduleAdapter).currentList[0] as RoomInfoBasic

    @Test
    fun listsScheduledShowsAndSchedulesOnlyForAllowedHosts() {
        val fragment = listed(show(ScheduledClubFragment()))
        assertEquals("Grammar hour", card(fragment).topic)
        assertFalse(binding(fragment).noScheduled.visibility == View.VISIBLE)

        // Not an allowed host: the host application form opens instead.
        binding(fragment).schedule.performClick()
        val form = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, form.action)
        assertTrue(form.dataString!!.startsWith("https://docs.google.com/forms/"))

        // A listed host whose name only holds this user's is someone else.
        setRemoteConfig("AllowedHost", "hostcx")
        binding(fragment).schedule.performClick()
        assertTrue(shadowOf(fragment.requireActivity()).nextStartedActivity.dataString!!.startsWith("https://docs.google.com/forms/"))

        setRemoteConfig("AllowedHost", "hostc")
        binding(fragment).schedule.performClick()
        val schedule = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(ScheduleShowActivity::class.java.name, schedule.intent.component!!.className)
    }

    @Test
    fun bellSubscribesAndUnsubscribes() {
        val fragment = listed(show(ScheduledClubFragment()))
        val dao = LiveRoomDatabase.getInstance(app).roomSubscriptionsDao()

        itemView(binding(fragment).shows, 0).findViewById<View>(R.id.bell).performClick()
        waitUntil("the subscription") { subscribers(roomId) == listOf("hostc") && runBlocking { dao.hasSubscribedToRoom(roomId) } }
        assertTrue(card(fragment).isNotifySelected)
        assertEquals(View.GONE, itemView(binding(fragment).shows, 0).findViewById<View>(R.id.join).visibility)

        itemView(binding(fragment).shows, 0).findViewById<View>(R.id.bell).performClick()
        waitUntil("the unsubscription") { subscribers(roomId).isEmpty() && !runBlocking { dao.hasSubscribedToRoom(roomId) } }
        assertEquals(View.VISIBLE, itemView(binding(fragment).shows, 0).findViewById<View>(R.id.join).visibility)
    }

    @Test
    fun cardOpensRoomDetails() {
        val fragment = listed(show(ScheduledClubFragment()))

        itemView(binding(fragment).shows, 0).performClick()

        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(RoomDetailActivity::class.java.name, started.component!!.className)
        assertEquals(roomId, started.getStringExtra("roomId"))
    }
}
