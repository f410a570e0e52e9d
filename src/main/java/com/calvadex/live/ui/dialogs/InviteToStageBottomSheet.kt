/*
 * Shows a bottom sheet that lists members who can be invited to the stage and lets the user pick
 * several and invite them at once. getInstance packs the JoinDetails into the fragment arguments,
 * and onCreate reads them back to build the view model. onViewCreated then wires the list adapter
 * and the LiveData observers. Row clicks come back through onItemClick, which updates the view
 * model's selected count and the adapter's selection together. That count drives the
 * areItemsSelected binding flag, and paging requests from the adapter go to the view model through
 * onFetchMoreUsers.
 */
package com.calvadex.live.ui.dialogs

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
import com.calvadex.live.data.models.JoinDetails
import com.calvadex.live.data.models.LiveUser
import com.calvadex.live.databinding.FragmentInviteToStageBottomSheetBinding
import com.calvadex.live.ui.adapters.InviteesAdapter
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.showShortToast
import com.calvadex.live.viewmodels.InviteToStageViewModel

private const val ARG_JOIN_DETAILS = "joinDetails"

class InviteToStageBottomSheet : BottomSheetDialogFragment(),
	InviteesAdapter.AdapterListener {
	private lateinit var binding: FragmentInviteToStageBottomSheetBinding
	private lateinit var viewModel: InviteToStageViewModel
	private lateinit var inviteAdapter: InviteesAdapter
	private lateinit var joinDetails: JoinDetails
	
	companion object {
		fun getInstance(joinDetails: JoinDetails): InviteToStageBottomSheet {
			return InviteToStageBottomSheet().apply {
				val bundle = Bundle()
				bundle.putParcelable(ARG_JOIN_DETAILS, joinDetails)
				this.arguments = bundle
			}
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Both the arguments and the parcelable must be present, which getInstance guarantees; a
		// sheet created any other way throws here.
		joinDetails = arguments!!.getParcelable(ARG_JOIN_DETAILS)!!
		viewModel = InviteToStageViewModel.factory(this, joinDetails)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_invite_to_stage_bottom_sheet,
			container,
			false
		)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The sheet container only exists once the dialog has been laid out, so the background is
		// set on the first global layout, and the listener removes itself so this runs only once.
		view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				view.viewTreeObserver.removeOnGlobalLayoutListener(this)
				val dialog = dialog as BottomSheetDialog
				val layout = dialog.findViewById<FrameLayout>(
					com.google.android.material.R.id.design_bottom_sheet
				)
				layout!!.setBackgroundResource(R.drawable.bg_bottom_sheet)
			}
		})
		// When the dialog shows, the peek height is set to the sheet's measured height so it opens
		// with all of its content visible rather than half collapsed.
		dialog?.setOnShowListener {
			val bottomSheet = it as BottomSheetDialog
			val parentLayout = bottomSheet.findViewById<View>(R.id.design_bottom_sheet)
			parentLayout?.let { viewPager ->
				val behaviour = bottomSheet.behavior
				behaviour.peekHeight = viewPager.height
				viewPager.parent.parent.requestLayout()
			}
		}
		setupViews()
		subscribeObservers()
	}
	
	private fun setupViews() {
		inviteAdapter = InviteesAdapter(
			PreferenceManager.getInstance(requireActivity().application)
				.cacheBucket,
			this
		)
		binding.members.adapter = inviteAdapter
		binding.invite.setOnClickListener {
			// The selected items are read before removeSelectedMembers takes them out of the
			// adapter, so this call has to come first.
			viewModel.inviteSelectedMembers(inviteAdapter.getSelectedItems())
			inviteAdapter.removeSelectedMembers()
			requireContext().showShortToast("Invited")
		}
		binding.close.setOnClickListener {
			dismissAllowingStateLoss()
		}
	}
	
	private fun subscribeObservers() {
		// A null list means the load failed, so the sheet shows an error toast and closes; the
		// shimmer is hidden in both cases.
		viewModel.observerMembersToInvite().observe(viewLifecycleOwner, {
			binding.shimmer.visibility = View.GONE
			binding.members.visibility = View.VISIBLE
			if (it != null) {
				inviteAdapter.submitList(it)
			} else {
				requireContext().showShortToast(getString(R.string.error_typical))
				dismissAllowingStateLoss()
			}
			// noMembers is true only for a successful empty result; a null result never sets it.
			binding.noMembers = inviteAdapter.currentList.isEmpty() && it != null && it.isEmpty()
		})
		viewModel.observeSelectedMembersCount().observe(viewLifecycleOwner, {
			binding.areItemsSelected = it > 0
		})
	}
	
	override fun onItemClick(user: LiveUser, position: Int) {
		// The count is updated from the user before the selection is toggled, and the log reports
		// the negation of user.isSelected as the new state.
		viewModel.updateCount(user)
		inviteAdapter.toggleSelection(position)
		AppLogger.getInstance(requireActivity().application)
			.log("ACTION: ${user.username} invite selection changed to ${!user.isSelected}")
	}
	
	override fun onFetchMoreUsers() {
		viewModel.fetchMoreUsers()
	}
	
}
