/*
 * Shows a host's profile in a bottom sheet and lets the viewer open the full profile, toggle
 * follow, end the show or close the sheet. getInstance stores a MemberDetails in the fragment
 * arguments and onCreate reads it back. onAttach binds the hosting activity as the
 * HostProfileListener and obtains a ProfileViewModel, so both exist before onViewCreated wires the
 * views and starts observing the user info. Following works from the observed user info, while
 * ending the show passes through a confirmation dialog before the activity is told.
 */
package com.calvadex.live.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvadex.live.R
import com.calvadex.live.data.models.MemberDetails
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.databinding.FragmentHostProfileBottomSheetBinding
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.showShortToast
import com.calvadex.live.viewmodels.ProfileViewModel

/**
 * Bundle key written by getInstance and read in onCreate, so both must use this same constant.
 */
private const val ARG_MEMBER_DETAILS = "memberDetails"

class HostProfileBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: FragmentHostProfileBottomSheetBinding
    private var mContext: Context? = null
    /**
     * Assigned in onAttach by casting the activity, so any activity hosting this sheet must
     * implement HostProfileListener or the cast throws a ClassCastException.
     */
    private lateinit var mBottomSheetListener: HostProfileListener
    private lateinit var viewModel: ProfileViewModel
    private lateinit var memberDetails: MemberDetails

    interface HostProfileListener {
        fun onEndShow()
    }

    companion object {
        fun getInstance(memberDetails: MemberDetails): HostProfileBottomSheet {
            return HostProfileBottomSheet().apply {
                val args = Bundle().apply {
                    putParcelable(ARG_MEMBER_DETAILS, memberDetails)
                }
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both non-null assertions assume the fragment was built through getInstance; a sheet
        // created without that argument throws here.
        memberDetails = arguments!!.getParcelable<MemberDetails>(ARG_MEMBER_DETAILS)!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mBottomSheetListener = requireActivity() as HostProfileListener
        // Scoped to this fragment, so the view model and its user-info data are tied to this sheet
        // rather than shared with the activity.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_host_profile_bottom_sheet,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Replace the default background of the bottom sheet container once it is laid out
         */
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener unregisters itself on its first call, so the background is replaced
                // only once and later layout passes skip this work.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                val layout: FrameLayout =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                layout.setBackgroundResource(R.drawable.bg_bottom_sheet)
            }
        })

        setupViews()

        // Observed with the view lifecycle so updates stop when the view is destroyed. The shimmer
        // hides on either outcome, and a null result shows an error toast and closes the sheet.
        viewModel.getUserInfo(memberDetails.username).observe(viewLifecycleOwner, Observer {
            binding.shimmer.visibility = View.GONE
            if (it != null) {
                binding.userInfo = it
                binding.isFollowing = it.isFollowing
            } else {
                requireContext().showShortToast(
                    getString(
                        R.string.error_typical
                    )
                )
                dismissAllowingStateLoss()
            }
        })
    }

    private fun setupViews() {
        binding.hostDetails = memberDetails

        // Admins get the end-show button made visible, while everyone else has the mute control
        // hidden. requireView works here because this runs from onViewCreated.
        if (SessionDetails.hasAdminPrivileges()) {
            binding.endShow.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.mute_user).visibility = View.GONE
        }

        // The picture URL is built from the cached bucket preference plus the username, with a
        // placeholder drawable shown until the image loads.
        Glide.with(binding.profilePic)
            .load(
                AppUtils.getProfilePicUrl(
                    PreferenceManager.getInstance(requireActivity().application).cacheBucket,
                    memberDetails.username
                )
            )
            .placeholder(R.drawable.ic_placeholder_image)
            .into(binding.profilePic)

        binding.apply {
            viewProfile.setOnClickListener(this@HostProfileBottomSheet)
            follow.setOnClickListener(this@HostProfileBottomSheet)
            endShow.setOnClickListener(this@HostProfileBottomSheet)
            close.setOnClickListener(this@HostProfileBottomSheet)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.view_profile -> {
                AppUtils.openProfileActivity(view!!.context, memberDetails.username)
            }

            R.id.follow -> {
                // The flag is flipped in the UI before the request is sent. This depends on the
                // user info having been observed, because isFollowing and userInfo are read with
                // non-null assertions. For example, false becomes true and a follow request is
                // sent.
                binding.isFollowing = !binding.isFollowing!!
                val u2name = binding.userInfo!!.name
                val u2username = binding.userInfo!!.username
                // The new state is sent, not the old one, so true means follow and false means
                // unfollow.
                viewModel.followUser(binding.isFollowing!!, u2username, u2name)
                AppLogger.getInstance(requireActivity().application).log(
                    "ACTION: Follow user with status ${binding.isFollowing} " +
                            "->> u2: ${binding.userInfo!!.username}"
                )
            }

            R.id.end_show -> {
                ConfirmDialog(
                    requireContext(),
                    getString(R.string.msg_end_show_confirmation)
                ).setPositiveButtonLabel(getString(R.string.yes_end_show))
                    .setNegativeButtonLabel(getString(R.string.not_now))
                    .setOnConfirmActionListener {
                        // Reached only after the user confirms; choosing "not now" leaves the show
                        // running.
                        mBottomSheetListener.onEndShow()
                        AppLogger.getInstance(requireActivity().application).log("ACTION: End show")
                    }.show()
            }

            R.id.close -> {
                // Allowing state loss lets close work even after the activity has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

}
