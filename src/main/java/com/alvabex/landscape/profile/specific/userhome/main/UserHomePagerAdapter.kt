/*
 * Feeds a ViewPager2 from a mutable list of tracked fragments. It returns the list's own instances
 * as pages and exposes each page's name.
 */
package com.alvabex.landscape.profile.specific.userhome.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvabex.landscape.profile.specific.userhome.BaseTrackFragment

class UserHomePagerAdapter(fragment: FragmentActivity, private val list: MutableList<BaseTrackFragment>) : FragmentStateAdapter(fragment) {

    fun getPageName(position: Int): String {
        return list[position].getName()
    }

    fun getList() = list

    /**
     * Replaces the contents in place. No change notification is sent here.
     */
    fun replaceList(newFragmentList: MutableList<BaseTrackFragment>) {
        list.clear()
        list.addAll(newFragmentList)
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
