/*
 * Singleton repository that issues profile-related API calls asynchronously and reports results
 * through small listener interfaces. Each method builds a UserDataBody from stored credentials in
 * PrefManager, creates the Call through ApiUtils, keeps it in a field and enqueues it. Only HTTP
 * 200 reaches the listener, with a body that may be null; any other status shows a toast and the
 * listener is never called. On transport failure no listener is called either, so callers must not
 * wait for a reply. getProfileDataBasic and editProfile share the profileData field, so it holds
 * whichever call started last.
 */
package com.syretro.android.data

import android.content.Context
import android.widget.Toast
import com.syretro.android.Interface.ApiInterface
import com.syretro.android.model.FollowerModel
import com.syretro.android.model.JWTUpdateModel
import com.syretro.android.model.S3Token
import com.syretro.android.model.UserDataBody
import com.syretro.android.model.UserProfileCount
import com.syretro.android.model.UserProfileModel
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.UtiltityMethods
import com.syretro.android.utility.api.ApiUtils
import retrofit2.Call
import retrofit2.Callback

/**
 * The constructor is private; instances come only from getInstance.
 */
class HomeFeedRepository private constructor(val context: Context) {

    var runCount: Int = 0

    /**
     * lateinit fields throw UninitializedPropertyAccessException if read before a method has
     * assigned them; profileData is reassigned by both profile methods.
     */
    lateinit var profileData: Call<UserProfileModel>
    lateinit var profileCount: Call<UserProfileCount>
    lateinit var profileGetImageUploadToken: Call<S3Token>
    lateinit var watchHours: Call<Long>
    lateinit var userFollower: Call<List<FollowerModel>>
    lateinit var markNotiRead: Call<JWTUpdateModel>
    lateinit var checkQuestion: Call<String>
    lateinit var openProfile: Call<Void>

    /**
     * Of these listeners, the methods here use only onProfileDataReady, onTokenReceivedData and
     * onFollowerReady.
     */
    interface onProfileDataReady {
        fun onDataReady(data: UserProfileModel?)
    }

    interface sendProfileAnlytics {
        fun onDataReady(data: Void?)
    }

    interface onQuestionCheck {
        fun onDataReady(data: String?)
    }

    interface onTokenReceivedData {
        fun onDataReady(data: S3Token?)
    }

    interface onProfileCountReady {
        fun onDataReady(data: UserProfileCount?)
    }

    interface onWatchHoursReady {
        fun onDataReady(data: Long?)
    }

    interface onFollowerReady {
        fun onDataReady(data: List<FollowerModel>?)
    }

    interface OnBookmarkCallback {
        fun onBookmarkStatusUpdate(status: Boolean?)
    }

    /**
     * Sends a four-field body with the searched username first, then the signed-in user's name and
     * both stored tokens.
     */
    fun getProfileDataBasic(usernameToSearch: String, onRepositoryReadyCallback: onProfileDataReady) {
        val apiClient = ApiUtils(context).appApiClient
        val userDataBody = UserDataBody(usernameToSearch, PrefManager.getInstance(context).username, PrefManager.getInstance(context).getString(PrefManager.ACCESS_TOKEN)
                , PrefManager.getInstance(context).getString("access_token_new"))
        profileData = apiClient.getProfileData(userDataBody)
        profileData.enqueue(object : Callback<UserProfileModel> {
            override fun onResponse(call: Call<UserProfileModel>, response: retrofit2.Response<UserProfileModel>) {
                val responseCode = response.code()
                val responseData = response.body()
                // Only exactly 200 counts as success; for example a 401 or a 201 goes to the toast
                // branch and the listener stays silent.
                if (responseCode == 200) {
                    onRepositoryReadyCallback.onDataReady(responseData)
                } else {
                    Toast.makeText(context, "Internet check karein!", Toast.LENGTH_SHORT).show()
                }

            }

            // The listener is not called on failure; the network-availability result is not used.
            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                UtiltityMethods.isNetworkAvailable(context)
            }
        })
    }

    /**
     * Uses the three-field body without a target username, so the token is requested for the
     * signed-in user.
     */
    fun getTokenForImageUpload(onRepositoryReadyCallback: onTokenReceivedData) {
        val apiClient = ApiUtils(context).appApiClient
        val userDataBody = UserDataBody(PrefManager.getInstance(context).username, PrefManager.getInstance(context).getString(PrefManager.ACCESS_TOKEN)
                , PrefManager.getInstance(context).getString("access_token_new"))
        profileGetImageUploadToken = apiClient.getTokenForImage(userDataBody)
        profileGetImageUploadToken.enqueue(object : Callback<S3Token> {
            override fun onResponse(call: Call<S3Token>, response: retrofit2.Response<S3Token>) {
                val responseCode = response.code()
                val responseData = response.body()
                if (responseCode == 200) {
                    onRepositoryReadyCallback.onDataReady(responseData)
                } else {
                    Toast.makeText(context, "Internet check karein!", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<S3Token>, t: Throwable) {
            }
        })
    }

    /**
     * Despite the name, this sends the getProfileData request for the signed-in user and returns
     * that profile through the listener.
     */
    fun editProfile(onRepositoryReadyCallback: onProfileDataReady) {
        val apiClient = ApiUtils(context).appApiClient
        val userDataBody = UserDataBody(PrefManager.getInstance(context).username, PrefManager.getInstance(context).getString(PrefManager.ACCESS_TOKEN)
                , PrefManager.getInstance(context).getString("access_token_new"))
        // Overwrites the profileData call stored by any earlier getProfileDataBasic.
        profileData = apiClient.getProfileData(userDataBody)
        profileData.enqueue(object : Callback<UserProfileModel> {
            override fun onResponse(call: Call<UserProfileModel>, response: retrofit2.Response<UserProfileModel>) {
                val responseCode = response.code()
                val responseData = response.body()
                if (responseCode == 200) {
                    onRepositoryReadyCallback.onDataReady(responseData)
                } else {
                    Toast.makeText(context, "Internet check karein!", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
            }
        })
    }

    /**
     * Lists the followers of usernameToSearch. Non-200 shows a toast, and a failure produces no
     * callback.
     */
    fun getFollowers(usernameToSearch: String, onRepositoryReadyCallback: onFollowerReady) {
        val apiClient = ApiUtils(context).appApiClient
        val userDataBody = UserDataBody(usernameToSearch, PrefManager.getInstance(context).username, PrefManager.getInstance(context).getString(PrefManager.ACCESS_TOKEN)
                , PrefManager.getInstance(context).getString("access_token_new"))
        userFollower = apiClient.getFollowers(userDataBody)
        userFollower.enqueue(object : Callback<List<FollowerModel>> {
            override fun onResponse(call: Call<List<FollowerModel>>, response: retrofit2.Response<List<FollowerModel>>) {
                val responseCode = response.code()
                val responseData = response.body()
                if (responseCode == 200) {
                    onRepositoryReadyCallback.onDataReady(responseData)
                } else {
                    Toast.makeText(context, "Internet check karein!", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<List<FollowerModel>>, t: Throwable) {
            }
        })
    }

    companion object {
        /**
         * Volatile makes the write inside the synchronized block visible to the unsynchronized
         * read on return.
         */
        @Volatile
        private var mInstance: HomeFeedRepository? = null

        /**
         * The check and creation happen under the class lock, so concurrent first calls create one
         * instance; the context from that first call is kept and later contexts are ignored.
         */
        fun getInstance(context: Context): HomeFeedRepository {
            synchronized(HomeFeedRepository::class.java) {
                if (mInstance == null) {
                    mInstance = HomeFeedRepository(context)
                }
            }
            // Cannot be null here because the block above assigns it when it was null.
            return mInstance!!
        }
    }

}
