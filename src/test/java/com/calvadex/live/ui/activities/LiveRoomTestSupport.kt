/*
 * Drives LiveStreamActivity for the room tests. join and host both end in open, which builds the
 * activity, waits for its speaker list and keeps the controller in opened so closeAll can destroy
 * it later. The accessors reach into the LiveStreamFragment in container_view. act and onServer
 * speak for other users and read the room back through LiveTestSupport.call.
 */
package com.calvadex.live.ui.activities

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.calvadex.live.R
import com.calvadex.live.data.models.Member
import com.calvadex.live.data.models.NewShow
import com.calvadex.live.data.models.Speaker
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.databinding.FragmentLiveStreamBinding
import com.calvadex.live.ui.LiveTestSupport
import com.calvadex.live.ui.LiveTestSupport.app
import com.calvadex.live.ui.LiveTestSupport.call
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.adapters.MembersAdapter
import com.calvadex.live.ui.adapters.SpeakersAdapter
import com.calvadex.live.ui.fragments.LiveStreamFragment
import com.calvadex.live.utils.PreferenceManager
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * What the live room tests share: this device's user is in a room through LiveStreamActivity, and
 * the other people in the room act through the local server's REST API, as their own apps would.
 */
object LiveRoomTestSupport {

    /**
     * Filled by open and drained by closeAll, so each test destroys exactly what it opened.
     */
    private val opened = mutableListOf<ActivityController<LiveStreamActivity>>()

    /** Opens the room as a listener does (LiveStreamActivity.launch with a room id) and waits for the screen. */
    fun join(roomId: String): ActivityController<LiveStreamActivity> =
        open(LiveStreamActivity.getDefaultLaunchIntent(app, roomId))

    /** Starts a show as this device's signed-in user and enters it as its host, as StartShowBottomSheet does. */
    fun host(topic: String, type: Int = 0): ActivityController<LiveStreamActivity> {
        val prefs = PreferenceManager.getInstance(app)
        // Uses the app's own API client synchronously, with the signed-in user's name, username
        // and agoraUid from preferences; an answer with no body makes the !! throw.
        val details = ApiClient.getApiInterface(app)
            .startShow(NewShow("", prefs.name, prefs.username, topic, prefs.agoraUid, type)).execute().body()!!
        // Recorded so that LiveTestSupport.clearShows deletes the room after the test.
        LiveTestSupport.made.add(details.info.roomId)
        val starter = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Robolectric records the activity start that launch asks for but does not run it, so the
        // intent is taken from the starter's shadow and opened here.
        LiveStreamActivity.launch(starter, details, true)
        return open(shadowOf(starter).nextStartedActivity)
    }

    private fun open(intent: Intent): ActivityController<LiveStreamActivity> {
        // setup() takes the activity through create, start and resume before the wait.
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        opened.add(controller)
        // A non-empty speaker list means the room was read and at least its host is on stage.
        waitUntil("the room screen") { speakers(controller.get()).isNotEmpty() }
        return controller
    }

    /** Ends the activities the test opened, as the system would, so the next test starts clean. */
    fun closeAll() {
        for (controller in opened) {
            // Skips controllers that are already destroyed; the rest go through pause, stop and
            // destroy in that order.
            if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        }
        opened.clear()
        // The static flag outlives the activities, so it is reset by hand for the next test.
        LiveStreamActivity.IS_JOINED = false
    }

    fun fragment(activity: LiveStreamActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container_view) as LiveStreamFragment?

    fun binding(activity: LiveStreamActivity): FragmentLiveStreamBinding =
        DataBindingUtil.getBinding(fragment(activity)!!.requireView())!!

    fun view(activity: LiveStreamActivity, id: Int): View = fragment(activity)!!.requireView().findViewById(id)

    fun click(activity: LiveStreamActivity, id: Int) {
        view(activity, id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun speakers(activity: LiveStreamActivity): List<Speaker> {
        // Returns an empty list while the fragment or its view is missing, so the wait in open can
        // poll from the start.
        val list = fragment(activity)?.view?.findViewById<RecyclerView>(R.id.speakers) ?: return emptyList()
        return (list.adapter as SpeakersAdapter).currentList
    }

    fun members(activity: LiveStreamActivity): List<Member> =
        ((view(activity, R.id.members) as RecyclerView).adapter as MembersAdapter).currentList

    /** The bottom sheet of this class that the room screen or its activity shows, once it is up. */
    fun <T : DialogFragment> sheet(activity: LiveStreamActivity, type: Class<T>): T {
        var found: T? = null
        waitUntil("the ${type.simpleName}") {
            // The sheet may be shown by the activity or by the fragment, so both managers are
            // searched.
            val shown = activity.supportFragmentManager.fragments + fragment(activity)!!.childFragmentManager.fragments
            found = shown.filterIsInstance(type).firstOrNull()
            // The wait also covers the sheet's view, so callers can click inside the sheet at
            // once.
            found?.view != null
        }
        return found!!
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Another user's REST call on the room, with the body fields {u, n, au, roomid} and [extra]. */
    fun act(path: String, roomId: String, username: String, vararg extra: Pair<String, Any>): JsonObject {
        // This is the same {u, n, au} person as LiveTestSupport builds, plus roomid; the username
        // also goes as the header.
        val body = JsonObject().apply {
            addProperty("roomid", roomId)
            addProperty("u", username)
            addProperty("n", username.replaceFirstChar { it.uppercase() })
            addProperty("au", 7)
            for ((key, value) in extra) {
                // Booleans and numbers go as JSON primitives and anything else as text: status to
                // true sends true, version to 22 sends 22, and block to listener1 sends a string.
                when (value) {
                    is Boolean -> addProperty(key, value)
                    is Number -> addProperty(key, value)
                    else -> addProperty(key, value.toString())
                }
            }
        }
        return call("POST", path, body, username).asJsonObject
    }

    /** The usernames in one list of the room as the server holds it. */
    fun onServer(roomId: String, list: String): List<String> =
        LiveTestSupport.room(roomId)["data"].asJsonObject[list].asJsonArray.map { it.asJsonObject["u"].asString }
}
