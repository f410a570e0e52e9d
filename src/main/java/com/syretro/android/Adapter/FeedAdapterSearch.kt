/*
 * Shows a paged list of searched users in a RecyclerView and bolds the parts of each name that
 * match the current search. replaceData stores the search term and the list of extra terms, then
 * appends a page to items and notifies the adapter. onBindViewHolder passes those shared terms to
 * each profile row, which loads the avatar and styles the name. getItemViewType returns the
 * profile type for every position, so every row is built by topPeopleBinder. hindiSearchTerm is
 * lateinit, so replaceData must run before any row is bound.
 */
package com.syretro.android.Adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syretro.android.R
import com.syretro.android.databinding.RowBlankOnlyBinding
import com.syretro.android.databinding.RowPeopleSearchBinding
import com.calvadex.live.data.models.SearchedUser
import com.syretro.android.utility.PrefManager
import com.syretro.android.viewmodel.AnswerViewModel

import java.util.Locale

class FeedAdapterSearch(
    var showAddAnswerBool: Boolean,
    private var items: ArrayList<SearchedUser>,
    private var listener: AdapterView.OnItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set back to false on every replaceData call.
     */
    var loadedTrends: Boolean = false
    /**
     * View type for profile rows, and the only value getItemViewType returns.
     */
    val typeProfile: Int = 2
    /**
     * Empty means no search is active, so rows show plain names.
     */
    var searchTerm = ""
    /**
     * Extra terms to bold in names; reading this before replaceData has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hindiSearchTerm: ArrayList<String>
    lateinit var callBack: FeedCallBack

    interface FeedCallBack {
        fun increment()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than typeProfile gets the blank row.
        return if (viewType == typeProfile) {
            topPeopleBinder(parent)
        }else blankView(parent)
    }

    private fun blankView(parent: ViewGroup): ViewHolderBlank {
        val binding = RowBlankOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderBlank(binding)
    }

    private fun topPeopleBinder(parent: ViewGroup): ViewHolderProfile {
        val binding =
            RowPeopleSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps the Boolean's value as it was when the holder was created, so later
        // changes to the adapter's field reach only holders created afterwards.
        return ViewHolderProfile(binding, showAddAnswerBool)
    }


    class ViewHolderProfile(
        private var binding: RowPeopleSearchBinding,
        private var showAddAnswerBool: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            repo: SearchedUser,
            searchTerm: String,
            hindiSearchTerm: ArrayList<String>
        ) {
            binding.setLeaderBoardModelBinder(repo)
            // The ts parameter is the current time, so the URL differs on every bind and Glide
            // cannot reuse an image cached under an earlier URL; a failed load shows
            // default_contact.
            Glide.with(binding.root.context)
                .load(PrefManager.getInstance(binding.root.context).cacheBucket + "/public/dp/" + "${repo.username}" + ".jpg?ts=" + System.currentTimeMillis())
                .error(R.drawable.default_contact)
                .into(binding.userimage)
            binding.setHandlers(AnswerViewModel.instance)
            binding.executePendingBindings()


            // Bolds every given term found in the text
            val styled = { text: String, name: ArrayList<String> ->
                val builder = SpannableStringBuilder(text)
                for (i in name.indices) {
                    Log.d("text", text)

                    Log.d("name", name[i])
                    // indexOf is case-sensitive and finds only the first occurrence; for the text
                    // "Asha Asha" and the term "Asha", only characters 0 to 4 are bolded.
                    val substringStart = text.indexOf(name[i])
                    // A term that is absent gives -1 and is skipped, because a span cannot start
                    // at a negative index.
                    if (substringStart >= 0) {
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD), substringStart,
                            substringStart + name[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                builder
            }

            // Bolds the case-insensitive match of the term in the text
            val styledEnglish = { text: String, name: String ->
                val builder = SpannableStringBuilder(text)
                val substringStart = text.lowercase(Locale.getDefault()).indexOf(name.lowercase(Locale.getDefault()))
                builder.setSpan(
                    StyleSpan(Typeface.BOLD), substringStart,
                    substringStart + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder
            }

            // An empty search term skips all bolding, including the extra terms.
            if (searchTerm != "") {
                for (i in hindiSearchTerm.indices) {
                    if (hindiSearchTerm[i] != "") {
                        // The loop stops at the first term the name contains, ignoring case;
                        // styled then tries every term in the list but bolds only exact-case
                        // matches.
                        if (repo.name.lowercase(Locale.getDefault()).contains(hindiSearchTerm[i].lowercase(Locale.getDefault()))) {

                            binding.name.text = styled(repo.name, hindiSearchTerm)
                            break
                        }
                    }
                }
                // The contains check on the lowercased name ensures styledEnglish gets an index of
                // 0 or more; for the name "Ravi Kumar" and the term "kum", the index is 5, so
                // characters 5 to 8, "Kum", become bold.
                if (repo.name.lowercase(Locale.getDefault()).contains(searchTerm.lowercase(Locale.getDefault()))) {
                    binding.name.text = styledEnglish(repo.name, searchTerm)
                } else {
                    binding.name.text = repo.name
                }
            } else {
                binding.name.text = repo.name
            }


        }
    }

    class ViewHolderBlank(private var binding: RowBlankOnlyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.executePendingBindings()
        }
    }

    /**
     * Page 0 starts a fresh list: items are cleared and the whole list is invalidated before the
     * new page goes in, while later pages are appended after the current last item.
     */
    fun replaceData(
        hindiSearchTerms: ArrayList<String>,
        searchTerm: String,
        arrayList: List<SearchedUser>,
        callBack: FeedCallBack,
        pageNo: Int
    ) {
        this.searchTerm = searchTerm

        hindiSearchTerm = hindiSearchTerms
        for (j in 0 until hindiSearchTerms.size) {
            Log.i("list contains", hindiSearchTerms[j])
        }
        loadedTrends = false
        this.callBack = callBack
        if (pageNo == 0) {
            items.clear()
            notifyDataSetChanged()
        }
        // Insertion starts at the old size, so the notice covers exactly the appended range; for
        // example, 20 items plus a page of 10 notify positions 20 to 29.
        val lastItemNum = items.size
        items.addAll(arrayList)
        notifyItemRangeInserted(lastItemNum, arrayList.size)
    }




    override fun getItemViewType(position: Int): Int {
        return typeProfile
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast follows the holder's type, which matches the class onCreateViewHolder built for
        // that type.
        if (holder.itemViewType == typeProfile) {
            val feedsResult = holder as ViewHolderProfile
            val repo: SearchedUser = items[position]
            feedsResult.bind(repo, searchTerm, hindiSearchTerm)
        }else{
            val feedsResult = holder as ViewHolderBlank
            feedsResult.bind()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
