/*
 * Lists speak requests with profile pictures and hands taps on each row to ItemClickListener. Each
 * ViewHolder is its own click listener for the make-speaker button, the picture and the name, and
 * tells them apart by view id in onClick. Rows are matched by username and never rebound once
 * matched.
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
import com.calvadex.live.data.models.Request
import com.calvadex.live.databinding.ItemSpeakRequestBinding
import com.calvadex.live.utils.AppUtils

class SpeakRequestsAdapter(
    private val bucketUrl: String,
    private val itemClickListener: ItemClickListener
) : ListAdapter<Request, SpeakRequestsAdapter.Companion.ViewHolder>(DiffCallback()) {

    interface ItemClickListener {
        fun onRequestDenyClick(request: Request)
        fun onRequestApproveClick(request: Request)
        fun onShowProfile(request: Request)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, bucketUrl, itemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {

        class ViewHolder(
            private val binding: ItemSpeakRequestBinding,
            private val bucketUrl: String,
            private val itemClickListener: ItemClickListener
        ) :
            RecyclerView.ViewHolder(binding.root),
            View.OnClickListener {

            /**
             * All three views share onClick, which dispatches on the id of the tapped view.
             */
            init {
                binding.makeSpeaker.setOnClickListener(this)
                binding.profilePic.setOnClickListener(this)
                binding.nameTextView.setOnClickListener(this)
            }

            fun bind(request: Request) {
                binding.request = request

                // The placeholder drawable shows while the picture at the URL built from bucketUrl
                // and username is loading.
                Glide.with(binding.profilePic)
                    .load(AppUtils.getProfilePicUrl(bucketUrl, request.username))
                    .placeholder(R.drawable.ic_placeholder_image)
                    .into(binding.profilePic)
            }


            /**
             * The make_speaker button approves the request; the picture and name, the other
             * registered views, open the profile. binding.request is set only by bind, so a click
             * before the first bind would throw on the non-null assertion.
             */
            override fun onClick(v: View?) {
                if (v != null) {
                    when (v.id) {
                        R.id.make_speaker -> itemClickListener.onRequestApproveClick(binding.request!!)
                        else -> itemClickListener.onShowProfile(binding.request!!)
                    }
                }
            }

            companion object {
                fun from(
                    parent: ViewGroup,
                    bucketUrl: String,
                    itemClickListener: ItemClickListener
                ): ViewHolder {

                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = DataBindingUtil.inflate<ItemSpeakRequestBinding>(
                        layoutInflater,
                        R.layout.item_speak_request,
                        parent,
                        false
                    )
                    return ViewHolder(binding, bucketUrl, itemClickListener)

                }
            }
        }

        /**
         * Requests are the same item when usernames match, and areContentsTheSame always returns
         * true, so a matched request is never rebound even if its other fields change.
         */
        class DiffCallback : DiffUtil.ItemCallback<Request>() {
            override fun areItemsTheSame(oldItem: Request, newItem: Request): Boolean {
                return oldItem.username == newItem.username
            }

            override fun areContentsTheSame(oldItem: Request, newItem: Request): Boolean {
                return true
            }
        }

    }
}
