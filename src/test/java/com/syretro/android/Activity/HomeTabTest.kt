/*
 * Robolectric tests of HomeTab in MainActivity, found by the CLUB_FRAGMENT tag: the feed of live
 * and scheduled shows, the options sheet on scheduled cards, paging of the scheduled page, and the
 * card date format. Each test signs in a new user, and shows are cleared before and after every
 * test, so only the shows a test creates are listed. Lists are polled with waitUntil until their
 * adapters hold the expected counts, since the feed loads from the test server.
 */
package com.syretro.android.Activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.calvadex.live.databinding.ActivityScheduleShowBinding
import com.calvadex.live.databinding.FragmentClubScheduledBinding
import com.calvadex.live.databinding.FragmentShowOptionsBottomSheetBinding
import com.calvadex.live.databinding.LayoutActiveShowsBinding
import com.calvadex.live.ui.LiveTestSupport.clearShows
import com.calvadex.live.ui.LiveTestSupport.itemView
import com.calvadex.live.ui.LiveTestSupport.room
import com.calvadex.live.ui.LiveTestSupport.scheduleShow
import com.calvadex.live.ui.LiveTestSupport.scrollTo
import com.calvadex.live.ui.LiveTestSupport.startShow
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.activities.ScheduleShowActivity
import com.calvadex.live.ui.adapters.FeedShowsAdapter
import com.calvadex.live.ui.dialogs.ShowOptionsBottomSheet
import com.calvadex.live.ui.fragments.ClubFragment
import com.calvadex.live.ui.fragments.ScheduledClubFragment
import com.syretro.android.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.TestServer

/** The home tab's feed of shows and its scheduled page, on the main screen. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    /**
     * A getter, so each read gives a time two hours from that moment.
     */
    private val inTwoHours get() = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)
    private lateinit var me: String

    @Before
    fun setUp() {
        TestServer.url()
        // Shows scheduled under this username count as the user's own in the options sheet.
        me = TestServer.signIn("Nia Sen").username
        clearShows()
    }

    @After
    fun tearDown() = clearShows()

    /**
     * Builds a new MainActivity on each call and returns its home tab; the cast fails the test if
     * the tagged fragment is another type.
     */
    private fun home(): HomeTab {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main.supportFragmentManager.findFragmentByTag("CLUB_FRAGMENT") as HomeTab
    }

    @Test
    fun feedListsShowsAndItsScheduledCardsOfferTheirOptions() {
        startShow("hostr", "Live now")
        val theirs = scheduleShow("hosts", "Their plan", inTwoHours)
        // One minute after theirs, so the feed order is live show, theirs, then mine.
        val mine = scheduleShow(me, "My plan", inTwoHours + 60_000)
        val home = home()
        val feed = DataBindingUtil.getBinding<LayoutActiveShowsBinding>(home.requireView().findViewById(R.id.active_shows))!!
        waitUntil("the feed") { feed.shows.adapter!!.itemCount == 3 }
        val cards = (feed.shows.adapter as FeedShowsAdapter).currentList
        assertEquals(listOf("Live now", "Their plan", "My plan"), cards.map { it.topic })
        // A refreshed card whose show has begun rebinds, though its host's right to start is unchanged.
        val begun = cards[1].copy().apply { timeLeftInSeconds = 0 }
        assertFalse(FeedShowsAdapter.DiffUtilCallback().areContentsTheSame(cards[1], begun))
        // single() fails the test unless exactly one ClubFragment is present.
        val club = home.childFragmentManager.fragments.filterIsInstance<ClubFragment>().single()

        // Opens the options of the card with this room id and returns the sheet's binding.
        fun options(roomId: String): FragmentShowOptionsBottomSheetBinding {
            itemView(feed.shows, cards.indexOfFirst { it.roomId == roomId }).findViewById<View>(com.calvadex.live.R.id.show_options).performClick()
            var sheet: ShowOptionsBottomSheet? = null
            waitUntil("the options sheet") {
                // Sheets from earlier calls may still be in the manager while being dismissed, so
                // the last one with a view that is not being removed is taken.
                sheet = club.childFragmentManager.fragments.filterIsInstance<ShowOptionsBottomSheet>().lastOrNull { it.view != null && !it.isRemoving }
                sheet != null
            }
            return DataBindingUtil.getBinding(sheet!!.requireView())!!
        }

        // Another user's show: sharing only.
        val other = options(theirs)
        assertEquals(View.VISIBLE, other.share.visibility)
        assertEquals(View.GONE, other.edit.visibility)
        assertEquals(View.GONE, other.deleteShow.visibility)
        other.share.performClick()
        // Sharing opens a chooser whose wrapped intent carries text with this show's roomId.
        val chooser = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("roomId=$theirs"))

        // The user's own show: edit opens the schedule screen filled in, delete asks first.
        options(mine).edit.performClick()
        // Edit starts the schedule screen for a result, and that intent is built into a real
        // ScheduleShowActivity to check the filled-in form.
        val edit = shadowOf(home.requireActivity()).nextStartedActivityForResult
        val editing = Robolectric.buildActivity(ScheduleShowActivity::class.java, edit.intent).setup().get()
        // The form binding is read from the first child of the content view.
        val form = DataBindingUtil.getBinding<ActivityScheduleShowBinding>(editing.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals("My plan", form.topicTextField.text.toString())

        options(mine).deleteShow.performClick()
        // The show still exists at this point, so delete waits for the confirmation.
        assertEquals(200, room(mine)["code"].asInt)
        ShadowDialog.getLatestDialog().findViewById<View>(com.calvadex.live.R.id.confirm).performClick()
        waitUntil("the deletion") { room(mine)["code"].asInt == 404 }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a common phone's screen, with room for the page under the feed
    fun scheduledPageLoadsThePagesAfterTheFirst() {
        // 13 shows, a minute apart, keep a fixed order: 10 load first, and scrolling to position 9
        // loads the other 3.
        for (i in 1..13) scheduleShow("host$i", "Plan $i", inTwoHours + i * 60_000L)
        val page = home().childFragmentManager.fragments.filterIsInstance<ScheduledClubFragment>().single()
        val list = DataBindingUtil.getBinding<FragmentClubScheduledBinding>(page.requireView())!!.shows
        waitUntil("the first page") { list.adapter!!.itemCount == 10 }
        scrollTo(list, 9)
        waitUntil("the second page") { list.adapter!!.itemCount == 13 }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun scheduledCardsGiveTheShowsYear() {
        // Builds noon local time on the given day; month uses the zero-based Calendar constants,
        // and milliseconds are left as they were.
        fun noon(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { set(year, month, day, 12, 0, 0) }.timeInMillis
        scheduleShow("hosty", "Year end", noon(2026, Calendar.DECEMBER, 15))
        scheduleShow("hosty", "Spring", noon(2027, Calendar.MARCH, 1))
        val page = home().childFragmentManager.fragments.filterIsInstance<ScheduledClubFragment>().single()
        val list = DataBindingUtil.getBinding<FragmentClubScheduledBinding>(page.requireView())!!.shows
        waitUntil("the two shows") { list.adapter!!.itemCount == 2 }

        fun date(position: Int) = itemView(list, position).findViewById<TextView>(com.calvadex.live.R.id.date).text.toString()
        // Day, short month with a dot, then an apostrophe and the two-digit year, so 2026 shows as
        // '26.
        assertEquals("15 Dec. '26", date(0))
        assertEquals("1 Mar. '27", date(1))
    }
}
