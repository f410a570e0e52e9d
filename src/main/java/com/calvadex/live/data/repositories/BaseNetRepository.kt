/*
 * Wraps the profile lookup, follow/unfollow and user search calls of BaseApiInterface in a single
 * shared instance, and keeps a local followers table in line with them. Profile data comes back in
 * a LiveData that the Retrofit callback fills, with the follow flag read from the local table. A
 * follow changes that table only after the server accepts it. Search results go to a listener, and
 * any earlier search call is cancelled before a new one starts. The retrying callbacks share one
 * IO coroutine scope created at construction.
 */
package com.calvadex.live.data.repositories

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calvadex.live.data.db.DatabaseHelperFollowers
import com.calvadex.live.data.models.FollowerBody
import com.calvadex.live.data.models.SearchBody
import com.calvadex.live.data.models.SearchedUser
import com.calvadex.live.data.models.UserDataBody
import com.calvadex.live.data.models.UserProfileInfo
import com.calvadex.live.data.net.BaseApiInterface
import com.calvadex.live.utils.RetrofitCallbackHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "BaseNetRepository"

class BaseNetRepository private constructor(private val apiInterface: BaseApiInterface) {

    /**
     * The most recent search call. searchUser replaces it on every call, so at most one search is
     * ever held for cancelling.
     */
    private var mLastUserSearchCall: Call<List<SearchedUser>>? = null
    /**
     * An IO-dispatcher scope passed to every CallbackWithRetry this class builds. It lives as long
     * as the single instance does.
     */
    private val mScope: CoroutineScope

    init {
        mScope = CoroutineScope(Dispatchers.IO)
    }

    /**
     * Returns an empty LiveData at once, and the callback fills it later. HTTP errors and
     * transport failures both post null, so observers see null for any failure. isFollowing comes
     * from the local followers table for username, not from the server body.
     */
    fun getProfileDataBasic(application: Application, username: String, userDataBody: UserDataBody): LiveData<UserProfileInfo> {
        val liveData = MutableLiveData<UserProfileInfo>()
        apiInterface.getProfileData(userDataBody).enqueue(object : Callback<UserProfileInfo> {
            override fun onResponse(call: Call<UserProfileInfo>, response: Response<UserProfileInfo>) {
                if (response.isSuccessful) {
                    val userProfileInfo = response.body()!!
                    userProfileInfo.isFollowing = DatabaseHelperFollowers(application).isAlreadyPresent(username)
                    liveData.postValue(userProfileInfo)
                } else {
                    liveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<UserProfileInfo>, t: Throwable) {
                liveData.postValue(null)
                Log.e(TAG, "onFailure: ", t)
            }
        })
        return liveData
    }

    fun follow(application: Application, followerBody: FollowerBody) {
        val followCall = apiInterface.followUser(followerBody)
        followCall.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<String>(followCall, mScope) {
            override fun onResponse(response: Response<String>) {
                if (response.isSuccessful) {
                    // Keep the local followers table in step with the server's follow state
                    with(DatabaseHelperFollowers(application)) {
                        if (!followerBody.followStatus) {
                            removeData(followerBody.u2)
                        } else {
                            // Stores the followed user's id and name with the current wall-clock
                            // time in milliseconds.
                            insertData(followerBody.u2, followerBody.u2n, System.currentTimeMillis())
                        }
                    }
                }
            }
        })
    }

    fun searchUser(query: String, username: String, callback: CallbackListener<List<SearchedUser>>) {
        // Cancels the previous search call before the newer request is sent.
        if (mLastUserSearchCall != null) {
            mLastUserSearchCall!!.cancel()
        }
        val searchCall = apiInterface.searchProfile(SearchBody(query, username, 0))
        mLastUserSearchCall = searchCall
        searchCall.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<List<SearchedUser>>(searchCall, mScope) {
            override fun onResponse(response: Response<List<SearchedUser>>) {
                // The body is passed even when the response is not successful. Retrofit's body is
                // null in that case, so the listener gets null.
                callback.onData(response.body())
            }

            override fun onError() {
                callback.onData(null)
            }
        })
    }

    interface CallbackListener<T> {
        fun onData(data: T?)
    }

    companion object {
        @Volatile
        private var mInstance: BaseNetRepository? = null
        /**
         * Both the check and the creation happen under one class-level lock on every call. Only
         * the first apiInterface is used, and arguments on later calls are ignored.
         */
        fun getInstance(apiInterface: BaseApiInterface): BaseNetRepository {
            synchronized(BaseNetRepository::class.java) {
                if (mInstance == null) {
                    mInstance = BaseNetRepository(apiInterface)
                }
                return mInstance!!
            }
        }
    }
}
