/*
 * Lists follower models in a RecyclerView using a single row layout, with the shared
 * AnswerViewModel instance as each row's handler. replaceData clears the list on page 0 and
 * appends each page, notifying only the inserted range. The isFollowerSelected value, fixed at
 * construction, is written into the shared instance's flagSwapFollow on every bind, so that flag
 * holds the value from the row bound last.
 */
package com.syretro.android.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.syretro.android.databinding.RowLikesBinding
import com.syretro.android.model.FollowerModel
import com.syretro.android.viewmodel.AnswerViewModel

class FollowerFollowingAdapter(
    var items: ArrayList<FollowerModel>,
    private var listener: AdapterView.OnItemClickListener?,
    private var isFollowerSelected: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface FeedCallBack {
        fun increment()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type gets the same holder, which keeps the cast in onBindViewHolder valid.
        return onlyQuestion(parent)
    }

    private fun onlyQuestion(parent: ViewGroup): ViewHolderQuestion {
        val binding = RowLikesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderQuestion(binding)
    }

    class ViewHolderQuestion(private var binding: RowLikesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(repo: FollowerModel, isFollowerSelected: Boolean) {
            val instance = AnswerViewModel.instance
            // The flag lives on the shared instance rather than on the row, so it is set before
            // the handlers are attached.
            instance.flagSwapFollow = isFollowerSelected
            binding.setHandlers(instance)
            binding.setFollowerBinder(repo)
            binding.executePendingBindings()
        }
    }

    fun replaceData(arrayList: List<FollowerModel>, pageNo: Int) {
        if (pageNo == 0) {
            items.clear()
            notifyDataSetChanged()
        }
        // Appending starts at the old size; for example, 15 items plus a page of 5 notify
        // positions 15 to 19.
        val lastItemNum = items.size
        items.addAll(arrayList)
        notifyItemRangeInserted(lastItemNum, arrayList.size)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val feedsResult = holder as ViewHolderQuestion
        val repo: FollowerModel = items[position]
        feedsResult.bind(repo, isFollowerSelected)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
