/*
 * Shows a room's speakers in a RecyclerView, with the host kept in the first row when present.
 * Structural changes copy currentList, edit the copy and pass it to submitList, so
 * DiffUtilCallback matches rows by username and animates the difference. Moderator, mic and volume
 * updates instead change the Speaker object already in currentList and call notifyItemChanged.
 * That call is needed because a diff would compare the same instance against itself. Each
 * ViewHolder binds one Speaker and sends row and mic taps back to the ItemClickListener given to
 * the adapter.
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
import com.calvadex.live.data.models.Speaker
import com.calvadex.live.databinding.ItemMeetingHostBinding
import com.calvadex.live.utils.AppUtils

class SpeakersAdapter(
    private val bucketUrl: String,
    private val itemClickListener: ItemClickListener
) :
    ListAdapter<Speaker, SpeakersAdapter.Companion.ViewHolder>(SpeakersAdapter.Companion.DiffUtilCallback()) {

    fun addSpeaker(details: SocketEventHandler.Companion.MemberDetails, mic: Boolean) {
        val speaker = Speaker.from(details)
        speaker.mic = mic
        addSpeaker(speaker)
    }

    /**
     * A username already present ends the call with no change. Otherwise, for [host, A], adding B
     * gives [host, B, A], and for [A], adding B gives [B, A].
     */
    fun addSpeaker(speaker: Speaker) {
        val list = currentList.toMutableList()
        for (spkr in list) {
            if (spkr.username == speaker.username) {
                return
            }
        }
        // Keep the host at the top; new speakers go right after it
        if (list.isNotEmpty() && list[0].isHost) {
            list.add(1, speaker)
        } else {
            list.add(0, speaker)
        }
        submitList(list)
    }

    /**
     * Passing null makes ListAdapter treat the list as empty and remove every row.
     */
    fun clear() {
        submitList(null)
    }

    /**
     * Appends the given speakers in order after the current rows, with no username check; an empty
     * argument skips the submit.
     */
    fun addSpeakers(speakers: List<Speaker>) {
        if (speakers.isNotEmpty()) {
            val list = currentList.toMutableList()
            list.addAll(speakers)
            submitList(list)
        }
    }

    /**
     * An existing entry is flagged in place, and position tracks its index so that only that row
     * rebinds. A username that is not yet listed becomes a new moderator Speaker, inserted through
     * addSpeaker after the host.
     */
    fun addModerator(details: SocketEventHandler.Companion.MemberDetailsNew) {
        var moderatorInSpeakersList = false
        var position = 0
        for (speaker in currentList) {
            if (speaker.username == details.memberUsername) {
                speaker.isModerator = true
                speaker.mic = details.mic
                notifyItemChanged(position)
                moderatorInSpeakersList = true
                break
            }
            position++
        }
        if (!moderatorInSpeakersList) {
            val newSpeaker = Speaker.from(details)
            newSpeaker.isModerator = true
            addSpeaker(newSpeaker)
        }
    }

    fun removeSpeaker(details: SocketEventHandler.Companion.MemberDetails) {
        removeSpeaker(details.memberUsername)
    }

    /**
     * Reads list[0] first, so it expects a non-empty list. The old host is removed whether it sits
     * at index 0 or further down, then the new host's speaker row is taken out and the host goes
     * to index 0. For example, [oldHost, A(mic on), B] with host A gives [A(mic on), B]; a host
     * not found among speakers gets mic false.
     */
    fun updateHost(host: Speaker) {
        val list = currentList.toMutableList()
        if (!list[0].isHost) {
            for (i in list.indices) {
                if (list[i].isHost) {
                    list.removeAt(i)
                    break
                }
            }
        } else list.removeAt(0)
        // The new host keeps the mic state it had as a speaker
        var mic = false
        for (i in list.indices) {
            if (list[i].username == host.username) {
                mic = list[i].mic
                list.removeAt(i)
                break
            }
        }
        host.mic = mic
        list.add(0, host)
        submitList(list)
    }

    /**
     * Rows are matched by agoraUid rather than username; only the first match is updated, and an
     * unknown uid changes nothing.
     */
    fun updateVolumeInfo(agoraUid: Int, volume: Int) {
        var position = 0
        for (speaker in currentList) {
            if (speaker.agoraUid == agoraUid) {
                speaker.volume = volume
                notifyItemChanged(position)
                break
            }
            position++
        }
    }

    /**
     * Only the first row with this username is removed; if none matches, submitList is not called.
     */
    fun removeSpeaker(username: String) {
        val list = currentList.toMutableList()
        for (i in list.indices) {
            if (list[i].username == username) {
                list.removeAt(i)
                submitList(list)
                break
            }
        }
    }

    /**
     * currentList is used here without a copy because only a Speaker field changes, not the list's
     * order or size.
     */
    fun updateSpeakerMic(username: String, mic: Boolean) {
        val list = currentList

        for (i in list.indices) {
            if (list[i].username == username) {
                list[i].mic = mic
                notifyItemChanged(i)
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, bucketUrl, itemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    companion object {
        class ViewHolder(
            private val binding: ItemMeetingHostBinding,
            private val bucketUrl: String,
            private val itemClickListener: ItemClickListener
        ) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {
            init {
                binding.mic.setOnClickListener(this)
                binding.root.setOnClickListener(this)
            }

            fun bind(speaker: Speaker, position: Int) {
                // A muted speaker's indicator is driven to 0 whatever volume was last stored.
                binding.volumeLevelIndicator.updateVolume(if (speaker.mic) speaker.volume else 0)
                speaker.let {
                    binding.speaker = speaker
                    // Placeholder background cycles through six drawables by position
                    when (position % 6) {
                        0 -> {
                            binding.placeholder.background =
                                binding.root.context.resources.getDrawable(R.drawable.profile_one)
                        }
                        1 -> {
                            binding.placeholder.background =
                                binding.root.context.resources.getDrawable(R.drawable.profile_two)
                        }
                        2 -> binding.placeholder.background =
                            binding.root.context.resources.getDrawable(R.drawable.profile_three)
                        3 -> binding.placeholder.background =
                            binding.root.context.resources.getDrawable(R.drawable.profile_five)
                        4 -> binding.placeholder.background =
                            binding.root.context.resources.getDrawable(R.drawable.profile_four)
                        5 -> binding.placeholder.background =
                            binding.root.context.resources.getDrawable(R.drawable.profile_six)
                    }

                    Glide.with(binding.profilePic)
                        .load(AppUtils.getProfilePicUrl(bucketUrl, speaker.username))
                        .into(binding.profilePic)
                }
            }

            /**
             * One listener serves both the mic view and the whole row; the view id decides which
             * callback runs. The speaker is read from the binding at click time, so a recycled
             * holder reports the speaker it currently shows.
             */
            override fun onClick(v: View?) {
                v?.let {
                    if (it.id == R.id.mic) {
                        itemClickListener.onSpeakerMicClick(binding.speaker!!)
                    } else
                        itemClickListener.onClick(binding.speaker!!)
                }

            }

            companion object {
                fun from(
                    parent: ViewGroup,
                    bucketUrl: String,
                    itemClickListener: ItemClickListener
                ): ViewHolder {
                    val binding = DataBindingUtil.inflate<ItemMeetingHostBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_meeting_host, parent, false
                    )

                    return ViewHolder(binding, bucketUrl, itemClickListener)
                }
            }
        }

        /**
         * Username is the row identity, so an entry whose other fields change is redrawn in place
         * rather than removed and reinserted.
         */
        class DiffUtilCallback : DiffUtil.ItemCallback<Speaker>() {
            override fun areItemsTheSame(oldItem: Speaker, newItem: Speaker): Boolean {
                return oldItem.username == newItem.username
            }

            override fun areContentsTheSame(oldItem: Speaker, newItem: Speaker): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface ItemClickListener {
        fun onClick(speaker: Speaker)
        fun onSpeakerMicClick(speaker: Speaker)
    }
}
