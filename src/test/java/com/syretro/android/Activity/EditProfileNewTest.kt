package com.syretro.android.Activity

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.soundcloud.android.crop.Crop
import com.soundcloud.android.crop.CropImageActivity
import com.syretro.android.R
import com.syretro.android.dialogs.competition.CompetitionDialogAge
import com.syretro.android.dialogs.competition.CompetitionDialogGender
import com.syretro.android.fragments.ProfileFragment
import com.syretro.android.model.SignUpBody
import com.syretro.android.model.UserDataBody
import com.syretro.android.model.UserProfileModel
import com.syretro.android.model.UserSignup
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.api.ApiUtils
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.ShadowFirebaseMessaging
import testsupport.TestServer
import testsupport.TestServer.signUp
import testsupport.TestServer.waitUntil

/** Editing one's own profile, gender and age group, photo and social handles, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class EditProfileNewTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = PrefManager.getInstance(app)
    private val api get() = ApiUtils(app).appApiClient

    private lateinit var me: UserSignup

    @Before
    fun setUp() {
        TestServer.url()
        me = signUp("Asha")
        val model = UserProfileModel()
        model.username = me.username
        model.bio = "Reads a lot"
        model.school = "Town School"
        api.editProfileData(model).execute()
        prefs.setUsername(me.username)
        prefs.setName("Asha")
        prefs.setString("access_token", me.authToken)
        prefs.setString("access_token_new", me.authToken)
    }

    @Test
    fun savingTheFormPostsWhatWasTypedFinishesAndReloadsTheProfile() {
        // The own profile is open underneath, as when its edit button was tapped.
        val profile = Robolectric.buildActivity(ProfileActivityNew::class.java,
            Intent(app, ProfileActivityNew::class.java).putExtra("username", me.username)).setup().get()
        shadowOf(getMainLooper()).idle()
        val profileBinding = profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().binding
        waitUntil { profileBinding.userFullname.text.toString() == "Asha" }
        val edit = Robolectric.buildActivity(EditProfileNew::class.java).setup().get()
        val binding = edit.binding
        waitUntil { binding.progressRel.visibility == View.GONE }
        assertEquals("Asha", binding.inputName.text.toString())
        assertEquals("Reads a lot", binding.inputBio.text.toString())
        assertEquals("Town School", binding.inputLocation.text.toString())

        binding.inputName.setText("Asha Rao")
        binding.inputBio.setText("Teaches maths")
        binding.inputLocation.setText("City School")
        binding.inputEmployment.setText("Teacher")
        binding.educationCredential.setText("B.Ed")
        binding.saveDetails.performClick()

        waitUntil { edit.isFinishing }
        val saved = profileOf(me)
        assertEquals("Asha Rao", saved.name)
        assertEquals("Teaches maths", saved.bio)
        assertEquals("City School", saved.school)
        assertEquals("Teacher", saved.employment)
        assertEquals("B.Ed", saved.education)
        assertEquals("Asha Rao", prefs.name)
        assertEquals("Teaches maths", prefs.bio)
        waitUntil { profileBinding.userFullname.text.toString() == "Asha Rao" }
        assertEquals("Teaches maths", profileBinding.bio.text.toString())
    }

    @Test
    fun genderAndAgeGroupChoicesAreSavedAndRefreshTheForm() {
        val edit = Robolectric.buildActivity(EditProfileNew::class.java).setup().get()
        val binding = edit.binding
        waitUntil { binding.progressRel.visibility == View.GONE }
        val genderField = fieldWithHint(binding.root, R.string.app_gender_hint)
        val ageField = fieldWithHint(binding.root, R.string.app_age_hint)
        assertEquals("Male", genderField.text.toString())
        assertEquals("18-24", ageField.text.toString())

        genderField.performClick()
        shadowOf(getMainLooper()).idle()
        val gender = edit.supportFragmentManager.fragments.filterIsInstance<CompetitionDialogGender>().single()
        gender.binding.icFemale.performClick()
        waitUntil { genderField.text.toString() == "Female" }
        assertEquals(2, profileOf(me).gender)
        assertTrue(prefs.getBoolean("genderv2_filled"))

        ageField.performClick()
        shadowOf(getMainLooper()).idle()
        val age = edit.supportFragmentManager.fragments.filterIsInstance<CompetitionDialogAge>().single()
        age.binding.cat3.performClick()
        waitUntil { ageField.text.toString() == "25-30" }
        assertEquals(3, profileOf(me).age)
        assertEquals(2, profileOf(me).gender)
        assertTrue(prefs.getBoolean("agev2_filled"))
    }

    @Test
    fun aNewPhotoIsCroppedScaledUploadedAndShown() {
        val edit = Robolectric.buildActivity(EditProfileNew::class.java).setup().get()
        val binding = edit.binding
        waitUntil { binding.progressRel.visibility == View.GONE }
        var refreshes = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                refreshes++
            }
        }, IntentFilter("finish_and_refresh_profile_broadcast"))

        val cropped = changePhoto(edit, binding.changePhoto, 0x3366cc)
        val shown = (binding.ovalImageView.drawable as BitmapDrawable).bitmap
        assertEquals(100, shown.width)
        assertEquals(100, shown.height)
        val photo = TestServer.await { photoOf(me) }
        assertArrayEquals(cropped.readBytes(), photo)
        assertEquals(100, ImageIO.read(ByteArrayInputStream(photo)).width)
        waitUntil { refreshes > 0 }
        shadowOf(getMainLooper()).idle()
        assertEquals(1, refreshes)

        // A second change in the same visit uploads the new photo once.
        refreshes = 0
        val second = changePhoto(edit, binding.imageEdit, 0xcc6633)
        waitUntil { photoOf(me)?.contentEquals(second.readBytes()) == true && refreshes > 0 }
        shadowOf(getMainLooper()).idle()
        assertEquals(1, refreshes)
    }

    /** Taps [button], picks a picture and hands back the square crop; returns the crop's file. */
    private fun changePhoto(edit: EditProfileNew, button: View, rgb: Int): File {
        button.performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Crop.REQUEST_PICK, pick.requestCode)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = jpeg(File(app.cacheDir, "picked.jpg"), 400, 300, rgb)
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val crop = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Crop.REQUEST_CROP, crop.requestCode)
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        assertEquals(1, crop.intent.getIntExtra("aspect_x", 0))
        assertEquals(1, crop.intent.getIntExtra("aspect_y", 0))
        // What the crop screen hands back: the square it cut, written to the output it was given.
        val output = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        jpeg(File(output.path!!), 300, 300, rgb)
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, output))
        return File(output.path!!)
    }

    @Test
    fun socialHandlesLoadResetAndSave() {
        val social = UserProfileModel()
        social.username = me.username
        social.facebookUsername = "asha.fb"
        social.instagramUsername = "asha.insta"
        social.twitterUsername = "asha_t"
        api.editProfileSocial(social).execute()
        val screen = Robolectric.buildActivity(EditProfileSocialNew::class.java).setup().get()
        val binding = screen.binding
        waitUntil { binding.progressRel.visibility == View.GONE }
        assertEquals("asha.fb", binding.facebookName.text.toString())
        assertEquals("asha.insta", binding.instaName.text.toString())

        binding.resetFacebook.performClick()
        assertEquals("", binding.facebookName.text.toString())
        binding.instaName.setText("@asha.new")
        binding.saveDetails.performClick()

        waitUntil { screen.isFinishing }
        val saved = profileOf(me)
        assertEquals("", saved.facebookUsername)
        assertEquals("asha.new", saved.instagramUsername)
        assertEquals("asha_t", saved.twitterUsername)
        assertEquals("Reads a lot", saved.bio)
    }

    /** The gender and age fields have no id: they are found by their hint. */
    private fun fieldWithHint(root: View, hint: Int): TextView {
        val found = ArrayList<View>()
        collectHinted(root, app.getString(hint), found)
        return found.single() as TextView
    }

    private fun collectHinted(view: View, hint: String, into: MutableList<View>) {
        if (view is TextView && view.hint?.toString() == hint) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectHinted(view.getChildAt(i), hint, into)
    }

    private fun jpeg(file: File, width: Int, height: Int, rgb: Int): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, rgb)
        ImageIO.write(image, "jpg", file)
        return file
    }

    private fun profileOf(user: UserSignup): UserProfileModel =
        api.getProfileData(UserDataBody(user.username, user.username, user.authToken, user.authToken)).execute().body()!!

    /** The photo the server serves as the user's picture, or null while there is none. */
    private fun photoOf(user: UserSignup): ByteArray? {
        val request = Request.Builder().url(TestServer.url() + "/public/dp/" + user.username + ".jpg").build()
        OkHttpClient().newCall(request).execute().use { return if (it.code == 200) it.body!!.bytes() else null }
    }

}
