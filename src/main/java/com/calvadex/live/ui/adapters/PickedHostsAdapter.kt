/*
 * Displays the picked hosts in a RecyclerView and ends every non-null submitted list with one
 * extra "add another host" row. submitList copies the incoming list and appends a placeholder
 * whose type routes it through getItemViewType to AddHostViewHolder, while real hosts get
 * ViewHolder. Remove and add clicks are forwarded to ItemClickListener, and DiffCallback matches
 * rows by username without ever rebinding a matched row.
 */
package com.calvadex.live.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.calvadex.live.R
import com.calvadex.live.data.models.PickedHost
import com.calvadex.live.databinding.ItemPickedHostBinding
import com.calvadex.live.utils.AppUtils

/**
 * Compared against PickedHost.type in getItemViewType to choose which view holder a row gets.
 */
const val TYPE_PICKED_HOST = 0
const val TYPE_ADD_ANOTHER_HOST = 1

class PickedHostsAdapter(
    private val bucketUrl: String,
    private val itemClickListener: ItemClickListener
) : ListAdapter<PickedHost, RecyclerView.ViewHolder>(DiffCallback()) {

    // Trailing placeholder entry rendered as the "add another host" button
    private val dummyItemForAddHost =
        PickedHost("", "", -1, type = TYPE_ADD_ANOTHER_HOST)

    interface ItemClickListener {
        fun onRemoveHostClicked(position: Int)
        fun onAddAnotherHost()
    }

    /**
     * The copy leaves the caller's list unchanged while the placeholder goes last; for example two
     * hosts become three rows, with positions 0 and 1 the hosts and 2 the add button. An empty
     * list yields only the button, and null clears the list with no button.
     */
    override fun submitList(list: MutableList<PickedHost>?) {
        super.submitList(list?.toMutableList()?.apply {
            add(dummyItemForAddHost)
        })
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    /**
     * Any view type other than TYPE_PICKED_HOST, including the placeholder's, gets the add-host
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PICKED_HOST -> ViewHolder.from(parent, bucketUrl, itemClickListener)
            else -> AddHostViewHolder.from(parent, itemClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add-host row carries no data, so only host rows are bound.
        if (holder is ViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    class ViewHolder(
        private val binding: ItemPickedHostBinding,
        private val bucketUrl: String,
        private val itemClickListener: ItemClickListener

    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Registered once per holder; adapterPosition is read at click time, so the reported
         * position follows the row as the list changes. Because the placeholder is last, the
         * position equals the host's index in the submitted list.
         */
        init {
            binding.removeHost.setOnClickListener {
                itemClickListener.onRemoveHostClicked(adapterPosition)
            }
        }

        fun bind(user: PickedHost) {
            binding.user = user
            // The picture is looked up from bucketUrl and the host's username on each bind, so a
            // recycled row shows the new host's picture.
            AppUtils.setProfilePic(binding.profilePic, bucketUrl, user.username)
        }

        companion object {
            fun from(
                parent: ViewGroup,
                bucketUrl: String,
                itemClickListener: ItemClickListener
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ItemPickedHostBinding>(
                    layoutInflater,
                    R.layout.item_picked_host,
                    parent,
                    false
                )
                return ViewHolder(binding, bucketUrl, itemClickListener)
            }
        }
    }

    class AddHostViewHolder(
        view: View,
        private val itemClickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                itemClickListener.onAddAnotherHost()
            }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                itemClickListener: ItemClickListener
            ): AddHostViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_add_another_host, parent, false)

                return AddHostViewHolder(view, itemClickListener)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PickedHost>() {
        override fun areItemsTheSame(oldItem: PickedHost, newItem: PickedHost): Boolean {
            return oldItem.username == newItem.username
        }

        /**
         * Always true, so a host whose username stays the same is never rebound even if its other
         * fields change.
         */
        override fun areContentsTheSame(oldItem: PickedHost, newItem: PickedHost): Boolean {
            return true
        }
    }

}
