/*
 * Robolectric tests open ProfileActivityNew as a search row does and check what its
 * ProfileFragment shows and sends, with every request going to the local server. setUp signs up a
 * viewer and an owner, gives the owner a bio and one follower, and stores the viewer in
 * PrefManager as signed in. Screens therefore act for the viewer unless a test changes the stored
 * username. openProfile builds the activity and returns the fragment's binding only once the
 * progress view is gone. Answers arrive on OkHttp's threads, so checks on them go through
 * waitUntil, which runs the main looper.
 */
package com.syretro.android.Activity

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syretro.android.R
import com.syretro.android.activity.AcceptRejectFollowingActivity
import com.syretro.android.databinding.ActivityProfileNewBinding
import com.syretro.android.fragments.ProfileFragment
import com.syretro.android.model.FollowerBody
import com.syretro.android.model.SignUpBody
import com.syretro.android.model.UserDataBody
import com.syretro.android.model.UserProfileModel
import com.syretro.android.model.UserSignup
import com.syretro.android.utility.ConstantKeys
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.api.ApiUtils
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.Drawn
import testsupport.ShadowFirebaseMessaging
import testsupport.TestServer
import testsupport.TestServer.signUp
import testsupport.TestServer.waitUntil

/** Viewing a profile, following its owner, its photo, its followers and the social links, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class ProfileActivityNewTest {

    /**
     * These are getters rather than stored values: each use looks up the current test's
     * Application and builds a new API client, since Robolectric makes a new Application for every
     * test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = PrefManager.getInstance(app)
    private val api get() = ApiUtils(app).appApiClient

    private lateinit var viewer: UserSignup
    private lateinit var owner: UserSignup

    @Before
    fun setUp() {
        // This call comes first. It starts the server on its first call and makes PrefManager's
        // instance anew for this test's Application, which the prefs lines below then fill. The
        // API calls after it rely on the server running.
        TestServer.url()
        viewer = signUp("Asha")
        owner = signUp("Bela")
        edit(owner) { it.bio = "Sings on Sundays" }
        // Someone else follows the owner already.
        val chitra = signUp("Chitra")
        // This gives the owner one follower before any test: the first test expects a count of 1,
        // and the followers list expects this user in its first row.
        api.followUser(FollowerBody(true, chitra.username, owner.username, "Chitra", "Bela", chitra.authToken, chitra.authToken)).execute()
        // The viewer is stored under both token keys, so the profile screen's requests carry the
        // viewer's token whichever key is read.
        prefs.setUsername(viewer.username)
        prefs.setName("Asha")
        prefs.setString("access_token", viewer.authToken)
        prefs.setString("access_token_new", viewer.authToken)
    }

    @Test
    fun anotherUsersProfileShowsTheirDetailsAndSubscribesTheirVisitTopic() {
        val binding = openProfile(owner.username)

        assertEquals("Bela", binding.userFullname.text.toString())
        assertEquals("@" + owner.username, binding.usernameProfile.text.toString())
        assertEquals("Sings on Sundays", binding.bio.text.toString())
        assertEquals(View.VISIBLE, binding.bio.visibility)
        assertEquals("1", binding.followerCountText.text.toString())
        assertEquals("0", binding.pbrOnProfile.text.toString())
        assertNotNull(binding.profileImage.drawable)
        // Not followed yet: the button offers to follow and the owner's topic is left alone.
        assertEquals("फॉलो करें", binding.subscribeBtn.text.toString())
        assertEquals(View.VISIBLE, binding.subscribeBtn.visibility)
        assertEquals(View.GONE, binding.editProfile.visibility)
        // Merely opening someone's profile subscribes to its visit topic, while the author topic
        // waits for a follow, as the next test shows.
        assertTrue("PROFILE_VISITED_${owner.username}" in ShadowFirebaseMessaging.topics)
        assertFalse("AUTHOR_${owner.username}" in ShadowFirebaseMessaging.topics)
    }

    /**
     * Native graphics lets Drawn.readable draw the dialog's buttons into real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun followThenConfirmedUnfollowFollowTheServersAnswers() {
        val binding = openProfile(owner.username)

        binding.subscribeBtn.performClick()
        // The follow answers on another thread, so the label is polled until the result reaches
        // the screen. The 2 below is setUp's follower plus the viewer, read back from the server.
        waitUntil { binding.subText.text.toString() == "Subscribed" }
        assertEquals(2, followers(owner))
        assertTrue("AUTHOR_${owner.username}" in ShadowFirebaseMessaging.topics)
        assertEquals(View.VISIBLE, binding.subCount.visibility)
        assertEquals("1", binding.subCount.text.toString())
        assertEquals(1, binding.viewModelNew!!.canFollow)
        // The bell tooltip points at the bell.
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)

        // Un-following asks first, with buttons that read as drawn; "no" keeps everything.
        binding.subscribeBtn.performClick()
        val question = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(Drawn.readable(question.getButton(AlertDialog.BUTTON_POSITIVE)) && Drawn.readable(question.getButton(AlertDialog.BUTTON_NEGATIVE)))
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Runs what the click posted on the main looper before the server's count is read.
        shadowOf(getMainLooper()).idle()
        assertEquals(2, followers(owner))
        binding.subscribeBtn.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()

        assertEquals("फॉलो करें", binding.subscribeBtn.text.toString())
        assertEquals("Subscribe कंरें पाएं \n पहले जवाब  ", binding.subText.text.toString())
        assertEquals(View.GONE, binding.subCount.visibility)
        assertEquals("0", binding.subCount.text.toString())
        assertEquals(0, binding.viewModelNew!!.followerCount)
        assertEquals(0, binding.viewModelNew!!.canFollow)
        assertFalse("AUTHOR_${owner.username}" in ShadowFirebaseMessaging.topics)
        // The server's count is polled last, until it is back to setUp's single follower, because
        // the unfollow request goes out on another thread.
        waitUntil { followers(owner) == 1 }
    }

    @Test
    fun anUploadedPhotoShowsOnTheProfileToOthersAndToItsOwner() {
        // These are real PNG bytes: a 40 by 40 image encoded with the JVM's ImageIO rather than
        // Android's bitmap classes.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // The server hands out an upload URL for the owner's photo, and the bytes are sent to it
        // directly, before any profile screen is opened.
        val upload = api.getTokenForImage(UserDataBody(owner.username, owner.authToken, owner.authToken)).execute().body()!!
        api.uploadToS3Bucket(upload.url, png.toRequestBody()).execute()

        // Another user sees it on the owner's profile, and so does the owner.
        for (me in listOf(viewer, owner)) {
            // Only the stored username changes, so the second pass opens the owner's own profile
            // while the token stays the viewer's.
            prefs.setUsername(me.username)
            val photo = openProfile(owner.username).profileImage
            // Robolectric's bitmaps tell where they came from, not their pixels: the photo, not the default avatar.
            waitUntil("the photo") { (photo.drawable as? BitmapDrawable)?.let { !shadowOf(it.bitmap).description.contains("default_avatar") } == true }
        }
    }

    @Test
    fun followersButtonListsTheProfilesFollowers() {
        // The viewer now follows too, after setUp's follower, which gives the order expected
        // below.
        api.followUser(FollowerBody(true, viewer.username, owner.username, "Asha", "Bela", viewer.authToken, viewer.authToken)).execute()
        // The profile without followers goes first: its list's answer comes in while the other profile loads.
        val none = followersOf(viewer.username)
        val two = followersOf(owner.username)

        waitUntil("both followers") { (0 until two.childCount).map { two.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() } == listOf("Chitra", "Asha") }
        assertEquals(0, none.childCount)
    }

    @Test
    fun eachSocialIconOpensTheOwnersPageInItsAppFirst() {
        val social = UserProfileModel()
        social.username = owner.username
        social.facebookUsername = "bela.fb"
        social.instagramUsername = "bela.insta"
        social.linkedInUsername = "bela-li"
        social.twitterUsername = "@bela"
        social.youTubeLink = "c/bela"
        api.editProfileSocial(social).execute()
        val binding = openProfile(owner.username)
        assertEquals(View.VISIBLE, binding.userSocials.visibility)
        val icons = binding.userSocials

        icons.getChildAt(0).performClick()
        // With no Facebook app installed, the icon opens the page's https URL.
        assertEquals("https://facebook.com/bela.fb", shadowOf(app).nextStartedActivity.dataString)
        val facebook = PackageInfo()
        facebook.packageName = "com.facebook.katana"
        shadowOf(app.packageManager).installPackage(facebook)
        icons.getChildAt(0).performClick()
        assertEquals("fb://facewebmodal/f?href=https://facebook.com/bela.fb", shadowOf(app).nextStartedActivity.dataString)

        // The other icons follow userSocials' child order. Each starts a VIEW intent with the
        // handle put into the service's page URL. Instagram and YouTube are aimed at their app
        // packages, LinkedIn at a browser package, and Twitter at no package, with the handle's
        // leading @ dropped.
        icons.getChildAt(1).performClick()
        assertOpened("com.instagram.android", "https://instagram.com/bela.insta")
        icons.getChildAt(2).performClick()
        assertOpened("com.android.chrome", "https://linkedin.com/in/bela-li")
        icons.getChildAt(3).performClick()
        assertOpened(null, "https://twitter.com/bela")
        icons.getChildAt(4).performClick()
        assertOpened("com.google.android.youtube", "https://www.youtube.com/c/bela")
    }

    /** The list that the profile's followers button opens, as the button opens it. */
    private fun followersOf(username: String): RecyclerView {
        val button = openProfile(username).acceptFollowerBtn
        assertEquals("Followers", button.text.toString())
        button.performClick()
        assertEquals(username, prefs.getString(ConstantKeys.ACCEPT_FOLID))
        // Robolectric only records the intent that the click started, so the list screen is built
        // here from that same intent.
        val screen = Robolectric.buildActivity(AcceptRejectFollowingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The list is taken as the content root's first view, and the cast fails if the layout
        // puts anything else there.
        return screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
    }

    /**
     * Reads the next recorded start, so each call must follow its click in order. A null
     * appPackage expects an intent that names no package.
     */
    private fun assertOpened(appPackage: String?, url: String) {
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(appPackage, opened.`package`)
        assertEquals(url, opened.dataString)
    }

    /** ProfileActivityNew as a search row opens it; returns the fragment's binding once the profile has loaded. */
    private fun openProfile(username: String): ActivityProfileNewBinding {
        val intent = Intent(app, ProfileActivityNew::class.java).putExtra("username", username)
        val activity = Robolectric.buildActivity(ProfileActivityNew::class.java, intent).setup().get()
        // Runs what the activity's start posted to the main looper before its fragments are read.
        shadowOf(getMainLooper()).idle()
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().binding
        waitUntil { binding.progressDialog.visibility == View.GONE }
        return binding
    }

    /**
     * Asks the server directly, on the test thread, for the user's follower count as the viewer's
     * request sees it.
     */
    private fun followers(user: UserSignup): Int =
        api.getProfileData(UserDataBody(user.username, viewer.username, viewer.authToken, viewer.authToken))
            .execute().body()!!.followerCount

    /**
     * Sends a profile model that holds only the username and whatever change sets.
     */
    private fun edit(user: UserSignup, change: (UserProfileModel) -> Unit) {
        val model = UserProfileModel()
        model.username = user.username
        change(model)
        api.editProfileData(model).execute()
    }

}
