package com.calvadex.live.ui.fragments

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calvadex.live.R
import com.calvadex.live.ui.activities.FeedbackActivity
import com.syretro.android.Activity.ProfileActivityNew
import com.syretro.android.utility.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun settingsShowsTheUserAndItsRowsOpenTheirPages() {
        TestServer.url()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PrefManager.getInstance(activity).setName("Kiran Das")
        PrefManager.getInstance(activity).setUsername("kirandas7")
        PrefManager.getInstance(activity).setInt("sub_count", 12)
        activity.getSharedPreferences("freshchat", Context.MODE_PRIVATE).edit().putInt("unreadCount", 3).commit()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        val activityShadow = shadowOf(activity)

        assertEquals("Kiran Das", activity.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("12 Followers", activity.findViewById<TextView>(R.id.bio).text.toString())
        TestServer.await { activity.findViewById<TextView>(R.id.noti_count).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("3", activity.findViewById<TextView>(R.id.noti_count).text.toString())

        activity.findViewById<View>(R.id.sign_in_view_group).performClick()
        val profile = activityShadow.nextStartedActivity
        assertEquals(ProfileActivityNew::class.java.name, activity.packageManager.resolveActivity(profile, 0)!!.activityInfo.name)
        assertEquals("kirandas7", profile.data!!.lastPathSegment)

        activity.findViewById<View>(R.id.terms).performClick()
        assertEquals(Intent.ACTION_VIEW, activityShadow.nextStartedActivity.action)
        activity.findViewById<View>(R.id.community).performClick()
        assertTrue(shadowOf(activity.application).nextStartedActivity.dataString!!.contains("community-guidelines"))
        activity.findViewById<View>(R.id.rate_us).performClick()
        assertEquals("market://details?id=com.syretro.android", shadowOf(activity.application).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.feedback).performClick()
        assertEquals(FeedbackActivity::class.java.name, activityShadow.nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackGoesToWhatsAppAndAnEmptyOneIsRefused() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<View>(R.id.send_feedback).performClick()
        assertNull(shadowOf(feedback).nextStartedActivity)
        assertEquals(feedback.getString(R.string.EnterFeedback), ShadowToast.getTextOfLatestToast())

        feedback.findViewById<EditText>(R.id.message_user).setText("Great rooms")
        feedback.findViewById<View>(R.id.send_feedback).performClick()
        val sent = shadowOf(feedback).nextStartedActivity.dataString!!
        assertTrue(sent, sent.startsWith("https://api.whatsapp.com/send?phone="))
        assertTrue(sent, sent.contains("Great%20rooms"))
        assertTrue(feedback.isFinishing)
    }
}
