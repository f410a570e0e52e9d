/*
 * Shows meeting messages in a RecyclerView as a list that callers add to one message or one batch
 * at a time. The adapter stores the messages in its own list and notifies exactly the inserted
 * range. It can then jump the given RecyclerView to the last row. Each row is a data-bound item
 * whose only input is the message.
 */
package com.calvadex.live.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.calvadex.live.R
import com.calvadex.live.data.models.MeetingMessage
import com.calvadex.live.databinding.ItemMeetingQuestionBinding

class MeetingMessagesAdapter : RecyclerView.Adapter<MeetingMessagesAdapter.Companion.ViewHolder>() {
    private val items = mutableListOf<MeetingMessage>()
    /**
     * When true, every add scrolls to the final position, including after a batch inserted at the
     * top.
     */
    var isAutoScrollOn = true


    fun addMessage(item: MeetingMessage, recyclerView: RecyclerView) {
        items.add(item)
        notifyItemInserted(itemCount - 1)
        if (isAutoScrollOn) recyclerView.scrollToPosition(itemCount - 1)
    }

    /**
     * The parameter shadows the field, so the stored list is reached as this.items.
     */
    fun addMessages(items: List<MeetingMessage>, recyclerView: RecyclerView, addFromTop: Boolean = false) {
        if (addFromTop) {
            this.items.addAll(0, items)
            notifyItemRangeInserted(0, items.size)
        } else {
            this.items.addAll(items)
            // The start index is read after the append: 5 stored plus 3 new gives itemCount 8, so
            // the range starts at 5.
            notifyItemRangeInserted(itemCount - items.size, items.size)
        }

        if (isAutoScrollOn) recyclerView.scrollToPosition(itemCount - 1)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.from(parent)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }


    override fun getItemCount(): Int {
        return items.size
    }


    companion object {
        class ViewHolder(private val binding: ItemMeetingQuestionBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(message: MeetingMessage) {
                binding.question = message
            }


            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    return ViewHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_meeting_question,
                            parent,
                            false
                        )
                    )
                }
            }
        }
    }
}
