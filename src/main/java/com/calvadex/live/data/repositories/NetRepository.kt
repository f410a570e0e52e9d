/*
 * Sends ApiInterface's live-room requests (start, schedule, end, join, quit, speakers, raised
 * hands, moderators, invitations, speaking time) and publishes the current room's details.
 * getRoomDetails and skipRoomDetails both write one LiveData that observeRoomDetails exposes, so
 * observers see either a fetched room or one supplied directly, with the host flag set. Some calls
 * go through RetrofitCallbackHelper's retry-wrapped callback on the shared IO scope. Others use a
 * plain Retrofit Callback and only log the reply. A few return a LiveData or report to a
 * NetRepositoryCallback. getInstance creates a single instance lazily.
 */
package com.calvadex.live.data.repositories

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvadex.live.data.models.JoinDetails
import com.calvadex.live.data.models.LiveUser
import com.calvadex.live.data.models.Member
import com.calvadex.live.data.models.MemberDetails
import com.calvadex.live.data.models.NewShow
import com.calvadex.live.data.models.PostHandRaiseStatus
import com.calvadex.live.data.models.PostMember
import com.calvadex.live.data.models.PostMicStatus
import com.calvadex.live.data.models.PostRoomInvitation
import com.calvadex.live.data.models.PostShowSchedule
import com.calvadex.live.data.models.PostSpeakInvitation
import com.calvadex.live.data.models.Request
import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.data.models.RoomRequest
import com.calvadex.live.data.models.RoomResponse
import com.calvadex.live.data.models.RoomTimer
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.data.models.UserDetails
import com.calvadex.live.data.net.ApiInterface
import com.calvadex.live.utils.RetrofitCallbackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "NetRepository"
/**
 * A public constant of 1200 ms, the same figure getRoomDetails waits between retries.
 */
const val AUTO_REFRESH_TIME_IN_MILLIS: Long = 1200

class NetRepository private constructor(
    private val apiInterface: ApiInterface
) {
    /**
     * The latest room details, as exposed by observeRoomDetails. null is posted when
     * getRoomDetails gives up.
     */
    private val roomDetails = MutableLiveData<RoomDetails>()
    /**
     * Visible within the module. It is passed to the retry helper and also runs getRoomDetails'
     * delayed retries.
     */
    internal val mScope = CoroutineScope(Dispatchers.IO)

    companion object {
        @Volatile
        private var nInstance: NetRepository? = null

        // Double-checked locking: once the @Volatile field is set, the first read skips the lock,
        // and the second check inside the lock stops two threads from each building an instance.
        // The first apiInterface is kept.
        fun getInstance(apiInterface: ApiInterface) = nInstance ?: synchronized(
            NetRepository::class.java
        ) {
            nInstance ?: NetRepository(
                apiInterface
            ).also {
                nInstance = it
            }
        }
    }

    /**
     * Builds the NewShow request from the user's details and returns the LiveData that is handed
     * to RetrofitCallbackHelper together with the call and mScope. The caller observes that
     * LiveData for the result.
     */
    fun startShow(
        socketId: String,
        userDetails: UserDetails,
        topic: String,
        showType: Int
    ): LiveData<RoomDetails> {
        val retroFitLiveData = MutableLiveData<RoomDetails>()
        val newShowRequest = NewShow(
            socketId,
            name = userDetails.name,
            userDetails.username,
            topic,
            userDetails.agoraUid,
            showType
        )
        RetrofitCallbackHelper.setupRetrofitCallAndEnqueue(
            retroFitLiveData,
            apiInterface.startShow(newShowRequest),
            mScope
        )
        return retroFitLiveData
    }

    /**
     * Reports only the basic room info built from the response's info field. An HTTP error and the
     * helper's error path both call onError with no code or message.
     */
    fun scheduleShow(body: PostShowSchedule, netRepoCallback: NetRepositoryCallback<RoomInfoBasic>) {
        val call = apiInterface.scheduleShow(body)
        call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<RoomDetails>(call, mScope) {
            override fun onResponse(response: Response<RoomDetails>) {
                if (response.isSuccessful) {
                    netRepoCallback.onSuccess(RoomInfoBasic.from(response.body()!!.info))
                } else {
                    netRepoCallback.onError()
                }
            }

            override fun onError() {
                netRepoCallback.onError()
            }

        })
    }

    /**
     * Sends the room request built from joinDetails and returns the LiveData given to the helper
     * with the call and scope.
     */
    fun endShow(joinDetails: JoinDetails): LiveData<RoomResponse> {
        val retroFitLiveData =
            MutableLiveData<RoomResponse>()
        RetrofitCallbackHelper.setupRetrofitCallAndEnqueue(
            retroFitLiveData,
            apiInterface.endShow(RoomRequest.from(joinDetails)),
            mScope
        )
        return retroFitLiveData
    }

    /**
     * Fetches the room, then publishes it to observeRoomDetails and the callback. While
     * SessionDetails.isActive stays true, an HTTP error or transport failure retries every 1200
     * ms with no upper limit. Each retry enqueues a fresh call, so netRepoCallback hears only the
     * final outcome.
     */
    fun getRoomDetails(joinDetails: JoinDetails, netRepoCallback: NetRepositoryCallback<RoomDetails>) {
        // Every attempt, retries included, builds a new call for the same room id. The literal
        // socket id and flag are sent as written.
        apiInterface.roomDetails(joinDetails.roomId, "socketId", true)
            .enqueue(object : Callback<RoomDetails?> {
                override fun onResponse(call: Call<RoomDetails?>, response: Response<RoomDetails?>) {
                    if (response.isSuccessful){
                        val roomDetails = response.body()!!
                        // A refusal (404 not found, 420 blocked) can arrive inside a successful
                        // HTTP response. It is reported with the server's code and message and is
                        // not retried.
                        if (roomDetails.code != 200){
                            netRepoCallback.onError(roomDetails.code, roomDetails.message)
                        } else {
                            // room version is newer than this client supports
                            if (21 < roomDetails.info.version){
                                // Example: version 22 gives onError(2) and reaches neither the
                                // LiveData nor onSuccess. Version 21 or lower carries on.
                                netRepoCallback.onError(2)
                                return
                            }
                            // The host flag is set on the fetched object before it is published,
                            // so observers and the callback see the same marked object. The
                            // LiveData is posted before onSuccess runs.
                            roomDetails.info.host.isHost = true
                            this@NetRepository.roomDetails.postValue(roomDetails)
                            netRepoCallback.onSuccess(roomDetails)
                        }
                    } else if (SessionDetails.isActive){
                        mScope.launch {
                            delay(1200)
                            getRoomDetails(joinDetails, netRepoCallback)
                        }
                    } else {
                        this@NetRepository.roomDetails.postValue(null)
                        netRepoCallback.onError()
                    }
                }

                override fun onFailure(call: Call<RoomDetails?>, t: Throwable) {
                    Log.e("NetRepository", "onFailure: ", t)
                    // A transport failure follows the same rule as an HTTP error.
                    if (SessionDetails.isActive){
                        mScope.launch {
                            delay(1200)
                            getRoomDetails(joinDetails, netRepoCallback)
                        }
                    } else {
                        this@NetRepository.roomDetails.postValue(null)
                        netRepoCallback.onError()
                    }
                }
            })
    }

    /**
     * Publishes details the caller already holds, without a request, and marks the host as
     * getRoomDetails does. It sets value rather than posting, so LiveData requires the call to be
     * made on the main thread, and observers see the change at once.
     */
    fun skipRoomDetails(roomDetails: RoomDetails) {
        roomDetails.info.host.isHost = true
        this@NetRepository.roomDetails.value = roomDetails
    }

    /**
     * A fire-and-forget report of speakingTime for the room. The reply is only logged, and
     * netRepoCallback is not called.
     */
    fun updateOnRoomTime(
        speakingTime: Long,
        joinDetails: JoinDetails,
        netRepoCallback: NetRepositoryCallback<RoomDetails>
    ) {
        apiInterface.add10Second(RoomTimer.from(speakingTime, joinDetails)).enqueue(object :
            Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                Log.d("Adding_Speaking_Time", "++")
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {

            }
        })
    }

    /**
     * Join goes through the retry-wrapped callback, and only the reply body is logged.
     */
    fun joinRoom(joinDetails: JoinDetails) {
        val roomRequest = RoomRequest.from(joinDetails)
        val call = apiInterface.joinRoom(roomRequest)
        call.enqueue(object :
            RetrofitCallbackHelper.CallbackWithRetry<RoomResponse>(call, mScope) {
            override fun onResponse(response: Response<RoomResponse>) {
                Log.d("NetRepository", "onResponse: ${response.body()}")
            }
        })
    }

    /**
     * Passes the page of members on success. An HTTP error and a transport failure both call
     * onError() with no code or message.
     */
    fun getMembers(roomId: String, page: Int, netRepoCallback: NetRepositoryCallback<List<Member>>) {
        apiInterface.getMembers(roomId, page).enqueue(object : Callback<List<Member>> {
            override fun onResponse(call: Call<List<Member>>, response: Response<List<Member>>) {
                if (response.isSuccessful) {
                    netRepoCallback.onSuccess(response.body()!!)
                } else {
                    netRepoCallback.onError()
                }
            }

            override fun onFailure(call: Call<List<Member>>, t: Throwable) {
                Log.e("NetRepository", "onFailure: ", t)
                netRepoCallback.onError()
            }

        })
    }

    /**
     * Uses the same success and error mapping as getMembers, here for the live-user listing of
     * this username and room.
     */
    fun getPeopleLiveOnApp(
        username: String,
        roomId: String,
        page: Int,
        netRepoCallback: NetRepositoryCallback<List<LiveUser>>
    ) {
        apiInterface.getLivePeople(username, roomId, page).enqueue(object :
            Callback<List<LiveUser>> {
            override fun onResponse(call: Call<List<LiveUser>>, response: Response<List<LiveUser>>) {
                if (response.isSuccessful) {
                    netRepoCallback.onSuccess(response.body()!!)
                } else {
                    netRepoCallback.onError()
                }
            }

            override fun onFailure(call: Call<List<LiveUser>>, t: Throwable) {
                netRepoCallback.onError()
                Log.e("NetRepository", "onFailure: ", t)
            }

        })
    }

    /**
     * This call and the other plain-Callback calls below send one request with no retry. They only
     * log the reply message or the failure, and give the caller no result.
     */
    fun inviteToRoom(body: PostRoomInvitation) {
        apiInterface.inviteToRoom(body).enqueue(object : Callback<RoomResponse?> {
            override fun onResponse(call: Call<RoomResponse?>, response: Response<RoomResponse?>) {
                Log.d("NetRepository", "onResponse: ${response.body()?.message}")
            }

            override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                Log.e("NetRepository", "onFailure: ", t)
            }
        })
    }

    fun postMicStatus(body: PostMicStatus) {
        apiInterface.postMicStatus(body).enqueue(object :
            Callback<RoomResponse?> {
            override fun onResponse(call: Call<RoomResponse?>, response: Response<RoomResponse?>) {
                Log.d("NetRepository", "onResponse: ${response.body()?.message}")
            }

            override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                Log.e("NetRepository", "onFailure: ", t)
            }

        })
    }

    /**
     * Builds the member body from the room id and the member's name, username and agoraUid.
     */
    fun removeSpeaker(roomId : String, member: MemberDetails) {
        apiInterface.removeSpeaker(PostMember(roomId, member.name, member.username, member.agoraUid))
            .enqueue(object :
                Callback<RoomResponse?> {
                override fun onResponse(
                    call: Call<RoomResponse?>,
                    response: Response<RoomResponse?>
                ) {
                    Log.d("NetRepository", "onResponse: ${response.body()?.message}")
                }

                override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                    Log.e("NetRepository", "onFailure: ", t)
                }

            })
    }

    /**
     * This call uses the retry-wrapped callback rather than a plain Callback.
     */
    fun changeRaiseHandStatus(joinDetails: JoinDetails, enabled: Boolean) {
        val postHandRaiseStatus =
            PostHandRaiseStatus(joinDetails.roomId, enabled)
        val retroFitLiveData = apiInterface.changeHandRaiseStatus(postHandRaiseStatus)
        retroFitLiveData.enqueue(object :
            RetrofitCallbackHelper.CallbackWithRetry<RoomResponse>(retroFitLiveData, mScope) {
            override fun onResponse(response: Response<RoomResponse>) {
                Log.d("NetRepository", "onResponse: ${response.body()}")
            }
        })

    }

    /**
     * The invitation names the invited username, plus the room, name and username taken from
     * joinDetails.
     */
    fun inviteToSpeak(joinDetails: JoinDetails, username: String) {
        apiInterface.inviteSpeaker(
            PostSpeakInvitation(
                joinDetails.roomId,
                username, joinDetails.name, joinDetails.username
            )
        ).enqueue(
            object : Callback<RoomResponse?> {
                override fun onResponse(
                    call: Call<RoomResponse?>,
                    response: Response<RoomResponse?>
                ) {
                    Log.d("NetRepository", "onResponse: ${response.body()?.message}")
                }

                override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                    Log.e("NetRepository", "onFailure: ", t)
                }

            })
    }

    fun quitRoom(joinDetails: JoinDetails) {
        apiInterface.quitRoom(RoomRequest.from(joinDetails)).enqueue(
            object : Callback<RoomResponse?> {
                override fun onResponse(
                    call: Call<RoomResponse?>,
                    response: Response<RoomResponse?>
                ) {
                    Log.d("NetRepository", "onResponse: ${response.body()?.message}")
                }

                override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                    Log.e("NetRepository", "onFailure: ", t)
                }

            })
    }

    fun raiseHand(joinDetails: JoinDetails) {
        apiInterface.raiseHand(RoomRequest.from(joinDetails)).enqueue(
            object : Callback<RoomResponse?> {
                override fun onResponse(
                    call: Call<RoomResponse?>,
                    response: Response<RoomResponse?>
                ) {
                    Log.d("NetRepository", "onResponse: ${response.body()?.message}")
                }

                override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                    Log.e("NetRepository", "onFailure: ", t)
                }

            })
    }

    /**
     * Takes a RoomRequest that is already built, unlike the calls that build one from JoinDetails.
     */
    fun addNewSpeaker(roomRequest: RoomRequest) {
        apiInterface.addNewSpeaker(roomRequest).enqueue(
            object : Callback<RoomResponse?> {
                override fun onResponse(
                    call: Call<RoomResponse?>,
                    response: Response<RoomResponse?>
                ) {
                    Log.d("NetRepository", "onResponse: ${response.body()?.message}")
                }

                override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                    Log.e("NetRepository", "onFailure: ", t)
                }

            }
        )
    }

    /**
     * Gives one of three results: true for a successful HTTP response, false for an HTTP error,
     * and null after a transport failure.
     */
    fun makeRoomPublic(joinDetails: JoinDetails): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val call = apiInterface.makeRoomPublic(RoomRequest.from(joinDetails))
        call.enqueue(object : Callback<RoomResponse?> {
            override fun onResponse(call: Call<RoomResponse?>, response: Response<RoomResponse?>) {
                data.value = response.isSuccessful
            }

            override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                Log.e("NetRepository", "onFailure: ", t)
                data.value = null
            }

        })
        return data
    }

    fun addNewModerator(postMember : PostMember) {
        apiInterface.addModerator(postMember).enqueue(
            object : Callback<RoomResponse?> {
                override fun onResponse(
                    call: Call<RoomResponse?>,
                    response: Response<RoomResponse?>
                ) {
                    Log.d("NetRepository", "onResponse: ${response.body()?.message}")
                }

                override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                    Log.e("NetRepository", "onFailure: ", t)
                }

            }
        )
    }

    /**
     * Builds the denial from the speak request and the room id.
     */
    fun denySpeakRequest(
        request: Request,
        roomId: String
    ) {
        apiInterface.raiseHandDeny(RoomRequest.from(request, roomId)).enqueue(
            object : Callback<RoomResponse?> {
                override fun onResponse(
                    call: Call<RoomResponse?>,
                    response: Response<RoomResponse?>
                ) {
                    Log.d("NetRepository", "onResponse: ${response.body()?.message}")
                }

                override fun onFailure(call: Call<RoomResponse?>, t: Throwable) {
                    Log.e("NetRepository", "onFailure: ", t)
                }

            }
        )
    }

    /**
     * A read-only view of the shared room details. getRoomDetails posts to it and skipRoomDetails
     * sets it.
     */
    fun observeRoomDetails(): LiveData<RoomDetails> = roomDetails

    /**
     * onError defaults both arguments to null. Among these methods, only getRoomDetails passes a
     * server code and message, or the code 2 for an unsupported version.
     */
    interface NetRepositoryCallback<T>{
        fun onSuccess(data: T)
        fun onError(code: Int? = null, message: String? = null)
    }
}
