/*
 * Gives the first grid position both columns and every other position one.
 */
package com.calvadex.live.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager

internal class SpeakersSpanSizeLookup internal constructor() : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }
}
