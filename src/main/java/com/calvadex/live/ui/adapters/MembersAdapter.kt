/*
 * Shows meeting members through a ListAdapter that diffs by username, while also tracking the
 * latest submitted list and a separate total member count. Add, add-batch and remove build a new
 * list from latestList and pass it through the overridden submitList. That override records the
 * list before the asynchronous diff starts, so back-to-back changes build on each other rather
 * than on the still-displayed currentList. Hand-raise updates instead edit the displayed item and
 * rebind its row. Member rows colour a placeholder by position, load the picture with Glide and
 * report taps to the ItemClickListener.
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
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.data.models.Member
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.databinding.ItemMeetingMemberBinding
import com.calvadex.live.databinding.ItemMemberSeeMoreBinding
import com.calvadex.live.utils.AppUtils

class MembersAdapter(private val bucketUrl: String, private val itemClickListener: ItemClickListener) :
    ListAdapter<Member, RecyclerView.ViewHolder>(DiffUtilCallback()) {
    /**
     * Total member count as given by addMembers and adjusted by addMember and removeMember; it can
     * differ from the number of rows, and it is what the see-more row subtracts MAX_MEMBERS from.
     */
    private var membersSize: Int = 0
    // The list last submitted; currentList trails it until its diff is applied.
    private var latestList: List<Member> = emptyList()

    /**
     * Taps on member rows go to onClick and taps on the see-more row go to
     * onSeeMoreMembersClicked.
     */
    interface ItemClickListener {
        fun onClick(member: Member)
        fun onSeeMoreMembersClicked()
        fun onMemberInvitedToSpeak(member: Member)
    }


    fun addMembers(members: List<Member>, membersSize: Int) {
        // An empty batch changes nothing, not even the stored count.
        if (members.isNotEmpty()) {
            this.membersSize = membersSize
            submitList(latestList.toMutableList().also { it.addAll(members) })
        }
    }


    fun addMember(details: SocketEventHandler.Companion.MemberDetails) {
        val list = latestList.toMutableList()
        // Non-local return: a username already in the list ends the call with no submit and no
        // count change.
        list.forEach { if (it.username == details.memberUsername) return }

        list.add(Member.from(details))
        membersSize++
        submitList(list)
    }


    fun removeMember(username: String) {
        val list = latestList.toMutableList()

        membersSize--

        for (i in 0 until list.size) {
            if (list[i].username == username) {
                list.removeAt(i)
                break
            }
        }

        submitList(list)
    }


    fun updateHandRaiseStatus(username: String, isHandRaise: Boolean) {
        // Uses currentList rather than latestList so that index i matches the row on screen for
        // notifyItemChanged.
        val list = this.currentList

        for (i in 0 until list.size) {
            if (list[i].username == username) {
                // The flag is set on the shared Member object itself, then the row is rebound so
                // that bind recomputes handRaised.
                list[i].isHandRaised = isHandRaise
                notifyItemChanged(i)
                break
            }
        }
    }


    override fun submitList(list: List<Member>?) {
        // Null is stored as an empty list, so after clear the next add starts from nothing.
        latestList = list ?: emptyList()
        super.submitList(list)
    }


    fun clear() {
        submitList(null)
    }


    /**
     * Any viewType other than the two constants gets a member row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_SEE_MORE -> SeeMoreViewHolder.from(parent, itemClickListener)
        TYPE_PROGRESS -> ProgressViewHolder.from(parent)
        else -> MemberViewHolder.from(parent, bucketUrl, itemClickListener)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MemberViewHolder).bind(getItem(position) as Member, position)
    }


    companion object {
        class DiffUtilCallback : DiffUtil.ItemCallback<Member>() {
            /**
             * Rows are matched by username and their contents are compared with equals, so a
             * changed field on a matched member rebinds that row.
             */
            override fun areItemsTheSame(oldItem: Member, newItem: Member) = oldItem.username == newItem.username
            override fun areContentsTheSame(oldItem: Member, newItem: Member) = oldItem == newItem
        }


        class MemberViewHolder(
            private val binding: ItemMeetingMemberBinding,
            private val bucketUrl: String,
            private val itemClickListener: ItemClickListener
        ) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {

            init {
                binding.root.setOnClickListener(this)
            }

            fun bind(member: Member, position: Int) {
                binding.member = member
                // The raised hand is shown to admins, or to the member who raised it
                binding.handRaised = member.isHandRaised && (SessionDetails.hasAdminPrivileges() || member.username == SessionDetails.joinDetails?.username)
                // The placeholder background cycles through six drawables by position; for
                // example, position 7 gives 7 % 6 = 1 and so profile_five.
                when (position % 6) {
                    0 -> binding.placeholder.background =
                        binding.root.context.resources.getDrawable(R.drawable.profile_two)
                    1 -> binding.placeholder.background =
                        binding.root.context.resources.getDrawable(R.drawable.profile_five)
                    2 -> binding.placeholder.background =
                        binding.root.context.resources.getDrawable(R.drawable.profile_three)
                    3 -> binding.placeholder.background =
                        binding.root.context.resources.getDrawable(R.drawable.profile_one)
                    4 -> binding.placeholder.background =
                        binding.root.context.resources.getDrawable(R.drawable.profile_four)
                    5 -> binding.placeholder.background =
                        binding.root.context.resources.getDrawable(R.drawable.profile_six)
                }

                // The picture URL is built from bucketUrl and the username; Glide.with on the view
                // ties the request to that view's lifecycle.
                Glide.with(binding.profilePic)
                    .load(AppUtils.getProfilePicUrl(bucketUrl, member.username))
                    .into(binding.profilePic)
            }


            override fun onClick(v: View?) {
                // The !! relies on bind having set binding.member before the row can be tapped.
                if (v != null) itemClickListener.onClick(binding.member!!)
            }


            companion object {
                fun from(
                    parent: ViewGroup,
                    bucketUrl: String,
                    itemClickListener: ItemClickListener
                ): MemberViewHolder {
                    return MemberViewHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_meeting_member,
                            parent,
                            false
                        ),
                        bucketUrl,
                        itemClickListener
                    )
                }
            }
        }


        class ProgressViewHolder(private val view: View) :
            RecyclerView.ViewHolder(view) {
            fun bind(isVisible: Boolean) {
                // GONE rather than INVISIBLE, so a hidden progress row takes no space.
                if (isVisible) view.visibility = View.VISIBLE
                else view.visibility = View.GONE
            }


            companion object {
                fun from(parent: ViewGroup): ProgressViewHolder {
                    return ProgressViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_progress,
                            parent,
                            false
                        )
                    )
                }
            }
        }


        class SeeMoreViewHolder(
            private val binding: ItemMemberSeeMoreBinding,
            private val itemClickListener: ItemClickListener
        ) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {

            init {
                binding.root.setOnClickListener(this)
            }

            fun bind(membersSize: Int) {
                // Shows how many members lie past the first MAX_MEMBERS: a membersSize of 130
                // gives 30.
                binding.extraMembersCount = membersSize - MAX_MEMBERS
            }

            override fun onClick(v: View?) {
                if (v != null) itemClickListener.onSeeMoreMembersClicked()
            }

            companion object {
                fun from(parent: ViewGroup, itemClickListener: ItemClickListener): SeeMoreViewHolder {
                    return SeeMoreViewHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_member_see_more,
                            parent,
                            false
                        ),
                        itemClickListener
                    )
                }
            }
        }
    }
}

/**
 * The view type constants are top level, so code outside this adapter can use them.
 */
const val TYPE_SEE_MORE = 1
const val TYPE_PROGRESS = 2
/**
 * Limit that the see-more row subtracts from the total count; private to this file.
 */
private const val MAX_MEMBERS = 100
