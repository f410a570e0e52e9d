/*
 * Drives RoomDetailActivity under Robolectric against the test backend that LiveTestSupport seeds.
 * Each test first creates or schedules a show on the server and then launches the activity through
 * its own launch helper. It then reads the data-binding objects of the activity and its tab
 * fragments to check what was rendered and which intents were fired. The room loads
 * asynchronously, so every check of loaded state polls through waitUntil instead of asserting
 * straight after setup. Shows are cleared after each test so that one test's rooms never reach the
 * next.
 */
package com.calvadex.live.ui.activities

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calvadex.live.data.db.room.LiveRoomDatabase
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.ActivityRoomDetailBinding
import com.calvadex.live.databinding.FragmentAttendingMembersBinding
import com.calvadex.live.databinding.FragmentRoomDetailBinding
import com.calvadex.live.databinding.FragmentRoomDetailsDeleteBottomSheetBinding
import com.calvadex.live.databinding.FragmentScheduledShowBottomSheetBinding
import com.calvadex.live.ui.LiveTestSupport.app
import com.calvadex.live.ui.LiveTestSupport.clearShows
import com.calvadex.live.ui.LiveTestSupport.itemView
import com.calvadex.live.ui.LiveTestSupport.pullToRefresh
import com.calvadex.live.ui.LiveTestSupport.room
import com.calvadex.live.ui.LiveTestSupport.scheduleShow
import com.calvadex.live.ui.LiveTestSupport.show
import com.calvadex.live.ui.LiveTestSupport.signIn
import com.calvadex.live.ui.LiveTestSupport.startShow
import com.calvadex.live.ui.LiveTestSupport.subscribe
import com.calvadex.live.ui.LiveTestSupport.subscribers
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.dialogs.RoomDetailsDeleteBottomSheet
import com.calvadex.live.ui.dialogs.ScheduledShowBottomSheet
import com.calvadex.live.ui.fragments.AttendingMembersFragment
import com.calvadex.live.ui.fragments.RoomDetailFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Room details and its subscribers, each started from RoomDetailActivity.launch. */
@RunWith(RobolectricTestRunner::class)
class RoomDetailActivityTest {

    /**
     * A getter, so it is recomputed on every read: each test gets a start time two hours after the
     * moment it schedules, not after the class was built, and the show stays in the future with a
     * running countdown.
     */
    private val inTwoHours get() = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)

    /**
     * Runs after every test, including failed ones, so each test starts against a server with no
     * shows.
     */
    @After
    fun tearDown() = clearShows()

    /**
     * Uses the real launch path: launch fires an intent from the application, the application
     * shadow records it, and that same intent, carrying the room id and both extra arguments,
     * builds the activity and runs it through its lifecycle via setup.
     */
    private fun open(roomId: String): RoomDetailActivity {
        RoomDetailActivity.launch(app, roomId, "source", "home")
        // nextStartedActivity takes the recorded intent off the queue, so exactly one read must
        // follow each launch.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(RoomDetailActivity::class.java, intent).setup().get()
    }

    /**
     * The activity layout is data-bound, so its binding hangs off the first child of the content
     * frame; the double bang fails the test at once if that child was not inflated through data
     * binding.
     */
    private fun activityBinding(activity: RoomDetailActivity) =
        DataBindingUtil.getBinding<ActivityRoomDetailBinding>(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The details tab, once the room has loaded. */
    private fun details(activity: RoomDetailActivity): FragmentRoomDetailBinding {
        // Index 0 of listOfFragments is taken to be the details tab; the cast fails loudly if the
        // tab order changes.
        val fragment = activity.listOfFragments[0] as RoomDetailFragment
        // The fragment view exists before the room request returns, so this waits for both the
        // view and a non-null bound roomInfo; reading any earlier would see roomInfo as null.
        waitUntil("the room details") { fragment.view != null && DataBindingUtil.getBinding<FragmentRoomDetailBinding>(fragment.requireView())!!.roomInfo != null }
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    @Test
    fun detailsTabShowsTheRoomAndNotifiesAndShares() {
        signIn("lina", "Lina")
        val roomId = scheduleShow("carol", "Pronunciation", inTwoHours)
        val activity = open(roomId)
        val b = details(activity)

        assertEquals("Pronunciation", b.roomInfo!!.topic)
        assertTrue(b.hostName.text.toString().contains("Carol"))
        assertTrue(b.tvDate.text.isNotEmpty())
        // With no subscribers yet, the interest line shows zero followed by a plus.
        assertEquals("0+ People Interested", b.totalInterest.text.toString())
        // The countdown text is filled by a timer after the room loads, so it can still be empty
        // right after details returns.
        waitUntil("the countdown") { b.tvTimer.text.isNotEmpty() }
        // The signed-in user is not the host, so the edit control is INVISIBLE (not GONE).
        assertEquals(View.INVISIBLE, activityBinding(activity).editRoom.visibility)

        b.btnInform.performClick()
        val dao = LiveRoomDatabase.getInstance(app).roomSubscriptionsDao()
        // The subscription is checked on both sides: the server's subscriber list must hold
        // exactly the signed-in user, and the local database must record it; hasSubscribedToRoom
        // suspends, hence runBlocking inside the polling block.
        waitUntil("the subscription") { subscribers(roomId) == listOf("lina") && runBlocking { dao.hasSubscribedToRoom(roomId) } }
        assertTrue(b.roomInfo!!.isNotifySelected)

        // Each share button starts one activity and the shadow hands the started intents back in
        // order, so every click must be followed by its own read.
        val shadow = shadowOf(activity)
        b.shareOnWhatsApp.performClick()
        val whatsApp = shadow.nextStartedActivity
        assertEquals("com.whatsapp", whatsApp.`package`)
        // The shared text carries the room id as a query parameter, which is what ties the link
        // back to this room.
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT)!!.contains("roomId=$roomId"))
        b.shareOnFacebook.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadow.nextStartedActivity.action)
        b.shareOnTwitter.performClick()
        assertTrue(shadow.nextStartedActivity.dataString!!.startsWith("http://www.twitter.com/intent/tweet?url="))
    }

    @Test
    fun aShowMoreThanADayAheadCountsDownInDaysHoursMinutesAndSeconds() {
        signIn("lina", "Lina")
        // 51 h 30 min 30 s is 2 days, 3 hours, 30 minutes and 30 seconds, so the timer switches to
        // its format with a days field.
        val inTwoDaysThreeHoursAndAHalf = TimeUnit.HOURS.toMillis(51) + TimeUnit.MINUTES.toMillis(30) + TimeUnit.SECONDS.toMillis(30)
        val b = details(open(scheduleShow("carol", "Next week", System.currentTimeMillis() + inTwoDaysThreeHoursAndAHalf)))

        waitUntil("the countdown") { b.tvTimer.text.isNotEmpty() }
        assertEquals("DD: HH : MM : SS", b.tvTimeFormat.text.toString())
        // Only the seconds are left open because time passes between scheduling and reading; the
        // first argument puts the actual timer text into the failure message.
        assertTrue(b.tvTimer.text.toString(), Regex("2 : 03 : 30 : \\d\\d").matches(b.tvTimer.text))
    }

    @Test
    fun aListenerJoinsALiveShowOfTypeZeroAtOnce() {
        signIn("lina", "Lina")
        // The show is already running with type 0 when the listener opens its details.
        val roomId = startShow("carol", "Live chat", 0)
        val activity = open(roomId)

        // No click is needed: the activity finishes by itself once it has handed over to
        // LiveStreamActivity, so finishing is the signal that the started intent can be read.
        waitUntil("the join") { activity.isFinishing }
        val stage = shadowOf(activity).nextStartedActivity
        assertEquals(LiveStreamActivity::class.java.name, stage.component!!.className)
        assertEquals(roomId, stage.getStringExtra("roomId"))
    }

    @Test
    fun theHostStartsTheirScheduledShowAndEntersIt() {
        signIn("carol", "Carol")
        val roomId = scheduleShow("carol", "Starting soon", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(3))
        val activity = open(roomId)
        val b = details(activity)
        // Only the host sees the join button on their own scheduled show.
        assertEquals(View.VISIBLE, b.joinRoom.visibility)

        b.joinRoom.performClick()

        waitUntil("the start") { activity.isFinishing }
        // Starting the show sets the server's room type to 0.
        assertEquals(0, room(roomId)["data"].asJsonObject["type"].asInt)
        val stage = shadowOf(activity).nextStartedActivity
        assertEquals(LiveStreamActivity::class.java.name, stage.component!!.className)
        assertEquals(roomId, stage.getStringExtra("roomId"))
    }

    @Test
    fun theHostDeletesTheirShowAfterConfirming() {
        signIn("carol", "Carol")
        val roomId = scheduleShow("carol", "To be deleted", inTwoHours)
        val activity = open(roomId)
        val b = details(activity)
        assertEquals(View.VISIBLE, b.btnDeleteRoom.visibility)

        b.btnDeleteRoom.performClick()
        val fragment = activity.listOfFragments[0] as RoomDetailFragment
        // The delete sheet is added to the details fragment's child fragment manager, not the
        // activity's, and appears asynchronously, so the test waits for it to have a view.
        waitUntil("the delete sheet") { fragment.childFragmentManager.fragments.any { it is RoomDetailsDeleteBottomSheet && it.view != null } }
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<RoomDetailsDeleteBottomSheet>().single()
        DataBindingUtil.getBinding<FragmentRoomDetailsDeleteBottomSheetBinding>(sheet.requireView())!!.deleteShow.performClick()

        // Confirming finishes the activity at once, while the server deletion is only awaited
        // afterwards; the room lookup answers with code 404 once the room is gone.
        assertTrue(activity.isFinishing)
        waitUntil("the deletion") { room(roomId)["code"].asInt == 404 }
    }

    @Test
    fun subscribersTabPagesRefreshesAndOpensAProfile() {
        signIn("lina", "Lina")
        val roomId = scheduleShow("carol", "Popular", inTwoHours)
        // Twelve subscribers are more than one page of ten.
        for (i in 1..12) subscribe(roomId, "fan$i")
        val activity = open(roomId)
        // Moving the pager to the second tab brings up the subscribers fragment at index 1.
        activityBinding(activity).viewpager.currentItem = 1
        val fragment = activity.listOfFragments[1] as AttendingMembersFragment
        waitUntil("the subscribers") { fragment.view != null && DataBindingUtil.getBinding<FragmentAttendingMembersBinding>(fragment.requireView())!!.rvSubscribers.adapter!!.itemCount == 10 }
        val b = DataBindingUtil.getBinding<FragmentAttendingMembersBinding>(fragment.requireView())!!
        assertEquals(false, b.noMembers)

        // Binding row 9, the last row of the first page, triggers loading of the next page, so the
        // count grows from 10 to 12.
        itemView(b.rvSubscribers, 9)
        waitUntil("the second page") { b.rvSubscribers.adapter!!.itemCount == 12 }
        subscribe(roomId, "fan13")
        pullToRefresh(b.swipeRefreshLayout)
        // A thirteenth subscriber is added before the refresh, yet the count drops back to 10: a
        // refresh replaces the list with a fresh first page instead of appending.
        waitUntil("the refreshed list") { b.rvSubscribers.adapter!!.itemCount == 10 }
        assertTrue(!b.swipeRefreshLayout.isRefreshing)

        // Row 0 belongs to fan1, whose profile opens as a VIEW intent.
        itemView(b.rvSubscribers, 0).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, profile.action)
        assertEquals("https://speakhub.example/profile/fan1", profile.dataString)
    }

    @Test
    fun subscribersTabShowsItsEmptyAndErrorStates() {
        signIn("lina", "Lina")
        // show hosts the fragment on its own, outside RoomDetailActivity; a room without
        // subscribers sets noMembers.
        val empty = show(AttendingMembersFragment.newInstance(scheduleShow("carol", "Quiet", inTwoHours)))
        waitUntil("the empty state") { DataBindingUtil.getBinding<FragmentAttendingMembersBinding>(empty.requireView())!!.noMembers == true }

        // An unknown room id sets the error state instead of the empty one.
        val missing = show(AttendingMembersFragment.newInstance("no-such-room"))
        waitUntil("the error state") { DataBindingUtil.getBinding<FragmentAttendingMembersBinding>(missing.requireView())!!.isError == true }
    }

    @Test
    fun theHostEditsThroughTheScheduledShowSheet() {
        signIn("carol", "Carol")
        val roomId = scheduleShow("carol", "Editable", inTwoHours)
        val activity = open(roomId)
        // Called only to wait for the room to load before the edit control's visibility is
        // checked.
        details(activity)
        val edit = activityBinding(activity).editRoom
        assertEquals(View.VISIBLE, edit.visibility)

        edit.performClick()
        waitUntil("the scheduled show sheet") { activity.supportFragmentManager.fragments.any { it is ScheduledShowBottomSheet && it.view != null } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ScheduledShowBottomSheet>().single()
        val sb = DataBindingUtil.getBinding<FragmentScheduledShowBottomSheetBinding>(sheet.requireView())!!
        assertEquals("You are hosting this Room.", sb.textHostsInBrief.text.toString())
        sb.edit.performClick()

        // The editor is started for a result, so it is read through nextStartedActivityForResult;
        // the room travels as a parcelable RoomInfoBasic under show_info.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScheduleShowActivity::class.java.name, request.intent.component!!.className)
        assertEquals(roomId, request.intent.getParcelableExtra<RoomInfoBasic>("show_info")!!.roomId)
    }
}
