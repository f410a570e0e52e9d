/*
 * Shared helpers for the live-show UI tests. signIn writes the user into the app's preferences,
 * and hostActivity and show put fragments on a Robolectric activity. call sends raw JSON over
 * OkHttp to TestServer, and signUp, startShow, scheduleShow, subscribe and room build on it. Every
 * room the tests create goes into made, and clearShows empties that set together with the server's
 * listings, so each test starts with no leftover shows.
 */
package com.calvadex.live.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.calvadex.live.utils.PreferenceManager
import java.time.Duration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer

/**
 * What the live-show screen tests share: the signed-in user in the app's preferences, the local
 * server's state set up and read over plain HTTP (as other clients would), and waiting for answers.
 */
object LiveTestSupport {

    /**
     * One client serves every call, so all requests share its connection pool.
     */
    private val http = OkHttpClient()

    /**
     * Read on each access rather than kept, because the object outlives a single test.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The app's own preferences, as PreferenceManager reads them. */
    fun signIn(username: String, name: String = username, phone: String = "") {
        // The returned URL is unused; TestServer is asked for it before any preference is written.
        TestServer.url()
        val prefs = PreferenceManager.getInstance(app)
        // These literal key strings are what the app reads the signed-in user from; name defaults
        // to the username and phone to an empty string.
        prefs.putString("getUsername", username)
        prefs.putString("getName", name)
        prefs.putString("getPhone", phone)
        // Both flags are set on every sign-in, so a test never inherits the values an earlier one
        // left.
        prefs.putBoolean(PreferenceManager.IS_PREMIUM, false)
        prefs.putBoolean(PreferenceManager.IS_JOIN_TOOlTIP_SHOW, true)
    }

    /** As TestServer.waitUntil. */
    fun waitUntil(what: String = "condition", timeoutMillis: Long = 10_000, done: () -> Boolean) =
        TestServer.waitUntil(what, timeoutMillis, done)

    /**
     * setup() takes the activity through create, start and resume, so it can host a fragment at
     * once.
     */
    fun hostActivity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    fun <F : Fragment> show(fragment: F, activity: AppCompatActivity = hostActivity()): F {
        // commitNow attaches the fragment before returning; the idle then runs the work its views
        // posted to the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** The pull-to-refresh gesture's outcome: the layout calls its listener. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        // Reads the private listener field and calls it directly, which runs the refresh without
        // the drag gesture. The screen must have set a listener first, or the cast fails.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Lays the list out with [position] on screen, as a scroll would. */
    fun scrollTo(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        // Idling runs the layout pass that the scroll asked for, so a holder for position exists
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun itemView(list: RecyclerView, position: Int): View {
        scrollTo(list, position)
        // Throws when no holder is bound at position, for example when it is past the adapter's
        // end.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A Remote Config value as the console would serve it (the stand-in's active values). */
    fun setRemoteConfig(key: String, value: String) {
        // The app's start-up fetch activates (empty) server values on the main looper first.
        shadowOf(Looper.getMainLooper()).idle()
        // The value goes straight into the instance's active map, so reads see it with no fetch;
        // the idle above keeps the start-up activation from running after this write.
        val field = FirebaseRemoteConfig::class.java.getDeclaredField("active")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        (field.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>)[key] = value
    }

    // ---- the local server, over HTTP ----

    fun call(method: String, path: String, body: JsonObject? = null, username: String? = null): JsonElement {
        // Paths are relative to TestServer.url(). The username header names the acting user and is
        // sent only when given.
        val builder = Request.Builder().url(TestServer.url() + path)
        if (username != null) builder.header("username", username)
        // Any method other than POST goes out as a GET with no body; a POST with no body sends an
        // empty JSON object.
        if (method == "POST") builder.post((body ?: JsonObject()).toString().toRequestBody("application/json".toMediaType()))
        http.newCall(builder.build()).execute().use { response ->
            val text = response.body!!.string()
            // An empty answer becomes an empty object, because parsing empty text gives no object;
            // callers can still index it, and every field then reads as null.
            return if (text.isEmpty()) JsonObject() else JsonParser.parseString(text)
        }
    }

    /**
     * This is the {u, n, au} shape the server takes for a person. n is the username with its first
     * letter upper-cased, so hosta becomes Hosta, and au is always 7.
     */
    private fun person(username: String) = JsonObject().apply {
        addProperty("u", username)
        addProperty("n", username.replaceFirstChar { it.uppercase() })
        addProperty("au", 7)
    }

    /** A user of the app server, so that search finds them. Returns the username. */
    fun signUp(name: String, phone: String): String =
        call("POST", "/v1/user_truecaller", JsonObject().apply {
            // The server assigns the username, and it is read back from u in the answer.
            addProperty("p", phone)
            addProperty("n", name)
        }).asJsonObject["u"].asString

    /** The rooms the tests made, private ones included, which no listing shows to [clearShows]. */
    val made = mutableSetOf<String>()

    /**
     * Starts a live show with host as both the person in the body and the header user, and records
     * data.roomid in made.
     */
    fun startShow(host: String, topic: String, type: Int = 0): String =
        call("POST", "/api/startShow", person(host).apply {
            addProperty("topic", topic)
            addProperty("type", type)
        }, host).asJsonObject["data"].asJsonObject["roomid"].asString.also { made.add(it) }

    /**
     * Unlike startShow, the host and each moderator are nested person objects. The room id is
     * recorded in made all the same.
     */
    fun scheduleShow(host: String, topic: String, startTime: Long, moderators: List<String> = emptyList()): String =
        call("POST", "/api/scheduleShow", JsonObject().apply {
            addProperty("topic", topic)
            addProperty("description", "About $topic")
            add("host", person(host))
            add("mod", JsonArray().apply { moderators.forEach { add(person(it)) } })
            addProperty("start_time", startTime)
            addProperty("edit_mode", false)
        }, host).asJsonObject["data"].asJsonObject["roomid"].asString.also { made.add(it) }

    /** The room as the server answers /api/roomDetails: code 404 once it is gone or ended. */
    fun room(roomId: String): JsonObject = call("GET", "/api/roomDetails/$roomId").asJsonObject

    /**
     * Only page 0 of the subscribers is read.
     */
    fun subscribers(roomId: String): List<String> =
        call("GET", "/api/roomSubscribers/$roomId/0").asJsonArray.map { it.asJsonObject["u"].asString }

    fun subscribe(roomId: String, username: String) {
        call("POST", "/api/subscribeRoom", JsonObject().apply {
            addProperty("roomid", roomId)
            // status true subscribes; this helper never sends false.
            addProperty("status", true)
        }, username)
    }

    /** Ends and removes every show the tests made or left listed, each by its current host. */
    fun clearShows() {
        // Repeats until a pass finds no room, and each pass reads both listings again. For
        // example, made {r1} with listings {r1, r2} deletes both rooms, and the next pass finds
        // nothing and stops.
        while (true) {
            // Only page 0 of each listing is read, as a user named cleaner.
            val listed = listOf("liveRooms", "scheduleRooms").flatMap { list ->
                call("GET", "/api/$list/0", username = "cleaner").asJsonObject["data"].asJsonArray.map { it.asJsonObject["roomid"].asString }
            }
            val rooms = made + listed
            // made is emptied before the deletes, so the loop ends once the server lists nothing
            // more.
            made.clear()
            if (rooms.isEmpty()) break
            for (roomId in rooms) {
                // The host is read fresh because it may have changed during the test; a room whose
                // details hold no data, such as one already ended, is skipped.
                val host = room(roomId)["data"]?.asJsonObject?.get("host")?.asJsonObject?.get("u")?.asString ?: continue
                call("POST", "/api/deleteRoom", JsonObject().apply { addProperty("roomid", roomId) }, host)
            }
        }
    }
}
