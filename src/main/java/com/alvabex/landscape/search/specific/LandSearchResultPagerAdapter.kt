/*
 * Serves prebuilt result pages to a view pager and tells each page when it becomes or stops being
 * the visible one. The page count and tab titles come from dataList, while the views come from
 * views, matched by index. So views must hold at least as many entries as dataList, and entry i of
 * each list must describe the same tab.
 */
package com.alvabex.landscape.search.specific

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvabex.commonui.view.ViewRecyclerPagerAdapter
import com.alvabex.landscape.search.protocol.SearchTabCell

class LandSearchResultPagerAdapter(
    context: Context?,
    private val views: List<SearchResultPage> ,
    private val dataList: List<SearchTabCell>
) : ViewRecyclerPagerAdapter(context, LayoutInflater.from(context)) {

    /**
     * Null until setPrimaryItem first runs, so getCurrentPage can return null before any page is
     * shown.
     */
    private var currentPage: SearchResultPage? = null

    override fun createView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return views[position].rootView
    }

    fun getCurrentPage(): SearchResultPage? {
        return if (currentPage == null) {
            null
        } else {
            currentPage!!
        }
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return dataList[position].tabName
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        super.setPrimaryItem(container, position, any)
        val p = currentPage
        currentPage = views[position]
        // The pager can report the same primary item repeatedly; the callbacks run only on a real
        // change. The old page is told first, then the new page learns whether a page was primary
        // before it (false on the very first selection).
        if (p != currentPage) {
            p?.onUnSetAsPrimaryPage()
            currentPage?.onSetAsPrimaryPage(p != null)
        }
    }
}
