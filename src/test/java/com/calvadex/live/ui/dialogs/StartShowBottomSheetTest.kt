package com.calvadex.live.ui.dialogs

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.calvadex.live.R
import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.databinding.FragmentClubScheduledBinding
import com.calvadex.live.databinding.FragmentStartShowBottomSheetBinding
import com.calvadex.live.ui.LiveTestSupport.clearShows
import com.calvadex.live.ui.LiveTestSupport.hostActivity
import com.calvadex.live.ui.LiveTestSupport.made
import com.calvadex.live.ui.LiveTestSupport.room
import com.calvadex.live.ui.LiveTestSupport.setRemoteConfig
import com.calvadex.live.ui.LiveTestSupport.show
import com.calvadex.live.ui.LiveTestSupport.signIn
import com.calvadex.live.ui.LiveTestSupport.waitUntil
import com.calvadex.live.ui.activities.LiveStreamActivity
import com.calvadex.live.ui.fragments.ScheduledClubFragment
import com.calvadex.live.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Start a show now and the refused empty topic, against the local server. */
@RunWith(RobolectricTestRunner::class)
class StartShowBottomSheetTest {

    @Before
    fun setUp() {
        signIn("hostd", "Host D")
        // No stage is open in this process (another test's may have been left without onDestroy).
        LiveStreamActivity.IS_JOINED = false
    }

    @After
    fun tearDown() = clearShows()

    private fun binding(sheet: StartShowBottomSheet) = DataBindingUtil.getBinding<FragmentStartShowBottomSheetBinding>(sheet.requireView())!!

    private fun topicDialog(): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun openSheet(): StartShowBottomSheet {
        val sheet = StartShowBottomSheet()
        sheet.show(hostActivity().supportFragmentManager, "start")
        waitUntil("the sheet") { sheet.view != null }
        return sheet
    }

    @Test
    fun startsAPrivateShowOnAPresetTopicAndOpensTheStageAsHost() {
        // Reached from the scheduled shows page by an allowed host.
        setRemoteConfig("AllowedHost", "hostd")
        val page = show(ScheduledClubFragment())
        DataBindingUtil.getBinding<FragmentClubScheduledBinding>(page.requireView())!!.createShow.performClick()
        waitUntil("the sheet") { page.childFragmentManager.fragments.any { it is StartShowBottomSheet && it.view != null } }
        val sheet = page.childFragmentManager.fragments.filterIsInstance<StartShowBottomSheet>().single()
        val b = binding(sheet)

        // Preset topics come from Remote Config (its defaults here); tapping one keeps it for the topic box.
        assertEquals("Introduce yourself", b.topicOneText.text.toString())
        b.topicOne.performClick()
        b.startShow.performClick()
        val dialog = topicDialog()
        assertEquals("Introduce yourself", dialog.findViewById<EditText>(R.id.topic_text_field).text.toString())
        dialog.findViewById<View>(R.id.save_topic).performClick()
        assertEquals("Introduce yourself", b.topic)

        b.privateShow.performClick()
        b.startShow.performClick()

        waitUntil("the stage") { shadowOf(page.requireActivity()).peekNextStartedActivity() != null }
        val stage = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(LiveStreamActivity::class.java.name, stage.component!!.className)
        assertTrue(stage.getBooleanExtra("isFromStartShow", false))
        val details = stage.getParcelableExtra<RoomDetails>("roomDetails")!!
        made.add(details.info.roomId)
        assertEquals("Introduce yourself", details.info.topic)
        assertEquals("hostd", details.info.host.username)
        assertEquals(2, room(details.info.roomId)["data"].asJsonObject["type"].asInt)
    }

    @Test
    fun refusesAnEmptyTopicAndTakesATypedOne() {
        val sheet = openSheet()
        val b = binding(sheet)

        b.setShowTopic.performClick()
        val dialog = topicDialog()
        dialog.findViewById<View>(R.id.save_topic).performClick()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.warn_no_topic_entered).visibility)
        assertNull(b.topic)

        dialog.findViewById<EditText>(R.id.topic_text_field).setText("Weekend plans")
        dialog.findViewById<View>(R.id.save_topic).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("Weekend plans", b.topic)
    }

    @Test
    fun withoutASignedInUserStartDoesNotSpinForever() {
        PreferenceManager.getInstance(hostActivity()).putString("getUsername", "")
        val sheet = openSheet()
        val b = binding(sheet)
        b.setShowTopic.performClick()
        val dialog = topicDialog()
        dialog.findViewById<EditText>(R.id.topic_text_field).setText("Anything")
        dialog.findViewById<View>(R.id.save_topic).performClick()

        b.startShow.performClick()

        assertFalse(b.isShowStartIsInProgress!!)
        assertTrue(b.startShow.isClickable)
    }
}
