/*
 * Shows a bottom sheet with a room's pending speak requests and a switch that turns hand-raising
 * on or off. onAttach reads the room id and gets the LiveStreamViewModel, so it is ready before
 * onViewCreated runs setupViews and then subscribeObservers. The request list comes from observing
 * the view model. The switch starts from the view model's initial value and then follows
 * SocketEventHandler's status stream. Adapter clicks come back through the ItemClickListener
 * methods, which approve or deny through the view model and log the action, or open a member
 * sheet.
 */
package com.calvadex.live.ui.dialogs

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvadex.live.R
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.data.models.MemberDetails
import com.calvadex.live.data.models.Request
import com.calvadex.live.databinding.FragmentSpeakRequestsBottomSheetBinding
import com.calvadex.live.ui.adapters.SpeakRequestsAdapter
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.viewmodels.LiveStreamViewModel

class SpeakRequestsBottomSheet : BottomSheetDialogFragment(), SpeakRequestsAdapter.ItemClickListener {
    private lateinit var binding: FragmentSpeakRequestsBottomSheetBinding
    private lateinit var viewModel: LiveStreamViewModel
    private lateinit var requestsAdapter: SpeakRequestsAdapter
    private lateinit var roomId: String
    /**
     * Held so AppLogger can be called from the click handlers without going back to the activity.
     */
    private lateinit var application: Application

    override fun onAttach(context: Context) {
        super.onAttach(context)
        application = requireActivity().application
        // The room id is required: getInstance sets it, and without it the `!!` throws during
        // attach.
        roomId = arguments!!.getString(ARG_ROOM_ID)!!
        viewModel = LiveStreamViewModel.factory(requireActivity(), roomId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_speak_requests_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the sheet background once the dialog has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog?
                val bottomSheet =
                    dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet)
            }
        })
        setupViews()
        subscribeObservers()
    }

    private fun setupViews() {
        // Seeds the switch before any socket status arrives, so the first frame shows a value.
        binding.isHandRaiseEnabled = viewModel.initialRaiseHandEnabled
        // The adapter gets the prefs cacheBucket and this fragment as its ItemClickListener, which
        // routes row clicks to the methods below.
        requestsAdapter = SpeakRequestsAdapter(viewModel.prefs.cacheBucket, this)
        binding.requests.adapter = requestsAdapter
        binding.handRaiseStatusSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            // Only react to changes made by the user, not programmatic updates
            if (buttonView.isPressed) {
                // Sends the user's new choice to the view model, and only then writes the log
                // line.
                viewModel.changeRaiseHandEnabledStatus(isChecked)
                AppLogger.getInstance(application)
                    .log("ACTION: Raise hand enabled changed to $isChecked")
            }
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun subscribeObservers() {
        // viewLifecycleOwner limits both observers to the view's lifetime, so their callbacks
        // never touch a destroyed binding. The `!!` assumes a non-null list, and an empty list
        // sets noRequests to true for the layout's empty state.
        viewModel.observeRequests().observe(viewLifecycleOwner,
            { requests ->
                binding.noRequests = requests!!.isEmpty()
                requestsAdapter.submitList(requests)
            })
        // Status updates from the socket overwrite the switch. Because the switch handler skips
        // changes that are not pressed, these updates never call changeRaiseHandEnabledStatus
        // again.
        SocketEventHandler.getInstance(requireActivity().application)
            .observeRaiseHandEnabledStatus()
            .observe(viewLifecycleOwner,
                { raiseHandStatus: Boolean ->
                    binding.isHandRaiseEnabled = raiseHandStatus
                })
    }

    /**
     * The view model does the approval. The log records only the requester's username.
     */
    override fun onRequestApproveClick(request: Request) {
        viewModel.approveRequest(request)
        AppLogger.getInstance(application).log("ACTION: Speak request accepted. " + request.username)
    }

    override fun onRequestDenyClick(request: Request) {
        viewModel.denyRequest(request)
        AppLogger.getInstance(application).log("ACTION: Speak request denied. " + request.username)
    }

    override fun onShowProfile(request: Request) {
        // childFragmentManager opens the profile sheet as a child of this one, tagged with the
        // class simple name.
        MemberOptionsBottomSheet.getInstance(MemberDetails.from(request))
            .show(childFragmentManager, MemberOptionsBottomSheet::class.simpleName)
    }

    companion object {
        /**
         * Puts the room id in the arguments bundle under ARG_ROOM_ID, the key that onAttach reads.
         */
        fun getInstance(roomId: String): SpeakRequestsBottomSheet {
            val args = Bundle()
            args.putString(ARG_ROOM_ID, roomId)
            val fragment = SpeakRequestsBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * A top-level constant shared as the bundle key by getInstance and onAttach.
 */
const val ARG_ROOM_ID = "roomId"
