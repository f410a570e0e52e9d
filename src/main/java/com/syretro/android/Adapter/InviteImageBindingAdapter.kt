/*
 * Backs the imageUrlInvite attribute by loading a competition banner whose file name is the lan
 * value.
 */
package com.syretro.android.Adapter

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.syretro.android.utility.PrefManager

object InviteImageBindingAdapter {

    @JvmStatic
    @BindingAdapter("imageUrlInvite")
    fun setImageUrl(view: ImageView, lan: String) {
        // The stored comp_name forms part of the URL, so changing that value gives Glide a new
        // cache key.
        Glide.with(view.context)
            .load("https://cdn2.media-host.example/assets/app/prod/images/banner/competition/"+lan+".webp?date="+ PrefManager.getInstance(view.context).getString("comp_name"))
            .into(view)
    }
}
