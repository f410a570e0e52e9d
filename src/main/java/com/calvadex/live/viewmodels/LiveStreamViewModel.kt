/*
 * Drives one user's session in a live audio room: it loads room details, joins the socket room and
 * the Agora RTC channel, and keeps the user's role, mic state and raise-hand requests in LiveData
 * for the UI. joinShow is the entry point; it may first fetch an Agora uid, then either reuses the
 * host's room details or fetches them, and joinRoomAndAgoraRTC picks Host, Speaker or Audience,
 * creates the engine and joins the channel. Role and mic changes flow through setRole,
 * setAgoraClientRtcRole and updateLocalUserMic, which share mRtcClientRole and localUserMic. Most
 * moderation actions forward to NetRepository, while leaveRoom and clearSession tear the session
 * down.
 */
package com.calvadex.live.viewmodels

import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.calvadex.live.R
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.data.models.JoinDetails
import com.calvadex.live.data.models.Member
import com.calvadex.live.data.models.MemberDetails
import com.calvadex.live.data.models.PostMember
import com.calvadex.live.data.models.PostMicStatus
import com.calvadex.live.data.models.Request
import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.data.models.RoomInfo
import com.calvadex.live.data.models.RoomRequest
import com.calvadex.live.data.models.RoomResponse
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.data.models.UserRole
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.net.ApiInterface
import com.calvadex.live.data.repositories.AgoraUidRepository
import com.calvadex.live.data.repositories.NetRepository
import com.calvadex.live.data.repositories.RoomDetailsRepository
import com.calvadex.live.services.StickyLiveService
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.utils.LiveRemoteConfig
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.RetrofitCallbackHelper
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built through the companion factory, which supplies the application, the starting JoinDetails
 * and the API interface.
 */
class LiveStreamViewModel(
        application: Application,
        joinDetails: JoinDetails,
        private val apiInterface: ApiInterface
) : AndroidViewModel(application) {

    /**
     * Set only by initFieldsWithRoomInfo; reading it before room details have arrived throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomInfo: RoomInfo
    /**
     * Created in initializeAgoraEngine; the methods that use it with !! (setAgoraClientRtcRole,
     * joinChannel, the mute path of updateLocalUserMic, validateLocalUserMic) throw
     * NullPointerException if called before the engine exists.
     */
    private var rtcEngine: RtcEngine? = null
    val prefs = PreferenceManager.getInstance(application)

    private val showHandRaiseToolTip by lazy { MutableLiveData<Unit>() }

    fun observeHandRaiseTooltip(): LiveData<Unit> = showHandRaiseToolTip

    /**
     * Read once when the view model is built; validateSpeakerJoin copies it into localUserMic so a
     * newly promoted speaker starts with this mic state.
     */
    val defaultSpeakerMic = LiveRemoteConfig.getBoolean(application, R.string.default_mic)

    private val netRepository = NetRepository.getInstance(ApiClient.getApiInterface(application))

    private val speakRequests = MutableLiveData<List<Request>>()

    fun observeAlreadyRaisedHand(): MutableLiveData<Boolean> {
        return alreadyRaisedHand
    }

    /**
     * True while the current user has an open speak request; set by raiseHand and
     * initFieldsWithRoomInfo, cleared by raiseHand, removeRequest and validateSpeakerRemoved.
     */
    private val alreadyRaisedHand = MutableLiveData<Boolean>()

    fun observeRequests(): LiveData<List<Request>> {
        return speakRequests
    }

    /**
     * Raise-hand setting from the latest room details; refreshed every time initFieldsWithRoomInfo
     * runs.
     */
    var initialRaiseHandEnabled: Boolean = true
        private set

    /**
     * Copies the current list, or starts an empty one when none is set, and appends the request.
     */
    fun addRequest(request: Request) {
        val list = speakRequests.value?.toMutableList() ?: mutableListOf()
        // The return inside this inline forEach leaves addRequest itself, so a duplicate username
        // leaves the LiveData untouched; e.g. with list [alice], a request from alice returns with
        // no update, while one from bob gives [alice, bob].
        list.forEach {
            //Ignore a second request from the same user
            if (it.username == request.username) return
        }
        list.add(request)
        speakRequests.value = list
    }

    /**
     * Removes only the first request matching username. If no list has been set yet nothing is
     * published, but the own-user flag below is still cleared.
     */
    fun removeRequest(username: String) {
        val list = speakRequests.value?.toMutableList()
        if (username == joinDetails.username)
            alreadyRaisedHand.value = false
        list?.let {
            // The break right after removeAt stops the loop from going on over a list whose
            // indices have just shifted.
            for ((i, r) in it.withIndex()) {
                if (username == r.username) {
                    it.removeAt(i)
                    break
                }
            }
            this.speakRequests.value = it
        }
    }

    /**
     * Sends the speak time stored in preferences under a key built from the room id.
     */
    fun addOnScreenTimer() {
        val context = getApplication<Application>()
        val preferenceManager = PreferenceManager.getInstance(context)

        preferenceManager.getLong("speak_time_" + joinDetails.roomId).let {

            //The response of this call is not handled
            netRepository.updateOnRoomTime(it, joinDetails, object : NetRepository.NetRepositoryCallback<RoomDetails> {

                override fun onSuccess(data: RoomDetails) {
                    //No Action
                }

                override fun onError(code: Int?, message: String?) {
                    //No Action
                }
            })
        }
    }

    private val mScope = CoroutineScope(Dispatchers.IO)
    private val userRole = MutableLiveData<UserRole>()
    internal val volumeIndication = MutableLiveData<Array<IRtcEngineEventHandler.AudioVolumeInfo>>()
    private val channelJoiningStatus = MutableLiveData<Int>()
    private val connectionStatus = MutableLiveData<Boolean>()
    internal val lowNetworkStatus = MutableLiveData<Int>()

    fun isSelf(username: String) = username == joinDetails.username

    /**
     * Replaces the request list wholesale with the server's copy. alreadyRaisedHand is only ever
     * set to true here, never reset, so an earlier true stays until another method clears it.
     */
    private fun initFieldsWithRoomInfo(roomInfo: RoomInfo) {
        AppLogger.getInstance(getApplication()).log("*** INIT FIELDS AFTER GETTING ROOM DETAILS ***")
        AppLogger.getInstance(getApplication()).log("\n" + Gson().toJson(roomInfo))

        this.roomInfo = roomInfo
        this.speakRequests.value = roomInfo.requests
        this.initialRaiseHandEnabled = roomInfo.isRaiseHandEnabled

        roomInfo.requests.forEach {
            if (it.username == joinDetails.username) {
                alreadyRaisedHand.value = true
            }
        }
    }

    /**
     * Reports details only when the HTTP call succeeds and the body's own code is 200; a failed
     * status, a null body, any other code or a network failure all yield onData(null).
     */
    fun getRoomDetails(roomId: String, callback: RoomDetailsRepository.RoomDetailsCallback) {

        val call = apiInterface.roomDetails(roomId, "")
        call.enqueue(object : Callback<RoomDetails> {
            override fun onResponse(call: Call<RoomDetails>, response: Response<RoomDetails>) {
                if (response.isSuccessful) {
                    response.body()?.let { roomDetails ->
                        if (roomDetails.code == 200) {
                            callback.onData(roomDetails)
                            return
                        }
                    }
                }
                callback.onData(null)
            }

            override fun onFailure(call: Call<RoomDetails>, t: Throwable) {
                callback.onData(null)
            }
        })
    }

    /**
     * Posts the join through the retry helper on mScope and calls back.joinned() once a response
     * arrives; the body is only logged, not checked.
     */
    fun joinRoom(joinDetails: JoinDetails, back: joinCallBack) {
        val call = apiInterface.joinRoom(RoomRequest.from(joinDetails))

        call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<RoomResponse>(call, mScope) {
            override fun onResponse(response: Response<RoomResponse>) {
                Log.d("TAG", "onResponse: ${response.body()}")
                back.joinned()

            }
        });
    }

    /**
     * An agoraUid of -1 means none is known yet, so one is fetched first and this method runs
     * again with it. The socket room is joined before the role branch, so it is joined even when
     * the host path stops early.
     */
    fun joinShow(roomDetails: RoomDetails, back: joinCallBack) {
        Log.d("LIVE_DEBUG", "SocketId" + joinDetails.agoraUid)
        if (joinDetails.agoraUid == -1) {
            getAgoraUidAndJoinShow(roomDetails, back)
        } else {

            val socketEventHandler = SocketEventHandler.getInstance(getApplication())
            socketEventHandler.joinRoom(joinDetails.roomId, roomDetails.info.pubnubSID)

            val roomDetailsCallback = object : NetRepository.NetRepositoryCallback<RoomDetails> {
                override fun onSuccess(data: RoomDetails) {
                    initFieldsWithRoomInfo(data.info)
                    AppLogger.getInstance(getApplication()).log("RoomDetails: Success")
                    joinRoomAndAgoraRTC(data, back)
                }

                override fun onError(code: Int?, message: String?) {
                    // The error code, possibly null, is published as the joining status and the
                    // join goes no further.
                    channelJoiningStatus.postValue(code)
                    AppLogger.getInstance(getApplication()).log("RoomDetails: Error")
                }
            }

            // A host already holds room details, so they are reused instead of fetched; other
            // users fetch fresh details whose success callback continues into joinRoomAndAgoraRTC.
            if (roomDetails.info.isHost(joinDetails.username)) {
                // When the room's version is above 21 the host does not join; status 2 is
                // published and setup stops here.
                if (21 < roomDetails.info.version) {
                    channelJoiningStatus.postValue(2)
                    return
                }
                AppLogger.getInstance(getApplication()).log("RoomDetails: Already present, skipping GET/api/roomDetails/${joinDetails.roomId}/")
                netRepository.skipRoomDetails(roomDetails)
                initFieldsWithRoomInfo(roomDetails.info)
                joinRoomAndAgoraRTC(roomDetails, back)

            } else {
                AppLogger.getInstance(getApplication()).log("RoomDetails: Calling GET/api/roomDetails/${joinDetails.roomId}/")
                netRepository.getRoomDetails(joinDetails, roomDetailsCallback)
            }


        }
    }

    /**
     * On success the uid is saved to preferences and copied into joinDetails, and joinShow runs
     * again, now past its -1 check; on null the joining status is published as null.
     */
    private fun getAgoraUidAndJoinShow(roomDetails: RoomDetails, back: joinCallBack) {
        val context = getApplication<Application>()
        val agoraUidRepository = AgoraUidRepository(context)
        agoraUidRepository.getAgoraUidOverNetwork(object : AgoraUidRepository.Callback {
            override fun onAgoraUid(au: Int?) {
                if (au != null) {
                    prefs.agoraUid = au
                    joinDetails = joinDetails.copy(agoraUid = au)
                    joinShow(roomDetails, back)
                } else {
                    channelJoiningStatus.postValue(null)
                }
            }
        })
    }

    /**
     * Reloads room details to resync requests and raise-hand state; unlike joinShow it does not
     * touch the role, engine or channel.
     */
    fun refreshRoom() {
        AppLogger.getInstance(getApplication()).log("Refreshing room")
        netRepository.getRoomDetails(joinDetails, object : NetRepository.NetRepositoryCallback<RoomDetails> {
            override fun onSuccess(data: RoomDetails) {
                initFieldsWithRoomInfo(data.info)
                AppLogger.getInstance(getApplication()).log("RoomDetails: Success")
            }

            override fun onError(code: Int?, message: String?) {
                AppLogger.getInstance(getApplication()).log("RoomDetails: Error:$code:$message")
            }
        })
    }

    /**
     * Finds the role by matching joinDetails.username: host first, then the speakers list,
     * otherwise Audience with mic off and no moderator flag. Only non-hosts also post the join
     * through joinRoom.
     */
    private fun joinRoomAndAgoraRTC(roomDetails: RoomDetails, back: joinCallBack) {
        val roomInfo = roomDetails.info
        connectionStatus.postValue(true)

        //Finding user role
        var userRole = UserRole.Audience
        var mic = false
        var moderator = false

        AppLogger.getInstance(getApplication()).log("UserInfo: Join Alias: ${joinDetails.name} with u:${joinDetails.username}")

        if (roomDetails.info.host.username == joinDetails.username) {
            userRole = UserRole.Host
            mic = roomDetails.info.host.mic
            AppLogger.getInstance(getApplication()).log("RoomDetails: User is host.")
        } else {
            for (speaker in roomDetails.info.speakers) {
                if (speaker.username == joinDetails.username) {
                    userRole = UserRole.Speaker
                    mic = speaker.mic
                    moderator = speaker.isModerator
                    AppLogger.getInstance(getApplication()).log("RoomDetails: User is in speakers.")
                    break
                }
            }
            joinRoom(joinDetails, back);
        }

        //Initializing session, agora and joining channel
        localUserMic.value = mic
        SessionDetails.init(this, joinDetails, userRole, moderator)
        SessionDetails.setLongLivedRoomId(getApplication(), joinDetails.roomId)
        // Status 1 is published here, before the engine is created and the channel joined.
        channelJoiningStatus.postValue(1)

        // The hand-raise tooltip is shown at most once per preferences store, and only to audience
        // members.
        if (userRole == UserRole.Audience && !prefs.getBoolean("fHasShownHandRaiseTooltip")) {
            showHandRaiseToolTip.postValue(Unit)
            prefs.putBoolean("fHasShownHandRaiseTooltip", true)
        }

        StickyLiveService.start(getApplication(), roomInfo.roomId, roomInfo.topic)
        // The engine has to exist before joinChannel, which dereferences it.
        initializeAgoraEngine(roomInfo.appId, userRole, roomInfo.volume)
        joinChannel(roomInfo.token, roomInfo.roomId)
    }

    fun observeEntryRoomDetails(): LiveData<RoomDetails> {
        return netRepository.observeRoomDetails()
    }

    fun observeUserRole(): LiveData<UserRole> {
        return userRole
    }

    fun observerVolumeIndication(): LiveData<Array<IRtcEngineEventHandler.AudioVolumeInfo>> {
        return volumeIndication
    }

    fun observeChannelJoinSuccess(): LiveData<Int> {
        return channelJoiningStatus
    }

    fun observeConnectionStatus(): LiveData<Boolean> {
        return connectionStatus
    }

    fun observeLowNetworkCallBack(): LiveData<Int> {
        return lowNetworkStatus
    }

    /**
     * Creates the engine with rtcEventHandler, applies channel, audio, volume indication,
     * recording volume and denoise settings, then the starting role. Any failure is logged and
     * rethrown as a RuntimeException carrying the stack trace in its message.
     */
    private fun initializeAgoraEngine(appId: String, role: UserRole, defaultVolume: Int) {
        try {
            val context = getApplication<Application>()
            rtcEngine = RtcEngine.create(context, appId, rtcEventHandler)
            rtcEngine!!.setChannelProfile(1)
            rtcEngine!!.setAudioProfile(0, 3)
            rtcEngine!!.enableAudioVolumeIndication(VOLUME_INDICATION_UPDATE_INTERVAL, 3, true)
            rtcEngine!!.adjustRecordingSignalVolume(defaultVolume)
            rtcEngine!!.enableDeepLearningDenoise(true)
            setRole(role)
        } catch (e: Exception) {
            val ex: Throwable = e
            Log.e("LiveStreamViewModelCallBack", "initializeAgoraEngine: ", ex)
            AppLogger.getInstance(getApplication()).log("Failed to init Agora SDK!!!")
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(ex))
        }
    }

    /**
     * Created lazily on first use in initializeAgoraEngine. Most callbacks only log; volume and
     * network quality reports are republished through postValue, which can be called from any
     * thread.
     */
    private val rtcEventHandler: IRtcEngineEventHandler by lazy {
        object : IRtcEngineEventHandler() {

            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {

                AppLogger.getInstance(getApplication()).log("AGORA_CALLBACK: onJoinChannelSuccess. uid:$uid, elapsed:$elapsed")
            }

            override fun onWarning(warn: Int) {
                AppLogger.getInstance(getApplication()).log("AGORA_CALLBACK: warn:$warn")

                Log.d("LiveStreamViewModelCallBack", "onWarning: $warn")
            }

            override fun onError(err: Int) {
                AppLogger.getInstance(getApplication()).log("AGORA_CALLBACK: onError. err:$err")

                Log.d("LiveStreamViewModelCallBack", "onError: $err")
            }

            override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
                // The array may be null; it is forwarded as is.
                volumeIndication.postValue(speakers)
            }

            override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
                super.onClientRoleChanged(oldRole, newRole)
                Log.d("LiveStreamViewModelCallBack", "onClientRoleChanged: $oldRole$newRole")
            }

            override fun onActiveSpeaker(uid: Int) {
                super.onActiveSpeaker(uid)
                Log.d("LiveStreamViewModelCallBack", "onActiveSpeaker: $uid")
            }

            override fun onConnectionLost() {
                super.onConnectionLost()
                Log.d("LiveStreamViewModelCallBack", "onConnectionLost")
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                super.onUserJoined(uid, elapsed)
                Log.d("LiveStreamViewModelCallBack", "onUserJoined$uid")
            }

            override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                super.onNetworkQuality(uid, txQuality, rxQuality)
                Log.d("LiveStreamViewModelCallBack", "onNetworkQuality$uid:$txQuality:$rxQuality")

                // Only reports for uid 0 update lowNetworkStatus: both values below 3, e.g. tx 1
                // and rx 2, post 100, while any value of 3 or more, e.g. tx 2 and rx 3, posts 104.
                if (uid == 0) {

                    if (txQuality < 3 && rxQuality < 3) {
                        //User has good mobile connection
                        lowNetworkStatus.postValue(100)
                    } else {
                        lowNetworkStatus.postValue(104)

                    }
                }
            }
        }
    }

    /**
     * Asks the UI to check speaker permissions; the answer comes back through
     * speakerPermissionsGranted.
     */
    private val checkForSpeakerPermissions by lazy { MutableLiveData<Unit>() }


    /**
     * Promotes the current user to Speaker only when the joined speaker is this user, a role is
     * already set and it is not Host. The mic default is written first so setRole asks for
     * permissions when it is on.
     */
    fun validateSpeakerJoin(speakerUsername: String) {
        val role = userRole.value
        if (role != null && role != UserRole.Host && speakerUsername == joinDetails.username) {
            localUserMic.value = defaultSpeakerMic
            setRole(UserRole.Speaker)
        }
    }

    /**
     * Moves the current user back to the audience, only when the user is a speaker
     */
    fun validateSpeakerRemoved(speakerUsername: String) {
        if (userRole.value == UserRole.Speaker && speakerUsername == joinDetails.username) {
            setRole(UserRole.Audience)
            alreadyRaisedHand.value = false
        }

    }

    /**
     * Moderators take the Speaker role, so the broadcaster switch goes through the usual
     * permission path.
     */
    fun makeCurrentUserModerator() {
        SessionDetails.makeModerator(this)
        setRole(UserRole.Speaker)
    }

    /**
     * Agora role last applied by setAgoraClientRtcRole; updateLocalUserMic uses it to decide
     * whether turning the mic on needs a permission check first.
     */
    private var mRtcClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE

    /**
     * Returns true only when this user is the new host, after switching to Host, so the caller
     * learns whether the change concerns it.
     */
    fun validateHostChanged(newHostUsername: String): Boolean {
        return if (newHostUsername == joinDetails.username) {
            setRole(UserRole.Host)
            true
        } else {
            false
        }
    }

    fun observerSpeakerPermissions(): LiveData<Unit> {
        return checkForSpeakerPermissions
    }

    /**
     * Replays the role from SessionDetails with the permission result: granted turns a host or
     * speaker into a broadcaster with mic on, denied leaves them audience with mic off.
     */
    fun speakerPermissionsGranted(granted: Boolean) {
        setAgoraClientRtcRole(SessionDetails.userRole, false, granted)
    }

    /**
     * Applies the Agora role before publishing userRole and updating SessionDetails. Permissions
     * are never assumed here, so the current mic value picks the path: mic on asks for
     * permissions, mic off mutes.
     */
    private fun setRole(role: UserRole) {
        setAgoraClientRtcRole(role, localUserMic.value == true, false)
        userRole.value = role
        SessionDetails.updateRole(this, role)
        AppLogger.getInstance(getApplication()).log("UserRole changed to $role")
    }


    /**
     * Sets the Agora client role for the given user role.
     * Host and speaker become broadcaster only with speaker permissions; without them a
     * permission check is requested when askForPermissions is set, otherwise the local mic is turned off.
     * Every other role stays audience.
     */
    private fun setAgoraClientRtcRole(role: UserRole, askForPermissions: Boolean = false,
                                      hasSpeakerPermissions: Boolean = false) {
        // In the broadcaster branch mRtcClientRole is set before updateLocalUserMic(true), so that
        // call takes its mute path instead of coming back here. The engine role itself is applied
        // only at the end, after any mic update.
        if (role == UserRole.Host || role == UserRole.Speaker) {
            if (hasSpeakerPermissions) {
                mRtcClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER
                updateLocalUserMic(true)
            } else if (askForPermissions) {
                checkForSpeakerPermissions.postValue(Unit)
                mRtcClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE
            } else {
                mRtcClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE
                updateLocalUserMic(false)
            }
        } else
            mRtcClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE
        rtcEngine!!.setClientRole(mRtcClientRole)
    }

    /**
     * Joins with joinDetails.agoraUid, which joinShow has already moved past -1.
     */
    private fun joinChannel(token: String, channelName: String) {
        AppLogger.getInstance(getApplication()).log("Calling joinChannel()")
        rtcEngine!!.joinChannel(token, channelName, "", joinDetails.agoraUid)
    }

    /**
     * Pass true to skip the quit API call; the socket is disconnected either way, while the RTC
     * channel and session are left to clearSession.
     */
    fun leaveRoom(skipQuitRoomApiCall: Boolean = false) {
        if (!skipQuitRoomApiCall) {
            //This is just to call the Quit room API.
            netRepository.quitRoom(joinDetails)
            AppLogger.getInstance(getApplication()).log("POST/api/memberQuit")
        }

        //Disconnect from the socket server
        SocketEventHandler.getInstance(getApplication()).disconnect()

        AppLogger.getInstance(getApplication()).log("Left meeting.")

    }

    /**
     * Leaves the RTC channel only if an engine exists, then leaves the socket room, stops the
     * sticky service and clears SessionDetails and the stored room id.
     */
    fun clearSession() {
        rtcEngine?.leaveChannel()
        SocketEventHandler.getInstance(getApplication()).leaveRoom()
        SocketEventHandler.getInstance(getApplication()).unregisterDisconnectCallbackListener()

        StickyLiveService.stop(getApplication())

        //also clear session
        SessionDetails.clear(this)
        SessionDetails.clearLongLivedRoomId(getApplication())

        AppLogger.getInstance(getApplication()).log("Session cleared.\n\n")
    }

    fun endShow(): LiveData<RoomResponse> {
        return netRepository.endShow(joinDetails)
    }

    /**
     * Sends the request to the server as a new speaker; the local request list is not changed
     * here.
     */
    fun approveRequest(request: Request) {
        val roomRequest = RoomRequest.from(request, joinDetails.roomId)
        netRepository.addNewSpeaker(roomRequest)

    }

    /**
     * Only users with admin privileges in SessionDetails send the change; for anyone else the call
     * does nothing.
     */
    fun changeRaiseHandEnabledStatus(enabled: Boolean) {
        if (SessionDetails.hasAdminPrivileges()) {
            netRepository.changeRaiseHandStatus(joinDetails, enabled)
        }
    }

    fun makeModerator(member: MemberDetails) {
        netRepository.addNewModerator(PostMember.from(joinDetails.roomId, member))
    }

    fun denyRequest(request: Request) {
        netRepository.denySpeakRequest(request, joinDetails.roomId)
    }

    fun inviteToSpeak(member: Member) {
        netRepository.inviteToSpeak(joinDetails, member.username)
    }

    fun removeSpeaker(memberDetails: MemberDetails) {
        netRepository.removeSpeaker(joinDetails.roomId, memberDetails)
    }

    private val localUserMic = MutableLiveData<Boolean>()

    fun observeLocalUserMic(): LiveData<Boolean> {
        return localUserMic
    }

    /**
     * Turning the mic on while still audience asks for permissions instead of unmuting. Otherwise
     * the stream is muted or unmuted on every call, but the LiveData and server change only on a
     * real change; e.g. calling with false twice mutes twice and posts once.
     */
    fun updateLocalUserMic(mic: Boolean) {
        if (mic && mRtcClientRole == IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE) {
            //user does not have enough role to mic ON than get it
            setAgoraClientRtcRole(SessionDetails.userRole, true, false)
        } else {
            rtcEngine!!.muteLocalAudioStream(!mic)

            if (localUserMic.value != mic) {
                //Post to server only when the value changes
                localUserMic.value = mic

                netRepository.postMicStatus(joinDetails.toPostMicStatus(mic))
            }
        }

    }

    /**
     * Posts a mic-off status for another user; the local engine is not touched.
     */
    fun muteRemoteUser(username: String) {
        netRepository.postMicStatus(PostMicStatus(false, joinDetails.roomId, username, false))
    }

    /**
     * Applies a mic change reported for this user without posting back, so a server update is not
     * echoed to the server; other usernames and unchanged values are ignored.
     */
    fun validateLocalUserMic(username: String, mic: Boolean) {
        if (username == joinDetails.username && localUserMic.value != mic) {
            localUserMic.value = mic
            rtcEngine!!.muteLocalAudioStream(!mic)
        }
    }

    /**
     * Toggles the hand: if already raised, it is lowered by sending a deny for the user's own
     * request, otherwise it is raised. The flag changes before the server call, without waiting
     * for its result.
     */
    fun raiseHand() {

        if (alreadyRaisedHand.value == true) {
            alreadyRaisedHand.value = false

            val username = joinDetails.username
            val name = joinDetails.name
            val agoraUid = joinDetails.agoraUid
            netRepository.denySpeakRequest(Request(username, name, agoraUid), joinDetails.roomId)

            AppLogger.getInstance(getApplication()).log("Already raised hand, doing hand down.")
        } else {
            alreadyRaisedHand.value = true
            netRepository.raiseHand(joinDetails)
        }

    }

    /**
     * The role is switched locally before the server is told of the new speaker.
     */
    fun acceptSpeakInvitation() {
        setRole(UserRole.Speaker)

        val roomRequest = RoomRequest.from(joinDetails)
        netRepository.addNewSpeaker(roomRequest)
    }

    fun makeRoomPublic() = netRepository.makeRoomPublic(joinDetails)

    /**
     * Replaced only by getAgoraUidAndJoinShow; every server call reads the current copy.
     */
    var joinDetails: JoinDetails = joinDetails
        private set

    interface joinCallBack {
        fun joinned()
    }

    companion object {

        /**
         * Builds JoinDetails from the stored name, username and Agora uid. ViewModelProviders
         * returns the existing instance for this activity when there is one, in which case the
         * factory is not used and roomId has no effect.
         */
        fun factory(activity: FragmentActivity, roomId: String): LiveStreamViewModel {
            val context = activity.application
            val preferenceManager = PreferenceManager.getInstance(context)
            val name = preferenceManager.name
            val username = preferenceManager.username
            val agoraUid = preferenceManager.agoraUid
            val joinDetails = JoinDetails(roomId, "", agoraUid, name, username)
            val viewModelFactory = ViewModelFactory(context, joinDetails)

            return ViewModelProviders
                    .of(activity, viewModelFactory)[LiveStreamViewModel::class.java]
        }

        private class ViewModelFactory(private val application: Application, private val joinDetails: JoinDetails) : ViewModelProvider.NewInstanceFactory() {

            /**
             * Ignores modelClass and always builds a LiveStreamViewModel, cast unchecked to T.
             */
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return LiveStreamViewModel(
                        application, joinDetails,
                        ApiClient.getApiInterface(application))
                        as T
            }
        }
    }
}
