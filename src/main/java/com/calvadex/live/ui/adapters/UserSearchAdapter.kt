/*
 * Lists user search results, each row showing the user's data through data binding and a profile
 * picture built from bucketUrl and the username. submitList replaces the whole backing list and
 * redraws every row instead of diffing. A tap on any row passes that row's SearchedUser to the
 * ItemClickListener.
 */
package com.calvadex.live.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.calvadex.live.R
import com.calvadex.live.data.models.SearchedUser
import com.calvadex.live.databinding.ItemSearchedUserBinding
import com.calvadex.live.utils.AppUtils

class UserSearchAdapter(private val bucketUrl:String, private val itemClickListener: ItemClickListener)
    : RecyclerView.Adapter<UserSearchAdapter.ViewHolder>() {

    interface ItemClickListener{
        fun onUserClicked(user: SearchedUser)
    }

    private var data = listOf<SearchedUser>()

    /**
     * The given list is kept by reference, not copied, and notifyDataSetChanged rebinds all
     * visible rows.
     */
    fun submitList(list:List<SearchedUser>){
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder.from(parent, bucketUrl, itemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    class ViewHolder(private val binding: ItemSearchedUserBinding, private val bucketUrl: String,
                     private val itemClickListener: ItemClickListener): RecyclerView.ViewHolder(binding.root){

        fun bind(user: SearchedUser){
            binding.user = user
            AppUtils.setProfilePic(binding.profilePic, bucketUrl, user.username)
        }

        companion object {
            fun from (parent: ViewGroup, bucketUrl: String, itemClickListener: ItemClickListener): ViewHolder{
                val binding = DataBindingUtil.inflate<ItemSearchedUserBinding>(
                    LayoutInflater.from(parent.context),R.layout.item_searched_user, parent, false)

                return ViewHolder(binding, bucketUrl,itemClickListener)
            }
        }
        /**
         * The listener is attached once per holder and reads binding.user when tapped, so it
         * follows whichever user bind last set. binding.user is assigned in bind, before the row
         * can be shown and tapped.
         */
        init {
            binding.root.setOnClickListener {
                itemClickListener.onUserClicked(binding.user!!)
            }
        }
    }
}
