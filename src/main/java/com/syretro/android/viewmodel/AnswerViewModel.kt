/*
 * Handles view clicks reached through one lazily created AnswerViewModel instance. The handlers
 * open app activities, external profile pages and the store listing. For follow and unfollow, the
 * code first checks the stored user and blocks following yourself. It then changes the author's
 * messaging topic subscription and enqueues a FollowerBody request. When the server answers
 * exactly SUCCESS, it updates the tapped view's child widgets.
 */
package com.syretro.android.viewmodel

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.messaging.FirebaseMessaging
import com.syretro.android.Activity.EditProfileNew
import com.syretro.android.Activity.ProfileActivityNew
import com.syretro.android.R
import com.syretro.android.model.FollowerBody
import com.syretro.android.model.UserProfileCount
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.api.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "AnswerViewModel"

/**
 * The private constructor makes the companion's instance property the only way to get an object.
 */
class AnswerViewModel private constructor() {
    fun openEpidemicPage(view: View, isCategoryPage: Boolean) {

    }

    fun openPascolanLive(view: View) {

    }

    fun openPascolanRadio(view: View) {

    }

    fun startShowFeed(view: View, name: String, id: String) {

    }

    fun openEditProfile(view: View) {
        val intent = Intent(view.context, EditProfileNew::class.java)
        view.context.startActivity(intent)
    }

    fun openProfileIntents(view: View, params: String, profile: String) {
        val handle = params.replace("@", "")
        if (profile == view.context.getString(R.string.fb_profile)) {
            val url = "https://facebook.com/$handle"
            try {
                // getPackageInfo throws when the package is not installed. Any exception,
                // including a failed start of the app-scheme URI, falls back to the plain web URL.
                view.context.packageManager.getPackageInfo("com.facebook.katana", 0)
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$url")))
            } catch (e: Exception) {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } else if (profile == view.context.getString(R.string.insta_profile)) {
            val url = "https://instagram.com/$handle"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Lets the activity start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // Pinning the package raises ActivityNotFoundException when that app is missing.
                // The catch then clears the package so any handler can open the URL.
                intent.setPackage("com.instagram.android")
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                intent.setPackage(null)
                view.context.startActivity(intent)
            }
        } else if (profile == view.context.getString(R.string.linkedin_profile)) {
            val url = "https://linkedin.com/in/$handle"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This branch also tries a pinned browser package first and clears the pin when no
            // activity matches.
            intent.setPackage("com.android.chrome")
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                intent.setPackage(null)
                view.context.startActivity(intent)
            }
        } else if (profile == view.context.getString(R.string.twitter_profile)) {
            val twitterUrl = "https://twitter.com/$handle"
            // Uses an implicit intent with no package pin, so the system resolves the handler.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl)))
        } else if (profile == view.context.getString(R.string.youtube_channel)) {
            val youtubeUrl = "https://www.youtube.com/$handle"
            // The first attempt targets the native app package. The catch retries with the same
            // URL and no package.
            try {
                val intentYt = Intent(Intent.ACTION_VIEW)
                intentYt.setPackage("com.google.android.youtube")
                intentYt.data = Uri.parse(youtubeUrl)
                view.context.startActivity(intentYt)
            } catch (e: ActivityNotFoundException) {
                val youtubeIntent = Intent(Intent.ACTION_VIEW)
                youtubeIntent.data = Uri.parse(youtubeUrl)
                view.context.startActivity(youtubeIntent)
            }
        }
    }

    fun updateApp(view: View) {
        // The market scheme points the store app at this app's own package name.
        val uri = Uri.parse("market://details?id=" + view.context.packageName)
        val editIntent = Intent(Intent.ACTION_VIEW)
        editIntent.data = uri
        view.context.startActivity(editIntent)
    }

    fun onWhatsappShareAnswer(view: View, username: String, name: String, answerId: String) {
        val eventProperties = HashMap<String, String>()
        eventProperties["source"] = "feed"
        eventProperties["authorName"] = name

    }

    fun openProfile(view: View, username: String) {
        val intent = Intent(view.context, ProfileActivityNew::class.java)
        // The new-task flag lets the activity start from any view context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("username", username)
        view.context.startActivity(intent)
    }

    var flagSwapFollow = false
    /**
     * The view must contain flag_dot, follow and following children, or the casts throw before any
     * network work. followStatus 0 means follow. Any other value, such as 1 or -1, means unfollow.
     */
    fun addToFollower(view: View, followStatus: Int, userProfile: UserProfileCount, nameFollower: String) {
        val flagDot = view.findViewById<View>(R.id.flag_dot) as ImageView
        val follow = view.findViewById<View>(R.id.follow) as TextView
        val following = view.findViewById<View>(R.id.following) as TextView
        // true means the user is about to follow, false means un-follow
        var flag: Boolean
        flag = if (followStatus == 0) {
            true
        } else false
        Log.d("Follower Scene", "STATUS$flag")
        val prefManager = PrefManager.getInstance(view.context)
        // A null stored username throws here. An empty one silently skips everything, with no
        // request and no message.
        if (prefManager.username!!.isNotEmpty()) {
            val appApiClient = ApiUtils(view.context).appApiClient
            val currentUserName = PrefManager.getInstance(view.context)!!.username
            val name = PrefManager.getInstance(view.context)!!.name
            // Values stored under access_token and access_token_new are sent as the access and
            // refresh tokens.
            val accessToken = PrefManager.getInstance(view.context)!!.getString("access_token")
            val refreshToken = PrefManager.getInstance(view.context)!!.getString("access_token_new")
            // Checked before any topic change or request, so trying to follow yourself only shows
            // a toast.
            if (currentUserName == userProfile.u2) {
                Toast.makeText(view.context, "You cannot follow yourself", Toast.LENGTH_SHORT).show()
                return
            }
            if (!flag) {
                // Unfollow needs confirmation. The topic unsubscribe and the request run only from
                // the positive button, and the negative button just closes the dialog.
                AlertDialog.Builder(view.context, R.style.AlertDialogStyle)
                        .setTitle("Un-Follow करें?")
                        .setMessage("क्या आप  $nameFollower को Un-Follow करना चाहते हैं? आपको इनकी नए जवाब की नोटिफिकेशन नहीं मिलेगी! ")
                        .setPositiveButton("हाँ") { di, i ->
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("AUTHOR_" + userProfile.u2)
                            // flag is false in this branch, so the body asks the server to
                            // unfollow.
                            appApiClient.followUser(FollowerBody(flag, currentUserName, userProfile.u2, name, userProfile.u2n, accessToken, refreshToken)).enqueue(object : Callback<String?> {
                                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                                    Log.d("RESPONSE", "USER_LOGIN" + response.toString())
                                    // Only a body equal to SUCCESS changes the UI. Other bodies
                                    // and onFailure only log.
                                    if (response.body() == "SUCCESS") {
                                        // Marks the profile with setCanFollow(1), hides the dot
                                        // and follow views and resets the label so the next tap
                                        // starts from the follow state.
                                        userProfile.setCanFollow(1)
                                        flagDot.visibility = View.GONE
                                        follow.visibility = View.GONE
                                        following.text = "Follow"
                                        flag = false
                                        Toast.makeText(view.context, "UN-सब्सक्राइब किया गया!", Toast.LENGTH_LONG).show()
                                    }
                                }

                                override fun onFailure(call: Call<String?>, t: Throwable) {
                                    Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                                }
                            })
                        }
                        .setNegativeButton("नहीं", null)
                        .show()
            } else {
                // The topic subscription is made before the request is sent and does not depend on
                // its outcome.
                FirebaseMessaging.getInstance().subscribeToTopic("AUTHOR_" + userProfile.u2)
                appApiClient.followUser(FollowerBody(flag, currentUserName, userProfile.u2, name, userProfile.u2n, accessToken, refreshToken)).enqueue(object : Callback<String?> {
                    override fun onResponse(call: Call<String?>, response: Response<String?>) {
                        Log.d("RESPONSE", "USER_LOGIN" + response.toString())
                        if (response.body() == "SUCCESS") {
                            // On success only the label text changes. userProfile is left as it
                            // was, unlike in the unfollow branch.
                            following.text = "Unsubscribe"
                            Toast.makeText(view.context, "सब्सक्राइब किया गया!", Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onFailure(call: Call<String?>, t: Throwable) {
                        Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                    }
                })
            }
        }
    }

    companion object {
        /**
         * Volatile makes the assigned instance visible to other threads that read the field.
         */
        @Volatile
        private var mInstance: AnswerViewModel? = null
        @JvmStatic
        val instance: AnswerViewModel
            get() {
                // The instance is created on the first access to instance and reused afterward.
                if (mInstance == null) {
                    mInstance = AnswerViewModel()
                }
                return mInstance ?: throw NullPointerException()
            }
    }
}
