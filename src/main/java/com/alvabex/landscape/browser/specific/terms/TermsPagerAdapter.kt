/*
 * Pager adapter over a caller-supplied mutable list. replaceList swaps the list contents in place,
 * and each position returns the stored fragment instead of building a new one, so callers must
 * notify the adapter after replacing.
 */
package com.alvabex.landscape.browser.specific.terms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TermsPagerAdapter(
    activity: FragmentActivity,
    private val fragments: MutableList<Fragment>
) : FragmentStateAdapter(activity) {

    fun replaceList(newFragmentList: List<Fragment>) {
        fragments.clear()
        fragments.addAll(newFragmentList)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
