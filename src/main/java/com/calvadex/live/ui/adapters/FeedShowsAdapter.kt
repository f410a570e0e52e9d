/*
 * Shows live-show rooms in a horizontal row, choosing one of two row layouts per item from its
 * showType and turning taps into numeric click ids for one ItemClickListener. getItemViewType
 * hands showType to onCreateViewHolder, which builds the scheduled-show holder for type 3 and the
 * generic holder otherwise. onBindViewHolder casts by comparing showType to
 * Constants.SHOW_TYPE_SCHEDULED, so both checks must pick the same holder for every item. Each
 * holder stores its RoomInfoBasic in the data binding and reads it back on click, so bind must run
 * before any tap.
 */
package com.calvadex.live.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvadex.live.Constants
import com.calvadex.live.R
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.ItemActiveShowHortBinding
import com.calvadex.live.databinding.ItemScheduledShowBinding
import com.calvadex.live.utils.AppUtils

class FeedShowsAdapter(
    private val bucketUrl: String,
    private val itemClickListener: ItemClickListener,
    private val showsAdapterListener: ShowsAdapterListener? = null
) :
    ListAdapter<RoomInfoBasic, RecyclerView.ViewHolder>(DiffUtilCallback()) {

    /**
     * Click ids passed as the first argument to ItemClickListener.onClick; each holder picks one
     * per tapped view, and receivers tell actions apart only by these values.
     */
    companion object {

        const val CLICK_ID_JOIN_SHOW = 0
        const val CLICK_IS_START_SHOW = 1
        const val CLICK_ID_SHARE_SHOW = 2
        const val CLICK_ID_SHOW_OPTIONS = 3
        const val CLICK_ID_SUBSCRIBE_ROOM = 4
        const val CLICK_ID_SHOW_ROOM_DETAILS = 5

    }

    /**
     * Set by the owner; while false, binding the last row requests nothing.
     */
    var isPaginationEnabled = false

    /**
     * The item's showType doubles as the view type, so RecyclerView recycles scheduled and other
     * rows in separate pools.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).showType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Show type 3 is a scheduled show
        return if (viewType == 3) {
            ScheduledShowHolderHorizontal.from(
                parent,
                bucketUrl,
                itemClickListener
            )
        } else {
            ViewHolderHorizontal.from(
                parent,
                bucketUrl,
                itemClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)

        // The cast relies on onCreateViewHolder having built the matching holder, so a showType
        // that lands in different branches there and here throws ClassCastException.
        if (item.showType == Constants.SHOW_TYPE_SCHEDULED) {
            (holder as ScheduledShowHolderHorizontal).bind(item)
        } else {
            (holder as ViewHolderHorizontal).bind(item)
        }

        // Load more only if pagination is enabled
        if (position == itemCount - 1 && isPaginationEnabled) {
            // Fires every time the last position is bound, including rebinds after scrolling back,
            // so it can be called more than once per page; with a null listener nothing happens.
            showsAdapterListener?.onLoadMoreShows()
        }

    }

    /**
     * Lays items out left to right in a single row and attaches this adapter.
     */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = this
    }

    class ViewHolderHorizontal(
        private val binding: ItemActiveShowHortBinding,
        private val bucketUrl: String,
        private val itemClickListener: ItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * The row and the join button share this handler, and onClick ignores which view was
         * tapped, so either one opens room details.
         */
        init {
            binding.root.setOnClickListener(this)
            binding.join.setOnClickListener(this)
        }

        companion object {
            fun from(
                parent: ViewGroup,
                bucketUrl: String,
                itemClickListener: ItemClickListener
            ): ViewHolderHorizontal {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ItemActiveShowHortBinding>(
                    layoutInflater,
                    R.layout.item_active_show_hort,
                    parent,
                    false
                )
                return ViewHolderHorizontal(binding, bucketUrl, itemClickListener)
            }
        }

        /**
         * Setting roomInfo refreshes the layout's bound fields and is what onClick later reads;
         * the avatar URL is built from bucketUrl and the host's username, with a placeholder shown
         * while it loads.
         */
        fun bind(roomInfo: RoomInfoBasic) {
            binding.roomInfo = roomInfo
            Glide.with(binding.profilePic)
                .load(AppUtils.getProfilePicUrl(bucketUrl, roomInfo.host.username))
                .placeholder(R.drawable.ic_placeholder_image)
                .into(binding.profilePic)
        }

        override fun onClick(v: View?) {
            if (v != null) {
                itemClickListener.onClick(CLICK_ID_SHOW_ROOM_DETAILS, binding.roomInfo!!)
            }
        }
    }

    class ScheduledShowHolderHorizontal(
        private val binding: ItemScheduledShowBinding,
        private val bucketUrl: String,
        private val itemClickListener: ItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * Four action views plus the row itself route here; onClick tells them apart by view id.
         */
        init {
            binding.root.setOnClickListener(this)
            binding.share.setOnClickListener(this)
            binding.inform.setOnClickListener(this)
            binding.showOptions.setOnClickListener(this)
            binding.joinStartShow.setOnClickListener(this)
        }

        companion object {
            fun from(
                parent: ViewGroup,
                bucketUrl: String,
                itemClickListener: ItemClickListener
            ): ScheduledShowHolderHorizontal {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ItemScheduledShowBinding>(
                    layoutInflater,
                    R.layout.item_scheduled_show,
                    parent,
                    false
                )
                return ScheduledShowHolderHorizontal(binding, bucketUrl, itemClickListener)
            }
        }

        fun bind(roomInfo: RoomInfoBasic) {
            binding.roomInfo = roomInfo
            Glide.with(binding.profilePic)
                .load(AppUtils.getProfilePicUrl(bucketUrl, roomInfo.host.username))
                .placeholder(R.drawable.ic_placeholder_image)
                .into(binding.profilePic)
        }

        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                    R.id.join_start_show -> {
                        // One button serves both roles: isHost true sends CLICK_IS_START_SHOW (1),
                        // false sends CLICK_ID_JOIN_SHOW (0).
                        if (binding.roomInfo!!.isHost) {
                            itemClickListener.onClick(CLICK_IS_START_SHOW, binding.roomInfo!!)
                        } else {
                            itemClickListener.onClick(CLICK_ID_JOIN_SHOW, binding.roomInfo!!)
                        }
                    }
                    R.id.share -> {
                        itemClickListener.onClick(CLICK_ID_SHARE_SHOW, binding.roomInfo!!)
                    }
                    R.id.show_options -> {
                        itemClickListener.onClick(CLICK_ID_SHOW_OPTIONS, binding.roomInfo!!)
                    }
                    R.id.inform -> {
                        // Flips the flag on the list's own RoomInfoBasic object and reassigns it
                        // so the bound views redraw before the listener hears of it; the listener
                        // gets the already-toggled value.
                        val room = binding.roomInfo!!
                        room.isNotifySelected = !room.isNotifySelected
                        binding.roomInfo = room
                        itemClickListener.onClick(CLICK_ID_SUBSCRIBE_ROOM, room)
                    }
                    else -> {
                        // Reached by a tap on the row itself: a started show is joined directly,
                        // one not yet started opens details.
                        if (binding.roomInfo!!.hasShowStarted()) {
                            // Join the show once it has started
                            itemClickListener.onClick(CLICK_ID_JOIN_SHOW, binding.roomInfo!!)
                        } else {
                            // Show Details of room
                            itemClickListener.onClick(CLICK_ID_SHOW_ROOM_DETAILS, binding.roomInfo!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows are matched by roomId, so a room whose fields change keeps its row and is rebound
     * rather than removed and reinserted.
     */
    class DiffUtilCallback : DiffUtil.ItemCallback<RoomInfoBasic>() {
        override fun areItemsTheSame(oldItem: RoomInfoBasic, newItem: RoomInfoBasic): Boolean {
            return oldItem.roomId == newItem.roomId
        }

        /**
         * Example: the same roomId with totalSubscribers going from 10 to 11 returns false and
         * rebinds; a change in any field not compared here leaves the row as it was.
         */
        override fun areContentsTheSame(oldItem: RoomInfoBasic, newItem: RoomInfoBasic): Boolean {
            // Only these fields decide whether a matched row rebinds. The start-state pair counts
            // as unchanged only when both of its checks are equal.
            return (oldItem.host.username == newItem.host.username) &&
                    (oldItem.isNotifySelected == newItem.isNotifySelected) &&
                    ((oldItem.hasShowStarted() == newItem.hasShowStarted()) && (oldItem.hasRightToStartTheShow() == newItem.hasRightToStartTheShow())) &&
                    (oldItem.totalSubscribers == newItem.totalSubscribers)
        }

    }

    interface ItemClickListener {
        fun onClick(clickId: Int, roomInfo: RoomInfoBasic)
    }

    interface ShowsAdapterListener {
        fun onLoadMoreShows()
    }

}
