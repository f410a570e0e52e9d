/*
 * Robolectric tests of the live room's people-facing features: host and member profile sheets with
 * following, the evaluation card with speaking time, inviting live users from another room,
 * receiving an invitation on the main screen, and sharing the log. Each test runs as listener1
 * against the test server and polls server state with waitUntil, because following, invitations
 * and report data settle asynchronously. Follows are checked both on the server, through
 * followers, and in the local DatabaseHelperFollowers table. Invitation delivery is checked by
 * reading a room channel from a mark taken just before the action.
 */
package com.calvadex.live.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calvadex.live.R
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.data.db.DatabaseHelperFollowers
import com.calvadex.live.databinding.FragmentEvalutionCardBinding
import com.calvadex.live.databinding.FragmentHostProfileBottomSheetBinding
import com.calvadex.live.databinding.FragmentInviteToStageBottomSheetBinding
import com.calvadex.live.databinding.FragmentMemberOptionsBottomSheetBinding
import com.calvadex.live.ui.LiveTestSupport.app
import com.calvadex.live.ui.LiveTestSupport.call
import com.calvadex.live.ui.LiveTestSupport.clearShows
import com.calvadex.live.ui.LiveTestSupport.itemView
import com.calvadex.live.ui.LiveTestSupport.scrollTo
import com.calvadex.live.ui.LiveTestSupport.signIn
import com.calvadex.live.ui.LiveTestSupport.signUp
import com.calvadex.live.ui.LiveTestSupport.startShow
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.activities.LiveRoomTestSupport.act
import com.calvadex.live.ui.activities.LiveRoomTestSupport.click
import com.calvadex.live.ui.activities.LiveRoomTestSupport.closeAll
import com.calvadex.live.ui.activities.LiveRoomTestSupport.join
import com.calvadex.live.ui.activities.LiveRoomTestSupport.members
import com.calvadex.live.ui.activities.LiveRoomTestSupport.sheet
import com.calvadex.live.ui.activities.LiveRoomTestSupport.speakers
import com.calvadex.live.ui.activities.LiveRoomTestSupport.view
import com.calvadex.live.ui.dialogs.EvaluationBottomSheet
import com.calvadex.live.ui.dialogs.HostProfileBottomSheet
import com.calvadex.live.ui.dialogs.InviteToStageBottomSheet
import com.calvadex.live.ui.dialogs.MemberOptionsBottomSheet
import com.calvadex.live.utils.PreferenceManager
import com.google.gson.JsonObject
import com.syretro.android.Activity.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer

/** Profiles, the report card with the speaking time, invitations and sharing the log in the live room. */
@RunWith(RobolectricTestRunner::class)
class RoomPeopleAndSharingTest {

    @Before
    fun setUp() {
        // Every test acts as this listener unless it signs up other users itself.
        signIn("listener1", "Lia Listener")
    }

    @After
    fun tearDown() {
        closeAll()
        // Screens close and shows are cleared after every test, even a failing one.
        clearShows()
    }

    /**
     * Posts the username as uid to /v1/profile and returns meta.subsC, read here as the user's
     * follower count on the server.
     */
    private fun followers(username: String): Int =
        call("POST", "/v1/profile", JsonObject().apply { addProperty("uid", username) })
            .asJsonObject["meta"].asJsonObject["subsC"].asInt

    @Test
    fun profilesInTheRoom() {
        // New accounts are used so that follower counts start at 0 for the assertions below.
        val hostName = signUp("Omar Shah", "9200000001")
        val memberName = signUp("Pia Das", "9200000002")
        val roomId = startShow(hostName, "Open mic")
        act("/api/memberJoin", roomId, memberName)
        val activity = join(roomId).get()
        val followed = DatabaseHelperFollowers(app)

        // The host's profile: follow, then unfollow.
        click(activity, R.id.host_options)
        // Gets the data binding from the sheet's root view; !! fails the test if that view carries
        // no binding.
        val hostSheet = DataBindingUtil.getBinding<FragmentHostProfileBottomSheetBinding>(
            sheet(activity, HostProfileBottomSheet::class.java).requireView())!!
        waitUntil("the host's profile") { hostSheet.userInfo != null }
        assertEquals(false, hostSheet.isFollowing)
        // The same button toggles following, and each change is checked on the server and in the
        // local table.
        hostSheet.follow.performClick()
        waitUntil("following the host") { followers(hostName) == 1 && followed.isAlreadyPresent(hostName) }
        hostSheet.follow.performClick()
        waitUntil("unfollowing the host") { followers(hostName) == 0 && !followed.isAlreadyPresent(hostName) }

        // A member's profile, with the follower count.
        waitUntil("the member listed") { members(activity).any { it.username == memberName } }
        // The row is located by username because the member list's order isn't fixed.
        itemView(view(activity, R.id.members) as androidx.recyclerview.widget.RecyclerView,
            members(activity).indexOfFirst { it.username == memberName }).performClick()
        val memberSheet = DataBindingUtil.getBinding<FragmentMemberOptionsBottomSheetBinding>(
            sheet(activity, MemberOptionsBottomSheet::class.java).requireView())!!
        waitUntil("the member's profile") { memberSheet.userInfo != null }
        assertEquals(0, memberSheet.totalFollowers)
        memberSheet.follow.performClick()
        // Asserted without waiting, so the count is expected to update on screen before the server
        // confirms; the server side is polled next.
        assertEquals(1, memberSheet.totalFollowers)
        waitUntil("following the member") { followers(memberName) == 1 && followed.isAlreadyPresent(memberName) }
    }

    @Test
    fun reportCard() {
        val roomId = startShow("hostl", "Progress")
        val controller = join(roomId)
        val activity = controller.get()
        // Stores 3000 ms of speaking time for this room directly in preferences.
        PreferenceManager.getInstance(app).putLong("speak_time_$roomId", 3_000)
        // The real one-second sleep makes at least one second of room time pass, which the inRoom
        // >= 1 check needs; idling the main looper 40 s then lets delayed main-thread work run,
        // such as sending the speaking time polled below.
        Thread.sleep(1_100)
        shadowOf(Looper.getMainLooper()).idleFor(40, TimeUnit.SECONDS)
        waitUntil("the speaking time sent") {
            call("GET", "/api/reportCard/listener1/$roomId").asJsonObject["speakTime"].asLong == 3_000L
        }

        click(activity, R.id.my_progress)
        val card = DataBindingUtil.getBinding<FragmentEvalutionCardBinding>(
            sheet(activity, EvaluationBottomSheet::class.java).requireView())!!

        // Turns hh:mm:ss into seconds, e.g. 00:01:05 gives 0*3600 + 1*60 + 5 = 65.
        fun seconds(text: CharSequence) = text.split(":").map { it.toLong() }.let { (h, m, s) -> h * 3600 + m * 60 + s }
        waitUntil("the report card") { card.speak.text.toString() == "00:00:03" }
        val inRoom = seconds(card.room.text)
        assertTrue(inRoom >= 1)
        // Listening time is room time minus the 3 s spoken, e.g. room 00:00:05 with speak 00:00:03
        // gives listen 00:00:02.
        assertEquals(inRoom - 3, seconds(card.listen.text))

        // With the card up, the screen is recreated, as on rotation, and comes back.
        controller.recreate()
        waitUntil("the room screen again") { speakers(controller.get()).isNotEmpty() }
    }

    @Test
    fun invitingPeopleLiveOnTheApp() {
        // Twelve people are live in another room, and no one else is.
        clearShows()
        val elsewhere = startShow("hostm", "Elsewhere")
        // hostm plus guest1 to guest11 makes the twelve live users.
        for (i in 1..11) act("/api/memberJoin", elsewhere, "guest$i")
        val roomId = startShow("hostn", "Come join")
        val activity = join(roomId).get()

        view(activity, R.id.invite_room).performLongClick()
        val invite = DataBindingUtil.getBinding<FragmentInviteToStageBottomSheetBinding>(
            sheet(activity, InviteToStageBottomSheet::class.java).requireView())!!
        // The first page holds 10; scrolling to its last row, position 9, loads the other 2, for
        // 12.
        waitUntil("the first page") { invite.members.adapter?.itemCount == 10 }
        scrollTo(invite.members, 9)
        waitUntil("the second page") { invite.members.adapter!!.itemCount == 12 }

        // Selecting two rows turns on areItemsSelected.
        itemView(invite.members, 0).performClick()
        itemView(invite.members, 1).performClick()
        assertEquals(true, invite.areItemsSelected)
        // The mark is taken on the other room's channel, where the invited users are.
        val since = call("GET", "/v2/subscribe/sub-local/$elsewhere/0?tt=0").asJsonObject["t"].asJsonObject["t"].asString
        invite.invite.performClick()

        // The two invited users leave the list: 12 - 2 = 10, and the selection is cleared.
        waitUntil("the invited people leaving the list") { invite.members.adapter!!.itemCount == 10 }
        assertEquals(false, invite.areItemsSelected)
        // The invited people hear of it in the room they are in.
        val heard = call("GET", "/v2/subscribe/sub-local/$elsewhere/0?tt=$since").asJsonObject["m"].asJsonArray
            .map { it.asJsonObject["d"].asJsonObject }.filter { it["event"].asString == "18" }
        assertEquals(2, heard.size)
        // Each message names the inviting room and listener1 as the user who sent it.
        assertTrue(heard.all { it["roomid"].asString == roomId && it["modu"].asString == "listener1" })
    }

    @Test
    fun invitedUserGetsTheInvitation() {
        val other = startShow("hosto", "Join us instead")
        val roomId = startShow("hostp", "Where I am")
        join(roomId)

        // Sends listener1 an invitation into the other room from hosto, with the invite and modu
        // fields.
        act("/api/inviteToRoom", other, "listener1", "invite" to "Hosto", "modu" to "hosto")

        // Reads the invitation from the LiveData that SocketEventHandler exposes.
        val invitation = TestServer.await { SocketEventHandler.getInstance(app).observeRoomInvitations().value }
        assertEquals(other, invitation.roomId)
        assertEquals("Join us instead", invitation.showTopic)
        assertEquals("hosto", invitation.fromUsername)

        // Back on the main screen its popup shows the invitation and leads into that room, whose
        // joining hides the popup.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val popup = main.findViewById<View>(com.syretro.android.R.id.room_invitation_popup)
        assertEquals(View.VISIBLE, popup.visibility)
        popup.findViewById<View>(com.syretro.android.R.id.accept_invitation).performClick()
        // Accepting starts LiveStreamActivity, and building that intent joins the invited room.
        val intoRoom = shadowOf(main).nextStartedActivity
        assertEquals(LiveStreamActivity::class.java.name, intoRoom.component!!.className)
        Robolectric.buildActivity(LiveStreamActivity::class.java, intoRoom).setup()
        // The popup of the first main screen hides once the room is joined.
        waitUntil("the popup to hide") { popup.visibility == View.GONE }

        // Answered, it doesn't show on a new main screen; a new invitation does.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .findViewById<View>(com.syretro.android.R.id.room_invitation_popup)
        assertEquals(View.GONE, next.visibility)
        // A new invitation from another fresh show brings the popup back on the new screen.
        act("/api/inviteToRoom", startShow("hostr", "One more"), "listener1", "invite" to "Hostr", "modu" to "hostr")
        waitUntil("the new invitation") { next.visibility == View.VISIBLE }
    }

    @Test
    fun sharingTheLog() {
        val roomId = startShow("hostq", "Share me")
        val activity = join(roomId).get()

        // A long press on the topic shares the log file.
        view(activity, R.id.topic).performLongClick()
        val log = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, log.action)
        // The log arrives as a content URI in EXTRA_STREAM, read back through the content
        // resolver.
        val uri = log.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.example.live.fileProvider", uri.authority)
        val text = app.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        assertTrue(text.contains("Shared LOG."))
    }
}
