/*
 * Lets the user search for another user and hands the picked one back to the activity that
 * launched it. launchForResult sends the already picked hosts as an extra, and onCreate gives them
 * to the view model as users to exclude before it wires up the search box and the result observer.
 * Each text change trims the query and then either clears the list when the query is empty or asks
 * the view model to search. Results arriving after the box was emptied are dropped, an empty
 * result sets a no-users flag and a null result shows an error toast. Tapping a user returns
 * RESULT_OK with that user and finishes.
 */
package com.calvadex.live.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calvadex.live.Constants
import com.calvadex.live.R
import com.calvadex.live.data.models.SearchedUser
import com.calvadex.live.databinding.ActivitySearchUserBinding
import com.calvadex.live.ui.adapters.UserSearchAdapter
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.showShortToast
import com.calvadex.live.viewmodels.SearchUserViewModel
import java.util.Collections

class SearchUserActivity : AppCompatActivity(), UserSearchAdapter.ItemClickListener {

    companion object {
        private const val ARG_PICKED_HOSTS = "picked_hosts"

        fun launchForResult(activity: Activity, list: List<String>) {
            val intent = Intent(activity, SearchUserActivity::class.java)
            // The list is copied into an ArrayList because putStringArrayListExtra accepts only
            // that type.
            intent.putStringArrayListExtra(ARG_PICKED_HOSTS, ArrayList<String>(list))
            // The caller matches RC_SEARCH_USER in onActivityResult.
            activity.startActivityForResult(intent, Constants.RC_SEARCH_USER)
        }

    }

    private lateinit var binding: ActivitySearchUserBinding
    private lateinit var viewModel: SearchUserViewModel
    private lateinit var adapter: UserSearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_user)
        viewModel = ViewModelProviders.of(this).get(SearchUserViewModel::class.java)
        // With no extra, nothing is passed to the view model as excluded.
        intent.getStringArrayListExtra(ARG_PICKED_HOSTS)?.let { viewModel.setUsersToBeExcluded(it.toList()) }
        setupViews()
        subscribeObservers()
    }

    private fun setupViews() {
        // The adapter must exist before subscribeObservers runs, because the observer submits
        // results to it.
        adapter = UserSearchAdapter(viewModel.getBucketUrl(), this)
        binding.users.adapter = adapter
        binding.searchView.setOnQueryTextFocusChangeListener { view, gotFocus ->
            if (gotFocus) AppUtils.showInputMethod(view.findFocus())
        }
        binding.searchView.requestFocus()
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting does nothing extra, because a search already runs on every text
                // change.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                search(newText?.trim()?.toString() ?: "")
                return true
            }
        })
    }

    private fun search(query: String) {
        binding.isSearchInProgress = true
        binding.noUsersFound = false
        // An empty query clears the list locally without calling the view model, so the progress
        // flag is reset here at once.
        if (query.isEmpty()) {
            binding.isSearchInProgress = false
            adapter.submitList(Collections.emptyList())
        } else {
            viewModel.search(query)
        }
    }

    private fun subscribeObservers() {
        viewModel.observeSearchResult().observe(this, Observer {
            binding.isSearchInProgress = false
            // A late result for a query the user has since erased is ignored, so the cleared list
            // stays empty, but the progress flag above is still reset.
            if (binding.searchView.query.isEmpty()) return@Observer
            if (it != null) {
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                } else {
                    // The adapter keeps whatever list it last had, and only the no-users flag is
                    // raised.
                    binding.noUsersFound = true
                }
            } else {
                showShortToast(getString(R.string.error_typical))
            }
        })
    }

    override fun onUserClicked(user: SearchedUser) {
        val intent = Intent()
        intent.putExtra("picked_user", user)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
