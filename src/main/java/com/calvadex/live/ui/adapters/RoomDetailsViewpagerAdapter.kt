/*
 * Serves a fixed list of fragments as pager pages, titled from a parallel list, with only the
 * visible page moved to the resumed state.
 */
package com.calvadex.live.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RoomDetailsViewpagerAdapter(
    fm: FragmentManager,
    private val fragmentsList: List<Fragment>,
    private val titleList: List<String>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragmentsList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentsList[position]
    }

    /**
     * titleList needs at least as many entries as fragmentsList, or this index throws for the
     * later pages.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }
}
