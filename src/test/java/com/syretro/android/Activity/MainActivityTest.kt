/*
 * Robolectric tests drive MainActivity and SplashScreen against a local test server, checking
 * where start-up routes, bottom navigation, the server session check, room opening from a push or
 * link, and the support badge, coach mark and host feedback sheets on the main screen. Every test
 * begins with a user signed up at the server by the @Before step. session() sends that user's name
 * plus given fields to the server, and the tests then expect the next MainActivity start to act on
 * those fields. TestServer.await is handed blocks that return null until their result exists,
 * because the checks finish after setup returns.
 */
package com.syretro.android.Activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.calvadex.live.ui.activities.RoomDetailActivity
import com.calvadex.live.ui.dialogs.FeedbackHostBottomSheet
import com.calvadex.live.ui.fragments.SettingsFragment
import com.calvadex.live.utils.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syretro.android.R
import com.syretro.android.utility.PrefManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs get() = PrefManager.getInstance(context)
    private lateinit var username: String

    /** A user signed up at the local server and stored as sign-in stores it. */
    @Before
    fun signIn() {
        TestServer.url()
        username = TestServer.signIn("Dev Anand").username
    }

    /**
     * The argument is a bare JSON fragment: `"premium":true` is sent as
     * {"u":"<username>","premium":true}. The call runs synchronously so the answer is in place
     * before the next activity starts, and the response is closed unread.
     */
    private fun session(body: String) {
        OkHttpClient().newCall(Request.Builder().url(TestServer.url() + "/local/session")
            .post("""{"u":"$username",$body}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned screen is
     * already showing.
     */
    private fun startMain(intent: Intent = Intent(context, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    @Test
    fun startRoutesByTheStoredUser() {
        // A fresh SplashScreen is built on each call, and the method waits for the activity it
        // launches.
        fun route(): String {
            val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
            return TestServer.await { shadowOf(splash).nextStartedActivity }.component!!.className
        }
        // Each splash start adds one to run_count, so a stored 0 becomes 1 after one route.
        val runs = prefs.getInt("run_count")
        assertEquals(MainActivity::class.java.name, route())
        assertEquals(runs + 1, prefs.getInt("run_count"))
        // The order matters. With not_allowed set and a user still stored, the route goes to
        // onboarding. Once the username is emptied it goes to PhoneAuth even though not_allowed is
        // still set, so a missing user wins over not_allowed.
        prefs.setBoolean("not_allowed", true)
        assertEquals(OnBoardingActivity::class.java.name, route())
        prefs.setUsername("")
        assertEquals(PhoneAuth::class.java.name, route())
    }

    @Test
    fun bottomNavigationSwitchesHomeAndSettings() {
        val main = startMain()
        assertTrue(main.supportFragmentManager.findFragmentByTag("CLUB_FRAGMENT") is HomeTab)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.setting
        // Idling the main looper lets the fragment swap commit before the tag is looked up.
        shadowOf(main.mainLooper).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("SETTING_FRAGMENT") is SettingsFragment)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.home
        shadowOf(main.mainLooper).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("CLUB_FRAGMENT") is HomeTab)
    }

    @Test
    fun sessionCheckStoresTheAnswerAndFollowsTheVerdict() {
        session(""""premium":true""")
        startMain()
        // takeIf turns false into null, so this waits until the premium answer has been stored.
        TestServer.await { prefs.getBoolean("is_premium").takeIf { it } }
        assertTrue(prefs.getLong("session_expire_time") > System.currentTimeMillis())

        // Each verdict must open its own screen and finish MainActivity. A version equal to the
        // minimum (23 and 23) counts as needing the forced update.
        for ((answer, screen) in listOf(""""m":"BUSY"""" to MaintainanceActivity::class.java,
                """"m":"BLOCK"""" to BlockActivity::class.java,
                """"m":"SUCCESS","version":23,"minimum":23""" to ForceUpdateActivity::class.java)) {
            session(answer)
            val main = startMain()
            assertEquals(screen.name, TestServer.await { shadowOf(main).nextStartedActivity }.component!!.className)
            assertTrue(main.isFinishing)
        }

        // An answer giving only a minimum of 22 shows a dialog rather than leaving the screen.
        session(""""minimum":22""")
        startMain()
        assertNotNull(TestServer.await { ShadowAlertDialog.getLatestAlertDialog() })

        // A stale access token signs the user out: the app returns to SplashScreen and the stored
        // username becomes empty.
        prefs.setString("access_token", "stale")
        val main = startMain()
        assertEquals(SplashScreen::class.java.name, TestServer.await { shadowOf(main).nextStartedActivity }.component!!.className)
        assertEquals("", prefs.getUsername())
    }

    @Test
    fun pushAndRoomLinkOpenTheRoomOrTheStartSheet() {
        val open = startMain(Intent(context, MainActivity::class.java).putExtra("push", "open").putExtra("id", "room42"))
        // The started activity is read from the application's shadow, which records starts from
        // any context of the app.
        val details = shadowOf(open.application).nextStartedActivity
        assertEquals(RoomDetailActivity::class.java.name, details.component!!.className)
        assertEquals("room42", details.getStringExtra("roomId"))

        val start = startMain(Intent(context, MainActivity::class.java).putExtra("push", "start"))
        assertNotNull(start.supportFragmentManager.findFragmentByTag("StartShowBottomSheet"))

        // A web link carries the room in its roomId query parameter, so room43 reaches the room
        // screen the same way a push id does.
        startMain(Intent(context, MainActivity::class.java).setData(Uri.parse("https://live.example/room?roomId=room43")))
        assertEquals("room43", shadowOf(open.application).nextStartedActivity.getStringExtra("roomId"))
    }

    @Test
    fun supportBadgeCoachMarkAndHostFeedbackShowOnTheMainScreen() {
        // An unread count of 2 stored by the support chat must show as "2" on a badge drawn above
        // the bottom bar.
        context.getSharedPreferences("freshchat", 0).edit().putInt("unreadCount", 2).commit()
        // A stored last hosted room makes the host feedback sheet appear when the main screen
        // opens.
        PreferenceManager.getInstance(context).putString(PreferenceManager.LAST_ROOM_HOSTED, "room7")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        shadowOf(main.mainLooper).idle()

        val badge = main.findViewById<TextView>(R.id.noti_count)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("2", badge.text.toString())
        assertTrue(badge.z > main.findViewById<View>(R.id.bottom_navigation).z)

        assertTrue(prefs.getBoolean("is_seen_coachmark_one"))
        val coachMark = main.findViewById<View>(R.id.coach_mark)
        coachMark.performClick()
        assertEquals(View.GONE, coachMark.visibility)

        // The rating goes on to the message sheet, which keeps it when the screen is recreated.
        val feedback = main.supportFragmentManager.fragments.filterIsInstance<FeedbackHostBottomSheet>().single()
        feedback.requireView().findViewById<RatingBar>(com.calvadex.live.R.id.indicator_ratingbar).rating = 4f
        feedback.requireView().findViewById<View>(com.calvadex.live.R.id.submit).performClick()
        shadowOf(main.mainLooper).idle()
        // Recreating rebuilds the fragments. After that, more than one feedback sheet may exist,
        // so the message step is found by its message input.
        controller.recreate()
        val message = controller.get().supportFragmentManager.fragments.filterIsInstance<FeedbackHostBottomSheet>()
            .single { it.view?.findViewById<View>(com.calvadex.live.R.id.message_input) != null }
        assertEquals(4f, message.requireView().findViewById<RatingBar>(com.calvadex.live.R.id.indicator_ratingbar).rating)
        // Declining with "not now" clears the last hosted room, so the feedback sheet is not asked
        // for again.
        message.requireView().findViewById<View>(com.calvadex.live.R.id.not_now).performClick()
        assertEquals("", PreferenceManager.getInstance(context).getString(PreferenceManager.LAST_ROOM_HOSTED))
    }
}
