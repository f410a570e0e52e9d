/*
 * Shows a room member's profile in a bottom sheet and, for admins looking at someone else,
 * moderation actions such as mute, remove from speakers, make host or invite to speak. onAttach
 * creates the profile view model for this fragment and the live-stream view model with the
 * activity and the session's room id. onCreate then reads the member from the arguments.
 * onViewCreated decides which buttons are visible before it loads the profile. The shimmer
 * placeholder repeats the real buttons, so every visibility change is applied to both copies. All
 * clicks go through onClick by view id. Moderation actions call the live-stream view model and
 * close the sheet, while follow only updates the local counts.
 */
package com.calvadex.live.ui.dialogs

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvadex.live.R
import com.calvadex.live.data.models.MemberDetails
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.databinding.FragmentMemberOptionsBottomSheetBinding
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.showShortToast
import com.calvadex.live.viewmodels.LiveStreamViewModel
import com.calvadex.live.viewmodels.ProfileViewModel

/**
 * getInstance stores the member under this key, and onCreate reads it back.
 */
private const val ARG_MEMBER_DETAILS = "memberDetails"

/**
 * A class to display the profile of a member of the room, and provide options to manage the member
 */
class MemberOptionsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        fun getInstance(memberDetails: MemberDetails): MemberOptionsBottomSheet {
            val memberOptionsBottomSheet = MemberOptionsBottomSheet()

            val bundle = Bundle()
            bundle.putParcelable(ARG_MEMBER_DETAILS, memberDetails)
            memberOptionsBottomSheet.arguments = bundle

            return memberOptionsBottomSheet
        }
    }

    private lateinit var mContext: Context
    private lateinit var application: Application
    private lateinit var binding: FragmentMemberOptionsBottomSheetBinding

    private lateinit var viewModel: ProfileViewModel
    private lateinit var liveStreamViewModel: LiveStreamViewModel

    private lateinit var memberDetails: MemberDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet must be created through getInstance; otherwise the argument is missing and the
        // non-null assertion throws.
        memberDetails = arguments?.getParcelable(ARG_MEMBER_DETAILS)!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = context
        application = requireActivity().application
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // SessionDetails.joinDetails must already be set when the sheet attaches, or this
        // assertion throws. The factory gets the activity here, not this fragment.
        liveStreamViewModel =
            LiveStreamViewModel.factory(requireActivity(), SessionDetails.joinDetails!!.roomId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_member_options_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet container exists only after the first layout, so the background is applied
        // then, and the listener removes itself so it runs once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val bottomSheetDialog = dialog as BottomSheetDialog
                val sheet =
                    bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                sheet.setBackgroundResource(R.drawable.bg_bottom_sheet)

            }
        })

        setupViews()

        // A null result means the load failed, so the sheet shows a toast and closes. On success
        // the follower count falls back to 0 when meta or totalSubscribers is missing. The sheet
        // is then expanded so the full profile is visible.
        viewModel.getUserInfo(memberDetails.username).observe(viewLifecycleOwner, { userInfo ->
            binding.shimmer.visibility = View.GONE
            if (userInfo != null) {
                binding.userInfo = userInfo
                binding.totalFollowers = userInfo.meta?.totalSubscribers ?: 0
                binding.isFollowing = userInfo.isFollowing

                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                requireContext().showShortToast(getString(R.string.error_typical))
                dismissAllowingStateLoss()
            }
        })
    }

    private fun setupViews() {
        Glide.with(binding.profilePic)
            .load(AppUtils.getProfilePicUrl(liveStreamViewModel.prefs.cacheBucket, memberDetails.username))
            .placeholder(R.drawable.ic_placeholder_image)
            .into(binding.profilePic)

        // With no joinDetails the username is compared against null.
        val isSelf = memberDetails.username == SessionDetails.joinDetails?.username
        val isAdmin = SessionDetails.hasAdminPrivileges()

        // INVISIBLE hides the follow button but keeps its space in the layout, unlike GONE.
        if (isSelf) {
            binding.follow.visibility = View.INVISIBLE
        }

        // Members viewing themselves and non-admins get no moderation actions. Mute, remove
        // speaker and make host are hidden in both the real and shimmer layouts, and addToSpeakers
        // keeps its layout default.
        if (isSelf || !isAdmin) {
            binding.muteUser.visibility = View.GONE
            binding.shimmer.findViewById<View>(R.id.mute_user).visibility = View.GONE
            binding.removeSpeaker.visibility = View.GONE
            binding.shimmer.findViewById<View>(R.id.remove_speaker).visibility = View.GONE
            binding.makeHost.visibility = View.GONE
            binding.shimmer.findViewById<View>(R.id.make_host).visibility = View.GONE
        } else {
            // Moderators and hosts cannot be removed from speakers or made host. Mute stays
            // visible only while their mic is on.
            if (memberDetails.isModerator || memberDetails.isHost) {
                binding.removeSpeaker.visibility = View.GONE
                binding.shimmer.findViewById<View>(R.id.remove_speaker).visibility = View.GONE
                binding.makeHost.visibility = View.GONE
                binding.shimmer.findViewById<View>(R.id.make_host).visibility = View.GONE

                if (!memberDetails.mic) {
                    binding.muteUser.visibility = View.GONE
                    binding.shimmer.findViewById<View>(R.id.mute_user).visibility = View.GONE
                }
            } else if (!memberDetails.isSpeaker) {
                // a listener can only be invited to speak
                binding.removeSpeaker.visibility = View.GONE
                binding.shimmer.findViewById<View>(R.id.remove_speaker).visibility = View.GONE
                binding.muteUser.visibility = View.GONE
                binding.shimmer.findViewById<View>(R.id.mute_user).visibility = View.GONE
                // This is the only place addToSpeakers is made visible. A plain speaker matches
                // neither branch above, so its buttons keep the layout defaults.
                binding.addToSpeakers.visibility = View.VISIBLE
                binding.shimmer.findViewById<View>(R.id.add_to_speakers).visibility = View.VISIBLE
                binding.makeHost.visibility = View.GONE
                binding.shimmer.findViewById<View>(R.id.make_host).visibility = View.GONE
            }
        }

        binding.viewProfile.setOnClickListener(this)
        binding.follow.setOnClickListener(this)
        binding.muteUser.setOnClickListener(this)
        binding.makeHost.setOnClickListener(this)
        binding.removeSpeaker.setOnClickListener(this)
        binding.addToSpeakers.setOnClickListener(this)
        binding.close.setOnClickListener(this)
        // The shimmer has its own close button, so the sheet can be closed before the profile has
        // loaded.
        binding.shimmer.findViewById<ImageButton>(R.id.close).setOnClickListener(this)
    }

    /**
     * A null view is ignored. Both close buttons share R.id.close, so a single branch handles
     * either of them.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.view_profile -> {
                    AppUtils.openProfileActivity(v.context, memberDetails.username)
                }
                R.id.follow -> {
                    // isFollowing and userInfo must already be set by the profile load, or these
                    // assertions throw. The toggle is applied locally at once: with 10 followers
                    // and not following, one tap shows following with 11.
                    val isFollowing = !binding.isFollowing!!
                    binding.isFollowing = isFollowing
                    viewModel.followUser(
                        isFollowing,
                        binding.userInfo!!.username,
                        binding.userInfo!!.name
                    )
                    if (isFollowing) {
                        // If the count is null, plus and minus leave it null.
                        binding.totalFollowers = binding.totalFollowers?.plus(1)
                    } else {
                        binding.totalFollowers = binding.totalFollowers?.minus(1)
                    }
                    AppLogger.getInstance(application)
                        .log("ACTION: Follow user with status $isFollowing ->> u2: ${binding.userInfo!!.username}")
                }
                R.id.mute_user -> {
                    // mute this speaker
                    liveStreamViewModel.muteRemoteUser(memberDetails.username)
                    AppLogger.getInstance(application)
                        .log("ACTION: ")
                    // Each moderation action closes the sheet right after calling the view model
                    // and logs afterwards, using the application stored in onAttach rather than
                    // the activity.
                    dismissAllowingStateLoss()
                    AppLogger.getInstance(application)
                        .log("ACTION: Muted user: ${memberDetails.username}")
                }
                R.id.remove_speaker -> {
                    // remove this member from the speakers
                    liveStreamViewModel.removeSpeaker(memberDetails)
                    dismissAllowingStateLoss()
                    AppLogger.getInstance(application)
                        .log("ACTION: Remove speaker: ${memberDetails.username}")
                }
                R.id.make_host -> {
                    // make this member a moderator of the room
                    liveStreamViewModel.makeModerator(memberDetails)
                    dismissAllowingStateLoss()
                    AppLogger.getInstance(application)
                        .log("ACTION: Make host: ${memberDetails.username}")
                }
                R.id.add_to_speakers -> {
                    // invite this listener to speak
                    liveStreamViewModel.inviteToSpeak(memberDetails.toMember())
                    dismissAllowingStateLoss()
                    AppLogger.getInstance(application)
                        .log("ACTION: Make speaker: ${memberDetails.username}")
                }
                R.id.close -> {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
