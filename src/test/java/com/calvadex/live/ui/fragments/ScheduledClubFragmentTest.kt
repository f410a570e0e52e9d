package com.calvadex.live.ui.fragments

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calvadex.live.R
import com.calvadex.live.data.db.room.LiveRoomDatabase
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.FragmentClubScheduledBinding
import com.calvadex.live.databinding.FragmentShowOptionsBottomSheetBinding
import com.calvadex.live.ui.LiveTestSupport.app
import com.calvadex.live.ui.LiveTestSupport.clearShows
import com.calvadex.live.ui.LiveTestSupport.itemView
import com.calvadex.live.ui.LiveTestSupport.room
import com.calvadex.live.ui.LiveTestSupport.scheduleShow
import com.calvadex.live.ui.LiveTestSupport.setRemoteConfig
import com.calvadex.live.ui.LiveTestSupport.show
import com.calvadex.live.ui.LiveTestSupport.signIn
import com.calvadex.live.ui.LiveTestSupport.subscribers
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.activities.RoomDetailActivity
import com.calvadex.live.ui.activities.ScheduleShowActivity
import com.calvadex.live.ui.adapters.ClubScreenScheduleAdapter
import com.calvadex.live.ui.dialogs.ShowOptionsBottomSheet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home tab's scheduled shows page (issue 10, jobs 2, 4, 5 and 6), against the local server. */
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

    private fun options(fragment: ScheduledClubFragment): FragmentShowOptionsBottomSheetBinding {
        fragment.onClick(3, card(fragment))
        waitUntil("the options sheet") { fragment.childFragmentManager.findFragmentByTag(ShowOptionsBottomSheet::class.simpleName)?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag(ShowOptionsBottomSheet::class.simpleName)!!
        return DataBindingUtil.getBinding(sheet.requireView())!!
    }

    @Test
    fun showOptionsShareEditAndDeleteAfterConfirming() {
        val fragment = listed(show(ScheduledClubFragment()))

        options(fragment).share.performClick()
        val chooser = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains("roomId=$roomId") && shared.contains("Grammar hour"))

        options(fragment).edit.performClick()
        val edit = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(ScheduleShowActivity::class.java.name, edit.intent.component!!.className)
        assertEquals(roomId, edit.intent.getParcelableExtra<RoomInfoBasic>("show_info")!!.roomId)

        options(fragment).deleteShow.performClick()
        val confirm: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(200, room(roomId)["code"].asInt)
        confirm.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the deletion") { room(roomId)["code"].asInt == 404 }
        waitUntil("the card to go") { binding(fragment).shows.adapter!!.itemCount == 0 }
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
