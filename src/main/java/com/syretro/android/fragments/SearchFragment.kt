/*
 * Shows user search results from the activity-scoped SearchViewModel in a list backed by
 * FeedAdapterSearch. The host activity sends queries through search. Calls that arrive before the
 * view exists are stored in fields and replayed from onViewCreated. For user-type searches, the
 * fragment observes the result of searchUsers. Each emission clears the progress flag and then
 * either fills the adapter or shows the no-result panel.
 */
package com.syretro.android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.syretro.android.Activity.SearchActivityNew
import com.syretro.android.Adapter.FeedAdapterSearch
import com.syretro.android.R
import com.syretro.android.databinding.FragmentSearchBinding
import com.syretro.android.viewmodel.SearchViewModel
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import org.json.JSONArray

private const val ARG_SEARCH_TYPE = "searchType"

class SearchFragment : Fragment(), SearchActivityNew.SearchListener, FeedAdapterSearch.FeedCallBack {

    private lateinit var binding: FragmentSearchBinding
    private lateinit var mContext: Context
    /**
     * Stays user search unless onCreate finds a valid type in the arguments.
     */
    private var searchType: Int = SEARCH_TYPE_USER
    private lateinit var searchResultsAdapter: FeedAdapterSearch

    /**
     * Scoped to the activity, so fragments in the same activity share one SearchViewModel.
     */
    private val viewModel by activityViewModels<SearchViewModel>()

    private var searchedUsingVoice: Boolean = false
    /**
     * Holds the term list from a search requested before the binding existed.
     */
    private var hindiSearchTerm: List<String> = emptyList()
    private var stopWordsJsonArray: JSONArray? = null
    /**
     * Holds the last query passed to search, including the empty one issued during view setup.
     */
    private var searchQuery: String = ""


    override fun increment() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for asset access in initializeStopWords.
        mContext = context
    }

    //region Lifecycle Events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as 0, which is user search. Values other than 0 or 1, such as 5, are
        // ignored.
        val searchType = arguments?.getInt(ARG_SEARCH_TYPE)
        if (searchType != null && (searchType == SEARCH_TYPE_USER || searchType == SEARCH_TYPE_QUES)) {
            this.searchType = searchType
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied before setupViews because setupViews calls search with an empty string, which
        // overwrites searchQuery. Without this copy, a pending query would be lost.
        val pendingQuery = searchQuery
        setupViews()
        if (pendingQuery.isNotEmpty()) {
            search(pendingQuery, searchedUsingVoice, hindiSearchTerm)
        }
    }
    //endregion

    //region initial setup stuff
    private fun setupViews() {
        setupSearchResultRecyclerView()
    }

    private fun setupSearchResultRecyclerView() {
        // Starts empty; replaceData fills it later.
        searchResultsAdapter = FeedAdapterSearch(false, ArrayList(), null);
        binding.searchResults.adapter = searchResultsAdapter;

        // For user type, this requests searchUsers with an empty query as soon as the list exists.
        search("", false, arrayListOf())
    }
    //endregion

    //region core functionality
    override fun search(query: String, searchedUsingVoice: Boolean, hindiSearchTerm: List<String>) {
        searchQuery = query
        // Views not created yet: remember the request and run it from onViewCreated
        if (!this::binding.isInitialized) {
            this.searchedUsingVoice = searchedUsingVoice
            this.hindiSearchTerm = hindiSearchTerm
            return
        }
        binding.noResult.visibility = View.GONE
        // Only the user search below sends a request, so only it shows the progress.
        binding.isSearchInProgress = searchType == SEARCH_TYPE_USER
        // Question-type searches attach no observer, so only the panel reset above applies to
        // them.
        if (searchType == SEARCH_TYPE_USER) {
            viewModel.searchUsers(query).observe(viewLifecycleOwner, Observer { searchResults ->
                binding.isSearchInProgress = false
                // A null emission leaves the list and panels as they were.
                if (searchResults != null) {
                    if (searchResults.isNotEmpty()) {
                        binding.noResult.visibility = View.GONE
                        binding.searchResults.visibility = View.VISIBLE
                        // For example, query "an" with two matches shows the list and hands both
                        // results to the adapter with the query and term list.
                        searchResultsAdapter.replaceData(ArrayList(hindiSearchTerm), query, searchResults, this@SearchFragment, SEARCH_TYPE_USER);
                    } else {
                        showNoResult(query)
                    }
                }
            })
        }
    }

    private fun showNoResult(query: String) {
        // Flushes pending binding changes, such as isSearchInProgress, before the views are
        // toggled directly.
        binding.executePendingBindings()
        binding.apply {
            noResult.visibility = View.VISIBLE
            searchResults.visibility = View.GONE
            noResultText.text ="No User found!"
        }
   }
    //endregion

    //region static stuff
    companion object {
        const val SEARCH_TYPE_USER = 0
        const val SEARCH_TYPE_QUES = 1

        @JvmStatic
        fun newInstance(searchType: Int) =
                SearchFragment().apply {
                    // newInstance(1) gives a question-search fragment once onCreate reads this
                    // argument.
                    arguments = Bundle().apply {
                        putInt(ARG_SEARCH_TYPE, searchType)
                    }
                }
    }

    private fun initializeStopWords() {
        try {
            // Reads the asset as UTF-8 text and parses it as a JSON array, and use closes the
            // reader. Any exception, such as a missing asset or malformed JSON, leaves
            // stopWordsJsonArray unchanged.
            val inputStream: InputStream = this.mContext.assets.open("Config/stopWords.json")
            val inputStreamReader = InputStreamReader(inputStream, Charsets.UTF_8)
            val fullStr = inputStreamReader.buffered().use(BufferedReader::readText)
            stopWordsJsonArray = JSONArray(fullStr)
        } catch (e: Exception) {

        }
    }
    //endregion
}
