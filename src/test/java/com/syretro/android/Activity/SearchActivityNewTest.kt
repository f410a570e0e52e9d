/*
 * One Robolectric test types three queries into SearchActivityNew against the local server, then
 * clicks the single result. The queries are a name that two new users share, one that nobody has,
 * and one full name. Each setText starts a new search, and TestServer.await runs the main looper
 * until the screen shows the answer.
 */
package com.syretro.android.Activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syretro.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class SearchActivityNewTest {

    @Test
    fun searchShowsMatchesOrEmptyMessageAndRowOpensProfile() {
        TestServer.url()
        TestServer.signUp("Zubin Mistry")
        TestServer.signUp("Zubin Irani")
        val activity = Robolectric.buildActivity(SearchActivityNew::class.java).setup().get()
        val results = activity.findViewById<RecyclerView>(R.id.search_results)

        activity.findViewById<EditText>(R.id.search_text).setText("zubin")
        // The lower-case query finds both users, so matching ignores case.
        TestServer.await { results.adapter?.itemCount?.takeIf { it == 2 } }

        activity.findViewById<EditText>(R.id.search_text).setText("zzqx")
        TestServer.await { activity.findViewById<View>(R.id.no_result).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("No User found!", activity.findViewById<TextView>(R.id.no_result_text).text.toString())

        activity.findViewById<EditText>(R.id.search_text).setText("zubin irani")
        TestServer.await { results.findViewHolderForAdapterPosition(0)?.takeIf { results.adapter!!.itemCount == 1 } }!!
            .itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivityNew::class.java.name, opened.component!!.className)
        // Only the letters of the username extra are compared, so it must hold both names in
        // order, whatever else it contains.
        assertEquals("zubinirani", opened.getStringExtra("username")!!.filter { it.isLetter() })
    }
}
