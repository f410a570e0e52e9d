/*
 * A RecyclerView list adapter that shows club show rooms as vertical cards. The list given to
 * submitLiveShows goes to ListAdapter's diffing, and whether it was empty is recorded. Each bind
 * casts the item to RoomInfoBasic, fills a ViewHolderVertical and, on the last row with pagination
 * on, forwards a load-more request to the optional listener. The holder reads the adapter's
 * noLiveShows flag to decide on a one-time join tooltip, picks a card colour from its position and
 * loads host and moderator pictures with Glide. DiffUtilCallback matches rooms by roomId and
 * compares only three fields.
 */
package com.calvadex.live.ui.adapters

import android.graphics.Color
import android.view.Gravity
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
import com.calvadex.live.databinding.ItemActiveShowVertBinding
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class ClubScreenShowsAdapter(
    private val bucketUrl: String,
    private val itemClickListener: FeedShowsAdapter.ItemClickListener,
    private val showsAdapterListener: FeedShowsAdapter.ShowsAdapterListener? = null
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffUtilCallback()),
    FeedShowsAdapter.ShowsAdapterListener {

    /**
     * Starts true, so no tooltip can appear before submitLiveShows runs; ViewHolderVertical.bind
     * reads it through the adapter reference it is given.
     */
    private var noLiveShows = true

    /**
     * Set by the caller; while false, binding the last row never asks for more shows.
     */
    var isPaginationEnabled = false

    /**
     * A new list from toMutableList is passed because ListAdapter ignores a submission of the same
     * list instance it already holds.
     */
    fun submitLiveShows(shows: List<Any>) {
        submitList(shows.toMutableList())
        noLiveShows = shows.isEmpty()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every item is shown with the vertical layout, whatever the view type
        return ViewHolderVertical.from(
            parent,
            bucketUrl,
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding requires every item to be a RoomInfoBasic, since the item and holder are cast
        // without a check.
        val item = getItem(position)
        (holder as ViewHolderVertical).bind(this, item as RoomInfoBasic)

        // Binding the last row asks for the next page while pagination is on
        if (position == itemCount - 1 && isPaginationEnabled) {
            // With 10 items, binding position 9 triggers the request, and it fires again each time
            // that last row is rebound.
            onLoadMoreShows()
        }
    }

    /**
     * Every row uses the same layout, so one constant type is returned for all positions.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_SHOW
    }

    /**
     * Forwarded to the optional listener; when none was given the request is dropped.
     */
    override fun onLoadMoreShows() {
        showsAdapterListener?.onLoadMoreShows()
    }


    interface ClubScreenShowsAdapterListener {
        fun onItemClicked(clickId: Int)
        fun onLoadMoreLiveShows()
        fun onLoadMoreScheduledSHows()
    }

    /**
     * A marker value that the diff callback treats as one item when both sides are DummyHeader.
     */
    object DummyHeader

    companion object {
        private const val TYPE_SHOW = 1

        class ViewHolderVertical(
            private val binding: ItemActiveShowVertBinding, private val bucketUrl: String,
            private val itemClickListener: FeedShowsAdapter.ItemClickListener
        ) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {

            /**
             * Listeners are set once per holder; onClick reads binding.roomInfo at click time, so
             * a recycled holder reports the room it currently shows.
             */
            init {
                binding.root.setOnClickListener(this)
                binding.parent.setOnClickListener(this)
                binding.share.setOnClickListener(this)
            }

            fun bind(
                roomInfo1: ClubScreenShowsAdapter,
                roomInfo: RoomInfoBasic
            ) {
                // Stored in the binding so the layout's data binding and onClick both use this
                // room.
                binding.roomInfo = roomInfo
                //for scrolling enabled
                binding.topic.isSelected = true

                //Show Join Coach
                if (adapterPosition == 0 && !roomInfo1.noLiveShows) {
                    // The flag is written before the tooltip is shown, so the tooltip appears at
                    // most once while the preference stays set.
                    if (!PreferenceManager.getInstance(binding.root.context)
                            .getBoolean(PreferenceManager.IS_JOIN_TOOlTIP_SHOW)
                    ) {
                        PreferenceManager.getInstance(binding.root.context)
                            .putBoolean(PreferenceManager.IS_JOIN_TOOlTIP_SHOW, true)
                        SimpleTooltip.Builder(binding.root.context)
                            .anchorView(binding.join)
                            .contentView(R.layout.layout_tooltip_join_provoke)
                            .gravity(Gravity.BOTTOM)
                            .arrowColor(Color.parseColor("#05ad23"))
                            .textColor(Color.WHITE)
                            .animated(true)
                            .transparentOverlay(true)
                            .build().show()
                    }
                }
                //Card Color Changing
                if (adapterPosition % 3 == 0) {
                    // The colour cycles with position: position 4 gives 4 % 3 = 1, so that card is
                    // orange, and position 6 is blue.
                    binding.cardColor.background =
                        binding.root.context.resources.getDrawable(R.drawable.gradient_card_blue)
                } else if (adapterPosition % 3 == 1) {
                    binding.cardColor.background =
                        binding.root.context.resources.getDrawable(R.drawable.gradient_card_orange)
                } else {
                    binding.cardColor.background =
                        binding.root.context.resources.getDrawable(R.drawable.gradient_card_green)
                }

                Glide.with(binding.profilePic)
                    .load(AppUtils.getProfilePicUrl(bucketUrl, roomInfo.host.username))
                    .placeholder(R.drawable.ic_placeholder_image)
                    .into(binding.profilePic)
                // Only the first two moderators get pictures; with one moderator profilePic1 is
                // shown and profilePic2 is hidden, and the GONE branches clear images left visible
                // by a recycled holder.
                if (roomInfo.moderators.size >= 1) {
                    binding.profilePic1.visibility = View.VISIBLE
                    Glide.with(binding.profilePic1).load(
                        AppUtils.getProfilePicUrl(
                            bucketUrl,
                            roomInfo.moderators[0].username
                        )
                    )
                        .placeholder(R.drawable.ic_placeholder_image)
                        .into(binding.profilePic1)
                } else binding.profilePic1.visibility = View.GONE
                if (roomInfo.moderators.size >= 2) {
                    binding.profilePic2.visibility = View.VISIBLE
                    Glide.with(binding.profilePic2).load(
                        AppUtils.getProfilePicUrl(
                            bucketUrl,
                            roomInfo.moderators[1].username
                        )
                    )
                        .placeholder(R.drawable.ic_placeholder_image)
                        .into(binding.profilePic2)
                } else binding.profilePic2.visibility = View.GONE
            }

            override fun onClick(v: View?) {
                // Share clicks report code 2 and card clicks code 0, each with the bound room.
                when (v?.id) {

                    R.id.share -> itemClickListener.onClick(2, binding.roomInfo!!)

                    R.id.parent -> itemClickListener.onClick(0, binding.roomInfo!!)
                }
            }

            companion object {
                /**
                 * Inflates without attaching to parent, because RecyclerView adds the holder's
                 * view itself.
                 */
                fun from(
                    parent: ViewGroup,
                    bucketUrl: String,
                    itemClickListener: FeedShowsAdapter.ItemClickListener
                ): ViewHolderVertical {
                    val binding: ItemActiveShowVertBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_active_show_vert, parent, false
                        )
                    return ViewHolderVertical(binding, bucketUrl, itemClickListener)
                }
            }
        }


        class DiffUtilCallback : DiffUtil.ItemCallback<Any>() {
            /**
             * Rooms are the same item when their roomId matches; two DummyHeader values match, and
             * a room never matches a DummyHeader.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is RoomInfoBasic && newItem is RoomInfoBasic) {
                    oldItem.roomId == newItem.roomId
                } else
                    oldItem is DummyHeader && newItem is DummyHeader

            }

            /**
             * Rooms count as unchanged when member count, notify flag and time left match, so
             * changes to other fields do not rebind a row; any non-room pair returns false and is
             * always rebound.
             */
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is RoomInfoBasic && newItem is RoomInfoBasic) {
                    oldItem.totalMembers == newItem.totalMembers &&
                            oldItem.isNotifySelected == newItem.isNotifySelected &&
                            oldItem.timeLeftInSeconds == newItem.timeLeftInSeconds

                } else
                    false
            }
        }
    }
}
