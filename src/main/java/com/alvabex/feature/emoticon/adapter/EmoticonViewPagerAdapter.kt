/*
 * Pages emoticon boards in a ViewPager, one per EmoticonTabModel. instantiateItem builds each
 * board lazily through its viewGenerator, caches it in tabViewMap by position, runs actionList on
 * it and attaches its view, returning the tab model as the page key; tabPositionMap maps that key
 * back to its position. destroyItem only detaches the view, so the cached board is reused later.
 */
package com.alvabex.feature.emoticon.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.crash.Ensure
import com.alvabex.emoticon.protocol.EmoticonBoardView2
import com.alvabex.feature.emoticon.model.EmoticonTabModel
import com.alvabex.jupiter.WeakViewHolder
import java.lang.ref.WeakReference

class EmoticonViewPagerAdapter(
        emoticonTabModelList: List<EmoticonTabModel>, actionList: List<Function2<EmoticonBoardView2, String, Unit>>) :
    PagerAdapter() {
    private val tabModelList = emoticonTabModelList
    private val actionList = actionList
    val tabViewMap = mutableMapOf<Int, EmoticonBoardView2?>()

    private val tabPositionMap = mutableMapOf<EmoticonTabModel, Int>()

    private fun recordAndRemoveView(viewGroup: ViewGroup, view: View?) {
        // Records the removed view in WeakViewHolder.viewRef on both the destroy and the re-parent
        // path.
        WeakViewHolder.viewRef = WeakReference<View?>(view)
        viewGroup.removeView(view)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        recordAndRemoveView(container, tabViewMap[position]?.view)
    }

    override fun getCount(): Int {
        return tabModelList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (position >= tabModelList.size) {
            Ensure.ensureNotReachHere("EmoticonViewPagerAdapter position > emoticonTabModelList.size, index out of bound")
        }
        val emoticonTabModel = tabModelList[position]
        // A cached board is reused unless it or its view is missing.
        if (tabViewMap[position]?.view == null) {
            tabViewMap[position] =
                emoticonTabModel.viewGenerator.invoke(container.context)
        }
        val boardView = tabViewMap[position]
        val view = boardView?.view
        // Actions run on every instantiation, reused boards included; a null display name is
        // passed as an empty string.
        actionList.forEach {
            boardView?.run {
                it.invoke(this, emoticonTabModel.displayName ?: "")
            }
        }

        //安全兜底，防止因未知原因导致的view已添加到container
        if (view?.parent != null) {
            recordAndRemoveView(view.parent as ViewGroup, view)
        }

        // addView rejects a view that already has a parent, so the detach above must come first.
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        tabPositionMap[emoticonTabModel] = position

        return emoticonTabModel
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == tabViewMap[tabPositionMap[`object` as EmoticonTabModel]]
    }
}
