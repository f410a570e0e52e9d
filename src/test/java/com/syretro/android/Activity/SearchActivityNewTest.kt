package com.syretro.android.Activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syretro.android.R
import com.syretro.android.model.SignUpBody
import com.syretro.android.utility.api.ApiUtils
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
        val api = ApiUtils(ApplicationProvider.getApplicationContext()).appApiClient
        for (name in listOf("Zubin Mistry", "Zubin Irani")) {
            val phone = "94" + (10_000_000..99_999_999).random()
            api.signUpViaBolkarSDK(SignUpBody("na", null, 2, phone, 2, "", "", name, "", "device", false, null)).execute()
        }
        val activity = Robolectric.buildActivity(SearchActivityNew::class.java).setup().get()
        val results = activity.findViewById<RecyclerView>(R.id.search_results)

        activity.findViewById<EditText>(R.id.search_text).setText("zubin")
        TestServer.await { results.adapter?.itemCount?.takeIf { it == 2 } }

        activity.findViewById<EditText>(R.id.search_text).setText("zzqx")
        TestServer.await { activity.findViewById<View>(R.id.no_result).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("No User found!", activity.findViewById<TextView>(R.id.no_result_text).text.toString())

        activity.findViewById<EditText>(R.id.search_text).setText("zubin irani")
        TestServer.await { results.findViewHolderForAdapterPosition(0)?.takeIf { results.adapter!!.itemCount == 1 } }!!
            .itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivityNew::class.java.name, opened.component!!.className)
        assertEquals("zubinirani", opened.getStringExtra("username")!!.filter { it.isLetter() })
    }
}
