/*
 * Hosts a search screen: a data-bound text field drives a SearchFragment placed in top_frame, and
 * searches fire only after typing pauses. Text changes pass through two watchers: the first posts
 * a delayed runnable that calls the fragment's search with the latest text, and it collects the
 * first recommended word into hindiSearchTerm once a space appears; the second clears that list
 * when the field empties. Results returned from other activities, including speech recognition,
 * are written into the field, so they re-enter the same watcher path. A layout listener tracks
 * keyboard visibility in isTextMode, and an inner pager adapter can route a query to its current
 * page through SearchListener.
 */
package com.syretro.android.Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.syretro.android.R
import com.syretro.android.databinding.ActivityNewSearchBinding
import com.syretro.android.fragments.SearchFragment

class SearchActivityNew : AppCompatActivity() {
    private lateinit var binding: ActivityNewSearchBinding
    lateinit var searchText: EditText
    lateinit var searchFragment: SearchFragment
    private var isTextMode = false
    var searchedUsingVoice = false

    private var part1 = ""
    private var part2 = ""
    private var i = 1
    /**
     * Only index 0 is read here, and both readers check that the list is non-empty first; nothing
     * in this class fills it.
     */
    internal var wordsRecommended: ArrayList<String> = arrayListOf()
    /**
     * Gates the work in the second text watcher; it starts true and this class never changes it.
     */
    private var shouldObserve = true
    private val hindiSearchTerm = arrayListOf<String>()

    private var searchGlobalText = "";
    /**
     * Created while the activity is constructed on the main thread, so the posted runnable runs
     * there and may call into the fragment.
     */
    private val handler: Handler = Handler()
    /**
     * Always passes false and an empty list, whatever searchedUsingVoice or hindiSearchTerm hold.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            searchFragment.search(searchGlobalText, false, arrayListOf())
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_search)
        binding.isSearchBarEmpty = true
        searchText = binding.searchText
        searchFragment = SearchFragment()

        // commit() only schedules the replace, but the runnable first runs at least 400 ms after a
        // text change, after the fragment is attached.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.top_frame, searchFragment)
        transaction.commit()

        binding.searchIcon.setOnClickListener {
            finish()
        }

            binding.searchText.requestFocus()


            binding.searchText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val txt = binding.searchText.text.toString()
                    binding.isSearchBarEmpty = txt.isEmpty()

                    // Example: typing "a" posts at t; typing "b" at t+100 cancels that post and
                    // reposts, so one search for "ab" runs at t+500. Emptying the field posts
                    // nothing new.
                    if (binding.isSearchBarEmpty == false) {
                        // Debounce: search only after typing pauses
                        searchGlobalText = binding.searchText.text.toString()
                        handler?.removeCallbacks(runnable)
                        handler.postDelayed(runnable, 400)
                    }
                    val text = binding.searchText.text
                    // This runs on every change while any space is present, so the same first
                    // recommendation can be appended many times.
                    if (text.contains(" ")) {
                        if (wordsRecommended.size > 0) {
                            hindiSearchTerm!!.add(wordsRecommended?.get(0)!!)
                            for (i in 0 until hindiSearchTerm!!.size) {
                                Log.d("added", hindiSearchTerm[i])
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

            })
            binding.searchText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                    // Returning false leaves the action unconsumed, so the default IME handling
                    // still runs; only IME_ACTION_SEARCH records a word.
                    return if (i == EditorInfo.IME_ACTION_SEARCH) {
                        if (wordsRecommended?.size!! > 0) {
                            searchedUsingVoice = false
                            hindiSearchTerm!!.add(wordsRecommended?.get(0)!!)
                        }
                        false
                    } else false
                }
            })
            // A second watcher on the same field; TextWatchers are called in the order they were
            // added, so the debounce logic above runs first.
            binding.searchText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val search = binding.searchText.text
                    // Clearing here resets the collected words whenever the user empties the
                    // field.
                    if (search.isEmpty()) hindiSearchTerm!!.clear()
                    if (shouldObserve) {
                        var str = s.toString()
                        if (s.contains(" ")) {
                            // lastIndexOf keeps the space itself, e.g. "hello wor" becomes " wor",
                            // which is why the trim below is needed.
                            str = str.substring(s.lastIndexOf(" "))
                        }
                        // Trim leading and trailing whitespace of the last word
                        var startTrim = 0
                        var endTrim = str.length - 1
                        var isStart = true
                        // Walks forward past characters at or below ' ' (spaces and control
                        // characters), then backward the same way; " wor " gives startTrim 1,
                        // endTrim 3, i.e. "wor". An all-space string ends with startTrim past
                        // endTrim, giving "".
                        while (startTrim <= endTrim) {
                            val index = if (isStart) startTrim else endTrim
                            val isWhiteSpace = str[index] <= ' '
                            if (isStart) {
                                if (!isWhiteSpace) {
                                    isStart = false
                                } else startTrim++
                            } else {
                                if (!isWhiteSpace) break else endTrim--
                            }
                        }
                        str.subSequence(startTrim, endTrim + 1).toString()
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

            binding.rootview.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                 override fun onGlobalLayout() {
                    val r = Rect()
                    binding.rootview.getWindowVisibleDisplayFrame(r)
                    val screenHeight = binding.rootview.getRootView().getHeight()

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    val keypadHeight = screenHeight - r.bottom
                    // Example: root height 2000 and r.bottom 1200 give 800 px hidden, above 300
                    // (15%), so the keyboard counts as open; a 100 px navigation bar stays below
                    // the threshold.
                    if (keypadHeight > screenHeight * 0.15) {
                        // keyboard is opened
                        isTextMode = true
                    } else {
                        // With the keyboard closed, text mode is kept while the field still holds
                        // text.
                        if (binding.searchText.getText().toString().length == 0) isTextMode = false
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copies the MESSAGE extra into the field, which fires the watchers and so a debounced
        // search.
        if (requestCode == 12) {
            if (data?.getStringExtra("MESSAGE") != null) {
                binding.searchText.setText(
                    data!!.getStringExtra("MESSAGE")
                )
            }
        }
        // Takes the first recognizer result only; setText again routes it through the debounce
        // path.
        if (requestCode == 121) {
            if (resultCode == RESULT_OK && data != null) {
                searchedUsingVoice = true
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                binding.searchText.setText(result!![0])
            }
        }
    }

    /**
     * Pager adapter that owns one SearchFragment per page and forwards the stored query, voice
     * flag and terms to whichever page is current.
     */
    private inner class SearchPagerAdapter(fm: FragmentManager, private val viewPager: ViewPager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var searchQuery: String? = null
        var hindiSearchTerm: List<String> = listOf()
        var isSearchedUsingVoice = false
        /**
         * getItem and getCount both derive from this list, so with one entry the pager only ever
         * asks for position 0.
         */
        private val fragments: List<SearchFragment> = listOf(
            SearchFragment.newInstance(
                0
            )
            )
        private val titles: List<String> = listOf(
            "User"
        )

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        fun setQueryAndSearch(
            query: String,
            searchedUsingVoice: Boolean,
            hindiSearchTerm: List<String>
        ) {
            this.hindiSearchTerm = hindiSearchTerm
            isSearchedUsingVoice = searchedUsingVoice
            this.searchQuery = query
            (fragments[viewPager.currentItem] as SearchListener).search(query, searchedUsingVoice, hindiSearchTerm)
        }

        /**
         * Kotlin runs initializers in declaration order, so fragments and titles exist before this
         * block attaches the adapter and runs the first search.
         */
        init {
            viewPager.adapter = this
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Re-runs the stored query on the newly selected page so every page shows results
                // for the same text.
                override fun onPageSelected(position: Int) {
                    setQueryAndSearch(searchQuery!!, isSearchedUsingVoice, hindiSearchTerm)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            setQueryAndSearch("Robin", false, hindiSearchTerm)
        }
    }

    companion object {
        const val PERFORM_VOICE_SEARCH = "doVoiceSearch"
    }

    /**
     * Contract the adapter relies on when it casts the current page's fragment and hands it the
     * query.
     */
    interface SearchListener {
        fun search(query: String, searchedUsingVoice: Boolean, hindiSearchTerm: List<String>)
    }
}
