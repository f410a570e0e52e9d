/*
 * Builds the whole screen in code as a bare RecyclerView. It then asks HomeFeedRepository for the
 * followers of the stored id and pushes the reply into the adapter.
 */
package com.syretro.android.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syretro.android.Activity.BaseActivity
import com.syretro.android.Adapter.FollowerFollowingAdapter
import com.syretro.android.data.HomeFeedRepository
import com.syretro.android.model.FollowerModel
import com.syretro.android.utility.ConstantKeys
import com.syretro.android.utility.PrefManager

/**
 * Followers of the profile stored under ConstantKeys.ACCEPT_FOLID, one row_likes row per
 * follower showing the follower (user 1). The list starts empty and fills when the server answers.
 */
class AcceptRejectFollowingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requests = RecyclerView(this)
        requests.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list; the null and true arguments go to FollowerFollowingAdapter as
        // they stand.
        requests.adapter = FollowerFollowingAdapter(ArrayList(), null, true)
        setContentView(requests)
        // The id is read from PrefManager at creation, so another screen must store it under
        // ACCEPT_FOLID before this one opens.
        HomeFeedRepository.getInstance(application).getFollowers(PrefManager.getInstance(this).getString(ConstantKeys.ACCEPT_FOLID), object : HomeFeedRepository.onFollowerReady {
            // A null reply becomes an empty list, so the screen stays empty rather than failing;
            // replaceData receives 0 along with the list.
            override fun onDataReady(data: List<FollowerModel>?) {
                (requests.adapter as FollowerFollowingAdapter).replaceData(data ?: emptyList(), 0)
            }
        })
    }
}
