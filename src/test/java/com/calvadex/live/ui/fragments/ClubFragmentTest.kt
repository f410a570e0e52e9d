package com.calvadex.live.ui.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvadex.live.R
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.FragmentClubBinding
import com.calvadex.live.ui.LiveTestSupport.app
import com.calvadex.live.ui.LiveTestSupport.call
import com.calvadex.live.ui.LiveTestSupport.clearShows
import com.calvadex.live.ui.LiveTestSupport.itemView
import com.calvadex.live.ui.LiveTestSupport.pullToRefresh
import com.calvadex.live.ui.LiveTestSupport.scheduleShow
import com.calvadex.live.ui.LiveTestSupport.scrollTo
import com.calvadex.live.ui.LiveTestSupport.show
import com.calvadex.live.ui.LiveTestSupport.signIn
import com.calvadex.live.ui.LiveTestSupport.startShow
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.activities.LiveStreamActivity
import com.calvadex.live.ui.adapters.ClubScreenScheduleAdapter
import com.calvadex.live.ui.adapters.ClubScreenShowsAdapter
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

/** The home tab's live shows page, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ClubFragmentTest {

    private val hour = TimeUnit.HOURS.toMillis(1)

    @Before
    fun setUp() {
        signIn("viewer1", "Viewer One", "9000000001")
        clearShows()
    }

    @After
    fun tearDown() = clearShows()

    private fun binding(fragment: ClubFragment) = DataBindingUtil.getBinding<FragmentClubBinding>(fragment.requireView())!!

    private fun topics(list: RecyclerView) = (list.adapter as ClubScreenShowsAdapter).currentList.map { (it as RoomInfoBasic).topic }

    @Test
    fun browsesLiveShowsWithPagingRefreshesAndRetriesAndFallsBackToScheduledOnes() {
        scheduleShow("hosta", "Later today", System.currentTimeMillis() + 2 * hour)
        val fragment = show(ClubFragment())
        val b = binding(fragment)

        // No live show: the scheduled ones are listed instead.
        waitUntil("the scheduled fallback") { (b.shows.adapter as? ClubScreenScheduleAdapter)?.itemCount == 1 }
        assertEquals("Later today", ((b.shows.adapter as ClubScreenScheduleAdapter).currentList[0] as RoomInfoBasic).topic)
        assertEquals(View.VISIBLE, b.parent.visibility)

        // Eleven shows go live; pulling to refresh lists the first page of ten, scrolling loads the rest.
        for (i in 1..11) startShow("host$i", "Live $i")
        pullToRefresh(b.swipeToRefresh)
        waitUntil("the first page") { (b.shows.adapter as? ClubScreenShowsAdapter)?.itemCount == 10 }
        assertEquals(View.GONE, b.parent.visibility)
        scrollTo(b.shows, 9)
        waitUntil("the second page") { b.shows.adapter!!.itemCount == 11 }

        // Every 30 s the list refreshes by itself; a newer show comes on top.
        startShow("host12", "Newest")
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        waitUntil("the auto refresh") { topics(b.shows).firstOrNull() == "Newest" }
        assertEquals(12, b.shows.adapter!!.itemCount)
        assertEquals(View.GONE, b.parent.visibility)

        // A request that cannot go out shows the retry view; tapping it loads the list again.
        PreferenceManager.getInstance(fragment.requireContext()).putString("getUsername", "viewer1\n")
        pullToRefresh(b.swipeToRefresh)
        waitUntil("the retry view") { b.noInternet.visibility == View.VISIBLE }
        PreferenceManager.getInstance(fragment.requireContext()).putString("getUsername", "viewer1")
        b.noInternet.performClick()
        waitUntil("the list after retrying") { b.noInternet.visibility == View.GONE }
        assertEquals("Newest", topics(b.shows).first())
    }

    @Test
    fun joinsAShowFromItsCard() {
        val roomId = startShow("hostb", "Join me")
        val fragment = show(ClubFragment())
        val b = binding(fragment)
        waitUntil("the live show") { (b.shows.adapter as? ClubScreenShowsAdapter)?.itemCount == 1 }

        itemView(b.shows, 0).findViewById<View>(R.id.parent).performClick()

        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(LiveStreamActivity::class.java.name, started.component!!.className)
        assertEquals(roomId, started.getStringExtra("roomId"))
    }

    @Test
    fun createShowButtonOpensThePlansPageWithoutPremiumAndTheReferPageWithIt() {
        val fragment = show(ClubFragment())
        val b = binding(fragment)
        assertEquals("Get Premium", b.createShow.text.toString())
        b.createShow.performClick()
        var opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://live.example/plans/9000000001", opened.dataString)

        // Premium comes from the server's session answer, which the main screen's session check stores.
        val user = TestServer.signIn("Prem Raj")
        call("POST", "/local/session", JsonObject().apply { addProperty("u", user.username); addProperty("premium", true) })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("the session answer") { PreferenceManager.getInstance(app).getBoolean(PreferenceManager.IS_PREMIUM) }
        val premium = show(ClubFragment())
        binding(premium).createShow.performClick()
        opened = shadowOf(premium.requireActivity()).nextStartedActivity
        assertEquals("https://live.example/refer", opened.dataString)
        assertTrue(binding(premium).createShow.text.toString() != "Get Premium")
    }
}
