package com.syretro.android.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syretro.android.Activity.BaseActivity
import com.syretro.android.Adapter.FollowerFollowingAdapter

/**
 * Follow requests for the profile stored under ConstantKeys.ACCEPT_FOLID, one row_likes row per
 * request showing the requester (user 1). The app API has no call that lists them, so the list
 * starts empty.
 */
class AcceptRejectFollowingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requests = RecyclerView(this)
        requests.layoutManager = LinearLayoutManager(this)
        requests.adapter = FollowerFollowingAdapter(ArrayList(), null, true)
        setContentView(requests)
    }
}
