/*
 * Covers raised hands, speaker invitations, moderator actions, mic state and room type in
 * LiveStreamActivity, seen by a listener or by the host. A test first sets the roomId field, then
 * moves other users through act and waits until both the server record, read with room or
 * onServer, and the activity's lists or binding agree. onStage reads the server's speaker array
 * for the current roomId. tooltips counts raise-hand tooltip windows that belong to one given
 * activity instance. Rooms are closed and shows cleared after every test.
 */
package com.calvadex.live.ui.activities

import android.Manifest
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvadex.live.R
import com.calvadex.live.databinding.FragmentMemberOptionsBottomSheetBinding
import com.calvadex.live.databinding.FragmentSpeakRequestsBottomSheetBinding
import com.calvadex.live.ui.LiveTestSupport.app
import com.calvadex.live.ui.LiveTestSupport.call
import com.calvadex.live.ui.LiveTestSupport.clearShows
import com.calvadex.live.ui.LiveTestSupport.itemView
import com.calvadex.live.ui.LiveTestSupport.room
import com.calvadex.live.ui.LiveTestSupport.signIn
import com.calvadex.live.ui.LiveTestSupport.signUp
import com.calvadex.live.ui.LiveTestSupport.startShow
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.activities.LiveRoomTestSupport.act
import com.calvadex.live.ui.activities.LiveRoomTestSupport.binding
import com.calvadex.live.ui.activities.LiveRoomTestSupport.click
import com.calvadex.live.ui.activities.LiveRoomTestSupport.closeAll
import com.calvadex.live.ui.activities.LiveRoomTestSupport.host
import com.calvadex.live.ui.activities.LiveRoomTestSupport.join
import com.calvadex.live.ui.activities.LiveRoomTestSupport.members
import com.calvadex.live.ui.activities.LiveRoomTestSupport.onServer
import com.calvadex.live.ui.activities.LiveRoomTestSupport.sheet
import com.calvadex.live.ui.activities.LiveRoomTestSupport.speakers
import com.calvadex.live.ui.activities.LiveRoomTestSupport.view
import com.calvadex.live.ui.dialogs.MemberOptionsBottomSheet
import com.calvadex.live.ui.dialogs.SpeakRequestsBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Hands, speakers and moderators in the live room. */
@RunWith(RobolectricTestRunner::class)
class RoomStageTest {

    @Before
    fun setUp() {
        signIn("listener1", "Lia Listener")
    }

    @After
    fun tearDown() {
        closeAll()
        clearShows()
    }

    /**
     * Set by each test before onStage runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roomId: String

    /**
     * Finds username by its "u" field among the server's speakers and gives null when they are not
     * on the stage, which tests read as off the stage.
     */
    private fun onStage(username: String) =
        room(roomId)["data"].asJsonObject["speakers"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["u"].asString == username }

    /** The raise-hand tooltips in windows of this activity. */
    private fun tooltips(activity: LiveStreamActivity): Int =
        (Shadow.extract(activity.windowManager) as ShadowWindowManagerImpl).views.count { root ->
            var context = root.context
            // Unwraps the root's context through base contexts until it reaches this activity or
            // something that is not a ContextWrapper, so windows left by an earlier activity in
            // the same test are not counted.
            while (context is ContextWrapper && context !== activity) context = context.baseContext
            // A root only counts if it belongs to this activity and shows the raise-hand tooltip
            // text.
            context === activity && root.findViewsWithText(text = app.getString(R.string.live_tooltip_raise_hand)).isNotEmpty()
        }

    /**
     * The platform call fills a list passed to it; this returns the matches as a new list.
     */
    private fun View.findViewsWithText(text: String): List<View> =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun raisingAndLoweringTheHand() {
        // A listener raises the hand and lowers it again; the first-time tooltip shows once.
        roomId = startShow("hostg", "Hands up")
        val listening = join(roomId).get()
        // On the first join exactly one tooltip window appears.
        waitUntil("the tooltip") { tooltips(listening) == 1 }
        click(listening, R.id.raise_hand)
        // The same control raises the hand and lowers it again, as the server's requests list
        // shows.
        waitUntil("the hand raised") { "listener1" in onServer(roomId, "requests") }
        click(listening, R.id.raise_hand)
        waitUntil("the hand lowered") { "listener1" !in onServer(roomId, "requests") }
        closeAll()
        // After closing and rejoining, no tooltip appears: it shows once, not once per activity
        // instance.
        val again = join(roomId).get()
        assertEquals(0, tooltips(again))
    }

    @Test
    fun listenerHearsTheHandDenied() {
        roomId = startShow("hosti", "Not now")
        val listening = join(roomId).get()
        click(listening, R.id.raise_hand)
        waitUntil("the hand raised") { "listener1" in onServer(roomId, "requests") }
        assertEquals(true, binding(listening).alreadyRaisedHand)

        // The host denies through the server, and the listener's flag clears without any local
        // action.
        act("/api/raiseHandDeny", roomId, "listener1")

        waitUntil("the hand down") { binding(listening).alreadyRaisedHand == false }
    }

    @Test
    fun hostHandlesRequests() {
        signIn("hostme", "Hana Host")
        val hosting = host("Requests").get()
        // host creates the show itself, so its id is read back from the binding.
        roomId = binding(hosting).roomDetails!!.roomId
        act("/api/memberJoin", roomId, "raj")
        // raj joins before raising a hand.
        act("/api/memberRaiseHand", roomId, "raj")
        waitUntil("the request") { binding(hosting).getTotalRequests() == 1 }

        // Approve from the requests sheet.
        click(hosting, R.id.hand_raise)
        val requests = sheet(hosting, SpeakRequestsBottomSheet::class.java)
        val sheetBinding = DataBindingUtil.getBinding<FragmentSpeakRequestsBottomSheetBinding>(requests.requireView())!!
        waitUntil("the request listed") { sheetBinding.requests.adapter!!.itemCount == 1 }
        itemView(sheetBinding.requests, 0).findViewById<View>(R.id.make_speaker).performClick()
        // Approval must show both on the server stage and in the host's local speakers list.
        waitUntil("the new speaker") { onStage("raj") != null && speakers(hosting).any { it.username == "raj" } }
        waitUntil("no request left") { binding(hosting).getTotalRequests() == 0 }

        // Deny from the hand-raise popup.
        act("/api/memberJoin", roomId, "dev")
        act("/api/memberRaiseHand", roomId, "dev")
        // The popup shows while a new request is pending and the host is in the room.
        waitUntil("dev's request") { "dev" in onServer(roomId, "requests") && view(hosting, R.id.hand_raise_popup).visibility == View.VISIBLE }
        binding(hosting).handRaisePopup.denyHandRaise.performClick()
        waitUntil("the request denied") { "dev" !in onServer(roomId, "requests") }

        // Switch hand raising off from the sheet, as a touch does.
        sheetBinding.handRaiseStatusSwitch.isPressed = true
        sheetBinding.handRaiseStatusSwitch.performClick()
        waitUntil("hand raising off") { !room(roomId)["data"].asJsonObject["raiseAllow"].asBoolean }
        // The switch state on the sheet then follows the room's server state.
        waitUntil("the sheet following the room") { sheetBinding.isHandRaiseEnabled == false }
    }

    @Test
    fun memberOptions() {
        val lee = signUp("Lee Park", "9100000001")
        val kai = signUp("Kai Rao", "9100000002")
        // Both users are signed up before the host signs in, so their usernames exist when they
        // join.
        signIn("hostme", "Hana Host")
        val hosting = host("Stage work").get()
        roomId = binding(hosting).roomDetails!!.roomId
        act("/api/memberJoin", roomId, lee)
        waitUntil("lee listening") { members(hosting).any { it.username == lee } }
        act("/api/memberJoin", roomId, kai)
        act("/api/addNewSpeaker", roomId, kai)
        waitUntil("kai on the stage") { speakers(hosting).any { it.username == kai } }
        // kai turns on their own mic, with isSelf set to true.
        act("/api/micStatus", roomId, kai, "status" to true, "isSelf" to true)
        waitUntil("kai speaking") { speakers(hosting).firstOrNull { it.username == kai }?.mic == true }

        fun options(list: Int, username: String): FragmentMemberOptionsBottomSheetBinding {
            val recycler = view(hosting, list) as RecyclerView
            // The row is looked up by username in whichever local list matches the recycler, then
            // clicked; each call opens a new options sheet and waits until it has the profile.
            val position = if (list == R.id.speakers) speakers(hosting).indexOfFirst { it.username == username }
            else members(hosting).indexOfFirst { it.username == username }
            itemView(recycler, position).performClick()
            val sheet = sheet(hosting, MemberOptionsBottomSheet::class.java)
            val b = DataBindingUtil.getBinding<FragmentMemberOptionsBottomSheetBinding>(sheet.requireView())!!
            waitUntil("$username's profile") { b.userInfo != null }
            return b
        }

        // Invite a listener to speak: the server tells the room.
        val since = call("GET", "/v2/subscribe/sub-local/$roomId/0?tt=0").asJsonObject["t"].asJsonObject["t"].asString
        options(R.id.members, lee).also { assertEquals(View.VISIBLE, it.addToSpeakers.visibility) }.addToSpeakers.performClick()
        val heard = call("GET", "/v2/subscribe/sub-local/$roomId/0?tt=$since").asJsonObject["m"].asJsonArray
        // The server sends the room an event with code "4" naming lee.
        assertTrue(heard.any { it.asJsonObject["d"].asJsonObject.let { d -> d["event"].asString == "4" && d["u"].asString == lee } })

        // Mute a speaker, then take them off the stage.
        options(R.id.speakers, kai).muteUser.performClick()
        // Muting clears the speaker's mic on the server.
        waitUntil("kai muted") { onStage(kai)!!["mic"].asBoolean.not() }
        options(R.id.speakers, kai).removeSpeaker.performClick()
        // A speaker taken off the stage goes back to the members list and stays in the room.
        waitUntil("kai off the stage") { onStage(kai) == null && kai in onServer(roomId, "members") }

        // Make a speaker a moderator.
        act("/api/addNewSpeaker", roomId, lee)
        waitUntil("lee on the stage") { speakers(hosting).any { it.username == lee } }
        options(R.id.speakers, lee).makeHost.performClick()
        waitUntil("lee a moderator") { lee in onServer(roomId, "moderators") }
        // The speaker tile also marks lee as a moderator.
        waitUntil("lee's tile") { speakers(hosting).first { it.username == lee }.isModerator }
    }

    @Test
    fun invitedListenerDeclinesThenAccepts() {
        roomId = startShow("hosth", "Come up")
        val listening = join(roomId).get()
        // The popup binding is kept so its root visibility can be polled across both invitations.
        val invitation = binding(listening).speakInvitationPopup

        act("/api/inviteSpeaker", roomId, "listener1", "modn" to "Hosth", "modu" to "hosth")
        waitUntil("the invitation") { invitation.root.visibility == View.VISIBLE }
        invitation.denySpeakInvitation.performClick()
        waitUntil("the popup gone") { invitation.root.visibility != View.VISIBLE }
        // Declining leaves the listener off the stage.
        assertTrue(onStage("listener1") == null)

        act("/api/inviteSpeaker", roomId, "listener1", "modn" to "Hosth", "modu" to "hosth")
        waitUntil("the second invitation") { invitation.root.visibility == View.VISIBLE }
        invitation.acceptInvitation.performClick()
        waitUntil("on the stage") { onStage("listener1") != null && speakers(listening).any { it.username == "listener1" } }

        // Speaking needs the record-audio permission: asked for on the first mic tap.
        click(listening, R.id.speak)
        // The first tap on speak asks for RECORD_AUDIO instead of turning the mic on.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(listening).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric does not deliver the answer itself, so the grant is passed to the activity's
        // callback by hand with request code 201 and a granted result.
        listening.onRequestPermissionsResult(201, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil("the mic on") { onStage("listener1")!!["mic"].asBoolean }
    }

    @Test
    fun ownMicOnAndOff() {
        signIn("hostme", "Hana Host")
        // The permission is granted before hosting, so the first tap on speak turns the mic on
        // straight away.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val hosting = host("Mic check").get()
        roomId = binding(hosting).roomDetails!!.roomId

        click(hosting, R.id.speak)
        waitUntil("the mic on") { room(roomId)["data"].asJsonObject["host"].asJsonObject["mic"].asBoolean }
        // The host's own tile is speaker 0, and the binding's mic flag follows it.
        waitUntil("the own tile") { speakers(hosting)[0].mic && binding(hosting).mic == true }

        click(hosting, R.id.speak)
        waitUntil("the mic off") { !room(roomId)["data"].asJsonObject["host"].asJsonObject["mic"].asBoolean }
        assertFalse(speakers(hosting)[0].mic)
    }

    @Test
    fun privateRoomMadePublic() {
        signIn("hostme", "Hana Host")
        val hosting = host("Just friends", 2).get()
        roomId = binding(hosting).roomDetails!!.roomId
        val desc = binding(hosting).showTypeIndicator.desc
        // Hosting with type 2 shows the private note.
        assertEquals(app.getString(R.string.show_type_note_private), desc.text.toString())

        binding(hosting).showTypeIndicator.makeRoomPublic.performClick()

        waitUntil("the room public") { room(roomId)["data"].asJsonObject["type"].asInt == 0 }
        // Once the server room has type 0, the indicator switches to the subscribers note and the
        // binding's showType becomes 0.
        waitUntil("the indicator") { desc.text.toString() == app.getString(R.string.show_type_note_subscribers) }
        assertEquals(0, binding(hosting).showType)
    }
}
