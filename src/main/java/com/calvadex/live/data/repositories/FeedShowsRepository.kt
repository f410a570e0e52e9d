/*
 * Loads pages of feed shows and deletes rooms through ApiInterface, using the retry-wrapped
 * callback with one IO scope per instance. The result of a feed fetch goes to a Callback, where
 * null means no data. A delete only logs the reply. getInstance hands out one shared instance.
 */
package com.calvadex.live.data.repositories

import android.util.Log

import com.calvadex.live.data.models.PostRoomId
import com.calvadex.live.data.models.RoomResponse
import com.calvadex.live.data.models.Shows
import com.calvadex.live.data.net.ApiInterface
import com.calvadex.live.ui.adapters.FeedShowsAdapter
import com.calvadex.live.utils.RetrofitCallbackHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import retrofit2.Response

class FeedShowsRepository private constructor(private val apiInterface: ApiInterface) {
    private val mScope = CoroutineScope(Dispatchers.IO)
    /**
     * page is sent unchanged to the feed endpoint.
     */
    fun fetchFeedShows(page: Int, callback: Callback<Shows>) {
        val showsCall = apiInterface.getFeedRooms(page)
        showsCall.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<Shows>(showsCall, mScope) {
            override fun onResponse(response: Response<Shows>) {
                // The body is passed in both branches. For a non-successful response Retrofit's
                // body is null, so the caller gets null, just as from onError.
                if (response.isSuccessful) {
                    callback.onData(response.body())
                } else {
                    callback.onData(response.body())
                }
            }

            override fun onError() {
                callback.onData(null)
            }
        })
    }

    /**
     * Fire-and-forget: the reply body is only logged, using the adapter's class name as the tag.
     */
    fun deleteRoom(roomId: String) {
        val deleteCall = apiInterface.deleteRoom(PostRoomId(roomId))
        deleteCall.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<RoomResponse>(deleteCall, mScope) {
            override fun onResponse(response: Response<RoomResponse>) {
                Log.d(FeedShowsAdapter::class.simpleName, "onResponse: " + response.body())
            }
        })
    }

    interface Callback<T> {
        fun onData(data: T?)
    }

    companion object {
        @Volatile
        private var instance: FeedShowsRepository? = null

        /**
         * The first apiInterface wins. Later calls return the same instance and ignore their
         * argument.
         */
        fun getInstance(apiInterface: ApiInterface): FeedShowsRepository {
            synchronized(NetRepository::class.java) {
                if (instance == null) {
                    instance = FeedShowsRepository(apiInterface)
                }
                return instance!!
            }
        }

    }

}
