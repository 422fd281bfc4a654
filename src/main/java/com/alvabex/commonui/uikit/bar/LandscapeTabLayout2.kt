/*
 * Builds the same tab strip for a ViewPager2, but takes its titles from bindNames rather than from
 * the adapter. The selected tab is never cached: addItems and updateSelected compare each index
 * with the pager's currentItem at call time. setupWithViewPager only stores the pager and
 * registers the callback, so the caller must bind names and call updateLayout to create the tabs.
 */
package com.alvabex.commonui.uikit.bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.common.utility.UIUtils
import java.util.LinkedList

class LandscapeTabLayout2 : LinearLayout {

    private val tabs = ArrayList<TabItemView>()
    private var viewPager: ViewPager2? = null
    private val names = LinkedList<String>()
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
            // With no pager the comparison is against null and fails, so no tab is highlighted.
            if (index == viewPager?.currentItem) {
                view.onSelected()
            }
            addView(view)
        }
    }

    private fun updateSelected() {
        tabs.forEachIndexed { index, view ->
            if (index == viewPager?.currentItem) {
                view.onSelected()
            } else {
                view.reset()
            }
        }
    }

    fun updateLayout() {
        clearItems()
        names.forEach {
            val tab = TabItemView(context, it)
            tabs.add(tab)
        }
        addItems()
    }

    /**
     * Adds to any names already held, keeping their order; the tabs change only on the next
     * updateLayout.
     */
    fun bindNames(names: List<String>) {
        this.names.addAll(names)
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageListener)
    }

    private class TabClickListener(
            private val index: Int,
            private val layout: LandscapeTabLayout2) : OnClickListener {

        override fun onClick(view: View?) {
            if (layout.viewPager?.currentItem != index) {
                layout.viewPager?.setCurrentItem(index, false)
            }
        }
    }

    private class PageChangeListener(
            private val layout: LandscapeTabLayout2
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * The position argument is not used; updateSelected reads currentItem from the pager
         * instead.
         */
        override fun onPageSelected(position: Int) {
            layout.updateSelected()
        }
    }
}
