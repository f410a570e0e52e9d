/*
 * Shows a scheduled room's details in a bottom sheet, with actions to edit the room or share a
 * link to it. getInstance puts the RoomInfoBasic into the arguments bundle. onViewCreated reads it
 * back, adds a formatted start time, binds it to the layout and builds a one-line summary of the
 * hosts. The edit button reports to the listener set through setBottomSheetListener and then
 * dismisses the sheet; the share buttons build the link from the bound room info.
 */
package com.calvadex.live.ui.dialogs

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvadex.live.R
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.FragmentScheduledShowBottomSheetBinding
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager

/**
 * Bundle key written by getInstance and read by onViewCreated to pass the room info.
 */
private const val ARG_ROOM_INFO = "roomInfo"

class ScheduledShowBottomSheet : BottomSheetDialogFragment() {
    private var mBottomSheetListener: ScheduledShowBottomSheetListener? = null
    private lateinit var binding: FragmentScheduledShowBottomSheetBinding
    private lateinit var application: Application

    override fun onAttach(context: Context) {
        super.onAttach(context)
        application = requireActivity().application
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_scheduled_show_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once laid out, give the sheet container its custom background
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog?
                val bottomSheet =
                    dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet)
            }
        })
        // The sheet has to be created through getInstance, because the room info is read from the
        // arguments and both lookups are forced to be non-null.
        val roomInfoBasic = arguments!!.getParcelable<RoomInfoBasic>(ARG_ROOM_INFO)!!
        // formattedStartTime is set before binding, so the layout and later share links both use
        // the same formatted value.
        roomInfoBasic.formattedStartTime = AppUtils.formattedDateTimeFromUnix(
            roomInfoBasic.startTime,
            2
        )
        binding.showInfo = roomInfoBasic
        val preferenceManager = PreferenceManager.getInstance(
            requireActivity().application
        )
        // The cache bucket is passed with each username to AppUtils.setProfilePic to load the host
        // and co-host pictures.
        val bucket = preferenceManager.cacheBucket
        val host = roomInfoBasic.host
        AppUtils.setProfilePic(
            binding.hostProfilePic,
            bucket,
            host.username
        )
        var desc: String? = ""
        // Only the first moderator is shown as co-host. With three moderators the text names the
        // host and that first moderator, followed by "and 2", which counts the moderators after
        // the first.
        if (roomInfoBasic.moderators.isNotEmpty()) {
            val coHost = roomInfoBasic.moderators[0]
            AppUtils.setProfilePic(
                binding.moderatorProfilePic,
                bucket,
                coHost.username
            )
            if (roomInfoBasic.moderators.size > 1) {
                desc =
                    "${host.firstName}, ${coHost.firstName} and ${(roomInfoBasic.moderators.size - 1)} are hosts"
            } else {
                desc = "${host.firstName}, ${coHost.firstName} is host"
            }
        } else {
            // When there are no moderators, the text depends on whether the stored username
            // matches the host, so the host sees a first-person line.
            if (host.username == preferenceManager.username) {
                desc = "You are hosting this Room."
            }
            else {
                desc = "${host.firstName} is host this Room."
            }
        }
        binding.textHostsInBrief.text = desc
        binding.edit.setOnClickListener {
            // If no listener is registered, edit only closes the sheet.
            if (mBottomSheetListener != null) {
                mBottomSheetListener!!.onEditShow()
            }
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.shareOnWhatsApp.setOnClickListener {
            // Each share button passes its own code, from 0 to 3, and AppUtils.shareLink
            // interprets that code.
            share(0)
        }
        binding.shareOnFacebook.setOnClickListener {
            share(1)
        }
        binding.shareOnTwitter.setOnClickListener {
            share(2)
        }
        binding.sahreLink.setOnClickListener {
            share(3)
        }
    }

    /**
     * Builds the link from the bound showInfo's topic, formatted start time and room id, so it
     * depends on onViewCreated having already set binding.showInfo.
     */
    fun share(with: Int) {
        AppUtils.shareLink(
            requireActivity() as Activity,
            AppUtils.getRoomScheduleLinkUrl(binding.showInfo!!.topic, binding.showInfo!!.formattedStartTime, binding.showInfo!!.roomId, true),
            with
        )
    }

    interface ScheduledShowBottomSheetListener {
        fun onEditShow()
    }

    fun setBottomSheetListener(listener: ScheduledShowBottomSheetListener) {
        mBottomSheetListener = listener
    }

    companion object {
        /**
         * Use this rather than the constructor, because onViewCreated needs the room info in the
         * arguments.
         */
        fun getInstance(roomInfo: RoomInfoBasic): ScheduledShowBottomSheet {
            val fragment = ScheduledShowBottomSheet()
            val args = Bundle()
            args.putParcelable(ARG_ROOM_INFO, roomInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
