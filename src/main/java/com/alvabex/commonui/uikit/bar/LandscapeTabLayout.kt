/*
 * Shows one TabItemView per page of a ViewPager, titled from the adapter's page titles, and keeps
 * the highlighted tab in step with the pager. setupWithViewPager stores the pager, copies its
 * current page into selectedIndex, registers the page listener and builds the tabs. A tab click
 * only asks the pager to change page. The pager's onPageSelected callback then updates
 * selectedIndex and restyles every tab, so the pager stays the one source of the selection.
 */
package com.alvabex.commonui.uikit.bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.UIUtils
import java.util.LinkedList

class LandscapeTabLayout : LinearLayout {

    private val tabs = LinkedList<TabItemView>()
    private var viewPager: ViewPager? = null
    /**
     * Tracks the pager's page, taken from the pager on attach and then changed by onPageSelected.
     * It is not reset when the tabs are rebuilt.
     */
    private var selectedIndex = 0
    private val pageListener = PageChangeListener(this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun clearItems() {
        tabs.forEach {
            UIUtils.detachFromParent(it)
        }
        tabs.clear()
    }

    private fun addItems() {
        tabs.forEachIndexed { index, view ->
            UIUtils.detachFromParent(view)
            view.setOnClickListener(TabClickListener(index, this))
            // Fresh tabs start unstyled, so only the selected one needs a call; if selectedIndex
            // is at or past the page count, no tab is highlighted.
            if (index == selectedIndex) {
                view.onSelected()
            }
            addView(view)
        }
    }

    private fun updateSelected() {
        tabs.forEachIndexed { index, view ->
            if (index == selectedIndex) {
                view.onSelected()
            } else {
                view.reset()
            }
        }
    }

    /**
     * Drops the old tabs before anything else, so with no pager or no adapter the layout is left
     * empty; otherwise one tab is built per page, and a null page title shows as the text "null"
     * through the string template.
     */
    fun updateLayout() {
        clearItems()
        val viewPager = viewPager ?: return
        val adapter = viewPager.adapter ?: return
        val count = adapter.count
        (0 until count).forEach { index ->
            val tab = TabItemView(context, "${adapter.getPageTitle(index)}")
            tabs.add(tab)
        }
        addItems()
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        selectedIndex = viewPager.currentItem
        viewPager.addOnPageChangeListener(pageListener)
        updateLayout()
    }

    private class TabClickListener(
            private val index: Int,
            private val layout: LandscapeTabLayout) : OnClickListener {

        override fun onClick(view: View?) {
            if (layout.selectedIndex != index) {
                layout.viewPager?.setCurrentItem(index, false)
            }
        }
    }

    private class PageChangeListener(
            private val layout: LandscapeTabLayout
    ) : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageSelected(position: Int) {
            layout.selectedIndex = position
            layout.updateSelected()
        }
    }
}
