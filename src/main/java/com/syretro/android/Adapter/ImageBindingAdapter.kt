/*
 * Backs the imageUrl layout attribute by loading the URL into the ImageView with Glide, with no
 * placeholder or error image.
 */
package com.syretro.android.Adapter

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter("imageUrl")
        fun setImageUrl(view: ImageView, url: String) {
            Glide.with(view.context)
                .load(url)
                .into(view)
        }
    }
