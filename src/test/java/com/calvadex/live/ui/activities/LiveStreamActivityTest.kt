/*
 * Robolectric tests that drive LiveStreamActivity against a test server, using helpers from
 * LiveTestSupport and LiveRoomTestSupport to start shows, act on a room as other users and open
 * the room screen. Each test begins signed in as listener1. Effects that arrive asynchronously,
 * such as socket events, server state and finishing screens, are polled with waitUntil rather than
 * asserted at once. Main-looper work is idled explicitly where a value must be read only after
 * posted work has run. Room screens are closed and shows are cleared after each test, so no room
 * carries over.
 */
package com.calvadex.live.ui.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.calvadex.live.R
import com.calvadex.live.SocketEventHandler.Companion.MemberDetails
import com.calvadex.live.data.models.JoinDetails
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.services.StickyLiveService
import com.calvadex.live.ui.LiveTestSupport.app
import com.calvadex.live.ui.LiveTestSupport.call
import com.calvadex.live.ui.LiveTestSupport.clearShows
import com.calvadex.live.ui.LiveTestSupport.room
import com.calvadex.live.ui.LiveTestSupport.signIn
import com.calvadex.live.ui.LiveTestSupport.startShow
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.activities.LiveRoomTestSupport.act
import com.calvadex.live.ui.activities.LiveRoomTestSupport.binding
import com.calvadex.live.ui.activities.LiveRoomTestSupport.click
import com.calvadex.live.ui.activities.LiveRoomTestSupport.closeAll
import com.calvadex.live.ui.activities.LiveRoomTestSupport.host
import com.calvadex.live.ui.activities.LiveRoomTestSupport.join
import com.calvadex.live.ui.activities.LiveRoomTestSupport.latestDialog
import com.calvadex.live.ui.activities.LiveRoomTestSupport.members
import com.calvadex.live.ui.activities.LiveRoomTestSupport.onServer
import com.calvadex.live.ui.activities.LiveRoomTestSupport.sheet
import com.calvadex.live.ui.activities.LiveRoomTestSupport.speakers
import com.calvadex.live.ui.activities.LiveRoomTestSupport.view
import com.calvadex.live.ui.adapters.MembersAdapter
import com.calvadex.live.ui.dialogs.EndShowBottomSheet
import com.calvadex.live.ui.dialogs.ExitShowBottomSheet
import com.calvadex.live.utils.PreferenceManager
import com.google.firebase.database.FirebaseDatabase
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.Drawn

/** The live room: join, listen, room events, leave, end, refusals, admin message. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamActivityTest {

    @Before
    fun setUp() {
        // Every test starts as this listener; leavingAndEndingTheShow signs in as a host partway
        // through.
        signIn("listener1", "Lia Listener")
    }

    @After
    fun tearDown() {
        // JUnit runs this after each test, even a failing one, so the next test starts with no
        // open room screens and no live shows.
        closeAll()
        clearShows()
    }

    @Test
    fun listenerJoinsAndListens() {
        val roomId = startShow("hosta", "Morning chai")
        // early1 joins on the server before this listener opens the room, so early1 is already in
        // the member list the screen reads on entry.
        act("/api/memberJoin", roomId, "early1")
        // Observers of the join details already find the session active.
        val activeWhenNotified = mutableListOf<Boolean>()
        // Records isActive at the moment each join detail for this room is delivered; events for
        // other rooms are ignored.
        val observer = Observer<JoinDetails?> { if (it?.roomId == roomId) activeWhenNotified += SessionDetails.isActive }
        SessionDetails.observeJoinDetails().observeForever(observer)

        val activity = join(roomId).get()
        // With the observer removed right after joining, the list holds one entry per
        // notification, so listOf(true) means exactly one notification, delivered while the
        // session was active.
        SessionDetails.observeJoinDetails().removeObserver(observer)
        assertEquals(listOf(true), activeWhenNotified)

        // An Agora uid was fetched for this user, and the server counts them as a member.
        assertNotEquals(-1, PreferenceManager.getInstance(app).agoraUid)
        waitUntil("the member join") { "listener1" in onServer(roomId, "members") }
        // The voice engine joined the room's channel.
        val log = app.externalCacheDir!!.listFiles()!!.filter { it.name.startsWith("LIVE-LOGS-") }.joinToString { it.readText() }
        assertTrue(log.contains("onJoinChannelSuccess"))

        // Topic, host tile, listeners and their count.
        assertEquals("Morning chai", (view(activity, R.id.topic) as TextView).text.toString())
        // The host is the only speaker tile; listeners appear under members instead.
        assertEquals(listOf("hosta"), speakers(activity).map { it.username })
        assertTrue(speakers(activity)[0].isHost)
        waitUntil("both listeners") { members(activity).size == 2 }
        assertEquals(listOf("early1", "listener1"), members(activity).map { it.username }.sorted())
        // The own join event comes after the room was read: this listener is counted once.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, binding(activity).membersCount)

        // The sticky service keeps a notification that opens this room again.
        val started = shadowOf(app).nextStartedService
        assertEquals(StickyLiveService::class.java.name, started.component!!.className)
        // Builds the service from that same intent and runs its start command, which is what posts
        // the foreground notification checked below.
        val service = Robolectric.buildService(StickyLiveService::class.java, started).create().startCommand(0, 1).get()
        // Unwraps the notification's PendingIntent to the Intent it would launch.
        val opens: Intent = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(LiveStreamActivity::class.java.name, opens.component!!.className)
        assertEquals(roomId, opens.getStringExtra("roomId"))
    }

    @Test
    fun othersActionsUpdateTheScreen() {
        val roomId = startShow("hostb", "Book club", 2)
        val activity = join(roomId).get()
        // Two here is the host plus this listener.
        waitUntil("the own join") { binding(activity).membersCount == 2 }
        // Two joins handed on before the first one's list is applied both stay listed.
        val listed = (view(activity, R.id.members) as RecyclerView).adapter as MembersAdapter
        // These rows are added straight to the adapter without a server join, so membersCount is
        // not changed by them.
        listed.addMember(MemberDetails(roomId, "Ann Roy", "ann", 0))
        listed.addMember(MemberDetails(roomId, "Ben Roy", "ben", 0))
        waitUntil("both new rows") { members(activity).map { it.username }.containsAll(listOf("ann", "ben")) }

        act("/api/memberJoin", roomId, "mia")
        // 3 is the earlier 2 plus mia; ann and ben, added only to the adapter, do not count.
        waitUntil("a member joining") { members(activity).any { it.username == "mia" } && binding(activity).membersCount == 3 }
        act("/api/memberQuit", roomId, "mia")
        // Back to 2 once mia's quit event is applied.
        waitUntil("a member quitting") { members(activity).none { it.username == "mia" } && binding(activity).membersCount == 2 }

        act("/api/memberJoin", roomId, "sam")
        // Sam must first be a member for the promotion to move a row from members to speakers.
        act("/api/addNewSpeaker", roomId, "sam")
        waitUntil("a speaker added") { speakers(activity).any { it.username == "sam" } && members(activity).none { it.username == "sam" } }
        // Extra pairs are sent along as fields of the action.
        act("/api/micStatus", roomId, "sam", "status" to true, "isSelf" to true)
        waitUntil("the speaker's mic on") { speakers(activity).first { it.username == "sam" }.mic }
        act("/api/removeSpeaker", roomId, "sam")
        // Removal moves sam back from the stage to the member list.
        waitUntil("the speaker removed") { speakers(activity).none { it.username == "sam" } && members(activity).any { it.username == "sam" } }
        act("/api/addModerator", roomId, "sam")
        // firstOrNull with == true keeps polling while sam has no tile, instead of throwing.
        waitUntil("a moderator added") { speakers(activity).firstOrNull { it.username == "sam" }?.isModerator == true }

        // Sent as the host, since hand raising is the host's setting.
        act("/api/handRaiseStatus", roomId, "hostb", "status" to false)
        waitUntil("hand raising off") { binding(activity).isHandRaiseDisabled == true }
        assertEquals(View.VISIBLE, view(activity, R.id.raise_hand_disabled_popup).visibility)
        act("/api/handRaiseStatus", roomId, "hostb", "status" to true)
        waitUntil("hand raising on") { binding(activity).isHandRaiseDisabled == false }

        // Made public elsewhere: the server asks every client to refresh the room.
        act("/api/makeRoomPublic", roomId, "hostb")
        // The wait passes only once the client has re-read the room details after the server's
        // refresh request.
        waitUntil("the auto refresh") { binding(activity).roomDetails?.showType == 0 }

        // The host leaves; the moderator on stage takes over.
        act("/api/memberQuit", roomId, "hostb")
        // The host's tile is expected first among the speakers.
        waitUntil("the host change") { speakers(activity).firstOrNull()?.let { it.username == "sam" && it.isHost } == true }
        assertEquals("sam", binding(activity).currHost!!.username)

        // The new host ends the show: the room closes for this listener.
        act("/api/endShow", roomId, "sam")
        // Polled because the end arrives as a socket event and the screen finishes afterwards.
        waitUntil("the show end") { activity.isFinishing }
        assertEquals(activity.getString(R.string.msg_show_ended), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingAndEndingTheShow() {
        // A listener leaves with back, at once.
        val roomId = startShow("hostc", "Short talk")
        val listening = join(roomId).get()
        waitUntil("the member join") { "listener1" in onServer(roomId, "members") }
        // A listener leaves with no confirmation sheet, so finishing is asserted at once, while
        // the server-side quit is polled.
        listening.onBackPressed()
        assertTrue(listening.isFinishing)
        waitUntil("the member quit") { "listener1" !in onServer(roomId, "members") }
        // Closes the listener's screen before signing in as another user.
        closeAll()

        // A host confirms leaving in ExitShowBottomSheet; with no moderator to take over, the show ends.
        signIn("hostme", "Hana Host")
        val hosting = host("My first show").get()
        // host() creates the room, so its id is read back from the screen's binding.
        val firstRoom = binding(hosting).roomDetails!!.roomId
        click(hosting, R.id.exit)
        sheet(hosting, ExitShowBottomSheet::class.java).requireView().findViewById<View>(R.id.leave_room).performClick()
        assertTrue(hosting.isFinishing)
        // Polled until the server reports the room gone.
        waitUntil("the show's end on the server") { room(firstRoom)["code"].asInt == 404 }
        closeAll()

        // The host ends the next show from EndShowBottomSheet and ConfirmDialog; other clients hear of it.
        // With the sheet up, the screen is recreated, as on rotation, and comes back.
        val controller = host("My second show")
        click(controller.get(), R.id.host_options)
        sheet(controller.get(), EndShowBottomSheet::class.java)
        // Recreating while EndShowBottomSheet is up checks that the screen rebuilds; later calls
        // use the new instance.
        controller.recreate()
        val ending = controller.get()
        // speakers holding a tile again shows the recreated screen has reloaded the room.
        waitUntil("the room screen again") { speakers(ending).isNotEmpty() }
        val secondRoom = binding(ending).roomDetails!!.roomId
        // Reads the room channel from the start to take its current position, so the read after
        // ending returns only messages published after this mark.
        val since = call("GET", "/v2/subscribe/sub-local/$secondRoom/0?tt=0").asJsonObject["t"].asJsonObject["t"].asString
        click(ending, R.id.host_options)
        sheet(ending, EndShowBottomSheet::class.java).requireView().findViewById<View>(R.id.end_show).performClick()
        // The end-show button opens a confirmation dialog, and the show ends only after
        // confirming.
        latestDialog().findViewById<View>(R.id.confirm).performClick()
        waitUntil("the show's end on the server") { room(secondRoom)["code"].asInt == 404 }
        val heard = call("GET", "/v2/subscribe/sub-local/$secondRoom/0?tt=$since").asJsonObject["m"].asJsonArray
        // Checks that at least one message published after the mark carries event 9.
        assertTrue(heard.any { it.asJsonObject["d"].asJsonObject["event"].asString == "9" })
        waitUntil("the host's screen closing") { ending.isFinishing }
    }

    @Test
    fun refusalsShowTheirMessage() {
        // A room that does not exist.
        val missing = Robolectric.buildActivity(
            LiveStreamActivity::class.java, LiveStreamActivity.getDefaultLaunchIntent(app, "no-such-room")
        ).setup().get()
        // Polled because the error view appears only after the server's answer.
        waitUntil("the error") { missing.findViewById<View>(R.id.retry).visibility == View.VISIBLE }
        assertEquals("This room is ended!", missing.findViewById<TextView>(R.id.error_message).text.toString())
        // The room content stays hidden behind the error screen.
        assertEquals(View.GONE, missing.findViewById<View>(R.id.container_view).visibility)
        // Back leaves the error screen.
        missing.onBackPressed()
        assertTrue(missing.isFinishing)

        // A room that needs a newer app, and a room this user is blocked from: each its alert.
        for ((setting, message) in listOf<Pair<Pair<String, Any>, String>>(
                ("version" to 22) to "Minimum app version to use this feature not satisfied!",
                ("block" to "listener1") to "You've been blocked!")) {
            val refused = startShow("hostf", "Refused")
            // The setting is applied as the host before this listener opens the room, so the check
            // runs on entry.
            act("/local/room", refused, "hostf", setting)
            val room = Robolectric.buildActivity(LiveStreamActivity::class.java, LiveStreamActivity.getDefaultLaunchIntent(app, refused)).setup().get()
            // The latest dialog may be missing or an earlier one, hence the null-safe chain and
            // the wait for this exact text.
            waitUntil(message) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() == message }
            latestDialog().findViewById<View>(R.id.ok).performClick()
            // Pressing OK on either alert also closes the room screen.
            assertTrue(room.isFinishing)
        }
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, which the readability check at the
     * end needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roomWideAdminMessageShowsAsAlert() {
        val roomId = startShow("hostf", "Announcements")
        // The returned controller isn't needed; only the alert the joined room shows is checked.
        join(roomId)

        // Writing the room/message node is expected to reach the joined room screen as an alert.
        FirebaseDatabase.getInstance("https://your-project-id-default-rtdb.asia-southeast1.firebasedatabase.app")
            .getReference("room/message").setValue("Rooms close at 11 pm tonight")

        // latestDialog is read on each poll, so the alert is found once it becomes the newest
        // dialog.
        waitUntil("the alert") { latestDialog().findViewById<TextView>(android.R.id.message)?.text == "Rooms close at 11 pm tonight" }
        assertTrue(latestDialog().isShowing)
        // Its OK button's text reads on what is drawn behind it.
        assertTrue(Drawn.readable(latestDialog().findViewById(android.R.id.button1)))
    }
}
