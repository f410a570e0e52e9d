/*
 * Tests phone sign-in and sign-up against the local server. PhoneAuth starts RegisterActivity for
 * a result; the tests build that activity from the captured intent, type a number and hand its
 * result back. A known number signs in, and an unknown one opens PhoneAuth's entry form; either
 * success stores the account in PrefManager and starts onboarding. setUp clears the username and
 * the genderv2_filled flag, so every test starts signed out and the refusal test can tell whether
 * sign-up began.
 */
package com.syretro.android.Activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.syretro.android.R
import com.syretro.android.fragments.BottomSheetFragmentTerms
import com.syretro.android.utility.PrefManager
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer
import testsupport.TestServer.signUp

/** Sign-in and sign-up: PhoneAuth with the RegisterActivity it opens, against the local server. */
@RunWith(RobolectricTestRunner::class)
class PhoneAuthTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = PrefManager.getInstance(app)

    @Before
    fun setUp() {
        TestServer.url()
        prefs.setUsername("")
        prefs.setBoolean("genderv2_filled", false)
    }

    @Test
    fun returningUserSignsInByTypingTheirNumber() {
        val user = signUp("Asha")
        val phoneAuth = Robolectric.buildActivity(PhoneAuth::class.java).setup().get()
        val register = openRegister(phoneAuth)

        register.findViewById<EditText>(R.id.et_phone_number).setText(user.phone)
        // Hands the number back, after which PhoneAuth looks it up on the server.
        returnResult(phoneAuth, register)

        // Sign-in runs asynchronously, so the test waits for the next activity the application
        // starts.
        assertEquals(OnBoardingActivity::class.java.name, TestServer.await { shadowOf(app).nextStartedActivity }.component!!.className)
        assertEquals(user.username, prefs.username)
        assertEquals("Asha", prefs.name)
        assertEquals(user.phone, prefs.phone)
        assertEquals(user.authToken, prefs.getString("access_token"))
        assertEquals(user.authToken, prefs.getString("access_token_new"))
        assertEquals(user.agoraUid, prefs.getInt("agora_uid"))
        assertEquals(2, prefs.ageType)
        assertEquals(1, prefs.genderType)
        assertEquals(user.inviteCode, prefs.refCode)
        assertTrue(phoneAuth.isFinishing)
    }

    @Test
    fun newUserTypesTheirNumberAndSignsUp() {
        val phone = newPhone()
        val phoneAuth = Robolectric.buildActivity(PhoneAuth::class.java).setup().get()
        val register = openRegister(phoneAuth)
        register.findViewById<EditText>(R.id.et_phone_number).setText(phone)
        returnResult(phoneAuth, register)

        // No user has this number: the entry form shows with the number filled in.
        TestServer.await { phoneAuth.findViewById<View>(R.id.entry_layout).takeIf { it.visibility == View.VISIBLE } }
        // The entry form is filled with the number the register screen returned.
        assertEquals(phone, phoneAuth.findViewById<EditText>(R.id.phone_no).text.toString())
        phoneAuth.findViewById<EditText>(R.id.name).setText("Ravi Kumar")
        phoneAuth.findViewById<View>(R.id.clicked_female).performClick()
        phoneAuth.findViewById<View>(R.id.cat3).performClick()
        phoneAuth.findViewById<View>(R.id.proceed_bt).performClick()

        assertEquals(OnBoardingActivity::class.java.name, TestServer.await { shadowOf(app).nextStartedActivity }.component!!.className)
        // The username is derived from the typed name, so only its lowercase prefix without the
        // space is fixed.
        assertTrue(prefs.username.startsWith("ravikumar"))
        assertEquals("Ravi Kumar", prefs.name)
        assertEquals(phone, prefs.phone)
        // Female is stored as gender type 2 and the third age choice as age type 3.
        assertEquals(2, prefs.genderType)
        assertEquals(3, prefs.ageType)
        assertFalse(prefs.getString("access_token").isEmpty())
    }

    @Test
    fun entryFormRefusesAnEmptyOrNonLetterName() {
        val phoneAuth = Robolectric.buildActivity(PhoneAuth::class.java).setup().get()
        // Skips RegisterActivity and answers PhoneAuth's request directly with a phone-login
        // result that has an empty token, as for an unknown number.
        val request = shadowOf(phoneAuth).nextStartedActivityForResult
        shadowOf(phoneAuth).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("source", "phonelogin").putExtra("phoneNumber", newPhone()).putExtra("authToken", ""))
        TestServer.await { phoneAuth.findViewById<View>(R.id.entry_layout).takeIf { it.visibility == View.VISIBLE } }
        phoneAuth.findViewById<View>(R.id.clicked_male).performClick()
        phoneAuth.findViewById<View>(R.id.cat1).performClick()

        phoneAuth.findViewById<View>(R.id.proceed_bt).performClick()
        // An empty name is refused first, and a name containing a digit gets a different message.
        assertEquals("Please enter Name!", ShadowToast.getTextOfLatestToast())
        phoneAuth.findViewById<EditText>(R.id.name).setText("Ravi2")
        phoneAuth.findViewById<View>(R.id.proceed_bt).performClick()
        assertEquals("Please enter valid name!", ShadowToast.getTextOfLatestToast())

        // Nothing was sent: the sign-up stores its flags before its request.
        assertFalse(prefs.getBoolean("genderv2_filled"))
        assertFalse(phoneAuth.isFinishing)
    }

    @Test
    fun termsSheetShowsOverTheRegisterScreenAndItsLinkOpens() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        val sheet = register.supportFragmentManager.findFragmentByTag("BottomSheetFragmentTerms") as BottomSheetFragmentTerms
        assertTrue(sheet.dialog!!.isShowing)

        // The second text view in the sheet opens the terms page through a view intent.
        sheet.requireView().findViewById<View>(R.id.tv2).performClick()
        val opened = shadowOf(register).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.terms-portal.example/app/terms", opened.dataString)
    }


    /**
     * A random ten-digit number from 6000000000 up to 8999999999, so a run is unlikely to hit an
     * existing account.
     */
    private fun newPhone() = (6_000_000_000L + Random.nextLong(3_000_000_000L)).toString()

    /** PhoneAuth opens RegisterActivity at once; this runs it. */
    private fun openRegister(phoneAuth: PhoneAuth): RegisterActivity {
        // Peeked, not taken, so that returnResult can still take the same request later.
        val request = shadowOf(phoneAuth).peekNextStartedActivityForResult()
        // The request code and target are checked so that a change in how PhoneAuth opens the
        // screen fails here.
        assertEquals(170, request.requestCode)
        assertEquals(RegisterActivity::class.java.name, request.intent.component!!.className)
        val register = Robolectric.buildActivity(RegisterActivity::class.java, request.intent).setup().get()
        shadowOf(getMainLooper()).idle()
        return register
    }

    /** Hands RegisterActivity's result back to PhoneAuth, as the system does when it finishes. */
    private fun returnResult(phoneAuth: PhoneAuth, register: RegisterActivity) {
        // A result only exists once RegisterActivity has finished.
        assertTrue(register.isFinishing)
        val request = shadowOf(phoneAuth).nextStartedActivityForResult
        // Cleared so the await that follows sees only activities started after the result, not the
        // RegisterActivity launch.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(phoneAuth).receiveResult(request.intent, shadowOf(register).resultCode, shadowOf(register).resultIntent)
    }
}
