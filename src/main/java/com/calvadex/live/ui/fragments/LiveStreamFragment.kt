/*
 * Runs the live room screen as a bottom sheet: a two-column grid of speakers, a list of members,
 * slide-down header popups for hand raises and speak invitations, and buttons that act on the
 * room. onAttach caches the context and the shared SocketEventHandler, and requires the host
 * activity to implement LiveStreamFragmentListener. onCreate builds LiveStreamViewModel from the
 * room id argument. onViewCreated asks for a room refresh, wires the views, then subscribes
 * observers: the room-details observer rebuilds both adapters from a full snapshot, while socket
 * observers patch them one event at a time. Clicks and adapter callbacks become view-model calls,
 * bottom sheets or listener calls.
 */
package com.calvadex.live.ui.fragments

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvadex.live.Constants
import com.calvadex.live.R
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.SocketEventHandler.Companion.BasicMemberDetails
import com.calvadex.live.SocketEventHandler.Companion.MemberDetails
import com.calvadex.live.SocketEventHandler.Companion.MemberDetailsNew
import com.calvadex.live.SocketEventHandler.Companion.MicStatus
import com.calvadex.live.SocketEventHandler.Companion.SpeakInvitation
import com.calvadex.live.data.models.Member
import com.calvadex.live.data.models.Request
import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.data.models.Speaker
import com.calvadex.live.data.models.UserRole
import com.calvadex.live.databinding.FragmentLiveStreamBinding
import com.calvadex.live.databinding.LayoutHandRaisePopupBinding
import com.calvadex.live.databinding.LayoutSpeakInvitationPopupBinding
import com.calvadex.live.ui.adapters.MembersAdapter
import com.calvadex.live.ui.adapters.SpeakersAdapter
import com.calvadex.live.ui.dialogs.EndShowBottomSheet
import com.calvadex.live.ui.dialogs.EvaluationBottomSheet
import com.calvadex.live.ui.dialogs.HostProfileBottomSheet
import com.calvadex.live.ui.dialogs.InviteToStageBottomSheet
import com.calvadex.live.ui.dialogs.MemberOptionsBottomSheet
import com.calvadex.live.ui.dialogs.SpeakRequestsBottomSheet
import com.calvadex.live.utils.AnalyticsManager
import com.calvadex.live.utils.AppAnimationUtils
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.RemoteConfig
import com.calvadex.live.viewmodels.LiveStreamViewModel
import io.agora.rtc.IRtcEngineEventHandler
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import kotlin.Unit
import kotlin.jvm.JvmStatic

/**
 * Argument key written by newInstance and read in onCreate.
 */
private const val ARG_ROOM_ID = "roomId"

class LiveStreamFragment : BottomSheetDialogFragment(), View.OnClickListener, View.OnLongClickListener,
    SpeakersAdapter.ItemClickListener, MembersAdapter.ItemClickListener {

    /**
     * Inflated in onCreateView, where the two popup bindings below are also taken from it. None of
     * them can be used before that call.
     */
    private lateinit var binding: FragmentLiveStreamBinding
    private lateinit var handRaisePopupBinding: LayoutHandRaisePopupBinding
    private lateinit var invitationPopupBinding: LayoutSpeakInvitationPopupBinding

    /**
     * Set in onAttach. Used for layout managers, tooltips and analytics.
     */
    private lateinit var mContext: Context
    /**
     * The host activity, cast in onAttach. It receives the leave, toast and navigate-up requests.
     */
    private lateinit var mFragmentListener: LiveStreamFragmentListener
    /**
     * The shared socket event source, fetched with the application in onAttach. Its streams drive
     * most of the observers in subscribeObservers.
     */
    private lateinit var mSocketEventHandler: SocketEventHandler

    private lateinit var speakersAdapter: SpeakersAdapter
    private lateinit var membersAdapter: MembersAdapter

    private lateinit var application: Application

    private lateinit var viewModel: LiveStreamViewModel

    companion object {
        @JvmStatic
        fun newInstance(roomId: String): LiveStreamFragment {
            val frag = LiveStreamFragment()
            val args = Bundle()
            args.putString(ARG_ROOM_ID, roomId)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val roomId = arguments!!.getString(ARG_ROOM_ID)!!
        viewModel = LiveStreamViewModel.factory(requireActivity(), roomId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the tint and background of the sheet's parent container so that only this
        // fragment's own layout is visible. This runs after onCreateView, so view is set.
        val parent = view!!.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        application = requireActivity().application
        mContext = context
        mSocketEventHandler = SocketEventHandler.getInstance(requireActivity().application)
        try {
            // If the activity does not implement the listener, the cast fails and is rethrown as a
            // RuntimeException that names the activity class.
            mFragmentListener = requireActivity() as LiveStreamFragmentListener

        } catch (e: Exception) {
            throw RuntimeException(
                requireActivity().javaClass.simpleName + " must implement " +
                        LiveStreamFragmentListener::class.simpleName
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_stream, container, false)
        // The popups are included layouts; !! throws during inflation if either binding is null.
        invitationPopupBinding = binding.speakInvitationPopup!!
        handRaisePopupBinding = binding.handRaisePopup!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh is requested before the room-details observer is attached in
        // subscribeObservers. That observer then renders the snapshot.
        viewModel.refreshRoom()

        setupViews()
        subscribeObservers()
    }

    private fun setupViews() {
        // binding.mic starts false. The speak button and onSpeakerMicClick read it with !!, so it
        // has to be set before any mic click.
        binding.mic = false
        binding.topic.isSelected = true
        setupSpeakersRecyclerView()
        setupMembersRecyclerView()

        binding.back.setOnClickListener(this)
        binding.hostOptions.setOnClickListener(this)
        binding.inviteRoom.setOnClickListener(this)
        // The invite button takes both a click (share link) and a long press (invite sheet).
        binding.inviteRoom.setOnLongClickListener(this)
        binding.handRaise.setOnClickListener(this)
        binding.raiseHand.setOnClickListener(this)
        binding.exit.setOnClickListener(this)
        binding.speak.setOnClickListener(this)
        binding.myProgress.setOnClickListener(this)

        // A long press on the topic writes a marker line, then shares the current app log through
        // the activity.
        binding.topic.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                AppLogger.getInstance(application)
                    .log("Shared LOG.\n")
                AppLogger.getInstance(application).shareCurrentLog(
                    activity = requireActivity() as Activity
                )
                return true
            }

        })


        invitationPopupBinding.acceptInvitation.setOnClickListener(this)
        invitationPopupBinding.denySpeakInvitation.setOnClickListener(this)

        handRaisePopupBinding.makeSpeaker.setOnClickListener(this)
        handRaisePopupBinding.denyHandRaise.setOnClickListener(this)

        // The make-public button sits inside the show-type indicator include, and its clicks also
        // go to onClick.
        binding.showTypeIndicator!!.makeRoomPublic.setOnClickListener(this)
    }

    private fun setupSpeakersRecyclerView() {
        speakersAdapter = SpeakersAdapter(
            viewModel.prefs.cacheBucket,
            itemClickListener = this
        )
        binding.speakers.adapter = speakersAdapter
        (binding.speakers.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val layoutManager = GridLayoutManager(mContext, 2)
        // Every position takes one of the two spans, so speakers fill two per row, the host
        // included.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }

        binding.speakers.layoutManager = layoutManager
    }

    private fun setupMembersRecyclerView() {
        membersAdapter = MembersAdapter(viewModel.prefs.cacheBucket, this)
        binding.members.layoutManager = LinearLayoutManager(mContext)
        binding.members.adapter = membersAdapter
    }

    private fun subscribeObservers() {
        // Each snapshot replaces what the socket events built so far. A null snapshot, or one with
        // null info, leaves the screen unchanged.
        viewModel.observeEntryRoomDetails()
            .observe(viewLifecycleOwner, object : Observer<RoomDetails?> {
                override fun onChanged(roomDetail: RoomDetails?) {
                    if (roomDetail != null) {
                        val roomInfo = roomDetail.info
                        if (roomInfo != null) {
                            binding.roomDetails = roomInfo
                            // The role flags come from SessionDetails, not from the snapshot.
                            binding.isModerator = SessionDetails.isModerator
                            binding.isHost = SessionDetails.isHost()
                            binding.currHost = roomInfo.host

                            // The host is added right after the clear, so it is the first speaker,
                            // before roomInfo.speakers.
                            speakersAdapter.clear()
                            speakersAdapter.addSpeaker(roomInfo.host)

                            //Set up profile pic
                            AppUtils.setProfilePic(
                                binding.hostOptions,
                                viewModel.prefs.cacheBucket,
                                roomInfo.host.username
                            )

                            speakersAdapter.addSpeakers(roomInfo.speakers)


                            membersAdapter.clear()
                            // The members list gets both the listed members and the total, which
                            // can be larger.
                            membersAdapter.addMembers(roomInfo.members, roomInfo.totalMembers)
                            // The waiting message depends on the listed members being empty, not
                            // on totalMembers.
                            if (roomInfo.members.isEmpty())
                                binding.waitingMessage.visibility = View.VISIBLE
                            else
                                binding.waitingMessage.visibility = View.GONE

                            binding.membersCount = roomInfo.totalMembers
                            // The request count starts from the snapshot; the requests observer
                            // replaces it later whenever a list arrives.
                            binding.setTotalRequests(roomInfo.requests.size)
                            binding.showType = roomInfo.showType
                            binding.showTypeIndicator!!.showType = roomInfo.showType

                            binding.isHandRaiseDisabled = !roomInfo.isRaiseHandEnabled
                        }
                    }
                }
            })

        viewModel.observeLowNetworkCallBack()
            .observe(viewLifecycleOwner, object : Observer<Int?> {
                override fun onChanged(value: Int?) {
                    // The low-network banner shows only when the remote flag is on and the value
                    // equals 104. A null value, any other value, or the flag being off hides it.
                    // The socket poor-network observer drives the same banner, so the later event
                    // of the two decides.
                    if (RemoteConfig.getBoolean(R.string.enableLowNetworkMessageV2) && value != null && value == 104) {
                        binding.lowNetwork.visibility = View.VISIBLE
                    } else {
                        binding.lowNetwork.visibility = View.GONE
                    }
                }
            })

        viewModel.observeHandRaiseTooltip().observe(viewLifecycleOwner, object : Observer<Unit?> {
            override fun onChanged(value: Unit?) {
                // A new tooltip is built over the raise-hand button each time the view model
                // emits. The emitted value itself is not read.
                val hand_raise_provoke_tooltip = SimpleTooltip.Builder(mContext)
                    .anchorView(binding.raiseHand)
                    .contentView(R.layout.layout_tooltip_hand_raise_provoke)
                    .gravity(Gravity.TOP)
                    .arrowColor(Color.parseColor("#05ad23"))
                    .textColor(Color.WHITE)
                    .animated(true)
                    .transparentOverlay(true)
                    .build()
                hand_raise_provoke_tooltip.show()
            }
        })

        viewModel.observeAlreadyRaisedHand().observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                // value!! makes a null emission throw. This user's member row gets the same
                // raised-hand state as the button.
                binding.alreadyRaisedHand = value
                membersAdapter.updateHandRaiseStatus(viewModel.joinDetails.username, value!!)
            }
        })

        viewModel.observeRequests().observe(viewLifecycleOwner, object : Observer<List<Request>?> {
            override fun onChanged(value: List<Request>?) {
                if (value != null) {
                    // A null list leaves the count as it was.
                    binding.setTotalRequests(value.size)
                }
            }
        })

        viewModel.observeUserRole().observe(viewLifecycleOwner, object : Observer<UserRole?> {
            override fun onChanged(userRole: UserRole?) {

                binding.setUserRole(userRole)
                // userRole is assigned to the binding first. The toast shows for every Speaker
                // emission, repeats included.
                if (binding.userRole != null && userRole == UserRole.Speaker) {
                    //if role of logged in user is changed to Speaker, show a toast
                    mFragmentListener.onShowToast(getString(R.string.msg_added_to_speakers))
                }
            }
        })

        viewModel.observeLocalUserMic().observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (value != null) {
                    binding.mic = value
                    speakersAdapter.updateSpeakerMic(viewModel.joinDetails.username, value)

                    AppLogger.getInstance(application).log("User mic status changed to $value")
                }
            }
        })

        viewModel.observerVolumeIndication()
            .observe(viewLifecycleOwner, object : Observer<Array<IRtcEngineEventHandler.AudioVolumeInfo>?> {
                override fun onChanged(speakerInfo: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {
                    if (speakerInfo != null) {
                        for (speaker in speakerInfo) {
                            // Entries with uid 0 count as the local user: their loudness adds
                            // speaking time, and their row is looked up by joinDetails.agoraUid.
                            if (speaker.uid == 0) {
                                if (speaker.volume > RemoteConfig.getInt(R.string.minimumVolumeSpeaking)) {
                                    // Each indication above the remote minimum adds 300 to a total
                                    // stored per room. For example, 1200 becomes 1500, which logs
                                    // as 1 after integer division by 1000.
                                    val newTime =
                                        PreferenceManager.getInstance(context!!)
                                            .getLong("speak_time_${viewModel.joinDetails.roomId}") + 300
                                    PreferenceManager.getInstance(context!!).putLong(
                                        "speak_time_${viewModel.joinDetails.roomId}", newTime
                                    )
                                    Log.d("SPEAKING_TIME", "${newTime / 1000}")
                                }
                                Log.d("SPEAKING_TIME", "Volume: ${speaker.volume}")
                            }
                            // Every entry, loud or quiet, updates the volume on its speaker row.
                            speakersAdapter.updateVolumeInfo(
                                if (speaker.uid == 0) viewModel.joinDetails.agoraUid else speaker.uid,
                                speaker.volume
                            )
                        }
                    }
                }
            })

        // The order matters. The user leaves the members list before joining the speakers with the
        // default mic state. Then the view model checks whether it was this user, an open
        // hand-raise popup for them closes, and their request is dropped.
        mSocketEventHandler.observeSpeakerAdded()
            .observe(viewLifecycleOwner, object : Observer<MemberDetails?> {
                override fun onChanged(value: MemberDetails?) {
                    if (value != null) {
                        membersAdapter.removeMember(value.memberUsername)
                        speakersAdapter.addSpeaker(
                            value,
                            viewModel.defaultSpeakerMic
                        )

                        viewModel.validateSpeakerJoin(value.memberUsername)

                        validateSpeakRequestPopupOnNewEvent(value.memberUsername)

                        viewModel.removeRequest(value.memberUsername)

                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: Speaker added. n:${value.memberName} u:${value.memberUsername}", true)

                        // The analytics event fires only when the new speaker is the signed-in
                        // user.
                        if (value.memberUsername == PreferenceManager.getInstance(
                                context!!
                            ).username
                        ) {
                            val mapForEvents = HashMap<String, Any>()
                            mapForEvents["host_name"] =
                                viewModel.roomInfo.host.name
                            mapForEvents["stage_name"] = viewModel.roomInfo.topic
                            mapForEvents["stage_id"] = viewModel.roomInfo.roomId
                            AnalyticsManager.getInstance(mContext).sendEvent(
                                "Stage_hand_raise_accepted",
                                mapForEvents
                            )
                        }
                    }
                }
            })

        mSocketEventHandler.observeUserMicStatus()
            .observe(viewLifecycleOwner, object : Observer<MicStatus?> {
                override fun onChanged(value: MicStatus?) {
                    if (value != null) {
                        // An event about this user that is flagged isSelf is skipped. Any other
                        // event updates the speaker row and is passed to validateLocalUserMic.
                        if (viewModel.isSelf(value.username) && value.isSelf) {
                        } else {
                            speakersAdapter.updateSpeakerMic(value.username, value.mic)
                            viewModel.validateLocalUserMic(value.username, value.mic)
                        }

                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: Remote user mic status changed to: ${value.username}. mute:${value.mic}", true)
                    }
                }
            })

        mSocketEventHandler.observeNewMembers()
            .observe(viewLifecycleOwner, object : Observer<MemberDetails?> {
                override fun onChanged(value: MemberDetails?) {
                    if (value != null) {
                        // The joiner is removed from the speakers first, so the username is not
                        // left in both lists.
                        speakersAdapter.removeSpeaker(value.memberUsername)
                        // This is checked before addMember, which would otherwise make every
                        // joiner already appear listed.
                        val isListed = membersAdapter.currentList.any { it.username == value.memberUsername }
                        membersAdapter.addMember(value)

                        // A null count stays null. Otherwise 12 becomes 13. A member the last
                        // refresh already listed and counted (this user's own join) is not counted
                        // again.
                        if (!isListed) binding.membersCount = if (binding.membersCount != null) {
                            binding.membersCount!! + 1
                        } else null

                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: Member joined. n:${value.memberName} u:${value.memberUsername}", true)
                    }
                }
            })

        mSocketEventHandler.observeMemberQuit()
            .observe(viewLifecycleOwner, object : Observer<MemberDetails?> {
                override fun onChanged(value: MemberDetails?) {
                    if (value != null) {
                        speakersAdapter.removeSpeaker(value)
                        membersAdapter.removeMember(value.memberUsername)
                        viewModel.removeRequest(value.memberUsername)

                        // Counts down and keeps null as null; for example, 12 becomes 11.
                        binding.membersCount = if (binding.membersCount != null) {
                            binding.membersCount!! - 1
                        } else null

                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: Member exit. u:${value.memberUsername}", true)
                    }
                }
            })

        mSocketEventHandler.observeModeratorAddEvent().observe(viewLifecycleOwner,
            object : Observer<MemberDetailsNew?> {
                override fun onChanged(value: MemberDetailsNew?) {
                    if (value != null) {
                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: moderator added. u:${value.memberUsername}", true)
                        // Only the signed-in user's own promotion sets the moderator flag and
                        // shows the toast. For any member, the request is dropped and the member
                        // moves from the members list to the speakers grid as a moderator.
                        if (value.memberUsername == viewModel.joinDetails.username) {
                            viewModel.makeCurrentUserModerator()
                            binding.isModerator = true

                            mFragmentListener.onShowToast(getString(R.string.msg_added_to_moderators))
                            AppLogger.getInstance(application)
                                .log("Added to moderators. Meant for - u:${value.memberUsername}")
                        }

                        viewModel.removeRequest(value.memberUsername)
                        membersAdapter.removeMember(value.memberUsername)
                        speakersAdapter.addModerator(value)
                    }
                }
            }
        )

        // Shows or hides the same banner as the low-network observer above. A null value changes
        // nothing.
        mSocketEventHandler.observerPoorNetwork().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean?) {
                if (value != null) {
                    if (value) {
                        binding.lowNetwork.visibility = View.VISIBLE
                    } else {
                        binding.lowNetwork.visibility = View.GONE
                    }
                }
            }
        })

        mSocketEventHandler.observeMemberHandRaise()
            .observe(viewLifecycleOwner, object : Observer<MemberDetails> {
                override fun onChanged(value: MemberDetails?) {
                    if (value != null) {
                        // Every hand raise is queued as a request. The member row shows the raised
                        // hand unless it is this user, whose row the already-raised observer
                        // updates.
                        viewModel.addRequest(Request.from(value))
                        if (!viewModel.isSelf(value.memberUsername)) {
                            membersAdapter.updateHandRaiseStatus(value.memberUsername, true)
                        }

                        // A popup already on screen is not replaced, so a second raise only adds
                        // its request. The popup shows only to users with admin privileges, with a
                        // 500 ms vibration; below API 26 the older vibrate call is used.
                        if (handRaisePopupBinding.root.visibility != View.VISIBLE) {
                            if (SessionDetails.hasAdminPrivileges()) {
                                //Show your allow or deny popup
                                handRaisePopupBinding.details = value

                                val vibrator = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibrator.vibrate(
                                        VibrationEffect.createOneShot(
                                            500,
                                            VibrationEffect.DEFAULT_AMPLITUDE
                                        )
                                    )
                                } else {
                                    vibrator.vibrate(500)
                                }

                                //Set up profile pic
                                AppUtils.setProfilePic(
                                    handRaisePopupBinding.profilePic,
                                    viewModel.prefs.cacheBucket,
                                    value.memberUsername
                                )

                                // autoHide hides the popup again after 3500 ms.
                                showHeaderPopup(handRaisePopupBinding.root, true)
                            }
                        }

                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: Member raise hand. u:${value.memberUsername}", true)
                    }
                }
            })

        // One handler and two runnables are created per subscribeObservers call. A later event can
        // therefore cancel a pending hide before posting a new one.
        val enabledHandler = Handler()
        val enabledHideRunnable = Runnable {
            hideHeaderPopup(binding.raiseHandEnabledPopup!!)
        }
        val disabledHideRunnable = Runnable {
            hideHeaderPopup(binding.raiseHandDisabledPopup!!)
        }
        mSocketEventHandler.observeRaiseHandEnabledStatus()
            .observe(viewLifecycleOwner, object : Observer<Boolean?> {
                override fun onChanged(value: Boolean?) {
                    if (value != null) {
                        binding.isHandRaiseDisabled = !value
                        // isHost!! needs a snapshot to have set the flag before this event
                        // arrives. The host gets no popup, only the flag update.
                        val isHost = binding.isHost!!

                        if (!isHost) {
                            if (value) {
                                showHeaderPopup(binding.raiseHandEnabledPopup!!)

                                //hide the opposite popup; the shown one hides after 3.5 sec
                                hideHeaderPopup(binding.raiseHandDisabledPopup!!)

                                // Cancelling first restarts the timer: two quick enable events
                                // keep the popup up for 3.5 s after the second one.
                                enabledHandler.removeCallbacks(enabledHideRunnable)
                                enabledHandler.postDelayed(enabledHideRunnable, 3500)
                            } else {
                                showHeaderPopup(binding.raiseHandDisabledPopup!!)

                                //hide the opposite popup; the shown one hides after 3.5 sec
                                hideHeaderPopup(binding.raiseHandEnabledPopup!!)

                                // The same restart applies to the disabled popup's hide.
                                enabledHandler.removeCallbacks(disabledHideRunnable)
                                enabledHandler.postDelayed(disabledHideRunnable, 3500)
                            }
                        }
                    }

                    // This log runs even for a null value.
                    AppLogger.getInstance(application)
                        .log("SOCKET_EVENT: Raise hand enabled changed to $value", true)
                }
            })

        mSocketEventHandler.observeSpeakInvitation()
            .observe(viewLifecycleOwner, object : Observer<SpeakInvitation?> {
                override fun onChanged(value: SpeakInvitation?) {
                    if (value != null) {
                        // Only an invitation for the signed-in user shows, and not while another
                        // invitation popup is on screen. It stays up until accepted or denied.
                        if (value.memberUsername == viewModel.joinDetails.username) {
                            if (invitationPopupBinding.root.visibility != View.VISIBLE) {
                                invitationPopupBinding.invitation = value

                                //Set up profile pic
                                AppUtils.setProfilePic(
                                    invitationPopupBinding.profilePic,
                                    viewModel.prefs.cacheBucket,
                                    value.moderatorUsername
                                )

                                showHeaderPopup(invitationPopupBinding.root)
                            }
                        }
                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: Speak invitation. u:${value.memberUsername}", true)
                    }
                }
            })

        mSocketEventHandler.observeSpeakRequestDenial()
            .observe(viewLifecycleOwner, object : Observer<BasicMemberDetails?> {
                override fun onChanged(value: BasicMemberDetails?) {
                    if (value != null) {
                        // Goes through the fragment's removeRequest, so the member row also drops
                        // the raised hand.
                        removeRequest(value.memberUsername)
                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: Speak request denied. u:${value.memberUsername}", true)
                    }
                }
            })

        mSocketEventHandler.observeBlockEvent()
            .observe(viewLifecycleOwner, object : Observer<MemberDetails?> {
                override fun onChanged(value: MemberDetails?) {
                    if (value != null) {
                        // A blocked user leaves both lists and the count drops by one, with null
                        // staying null.
                        speakersAdapter.removeSpeaker(value)
                        membersAdapter.removeMember(value.memberUsername)

                        binding.membersCount = if (binding.membersCount != null) {
                            binding.membersCount!! - 1
                        } else null
                    }
                }
            })

        mSocketEventHandler.observeSpeakerRemoved()
            .observe(viewLifecycleOwner, object : Observer<MemberDetails?> {
                override fun onChanged(value: MemberDetails?) {
                    if (value != null) {
                        // A removed speaker returns to the members list; the member count is not
                        // changed.
                        speakersAdapter.removeSpeaker(value)
                        membersAdapter.addMember(value)

                        viewModel.validateSpeakerRemoved(value.memberUsername)

                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: Speaker removed. u:${value.memberUsername}", true)
                    }
                }
            })

        mSocketEventHandler.observeHostChange()
            .observe(viewLifecycleOwner, object : Observer<MemberDetails?> {
                override fun onChanged(value: MemberDetails?) {
                    if (value != null) {
                        // The new host leaves the members list, replaces the host in the speakers
                        // grid, and becomes currHost and the header picture.
                        membersAdapter.removeMember(value.memberUsername)

                        val newHost = Speaker.from(value)
                        newHost.isHost = true
                        speakersAdapter.updateHost(newHost)

                        binding.currHost = newHost

                        //Set up profile pic
                        AppUtils.setProfilePic(
                            binding.hostOptions,
                            viewModel.prefs.cacheBucket,
                            value.memberUsername
                        )

                        // validateHostChanged returns true when the new host is this user. In that
                        // case the host flag replaces the moderator flag.
                        if (viewModel.validateHostChanged(value.memberUsername)) {
                            //since current user is the host now
                            binding.isHost = true
                            binding.isModerator = false
                        }

                        // The count drops by one, for example 12 to 11, with null staying null.
                        binding.membersCount = if (binding.membersCount != null) {
                            binding.membersCount!! - 1
                        } else null

                        AppLogger.getInstance(application)
                            .log("SOCKET_EVENT: host changed! New host-> n:${value.memberName} u:${value.memberUsername}", true)
                    }
                }
            })
    }

    /**
     * Drops the request and clears the raised hand on the member row. This user's own row is left
     * to the already-raised observer.
     */
    private fun removeRequest(username: String) {
        viewModel.removeRequest(username)
        if (!viewModel.isSelf(username)) {
            membersAdapter.updateHandRaiseStatus(username, false)
        }
    }

    /**
     * Plays the alert sound and slides the view down. With autoHide, each call posts its own hide
     * after 3500 ms on a new handler.
     */
    private fun showHeaderPopup(view: View, autoHide: Boolean = false) {
        AppUtils.playAlertSound(context!!)
        AppAnimationUtils.showWithSlideDown(view)
        if (autoHide) {
            val handler = Handler()
            handler.postDelayed(Runnable {
                hideHeaderPopup(view)
            }, 3500)
        }
    }

    private fun hideHeaderPopup(view: View) {
        AppAnimationUtils.hideWithSlideUp(view)
    }

    override fun onClick(v: View?) {
        if (v == null)
            return

        // Routes the fragment's own buttons and the popup buttons, which all share this listener.
        when (v.id) {
            R.id.back -> {
                mFragmentListener.onNavigateUpPress()
                AppLogger.getInstance(application).log("ACTION: Navigate up.")
            }

            // The host gets the end-show sheet. Everyone else sees the host's profile, which needs
            // currHost to be set by a snapshot or a host-change event.
            R.id.host_options -> {
                if (SessionDetails.isHost()) {
                    EndShowBottomSheet(viewModel.roomInfo.description)
                        .show(childFragmentManager, EndShowBottomSheet::class.simpleName)
                } else {
                    HostProfileBottomSheet.getInstance(binding.currHost!!.toMemberDetails())
                        .show(childFragmentManager, HostProfileBottomSheet::class.simpleName)
                }
            }

            R.id.invite_room -> {
                val mapForEvents = HashMap<String, Any>()
                mapForEvents["source"] = "stage"
                mapForEvents["host_name"] = viewModel.roomInfo.host.name
                mapForEvents["stage_name"] = viewModel.roomInfo.topic
                mapForEvents["stage_id"] = viewModel.roomInfo.roomId
                AnalyticsManager.getInstance(mContext).sendEvent(
                    "Stage_Shared",
                    mapForEvents
                )

                // The link is built from the topic, the room id and whether the sharer is the
                // host.
                AppUtils.shareLink(
                    activity = requireActivity() as Activity,
                    url = AppUtils.getRoomLinkUrl(
                        viewModel.roomInfo.topic,
                        viewModel.joinDetails.roomId,
                        SessionDetails.isHost()
                    ),
                    3
                )
            }

            R.id.hand_raise -> {
                // Opens the list of pending speak requests for this room.
                SpeakRequestsBottomSheet.getInstance(viewModel.joinDetails.roomId)
                    .show(childFragmentManager, SpeakRequestsBottomSheet::class.simpleName)
                AppLogger.getInstance(application).log("ACTION: Hand raise.")
            }

            R.id.speak -> {
                // Passes the inverse of binding.mic to the view model; for example, true is sent
                // as false. The binding changes only when the local mic observer reports back.
                val isMuted = binding.mic!!
                viewModel.updateLocalUserMic(!isMuted)
                AppLogger.getInstance(application).log("ACTION: Mic clicked.")
            }

            R.id.make_speaker -> {
                // details was set when the popup was shown, so approve and deny act on the member
                // shown in it. The popup hides at once.
                viewModel.approveRequest(Request.from(handRaisePopupBinding.details!!))
                hideHeaderPopup(handRaisePopupBinding.root)
                AppLogger.getInstance(application).log("ACTION: Request approve clicked.")
            }

            R.id.deny_hand_raise -> {
                viewModel.denyRequest(Request.from(handRaisePopupBinding.details!!))
                hideHeaderPopup(handRaisePopupBinding.root)
                AppLogger.getInstance(application).log("ACTION: Request deny clicked.")
            }

            R.id.raise_hand -> {
                // Sends the raise, then the analytics event. The button state follows from the
                // already-raised observer.
                viewModel.raiseHand()

                val mapForEvents = HashMap<String, Any>()
                mapForEvents["host_name"] = viewModel.roomInfo.host.name
                mapForEvents["stage_name"] = viewModel.roomInfo.topic
                mapForEvents["stage_id"] = viewModel.roomInfo.roomId
                AnalyticsManager.getInstance(mContext).sendEvent(
                    "Stage_hand_raised",
                    mapForEvents
                )
                AppLogger.getInstance(application).log("ACTION: Raise hand.")
            }

            R.id.exit -> {
                // Leaving is left to the host activity.
                mFragmentListener.onLeaveMeeting()
            }

            R.id.accept_invitation -> {
                // Accepting goes to the view model; the popup hides without waiting for a result.
                viewModel.acceptSpeakInvitation()
                hideHeaderPopup(invitationPopupBinding.root)
            }

            R.id.deny_speak_invitation -> {
                // Denying only hides the popup; nothing is sent to the view model.
                hideHeaderPopup(invitationPopupBinding.root)
            }

            R.id.my_progress -> {
                val mapForEvents = HashMap<String, Any>()
                mapForEvents["host_name"] = viewModel.roomInfo.host.name
                mapForEvents["stage_name"] = viewModel.roomInfo.topic
                mapForEvents["stage_id"] = viewModel.roomInfo.roomId
                AnalyticsManager.getInstance(mContext).sendEvent(
                    "Evaluation_Card",
                    mapForEvents
                )

                // Opens the evaluation sheet for this room after logging the analytics event.
                EvaluationBottomSheet(viewModel.roomInfo.roomId)
                    .show(childFragmentManager, EvaluationBottomSheet::class.simpleName)
            }

            R.id.make_room_public -> makeCurrentShowPublic()
        }
    }

    /**
     * Called when a member becomes a speaker. It closes the hand-raise popup if that popup shows
     * this member's request.
     */
    fun validateSpeakRequestPopupOnNewEvent(forMemberWithUsername: String) {
        if (handRaisePopupBinding.root.visibility == View.VISIBLE) {
            if (forMemberWithUsername == handRaisePopupBinding.details!!.memberUsername) {
                hideHeaderPopup(handRaisePopupBinding.root)
            }
        }
    }

    private fun makeCurrentShowPublic() {
        viewModel.makeRoomPublic().observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                // Only a true result switches binding.showType to public; false or null leaves it
                // as it was.
                if (value != null && value) {
                    binding.showType = Constants.SHOW_TYPE_PUBLIC
                }
            }
        })
    }

    /**
     * A tapped speaker opens the member options sheet.
     */
    override fun onClick(speaker: Speaker) {
        MemberOptionsBottomSheet
            .getInstance(speaker.toMemberDetails())
            .show(childFragmentManager, MemberOptionsBottomSheet::class.simpleName)
    }

    override fun onSpeakerMicClick(speaker: Speaker) {
        // Mic taps act only on this user's own speaker row and toggle the mic the same way as the
        // speak button.
        if (speaker.username == viewModel.joinDetails.username) {
            val isMuted = binding.mic!!
            viewModel.updateLocalUserMic(!isMuted)
            AppLogger.getInstance(application).log("ACTION: Mic clicked.")
        }
    }

    override fun onClick(member: Member) {
        MemberOptionsBottomSheet
            .getInstance(member.toMemberDetails())
            .show(childFragmentManager, MemberOptionsBottomSheet::class.simpleName)
    }

    /**
     * A long press on the invite button opens the sheet for inviting people live on the app.
     * Returning true consumes the long press, so no click follows it.
     */
    override fun onLongClick(v: View?): Boolean {
        // Returning false lets a null view fall through unhandled.
        if (v == null) {
            return false
        }
        InviteToStageBottomSheet.getInstance(viewModel.joinDetails)
            .show(childFragmentManager, InviteToStageBottomSheet::class.simpleName)
        return true
    }

    override fun onMemberInvitedToSpeak(member: Member) {
        // Inviting goes through the view model; the member list changes only when a matching
        // socket event arrives.
        viewModel.inviteToSpeak(member)
        AppLogger.getInstance(application).log("ACTION: Member invited to speak.")
    }

    override fun onSeeMoreMembersClicked() {

    }
}
