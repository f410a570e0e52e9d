/*
 * Shows room subscribers with profile pictures in a RecyclerView and reports taps by username.
 * When isPaginationEnabled is set, binding the last row asks the callback for the next page, so
 * the owner steers paging through that flag and the lists it submits.
 */
package com.calvadex.live.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.calvadex.live.data.models.RoomSubscribers
import com.calvadex.live.databinding.ItemRoomSubscribersBinding
import com.calvadex.live.utils.AppUtils

class RoomSubscribersAdapter(
    private val bucketUrl: String,
    private val subscribersCallback: RoomSubscribersAdapterCallback
) : ListAdapter<RoomSubscribers, RoomSubscribersAdapter.RoomSubscribersViewHolder>(diffUtil) {

    /**
     * Read on every bind of the last row; while false, reaching the end requests nothing.
     */
    var isPaginationEnabled = false

    companion object {
        /**
         * Rows count as the same item only when equals holds for the whole object, and such rows
         * are then compared for content by username alone.
         */
        val diffUtil = object : DiffUtil.ItemCallback<RoomSubscribers>() {
            override fun areItemsTheSame(
                oldItem: RoomSubscribers, newItem: RoomSubscribers
            ): Boolean = oldItem == newItem


            override fun areContentsTheSame(
                oldItem: RoomSubscribers, newItem: RoomSubscribers
            ): Boolean = oldItem.username == newItem.username
        }
    }

    interface RoomSubscribersAdapterCallback {
        fun onClickSubscriber(username: String)
        fun onLoadMoreItem()
    }

    class RoomSubscribersViewHolder(val binding: ItemRoomSubscribersBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomSubscribersViewHolder {
        val binding =
            ItemRoomSubscribersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoomSubscribersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomSubscribersViewHolder, position: Int) {

        val item = getItem(position)

        holder.binding.subscriber = item

        AppUtils.setProfilePic(holder.binding.ivProfileImg, bucketUrl, item.username)

        // The listener is replaced on every bind so a recycled row reports the subscriber it
        // currently shows.
        clickHandle(holder.binding, item)

        // Reaching the last item requests the next page
        if(position == itemCount -1 && isPaginationEnabled) {
            // Fires each time the last position is bound, not once per page: with 20 rows, binding
            // position 19 again after scrolling back calls it again, so the callback must tolerate
            // repeats.
            subscribersCallback.onLoadMoreItem()
        }
    }

    private fun clickHandle(binding: ItemRoomSubscribersBinding, subscriber: RoomSubscribers) {

        binding.root.setOnClickListener {
            subscribersCallback.onClickSubscriber(subscriber.username)
        }
    }


}
