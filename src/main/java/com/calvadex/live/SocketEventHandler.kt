/*
 * Wraps one PubNub client and turns messages on a room's channel into LiveData events for the UI.
 * A caller gets the shared instance from getInstance, then calls connect to build the client,
 * initRoomEvents to create the room streams, and joinRoom to subscribe to the room's channel and
 * attach a listener. Each incoming message carries an "event" code, which picks the LiveData that
 * gets the parsed payload. Screens read those streams through the observe methods. A show-end
 * message also calls disconnect, which drops every subscription; the client itself stays until the
 * next connect replaces it.
 */
package com.calvadex.live

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.utils.PreferenceManager
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import java.util.Arrays

private const val TAG = "SocketEventHandler"

/**
 * The constructor is private, so instances come only from getInstance, and all callers share one
 * client, one set of flags and one set of LiveData.
 */
class SocketEventHandler private constructor(private val application: Application) {
    private var mDisconnectCallbackListener: DisconnectCallbackListener? = null

    private var mFlagConnectIsAlreadyOn = false

    //default false. made true once joinRoom has been called
    private var mFlagAlreadyJoinedRoom = false

    private var mFlagSocketIdUpdatedOnConnection = false

    /**
     * Set by connect and read only when filtering room invitations, so it stays null until connect
     * has run.
     */
    private var prefs: PreferenceManager? = null

    /**
     * joinRoom throws UninitializedPropertyAccessException if connect has not run yet; connect and
     * disconnect check isInitialized before they touch it.
     */
    private lateinit var pubnub: PubNub


    fun interface DisconnectCallbackListener {
        fun onSocketDisconnected()
    }


    /**
     * Must run before joinRoom, which uses the lateinit pubnub client. The sid
     * becomes the subscribe key and the stored username becomes the client uuid. Each call builds
     * a new client in place of the previous one, which it destroys, and clears the long-lived room id.
     */
    fun connect(sid: String): SocketEventHandler {
        val pnConfiguration = PNConfiguration()
        pnConfiguration.subscribeKey = sid
        val prefs = PreferenceManager.getInstance(application)
        pnConfiguration.setUuid(prefs.username)
        pnConfiguration.setReconnectionPolicy(PNReconnectionPolicy.LINEAR);
        // The local.server setting (http://host:port) points PubNub at the local stand-in.
        System.getProperty("local.server")?.let { pnConfiguration.origin = it.substringAfter("://"); pnConfiguration.isSecure = false }
        this.prefs = PreferenceManager.getInstance(application)
        if (::pubnub.isInitialized) pubnub.destroy()
        pubnub = PubNub(pnConfiguration)
        SessionDetails.clearLongLivedRoomId(application)
        return this
    }

    /**
     * Only one listener is kept. Registering a second one replaces the first, and unregister sets
     * it back to null.
     */
    fun registerDisconnectCallbackListener(callbackListener: DisconnectCallbackListener) {
        mDisconnectCallbackListener = callbackListener
    }

    fun unregisterDisconnectCallbackListener() {
        mDisconnectCallbackListener = null
    }

    /**
     * Unlike the room streams below, this one is created with the object. observeRoomInvitations
     * therefore works before initRoomEvents, and its value survives later initRoomEvents calls.
     */
    private val roomInvitation = MutableLiveData<RoomInvitation>()


    /* ------------------ ROOM EVENTS ------------------*/
    private lateinit var newMember: MutableLiveData<MemberDetails>
    /**
     * These room streams are lateinit. Calling an observe method, or receiving a matching message,
     * before initRoomEvents has run throws UninitializedPropertyAccessException.
     */
    private lateinit var memberQuit: MutableLiveData<MemberDetails>
    private lateinit var memberRaiseHand: MutableLiveData<MemberDetails>
    private lateinit var speakerJoin: MutableLiveData<MemberDetails>
    private lateinit var invitedToSpeak: MutableLiveData<SpeakInvitation>
    private lateinit var userMicStatus: MutableLiveData<MicStatus>
    private lateinit var showEnd: MutableLiveData<ShowEndDetails>
    private lateinit var showStart: MutableLiveData<ShowDetails>
    private lateinit var speakerRemoved: MutableLiveData<MemberDetails>
    private lateinit var blockEvent: MutableLiveData<MemberDetails>
    private lateinit var speakRequestDenial: MutableLiveData<BasicMemberDetails>
    private lateinit var moderatorAddEvent: MutableLiveData<MemberDetailsNew>
    private lateinit var hostChanged: MutableLiveData<MemberDetails>
    private lateinit var autoRefresh: MutableLiveData<Unit>

    private lateinit var raiseHandEnabledStatus: MutableLiveData<Boolean>
    private lateinit var netWorkIssues: MutableLiveData<Boolean>
    fun observeShowStart(): LiveData<ShowDetails> {
        return showStart
    }

    fun observeNewMembers(): LiveData<MemberDetails> {
        return newMember
    }

    fun observerPoorNetwork(): LiveData<Boolean> {
        return netWorkIssues
    }

    fun observeMemberQuit(): LiveData<MemberDetails> {
        return memberQuit
    }

    fun observeModeratorAddEvent(): LiveData<MemberDetailsNew> {
        return moderatorAddEvent
    }

    fun observeMemberHandRaise(): LiveData<MemberDetails> {
        return memberRaiseHand
    }

    fun observeSpeakerAdded(): LiveData<MemberDetails> {
        return speakerJoin
    }

    fun observeSpeakInvitation(): LiveData<SpeakInvitation> {
        return invitedToSpeak
    }

    fun observeUserMicStatus(): LiveData<MicStatus> {
        return userMicStatus
    }

    fun observeShowEnd(): LiveData<ShowEndDetails> {
        return showEnd
    }

    fun observeSpeakerRemoved(): LiveData<MemberDetails> {
        return speakerRemoved
    }

    fun observeBlockEvent(): LiveData<MemberDetails> {
        return blockEvent
    }

    fun observeSpeakRequestDenial(): LiveData<BasicMemberDetails> {
        return speakRequestDenial
    }

    fun observeHostChange(): LiveData<MemberDetails> {
        return hostChanged
    }

    fun observeRaiseHandEnabledStatus(): LiveData<Boolean> {
        return raiseHandEnabledStatus
    }

    fun observeRoomInvitations(): LiveData<RoomInvitation> {
        return roomInvitation
    }

    /** Once the user answers it, the invitation no longer shows on a new main screen. */
    fun answerRoomInvitation() {
        // This uses setValue, so it must be called on the main thread. Observers then receive null
        // and must handle it.
        roomInvitation.value = null
    }

    fun observerAutoRefresh(): LiveData<Unit> {
        return autoRefresh
    }

    /**
     * Puts a fresh MutableLiveData in place of every room stream, so values from the last room are
     * not replayed. LiveData handed out before this call stops getting events, so observers must
     * call the observe methods again afterwards.
     */
    public fun initRoomEvents() {
        newMember = MutableLiveData()
        netWorkIssues = MutableLiveData()
        memberQuit = MutableLiveData()
        memberRaiseHand = MutableLiveData()
        speakerJoin = MutableLiveData()
        invitedToSpeak = MutableLiveData()
        userMicStatus = MutableLiveData()
        showEnd = MutableLiveData()
        showStart = MutableLiveData()
        speakerRemoved = MutableLiveData()
        blockEvent = MutableLiveData()
        speakRequestDenial = MutableLiveData()
        moderatorAddEvent = MutableLiveData()
        hostChanged = MutableLiveData()
        raiseHandEnabledStatus = MutableLiveData()
        autoRefresh = MutableLiveData()
    }

    /**
     * Needs connect, for the client, and initRoomEvents, for the streams, to have run first. It
     * subscribes to the channel named roomId with presence and attaches a listener that parses
     * each message; roomId is copied into every payload the listener posts.
     */
    public fun joinRoom(
        roomId: String,
        pubnubSID: String
    ) {
        pubnub.subscribe().channels(Arrays.asList(roomId)).withPresence().execute();
        // The listener belongs to the current client, so the next connect, which destroys that
        // client, drops the listener with it.
        pubnub.addListener(object : SubscribeCallback() {
            // Any status other than network issues, such as a reconnect, posts false, so the flag
            // clears on the next status.
            override fun status(pubnub: PubNub, status: PNStatus) {
                if (status.category == PNStatusCategory.PNNetworkIssuesCategory) {
                    netWorkIssues.postValue(true)
                }
                else {
                    netWorkIssues.postValue(false)
                }
                Log.d("PUBNUB_STATUS:","cat:"+status.category)
            }

            // postValue can be called from any thread and hands the value to the main thread. If
            // two posts land before it runs, observers see only the last one.
            override fun message(nub: PubNub, jsResult: PNMessageResult) {
                // The payload must be a JSON object; Gson's asJsonObject throws
                // IllegalStateException for any other kind of JSON element.
                val jO = jsResult.message.asJsonObject!!
                var eventType: String? = null
                // Event codes arrive as strings and are matched against the string constants in
                // the companion, for example "2" for a speaker joining.
                eventType = jO["event"].asString
                if (eventType != null) {
                   // Codes with no branch here are ignored without a log line.
                   when (eventType) {
                       SocketEventHandler.BROADCAST_SPEAKER_JOIN -> {
                           // The wire keys map n to name, u to username and au to the Agora uid. A
                           // missing key makes the asString or asInt call throw.
                           speakerJoin.postValue(MemberDetails(roomId,
                               jO["n"].asString,
                               jO["u"].asString,
                               jO["au"].asInt))
                           Log.d(TAG, "BROADCAST_SPEAKER_JOIN")
                       }
                       SocketEventHandler.BROADCAST_INVITE_SPEAK -> {
                           invitedToSpeak.postValue(SpeakInvitation(roomId,
                               jO["u"].asString,
                               jO["modn"].asString,
                               jO["modu"].asString))
                           Log.d(TAG, "BROADCAST_INVITE_SPEAK")
                       }
                       SocketEventHandler.BROADCAST_MEMBER_JOIN -> {
                           newMember.postValue(MemberDetails(roomId,
                               jO["n"].asString,
                               jO["u"].asString, jO["au"].asInt))
                       }
                       SocketEventHandler.BROADCAST_MEMBER_QUIT -> {
                           // Quit, speaker-removed and block messages have no uid read here, so -1
                           // fills the agoraUid slot.
                           memberQuit.postValue(MemberDetails(roomId,
                               jO["n"].asString, jO["u"].asString,
                               -1))
                           Log.d(TAG, "BROADCAST_MEMBER_QUIT")
                       }
                       SocketEventHandler.BROADCAST_MEMBER_RAISE_HAND -> {
                           memberRaiseHand.postValue(MemberDetails(roomId,
                               jO["n"].asString,
                               jO["u"].asString,
                               jO["au"].asInt))
                           Log.d(TAG, "BROADCAST_MEMBER_RAISE_HAND")
                       }
                       SocketEventHandler.BROADCAST_SHOW_END -> {
                           showEnd.postValue(ShowEndDetails(roomId, null, null))
                           // After the end is posted, every channel is unsubscribed, so later
                           // messages for this room stop arriving. The listener stays attached
                           // until connect replaces the client.
                           disconnect()
                           Log.d(TAG, "BROADCAST_SHOW_END")
                       }
                       SocketEventHandler.BROADCAST_MIC_STATUS_CHANGED -> {
                           // The key s becomes the mic flag and self becomes isSelf.
                           userMicStatus.postValue(MicStatus(roomId,
                               jO["u"].asString,
                               jO["s"].asBoolean,
                               jO["self"].asBoolean))
                           Log.d(TAG, "BROADCAST_MIC_STATUS_CHANGED")
                       }
                       SocketEventHandler.BROADCAST_SPEAKER_REMOVED -> {
                           speakerRemoved.postValue(MemberDetails(roomId,
                               jO["n"].asString,jO["u"].asString,-1))
                           Log.d(TAG, "BROADCAST_SPEAKER_REMOVED")
                       }
                       BROADCAST_MODERATOR_ADDED -> {
                           // Uses the same keys as a member join, plus mic, which is read as a
                           // boolean.
                           moderatorAddEvent.postValue(MemberDetailsNew(roomId,
                               jO["n"].asString,jO["u"].asString,jO["au"].asInt,jO["mic"].asBoolean)
                                )
                           Log.d(TAG, "BROADCAST_MODERATOR_ADDED")
                       }
                       BROADCAST_HOST_CHANGED -> {
                           // takeUnless turns both a missing key and an explicit JSON null into
                           // null. For example, {"event":"16","u":"x","n":null} posts a show end
                           // instead of a host change.
                           val hUsername = jO["u"]?.takeUnless { it.isJsonNull }?.asString
                           val hName = jO["n"]?.takeUnless { it.isJsonNull }?.asString
                           // without a new host the show is treated as ended
                           if (hName != null && hUsername != null) {
                               // au is read only once both names are present, and it must be there
                               // at that point.
                               val hAud = jO["au"].asInt
                               hostChanged.postValue(MemberDetails(roomId, hName, hUsername, hAud))
                           } else {
                               // Unlike the show-end branch, this path does not call disconnect,
                               // so the subscription stays in place.
                               showEnd.postValue(ShowEndDetails(roomId, null, null))
                           }
                           Log.d(TAG, "BROADCAST_HOST_CHANGED")
                       }
                       BROADCAST_HAND_RAISE_ENABLED_STATUS -> {
                           val status = jO["s"].asBoolean
                           // The boolean s is posted as the raise-hand enabled flag.
                           raiseHandEnabledStatus.postValue(status)
                           Log.d(TAG, "BROADCAST_HAND_RAISE_ENABLED_STATUS")
                       }
                       BROADCAST_ROOM_AUTO_REFRESH-> {
                           // Unit carries no data. Each post still notifies observers, because
                           // LiveData does not compare the old and new values.
                           autoRefresh.postValue(Unit)
                       }
                       BROADCAST_PERSON_BLOCKED -> {
                           blockEvent.postValue(MemberDetails(roomId,
                               jO["n"].asString, jO["u"].asString, -1))
                           Log.d(TAG, "BROADCAST_PERSON_BLOCKED")
                       }
                       BROADCAST_RAISE_HAND_REQ_DENIED -> {
                           speakRequestDenial.postValue(BasicMemberDetails(roomId, jO["u"].asString))
                           Log.d(TAG, "BROADCAST_RAISE_HAND_REQ_DENIED")
                       }
                       BROADCAST_INVITE_ROOM -> {
                           // The channel is the invitee's current room; the invitation names
                           // another room and is meant for one user only.
                           if (jO["u"].asString == prefs?.username) {
                               // The keys roomid, topic, invite and modu fill in the invited room,
                               // the topic, the inviter's name and the inviter's username.
                               roomInvitation.postValue(RoomInvitation(jO["roomid"].asString,
                                   jO["topic"].asString,
                                   jO["invite"].asString,
                                   jO["modu"].asString))
                           }
                           Log.d(TAG, "BROADCAST_INVITE_ROOM")
                       }
                   }
                }



            }

            // joinRoom subscribes with presence, but presence events are dropped here, as are the
            // events of the other empty callbacks below.
            override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
            }

            override fun signal(pubnub: PubNub, jsResult: PNSignalResult) {

            }

            override fun uuid(pubnub: PubNub, uuid: PNUUIDMetadataResult) {
            }

            override fun channel(pubnub: PubNub, channel: PNChannelMetadataResult) {
            }

            override fun membership(pubnub: PubNub, membership: PNMembershipResult) {
            }

            override fun messageAction(pubnub: PubNub, messageAction: PNMessageActionResult) {
            }

            override fun file(pubnub: PubNub, file: PNFileEventResult) {
            }
        })
        mFlagAlreadyJoinedRoom = true
    }

    /**
     * Leaving a room only clears the joined-room flag;
     * the subscription stays until disconnect() is called.
     */
    public fun leaveRoom() {
        mFlagAlreadyJoinedRoom = false
    }

    /**
     * Unsubscribes from all channels. Leaving a room that never connected (its details could not
     * be had) has nothing to unsubscribe.
     */
    fun disconnect() {
        if (::pubnub.isInitialized) pubnub.unsubscribeAll()
    }

    companion object {
        private const val TAG = "SocketEventHandler"
        /**
         * Event codes compared with the message's "event" field. Only START_SHOW and SHOW_END are
         * visible outside this class.
         */
        const val BROADCAST_START_SHOW = "1"
        private const val BROADCAST_SPEAKER_JOIN = "2"
        private const val BROADCAST_INVITE_SPEAK = "4"
        private const val BROADCAST_MEMBER_JOIN = "5"
        private const val BROADCAST_MEMBER_QUIT = "6"
        private const val BROADCAST_MEMBER_RAISE_HAND = "7"
        const val BROADCAST_SHOW_END = "9"
        private const val BROADCAST_MIC_STATUS_CHANGED = "10"
        private const val BROADCAST_SPEAKER_REMOVED = "11"
        private const val BROADCAST_PERSON_BLOCKED = "12"
        private const val BROADCAST_RAISE_HAND_REQ_DENIED = "13"
        private const val BROADCAST_MODERATOR_ADDED = "14"
        private const val BROADCAST_HOST_CHANGED = "16"
        private const val BROADCAST_HAND_RAISE_ENABLED_STATUS = "17"
        private const val BROADCAST_INVITE_ROOM = "18"
        private const val BROADCAST_ROOM_AUTO_REFRESH = "19"




        @Volatile
        private var mInstance: SocketEventHandler? = null

        /**
         * Uses double-checked locking. The outer null check skips the lock once the instance
         * exists, and the inner check stops two threads that both saw null from building two
         * instances. The application from the first call is kept, and the argument of any later
         * call is ignored.
         */
        @JvmStatic
        fun getInstance(application: Application): SocketEventHandler {
            if (mInstance == null) {
                synchronized(SocketEventHandler::class.java) {
                    if (mInstance == null) {
                        mInstance = SocketEventHandler(application)
                    }
                }
            }
            return mInstance!!
        }

        /* useful details */
        class MemberDetails(val roomId: String, val memberName: String, val memberUsername: String, val agoraUid: Int) {
            /**
             * Splits on single spaces and takes the first piece. "first last" gives "first", a
             * name with no space gives itself, and a leading space gives "".
             */
            val firstName: String
                get() = memberName.split(" ").toTypedArray()[0]
            /**
             * Uses the same split as firstName, but on memberUsername.
             */
            val moderatorsFirstName: String
                get() = memberUsername.split(" ").toTypedArray()[0]
        }

        /**
         * mic defaults to false when not given; the moderator-added branch always passes it.
         */
        class MemberDetailsNew(val roomId: String, val memberName: String, val memberUsername: String, val agoraUid: Int, val mic: Boolean = false)
        class ShowDetails(val roomId: String, val topic: String, val hostName: String, val hostUsername: String)
        class MicStatus(val roomId: String, val username: String, val mic: Boolean, val isSelf: Boolean)
        class BasicMemberDetails(val roomId: String, val memberUsername: String)
        class EmittedEmoji(val roomId: String, val type: Int)
        class SpeakInvitation(val roomId: String, val memberUsername: String, val moderatorName: String, val moderatorUsername: String) {
            /**
             * The first space-separated piece of moderatorName, split the same way as firstName.
             */
            val moderatorFirsName: String
                get() = moderatorName.split(" ").toTypedArray()[0]
        }

        /**
         * Both end paths in the message handler pass null for code and for message.
         */
        class ShowEndDetails(val roomId: String, val code: Int?, val message: String?)
        class RoomInvitation(val roomId: String, val showTopic: String, val from: String, val fromUsername: String) {
            /**
             * The first space-separated piece of the inviter's name.
             */
            val invitationFrom: String
                get() = from.split(" ").toTypedArray()[0]
        }
    }


}
