/*
 * Lists users who can be invited to the stage and lets several be picked by tapping rows. A tap
 * reports the user and its position to AdapterListener.onItemClick; toggleSelection then flips the
 * LiveUser's isSelected flag in place and mirrors it in a map keyed by username, which
 * getSelectedItems and removeSelectedMembers read and reset. Binding the last row asks the
 * listener for more users.
 */
package com.calvadex.live.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvadex.live.R
import com.calvadex.live.data.models.LiveUser
import com.calvadex.live.databinding.ItemInviteToStageBinding
import com.calvadex.live.utils.AppUtils

class InviteesAdapter(
    private val bucketUrl: String,
    private val adapterListener: AdapterListener
) :
    ListAdapter<LiveUser, InviteesAdapter.Companion.ViewHolder>(DiffUtilCallback()) {

    /**
     * Holds the same LiveUser objects as currentList, keyed by username, so two users with one
     * username share a slot; only removeSelectedMembers empties it.
     */
    private val selectedItemsMap = hashMapOf<String, LiveUser>()

    /**
     * position must index currentList, such as the one onItemClick reports; notifyItemChanged
     * rebinds the row so its checkbox follows the new flag.
     */
    fun toggleSelection(position: Int) {
        val user = currentList[position]
        user.isSelected = !user.isSelected

        if (user.isSelected)
            selectedItemsMap[user.username] = user
        else
            selectedItemsMap.remove(user.username)

        notifyItemChanged(position)
    }

    /**
     * Returns a new list in HashMap order, which need not match the on-screen order.
     */
    fun getSelectedItems(): List<LiveUser> = selectedItemsMap.map { it.value }

    /**
     * Clears the flag on every current item, not only the selected ones, notifying each row.
     */
    fun removeSelectedMembers() {
        for ((index, user) in currentList.withIndex()) {
            user.isSelected = false
            notifyItemChanged(index)
        }
        selectedItemsMap.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, bucketUrl, adapterListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // Ask for more users once the last item is bound
        if (position == currentList.size - 1) {
            adapterListener.onFetchMoreUsers()
        }
    }

    companion object {
        /**
         * Nested in the companion object, hence the adapter's type name
         * InviteesAdapter.Companion.ViewHolder.
         */
        class ViewHolder(
            private val binding: ItemInviteToStageBinding,
            private val bucketUrl: String,
            private val adapterListener: AdapterListener
        ) :
            RecyclerView.ViewHolder(binding.root),
            View.OnClickListener {

            init {
                binding.root.setOnClickListener(this)
            }

            companion object {
                fun from(
                    parent: ViewGroup,
                    bucketUrl: String,
                    adapterListener: AdapterListener
                ): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = DataBindingUtil.inflate<ItemInviteToStageBinding>(
                        layoutInflater, R.layout.item_invite_to_stage, parent, false
                    )
                    return ViewHolder(binding, bucketUrl, adapterListener)
                }
            }

            fun bind(user: LiveUser) {
                binding.user = user
                // INVISIBLE rather than GONE keeps the checkbox's space in the layout whether or
                // not the user is selected.
                binding.checkbox.visibility = if (user.isSelected) View.VISIBLE else View.INVISIBLE
                Glide.with(binding.profilePic)
                    .load(AppUtils.getProfilePicUrl(bucketUrl, user.username))
                    .placeholder(R.drawable.ic_placeholder_image)
                    .into(binding.profilePic)
            }

            override fun onClick(v: View?) {
                if (v != null) {
                    // adapterPosition can be RecyclerView.NO_POSITION while an adapter update is
                    // pending.
                    adapterListener.onItemClick(binding.user!!, adapterPosition)
                }
            }

        }
    }

    class DiffUtilCallback : DiffUtil.ItemCallback<LiveUser>() {
        override fun areItemsTheSame(oldItem: LiveUser, newItem: LiveUser): Boolean {
            return oldItem.username == newItem.username
        }

        /**
         * Example: the same username with isLive going from false to true returns false and
         * rebinds; other fields are ignored.
         */
        override fun areContentsTheSame(oldItem: LiveUser, newItem: LiveUser): Boolean {
            return (oldItem.isSelected == newItem.isSelected) &&
                    (oldItem.isLive == newItem.isLive)
        }

    }

    interface AdapterListener {
        fun onItemClick(user: LiveUser, position: Int)
        fun onFetchMoreUsers()
    }

}
