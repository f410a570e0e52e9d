/*
 * Shows the details of one scheduled room, loaded through RoomDetailsViewModel, and lets the user
 * delete it, toggle notifications, share it, or join or start it. newInstance puts the room id in
 * the arguments and stores the edit callback in a companion field. onCreate builds the view model
 * from that id, onViewCreated wires the listeners and observes roomDetail, and onResume refreshes
 * the details on every resume. Each roomDetail emission rebinds the layout and shows or hides the
 * edit button through the callback. It then either auto-joins a public show or starts a single
 * countdown, which onDestroy cancels.
 */
package com.calvadex.live.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.calvadex.live.Constants
import com.calvadex.live.R
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.FragmentRoomDetailBinding
import com.calvadex.live.ui.activities.LiveStreamActivity
import com.calvadex.live.ui.activities.RoomDetailActivity
import com.calvadex.live.ui.dialogs.RoomDetailsDeleteBottomSheet
import com.calvadex.live.utils.AnalyticsManager
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.viewmodels.RoomDetailsViewModel
import java.util.HashMap
import java.util.Timer

class RoomDetailFragment : Fragment() {

    companion object {
        /**
         * Shared by all instances and overwritten by each newInstance call; the observer reads it
         * directly, so a lateinit access before any newInstance call throws.
         */
        lateinit var editCallBack : callback
        fun newInstance(roomID: String, callback: callback): RoomDetailFragment {
            val fragment = RoomDetailFragment()
            editCallBack = callback
            val bundle = Bundle()
            bundle.putString("roomId", roomID)
            bundle.putBoolean("showLoading", false)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface callback{
        fun showEditButton()
        fun hideEditButton()
    }

    private lateinit var binding: FragmentRoomDetailBinding

    /**
     * Reads the bound room, so it throws if accessed before onCreateView assigns binding.
     */
    val data: RoomInfoBasic?
        get() = binding.roomInfo

    private val prefManager by lazy { PreferenceManager.getInstance(requireContext()) }

    private lateinit var roomId: String

    private lateinit var viewModel: RoomDetailsViewModel
    /**
     * Holds the one countdown started by the first non-public emission; the null check in the
     * observer stops later refreshes from starting another.
     */
    private var mTimer: Timer? = null

    /**
     * When true, setupViews hides topView, so it only takes effect if set before onViewCreated
     * runs.
     */
    var showLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves roomId empty rather than null.
        roomId = arguments?.getString("roomId", "").orEmpty()
        viewModel = RoomDetailsViewModel.factory(roomId, requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here makes roomDetail emit again whenever the user returns, rebinding the
        // screen.
        viewModel.refreshRoomDetails()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        subscribeObservers()
    }

    private fun setupViews() {
        // Stays in the loading state until the first roomDetail emission clears isLoading.
        binding.isLoading = true
        binding.isError = false
        if (showLoading) binding.topView.visibility = View.GONE
        binding.btnDeleteRoom.setOnClickListener {
            RoomDetailsDeleteBottomSheet.instance
                    .addOnDeleteListener(object : RoomDetailsDeleteBottomSheet.RoomDetailsBottomSheetListener {
                        override fun deleteRoom() {
                            val userProperties = Identify()
                            // Adding -1 through Identify decrements the stage_hosted user property
                            // by one.
                            userProperties.add("stage_hosted", -1)
                            Amplitude.getInstance().identify(userProperties)
                            viewModel.deleteRoom()
                            (requireActivity() as RoomDetailActivity).finish()
                        }
                    })
                    .show(childFragmentManager, RoomDetailsDeleteBottomSheet::class.simpleName)
        }
        binding.btnInform.setOnClickListener {
            // Requires a bound room; toggling the flag and reassigning roomInfo makes data binding
            // re-evaluate the same object.
            val info = binding.roomInfo!!
            info.isNotifySelected = !info.isNotifySelected
            binding.roomInfo = info

            // The subscription is only sent when startTime is set, e.g. a flag going from false to
            // true calls subscribeRoom(startTime, true).
            binding.roomInfo?.startTime?.let { startTime ->
                val eventValues: HashMap<String, Any> = HashMap()
                AnalyticsManager.getInstance(context!!).sendEvent("Detail_Room_Notify",eventValues)
                viewModel.subscribeRoom(startTime, binding.roomInfo!!.isNotifySelected)
            }
        }

        binding.shareOnWhatsApp.setOnClickListener {
            val eventValues: HashMap<String, Any> = HashMap()
            eventValues["medium"] = "whatsapp"
            AnalyticsManager.getInstance(context!!).sendEvent("Detail_Room_Share",eventValues)
            // Share codes passed to AppUtils.shareLink are 0 WhatsApp, 1 Facebook, 2 Twitter and 3
            // plain link.
            share(0)
        }
        binding.shareOnFacebook.setOnClickListener {
            share(1)
            val eventValues: HashMap<String, Any> = HashMap()
            eventValues["medium"] = "facebook"
            AnalyticsManager.getInstance(context!!).sendEvent("Detail_Room_Share",eventValues)
        }
        binding.shareOnTwitter.setOnClickListener {
            share(2) }
        binding.shareLink.setOnClickListener {
            share(3)
            val eventValues: HashMap<String, Any> = HashMap()
            eventValues["medium"] = "link"
            AnalyticsManager.getInstance(context!!).sendEvent("Detail_Room_Share",eventValues)
        }
        // Resets to loading and refetches; the observer clears isLoading when the result arrives.
        binding.retry.setOnClickListener {
            binding.isLoading = true
            binding.isError = false
            viewModel.refreshRoomDetails()
        }
    }

    private fun subscribeObservers() {
        viewModel.roomDetail.observe(viewLifecycleOwner, Observer { roomInfo ->
            binding.isLoading = false
            // On a null emission the screen closes with a toast only if no room was ever bound; a
            // room already shown stays on screen.
            if (roomInfo != null) {
                binding.tvDate.visibility = View.VISIBLE
                binding.roomInfo = roomInfo
                if(roomInfo.hasRightToStartTheShowWithinTime()){
                    editCallBack.showEditButton()
                }else{
                    editCallBack.hideEditButton()
                }
                binding.totalInterest.text = roomInfo.totalSubscribers.toString()+"+ People Interested"
                binding.joinRoom.setOnClickListener {
                    // The host, matched by the stored username, must start the room first, while
                    // anyone else goes straight to LiveStreamActivity.
                    if (roomInfo.host.username == PreferenceManager.getInstance(context!!).username) {
                        startRoomIfNotStarted()
                    } else {
                        LiveStreamActivity.launch(requireContext(), roomId)
                        (requireActivity() as RoomDetailActivity).finish()
                    }
                }

                AppUtils.setProfilePic(binding.ivProfileImg, prefManager.cacheBucket, roomInfo.host.username)
                binding.profileImageLayout.setOnClickListener {
                    AppUtils.openProfileActivity(binding.profileImageLayout.context, roomInfo.host.username)
                }

                // A public show clicks join automatically, so the host starts it and a guest is
                // launched at once; any other type gets one countdown instead.
                if (roomInfo.showType == Constants.SHOW_TYPE_PUBLIC) {
                    binding.joinRoom.performClick()
                } else if (mTimer == null) {
                    // When the countdown finishes, onTimerStop marks the room as due.
                    mTimer = AppUtils.setupAndStartCountdownTimer(binding.tvTimer, binding.tvTimeFormat, roomInfo.timeLeftInSeconds) { onTimerStop() }
                }
            } else if (binding.roomInfo == null) {
                Toast.makeText(context!!, "Room delete or ended!", Toast.LENGTH_LONG).show()
                activity!!.finish()
                binding.isError = true
            }
        })
    }

    /**
     * Starts the scheduled room and, once it has started,
     * launches LiveStreamActivity to handle the actual live stream
     */
    private fun startRoomIfNotStarted() {
        // Dropping earlier observers keeps repeated join taps from registering several launch
        // handlers.
        viewModel.roomStarted.removeObservers(viewLifecycleOwner)
        viewModel.roomStarted.observe(viewLifecycleOwner, Observer {
            LiveStreamActivity.launch(requireContext(), roomId)
            (requireActivity() as RoomDetailActivity).finish()
        })
        viewModel.startScheduledRoom()
    }

    private fun onTimerStop() {
        // Setting the remaining time to 0 and reassigning roomInfo lets the layout react to the
        // show being due.
        val info = binding.roomInfo!!
        info.timeLeftInSeconds = 0
        binding.roomInfo = info
    }

    private fun share(with: Int) {
        // Requires roomDetail to hold a value; while it holds none, sharing does nothing.
        val detail = viewModel.roomDetail.value ?: return
        // The link combines the view model's showTopic with the loaded start time, room id and
        // host flag.
        AppUtils.shareLink(
                requireActivity(), AppUtils.getRoomScheduleLinkUrl(
                viewModel.showTopic,
                detail.formattedStartTime,
                roomId,
                detail.isHost
        ), with)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer lives until the fragment itself is destroyed, not just its view.
        mTimer?.cancel()
    }

}
