/*
 * Gives a ViewPager a fixed list of fragments and matching titles by position. The page count
 * comes from the fragments list, so titles must hold at least as many entries.
 */
package com.alvabex.landscape.profile.specific.relation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RelationPagerAdapter(fm: FragmentManager, private val fragments: MutableList<Fragment>, private val titles: MutableList<String>) : FragmentPagerAdapter(fm) {
    private val fragmentManager = fm

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        // Fragment.hashCode is identity-based, so FragmentPagerAdapter's saved-fragment tag is
        // tied to each fragment instance rather than to its position.
        return fragments[position].hashCode().toLong()
    }

    override fun getPageTitle(position: Int) : CharSequence? {
        return titles[position]
    }
}
