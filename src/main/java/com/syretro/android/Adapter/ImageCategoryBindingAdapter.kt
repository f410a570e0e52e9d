/*
 * Backs the imageUrlCat layout attribute; Glide loads the URL into the ImageView and shows the
 * loading_cat drawable until the image arrives.
 */
package com.syretro.android.Adapter

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.syretro.android.R

object ImageCategoryBindingAdapter {
    @JvmStatic
    @BindingAdapter("imageUrlCat")
        fun setImageUrl(view: ImageView, url: String) {
            Glide.with(view.context)
                .load(url)
                .placeholder(R.drawable.loading_cat)
                .into(view)
        }
    }
