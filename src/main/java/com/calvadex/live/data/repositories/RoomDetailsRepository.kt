/*
 * Serves a single room's details: fetching the room and its subscribers, deleting a room, starting
 * a scheduled room, and toggling a subscription that is mirrored in the local Room database. Each
 * request goes through RetrofitCallbackHelper's retry-wrapped callback on the scope the caller
 * passes in, so the work is tied to that scope. The fetches report to small callback interfaces,
 * where null or false stands for failure. getInstance builds a new instance on every call instead
 * of sharing one.
 */
package com.calvadex.live.data.repositories

import android.app.Application
import android.util.Log
import com.calvadex.live.data.db.room.LiveRoomDatabase
import com.calvadex.live.data.models.PostRoomId
import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.data.models.RoomResponse
import com.calvadex.live.data.models.RoomSubscribers
import com.calvadex.live.data.models.RoomSubscription
import com.calvadex.live.data.net.ApiInterface
import com.calvadex.live.utils.RetrofitCallbackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

private const val TAG = "RoomDetailsRepository"

/**
 * Room details, subscribers, delete, start and subscribe for one screen's scope.
 */
class RoomDetailsRepository private constructor(
    private val scope: CoroutineScope,
    private val apiInterface: ApiInterface,
    private val application: Application
) {

    interface RoomDetailsCallback {
        fun onData(roomInfo: RoomDetails?)
    }

    interface RoomSubscribersCallback {
        fun onSuccess(subscribers: List<RoomSubscribers>?)
    }

    interface RoomStartedCallback {
        fun onData(isStarted: Boolean)
    }

    /**
     * A response counts only when HTTP succeeds and the body's own code is 200. For example, HTTP
     * 200 with a body code of 404 gives null, as does the helper's error path.
     */
    fun getRoomDetails(roomId: String, callback: RoomDetailsCallback) {
        val call = apiInterface.roomDetails(roomId, "")
        call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<RoomDetails>(call, scope) {
            override fun onResponse(response: Response<RoomDetails>) {
                val body = response.body()
                callback.onData(if (response.isSuccessful && body?.code == 200) body else null)
            }

            override fun onError() {
                callback.onData(null)
            }
        })
    }

    /**
     * Subscribers are delivered through onSuccess even on failure, as null. A successful response
     * passes its body, which may itself be null.
     */
    fun getRoomSubscribers(roomId: String, page: Int, callback: RoomSubscribersCallback) {
        val call = apiInterface.getRoomSubscribers(roomId, page)
        call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<List<RoomSubscribers>>(call, scope) {
            override fun onResponse(response: Response<List<RoomSubscribers>>) {
                callback.onSuccess(if (response.isSuccessful) response.body() else null)
            }

            override fun onError() {
                callback.onSuccess(null)
            }
        })
    }

    /**
     * Fire-and-forget: only the reply body is logged.
     */
    fun deleteRoom(roomId: String) {
        val call = apiInterface.deleteRoom(PostRoomId(roomId))
        call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<RoomResponse>(call, scope) {
            override fun onResponse(response: Response<RoomResponse>) {
                Log.d(TAG, "onResponse: ${response.body()}")
            }
        })
    }

    /**
     * True only for a successful response whose body is exactly true. A false or null body, an
     * HTTP error and the error path all give false.
     */
    fun startScheduledRoom(roomId: String, callback: RoomStartedCallback) {
        val call = apiInterface.starScheduledRoom(PostRoomId(roomId))
        call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<Boolean>(call, scope) {
            override fun onResponse(response: Response<Boolean>) {
                callback.onData(response.isSuccessful && response.body() == true)
            }

            override fun onError() {
                callback.onData(false)
            }
        })
    }

    /**
     * As AllShowsRepository.subscribeRoom: the local table changes only after the server accepts.
     */
    fun subscribeRoom(roomId: String, startTime: Long, isNotified: Boolean) {
        // status sends isNotified to the server, and the same flag later decides whether the local
        // row is added or removed.
        val subscription = RoomSubscription(roomId, startTime)
        subscription.status = isNotified
        val call = apiInterface.subscribeRoom(subscription)
        call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<RoomResponse>(call, scope) {
            override fun onResponse(response: Response<RoomResponse>) {
                if (response.isSuccessful) {
                    val dao = LiveRoomDatabase.getInstance(application).roomSubscriptionsDao()
                    // The database write runs on IO inside the caller's scope, so it is skipped if
                    // that scope has already been cancelled.
                    scope.launch(Dispatchers.IO) {
                        if (isNotified) dao.addToSubscriptions(subscription) else dao.remove(subscription)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Not a singleton: every call returns a new instance bound to the given scope.
         */
        fun getInstance(scope: CoroutineScope, apiInterface: ApiInterface, application: Application) =
            RoomDetailsRepository(scope, apiInterface, application)
    }
}
