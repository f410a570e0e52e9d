/*
 * Runs onboarding for a freshly signed-up user whose name and token are stored as sign-in stores
 * them. It checks both the screens and the profile fetched back from the local server. Choices are
 * saved asynchronously, so the profile is polled until the expected aim values appear.
 */
package com.syretro.android.Activity

import android.app.Application
import android.os.Looper.getMainLooper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.syretro.android.R
import com.syretro.android.model.UserDataBody
import com.syretro.android.model.UserSignup
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.api.ApiUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer

/** Onboarding: the user type, then the level, each saved with /v1/editProfile on the local server. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = PrefManager.getInstance(app)
    /**
     * Keeps the account's username and token for profile().
     */
    private lateinit var user: UserSignup

    @Before
    fun signIn() {
        TestServer.url()
        user = TestServer.signUp("Kiran")
        prefs.setUsername(user.username)
        prefs.setString("access_token", user.authToken)
        // Cleared so onboarding opens on its selection view rather than on a stored gate.
        prefs.setBoolean("not_allowed", false)
    }

    @Test
    fun jobSeekerPicksALevelAndGoesToMain() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()

        onboarding.findViewById<View>(R.id.job_seeker).performClick()
        // The looper is advanced 800 ms so that delayed work has run before the pager is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(1, onboarding.findViewById<ViewPager>(R.id.pager).currentItem)

        onboarding.findViewById<View>(R.id.begginer).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(onboarding.isFinishing)
        // Job seeker stores aim 1 and beginner stores aim level 1; takeIf leaves nothing to return
        // until both match.
        TestServer.await { profile().takeIf { it.aim == 1 && it.aimLevel == 1 } }
    }

    @Test
    fun professionalIsHeldAtTheSoonViewWhileTheFlagIsOff() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()

        onboarding.findViewById<View>(R.id.working_pro).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(View.VISIBLE, onboarding.findViewById<View>(R.id.soon_view).visibility)
        // Working professional keeps the pager on its first page and shows the soon view, yet aim
        // 2 is stored all the same.
        assertEquals(0, onboarding.findViewById<ViewPager>(R.id.pager).currentItem)
        TestServer.await { profile().takeIf { it.aim == 2 } }

        // The stored gate holds on the next start too, and the soon view's button closes it.
        val again = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.soon_view).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.select_view).visibility)
        again.findViewById<View>(R.id.end_show).performClick()
        assertTrue(again.isFinishing)
    }

    /**
     * Fetches the profile through the app's own API client, passing the username and token each in
     * two fields; an empty body fails the test.
     */
    private fun profile() = ApiUtils(app).appApiClient
        .getProfileData(UserDataBody(user.username, user.username, user.authToken, user.authToken)).execute().body()!!
}
