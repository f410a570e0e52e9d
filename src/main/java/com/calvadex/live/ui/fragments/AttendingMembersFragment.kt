/*
 * Shows one room's subscribers in a list with pull-to-refresh, loading, error and empty states.
 * newInstance stores the room id in the arguments, and onCreate reads it back to obtain the
 * RoomDetailsViewModel. Loads start from onResume, from a swipe refresh and from the adapter's
 * load-more callback. Every result comes back through the subscribersData observer, which sets the
 * binding flags and submits the list. Tapping a subscriber opens that user's profile.
 */
package com.calvadex.live.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvadex.live.R
import com.calvadex.live.databinding.FragmentAttendingMembersBinding
import com.calvadex.live.ui.adapters.RoomSubscribersAdapter
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.viewmodels.RoomDetailsViewModel

class AttendingMembersFragment : Fragment(), RoomSubscribersAdapter.RoomSubscribersAdapterCallback {

    companion object {
        /**
         * Stores the room id under the "roomId" key, which is the key onCreate reads back.
         */
        fun newInstance(roomId: String): AttendingMembersFragment {
            val fragment = AttendingMembersFragment()
            val args = Bundle()
            args.putString("roomId", roomId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentAttendingMembersBinding

    private lateinit var roomId: String
    private lateinit var viewModel: RoomDetailsViewModel
    private lateinit var subscribersAdapter: RoomSubscribersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty id instead of throwing, so the view model is still
        // built.
        roomId = arguments?.getString("roomId", "") ?: ""

        viewModel = RoomDetailsViewModel.factory(roomId, requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Asks for subscriber info each time the fragment resumes, so coming back to the screen
        // reloads it; onLoadMoreItem makes the same call for the next page.
        viewModel.getSubscribersInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_attending_members, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading stays shown until the first subscribersData value arrives.
        binding.isLoading = true
        binding.isError = false
        binding.noMembers = false

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshSubscribersList()
        }

        setupRecyclerView()
        subscribeObservers()
    }

    private fun setupRecyclerView() {
        // Needs viewModel, so it must run after onCreate. The fragment itself receives the
        // load-more and click callbacks.
        subscribersAdapter = RoomSubscribersAdapter(viewModel.bucketUrl, this)
        binding.rvSubscribers.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSubscribers.adapter = subscribersAdapter
    }

    private fun subscribeObservers() {
        // The value is a pair: first is the subscriber list and second controls pagination. A null
        // value means the load failed.
        viewModel.subscribersData.observe(this, Observer {
            // Any emission, success or failure, ends both the first-load spinner and a running
            // swipe refresh.
            binding.isLoading = false
            binding.swipeRefreshLayout.isRefreshing = false

            when {
                it != null -> {
                    binding.isError = false
                    if (it.first.isEmpty()) {
                        binding.noMembers = true
                        binding.rvSubscribers.visibility = View.INVISIBLE
                        // Clearing the adapter brings itemCount to zero, so a later failed load
                        // shows the error state.
                        subscribersAdapter.submitList(null)
                    } else {
                        binding.noMembers = false
                        subscribersAdapter.submitList(it.first)
                        binding.rvSubscribers.visibility = View.VISIBLE
                        // Pagination stays on while the second value is non-zero. For example, 0
                        // turns load-more off and 20 keeps it on.
                        subscribersAdapter.isPaginationEnabled = it.second != 0
                    }
                }

                else -> {
                    // A failed load only shows the error state when nothing is listed yet
                    if (subscribersAdapter.itemCount == 0) {
                        binding.isError = true
                    }
                }
            }
        })
    }

    override fun onLoadMoreItem() {
        viewModel.getSubscribersInfo()
    }

    override fun onClickSubscriber(username: String) {
        // context!! means the fragment must still be attached when the click arrives.
        AppUtils.openProfileActivity(context!!, username)
    }
}
