/*
 * Shows scheduled rooms as a vertical RecyclerView list, binding each row to a RoomInfoBasic
 * through data binding and loading the host's picture with Glide. New lists come in through
 * submitLiveShows, and ListAdapter diffs them by room id. Row clicks go to the shared
 * FeedShowsAdapter.ItemClickListener as an integer code plus the row's room. While the caller has
 * turned pagination on with setPaginationEnabled, binding the last row passes a load-more request
 * to the optional ShowsAdapterListener.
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
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.ItemScheduledShowVertBinding
import com.calvadex.live.utils.AppUtils

class ClubScreenScheduleAdapter(private val bucketUrl: String, private val itemClickListener: FeedShowsAdapter.ItemClickListener, private val showsAdapterListener: FeedShowsAdapter.ShowsAdapterListener? = null) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffUtilCallback()), FeedShowsAdapter.ShowsAdapterListener
{

    object DummyHeader

    companion object
    {
        private const val TYPE_SHOW = 1

        class DiffUtilCallback : DiffUtil.ItemCallback<Any>()
        {
            /**
             * Rooms are the same item when their roomId matches, and any two DummyHeader entries
             * match. Every other pairing, including mixed types, counts as a different item.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean
            {
                return if (oldItem is RoomInfoBasic && newItem is RoomInfoBasic) {
                    oldItem.roomId == newItem.roomId
                } else if (oldItem is DummyHeader && newItem is DummyHeader) {
                    true
                } else {
                    false
                }
            }

            /**
             * Only member count, notify flag and remaining seconds are compared, so a change to
             * any other RoomInfoBasic field does not rebind a row that is already shown.
             */
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean
            {
                return oldItem is RoomInfoBasic && newItem is RoomInfoBasic &&
                        oldItem.totalMembers == newItem.totalMembers && oldItem.isNotifySelected == newItem.isNotifySelected &&
                        (oldItem.timeLeftInSeconds == newItem.timeLeftInSeconds )
            }
        }

        class ViewHolderVertical(private val binding: ItemScheduledShowVertBinding, private val bucketUrl: String, private val itemClickListener: FeedShowsAdapter.ItemClickListener) :
                RecyclerView.ViewHolder(binding.root), View.OnClickListener
        {

            companion object
            {
                // Inflates with attachToRoot false because RecyclerView attaches the row view
                // itself.
                fun from(parent: ViewGroup, bucketUrl: String, itemClickListener: FeedShowsAdapter.ItemClickListener): ViewHolderVertical
                {
                    val binding: ItemScheduledShowVertBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_scheduled_show_vert, parent, false)
                    return ViewHolderVertical(binding, bucketUrl, itemClickListener)
                }
            }

            // Root, bell and share all send clicks to onClick below, which tells them apart by
            // view id.
            init
            {
                binding.root.setOnClickListener(this)
                binding.bell.setOnClickListener(this)
                binding.share.setOnClickListener(this)
            }

            fun bind(roomInfo: RoomInfoBasic)
            {
                binding.roomInfo = roomInfo
                binding.topic.isSelected = true
                // Glide.with(view) ties the request to that view, and the placeholder shows until
                // the picture loads.
                Glide.with(binding.profilePic)
                        .load(AppUtils.getProfilePicUrl(bucketUrl, roomInfo.host.username))
                        .placeholder(R.drawable.ic_placeholder_image)
                        .into(binding.profilePic)
            }

            override fun onClick(v: View?)
            {
                v?.let {
                    when (it.id) {
                        R.id.share -> itemClickListener.onClick(2, binding.roomInfo!!)
                        R.id.bell -> {
                            // Flips the flag on the bound room object itself, so the adapter's
                            // current list item changes as well.
                            binding.roomInfo!!.isNotifySelected = !binding.roomInfo!!.isNotifySelected
                            // Setting the variable again, even to the same object, makes the
                            // binding re-evaluate its expressions, so the bell shows the new flag.
                            binding.roomInfo = binding.roomInfo
                            itemClickListener.onClick(4, binding.roomInfo!!)
                        }
                        R.id.parent -> {
                            itemClickListener.onClick(5, binding.roomInfo!!)
                        }
                    }
                }
            }

        }

    }

    private var isPaginationEnabled = false

    fun isPaginationEnabled(): Boolean
    {
        return isPaginationEnabled
    }

    fun setPaginationEnabled(paginationEnabled: Boolean)
    {
        isPaginationEnabled = paginationEnabled
    }

    private var noLiveShows = true
    private var noScheduledShows = true

    fun submitLiveShows(shows: List<Any>)
    {
        // Passing a new list instance matters, since ListAdapter ignores a submit of the list it
        // already holds.
        submitList(shows.toMutableList())
        noLiveShows = shows.isEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return ViewHolderVertical.from(parent, bucketUrl, itemClickListener)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val item = getItem(position)
            (holder as ViewHolderVertical).bind(item as RoomInfoBasic)

        // Binding the last row asks for the next page while pagination is on
        if (position == itemCount - 1 && isPaginationEnabled) {
            // This fires on every bind of the last row, so it runs again if that row is rebound
            // while the flag is still on. For example, with 20 items, binding position 19 triggers
            // it.
            onLoadMoreShows()
        }
    }

    override fun getItemViewType(position: Int): Int
    {
            return 1
    }

    // The adapter implements the listener itself and only forwards the call. When no listener was
    // given, nothing happens.
    override fun onLoadMoreShows()
    {
        showsAdapterListener?.onLoadMoreShows()
    }



}
