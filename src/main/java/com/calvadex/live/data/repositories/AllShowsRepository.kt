/*
 * Loads pages of live and scheduled shows from the API, sends subscribe and delete requests, and
 * mirrors accepted subscription changes into the local database. One shared instance comes from
 * getInstance, and its IO coroutine scope runs scheduled-show setup, database writes and the
 * retrying callbacks. List lookups answer through Callback, where null means failure, while
 * subscribe and delete report nothing back to the caller.
 */
package com.calvadex.live.data.repositories

import android.app.Application
import android.util.Log
import com.calvadex.live.data.db.room.LiveRoomDatabase
import com.calvadex.live.data.models.PostRoomId
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.data.models.RoomResponse
import com.calvadex.live.data.models.RoomSubscription
import com.calvadex.live.data.models.Shows
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.net.ApiInterface
import com.calvadex.live.utils.RetrofitCallbackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

private const val TAG = "AllShowsRepository"

class AllShowsRepository private constructor(private val application: Application) {

    interface Callback {
        fun onResult(shows: List<RoomInfoBasic>?)
    }

    private val apiInterface: ApiInterface = ApiClient.getApiInterface(application)
    /**
     * This scope lives as long as the singleton and is never cancelled here, so launched work
     * continues after the calling screen is gone.
     */
    private val mScope = CoroutineScope(Dispatchers.IO)

    fun getLiveShows(page: Int, callback: Callback) {
        apiInterface.getLiveRooms(page).enqueue(object : retrofit2.Callback<Shows> {
            // The HTTP status is not checked: an error reply has no body, so it reaches the
            // callback as null, just like a network failure.
            override fun onResponse(call: Call<Shows>, response: Response<Shows>) {
                val shows = response.body()
                callback.onResult(shows?.data)
            }

            override fun onFailure(call: Call<Shows>, t: Throwable) {
                Log.e(TAG, "onFailure: ", t)
                callback.onResult(null)
            }
        })
    }

    fun getScheduledShows(page: Int, callback: Callback) {
        apiInterface.getScheduledRooms(page).enqueue(object : retrofit2.Callback<Shows> {
            override fun onResponse(call: Call<Shows>, response: Response<Shows>) {
                val shows = response.body()
                if (response.isSuccessful && shows != null) {
                    // The callback then runs on an IO thread, unlike the null paths, which call it
                    // from Retrofit's callback thread.
                    mScope.launch {
                        // Every room is prepared with the server timestamp from this same reply,
                        // so all rooms share one reference time.
                        shows.data.forEach { it.setupScheduledShow(application, shows.serverTimeStamp) }
                        callback.onResult(shows.data)
                    }
                } else callback.onResult(null)
            }

            override fun onFailure(call: Call<Shows>, t: Throwable) {
                Log.e(TAG, "onFailure: ", t)
                callback.onResult(null)
            }
        })
    }

    fun subscribeRoom(roomInfo: RoomInfoBasic) {
        val subscription = RoomSubscription(roomInfo.roomId, roomInfo.startTime)
        // The server receives the wanted state: true subscribes, false unsubscribes, and the same
        // flag later picks the local database action.
        subscription.status = roomInfo.isNotifySelected
        val call = apiInterface.subscribeRoom(subscription)
        call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<RoomResponse>(call, mScope) {
                override fun onResponse(response: Response<RoomResponse>) {
                    // Local storage changes only after the server accepts the request, so a
                    // rejected call leaves stored subscriptions untouched.
                    if (response.isSuccessful) {
                        val dao = LiveRoomDatabase.getInstance(application).roomSubscriptionsDao()
                        if (subscription.status)
                            mScope.launch { dao.addToSubscriptions(subscription) }
                        else mScope.launch { dao.remove(subscription) }
                    }
                }
            })
    }

    fun deleteRoom(roomId: String) {
        val call = apiInterface.deleteRoom(PostRoomId(roomId))
        call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<RoomResponse>(call, mScope) {
            override fun onResponse(response: Response<RoomResponse>) {
                // The result is only logged, and callers get no signal whether the room was
                // deleted.
                Log.d(TAG, "onResponse: ${response.body()}")
            }
        })
    }

    companion object {
        @Volatile
        private var INSTANCE: AllShowsRepository? = null

        fun getInstance(application: Application): AllShowsRepository {
            // The volatile read skips the lock once the instance is set, and the second check
            // inside the lock stops two threads from both constructing one.
            if (INSTANCE == null) {
                synchronized(NetRepository::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = AllShowsRepository(application)
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
