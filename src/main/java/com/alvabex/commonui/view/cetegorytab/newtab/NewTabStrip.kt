/*
 * Shows a horizontal, center-locked list of category tabs that follows a ViewPager and recolors
 * the strip as pages move. A tab click goes through the adapter lambda either to the pager or to
 * the reselect callback. Pager scrolling arrives through scrollToPageOffset, which scales the two
 * tabs around the offset and asks CategoryTabStripPresenter for a light or dark theme. Settled
 * selections arrive through notifyTabSelected, which themes the target tab and updates the
 * adapter's selection. Until setAdapter supplies a TabHost, every theme lookup returns early
 * because no tab data is available.
 */
package com.alvabex.commonui.view.cetegorytab.newtab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.commonui.view.cetegorytab.TabData
import com.alvabex.commonui.view.cetegorytab.TabHost
import com.alvabex.commonui.view.cetegorytab.TabItem
import com.alvabex.commonui.view.cetegorytab.TabStripController
import com.alvabex.commonui.view.cetegorytab.TabViewProvider
import com.alvabex.commonui.view.cetegorytab.XGCategoryTabStrip
import com.alvabex.commonui.view.cetegorytab.data.NewAgeRadicalFeedUIData
import com.alvabex.commonui.view.cetegorytab.theme.CategoryTabStripPresenter

class NewTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CenterLockRecyclerView(context, attrs), TabViewProvider {
    /**
     * Holds the optional maximum text scale that getFontCompatScale applies to the system font
     * scale.
     */
    private var fontCompat: DefaultTabStyle
    private var fontCompatEnabled = false
    private val pageChangeListener: PageChangeListener
    /**
     * The TabHost that supplies tab data and the pager, kept apart from tabAdapter, which feeds
     * the list its views.
     */
    private var adapter: TabHost? = null
    private val tabAdapter: CateTabAdapter
    private val renderer: CategoryTabStripPresenter
    private var tabClickListener: XGCategoryTabStrip.OnCategoryTabListener? = null
    private var darkModeEnabled = false
    //tabScroll
    private var scrollPosition = 0
    /**
     * Last page position and offset passed to scrollToPageOffset.
     */
    private var scrollOffset2 = 0f

    init {
        fontCompat = DefaultTabStyle()
        // Registered on the pager only in setAdapter, and moved from the old pager to the new one
        // when the host changes.
        pageChangeListener = PageChangeListener(this, context)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        renderer = CategoryTabStripPresenter(this)
        // A click on the selected tab reports a reselect, otherwise the pager is moved to the tab.
        tabAdapter = CateTabAdapter(OnBindTabViewImpl(this)) { _, position ->
            if (position == viewPager.currentItem) {
                tabClickListener?.onTabReselected(position)
            } else {
                viewPager.setCurrentItem(position, true)
                tabClickListener?.onTabSelected(position)
            }
        }
        setAdapter(tabAdapter)
    }

    /**
     * Uses a dead band around the midpoint. For example, at position 2 an offset of 0.6 themes tab
     * 3, 0.3 themes tab 2, and 0.5 changes nothing, so the theme does not swap back and forth near
     * the halfway point. It also returns without refreshing when the chosen tab has no data.
     */
    private fun onScrollOffsetChangeInLightMode(offset: Float, position: Int) {
        val tab: TabData?
        var tabPosition = position
        if (offset > 0.55f) {
            tabPosition = position + 1
            tab = adapter?.getTabData(tabPosition)
            if (tab == null) {
                return
            }
        } else if (offset < 0.45f) {
            tab = adapter?.getTabData(position)
            if (tab == null) {
                return
            }
        } else {
            return
        }
        refreshCategoryTabStripTheme(tab, tabPosition, false)
    }

    /**
     * While the list is computing a layout, the selection update is posted so it runs after that
     * pass instead of inside it.
     */
    private fun notifySelectionChange(position: Int, isSmoothScroll: Boolean) {
        if (isComputingLayout) {
            post {
                tabAdapter.updateSelection(position, isSmoothScroll)
            }
        } else {
            tabAdapter.updateSelection(position, isSmoothScroll)
        }
    }

    private fun refreshCategoryTabStripDarkTheme(
        currentCategoryTab: TabData?,
        nextCategoryTab: TabData?,
        currentPosition: Int,
        nextPosition: Int,
        isFirstInflate: Boolean,
        progress: Float
    ) {
        renderer.refreshCategoryTabStripDarkTheme(
            adapter,
            currentCategoryTab,
            nextCategoryTab,
            currentPosition,
            nextPosition,
            isFirstInflate,
            tabAdapter.itemCount,
            progress
        )
    }

    /**
     * Builds a blend between two tabs for the presenter, where progress 0 means fully the current
     * tab and 1 means fully the next. Which side is current depends on whether the selected page
     * is the left page of the pair.
     */
    private fun onScrollOffsetChangeInDarkMode(offset: Float, position: Int) {
        val currentCategoryTab: TabData?
        val nextCategoryTab: TabData?
        val nextPosition: Int
        val currentPosition: Int
        val progress: Float
        if (offset < 0.1f) {
            //如果偏移量太小不渲染也可以吧?
            return
        }

        //通过这种方式做的原因是偏移量的正负和选择的item影响了偏移量和idx之间的关系，正常来说是(idx,idx+1)的profile1->profile2的过渡色。
        //但是当选中后，它将变成(idx+1,idx)的过度色。
        if (this.currentPosition == position) {
            // The selected tab is the left one, so the blend runs from position toward position +
            // 1. It stops if either tab has no data.
            currentCategoryTab = adapter?.getTabData(position) ?: return
            nextCategoryTab = adapter?.getTabData(position + 1) ?: return
            nextPosition = position + 1
            currentPosition = position
            // Offsets from 0.2 to 0.8 map linearly onto 0 to 1, for example 0.5 gives 0.5 and 0.35
            // gives 0.25.
            progress = if (offset < 0.2f) {
                0f
            } else if (offset in 0.2f..0.8f) {
                (offset - 0.2f) / 0.6f
            } else {
                1f
            }
        } else {
            // The selected tab is the right one, so the blend runs from position + 1 back toward
            // position.
            currentCategoryTab = adapter?.getTabData(position + 1) ?: return
            nextCategoryTab = adapter?.getTabData(position) ?: return
            nextPosition = position
            currentPosition = position + 1
            // The mapping is reversed: offset 0.35 gives (0.8 - 0.35) / 0.6 = 0.75. Offsets from
            // 0.1 up to 0.2 give 1, because anything under 0.1 already returned.
            progress = if (offset > 0.8f) {
                0f
            } else if (offset in 0.2f..0.8f) {
                (0.8f - offset) / 0.6f
            } else {
                1f
            }

        }

        refreshCategoryTabStripDarkTheme(
            currentCategoryTab,
            nextCategoryTab,
            currentPosition,
            nextPosition,
            false,
            progress
        )
    }

    fun setOnTabClickListener(listener: XGCategoryTabStrip.OnCategoryTabListener?) {
        this.tabClickListener = listener
    }

    /**
     * Reads the system font scale, defaulting to 1.0, and caps it at the configured maximum when
     * one is set. For example, 1.3 with a maximum of 1.15 yields 1.15.
     */
    private fun getFontCompatScale(): Float {
        val configuration = context?.resources?.configuration
        val fontScale = configuration?.fontScale ?: 1.0f
        val maxFontScale = fontCompat.maxTextScale
        return maxFontScale?.let { fontScale.coerceAtMost(maxFontScale) } ?: fontScale
    }

    fun setFontCompatEnable(enable: Boolean) {
        fontCompatEnabled = enable
    }

    fun setFontCompatMaxScale(maxScale: Float) {
        fontCompat.setMaxTextScale(maxScale)
    }

    fun setIndicatorColor(color: Int) {

    }

    fun setOnTabPositionChangeListener(listener: TabViewProvider.OnTabSelectListener?) {

    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // keep
    }

    fun setUseAnimator(useAnimator: Boolean) {

    }

    fun setOnScrollChangeListener(listener: TabViewProvider.OnTabScrollListener?) {

    }

    override fun getTabView(position: Int): View? {
        return findTabView(position)
    }

    fun setNewAgeIndicatorData(data: NewAgeRadicalFeedUIData?) {

    }

    fun setNewAgeCategoryStripPadding(padding: Int) {

    }

    override fun getTabItem(view: View?): TabItem? {
        // Tab views carry their TabItem in the view tag. A view with no tag or another tag type
        // gives null.
        return view?.tag as? TabItem
    }

    override fun scrollToPageOffset(position: Int, offset: Float) {
        scrollPosition = position
        scrollOffset2 = offset
        val current = findTabView(position)
        current?.let {
            getTabItem(it)?.apply {
                // Scales the outgoing tab by 1 - offset and the incoming one by offset. At offset
                // 0.3 they get 0.7 and 0.3.
                this.applyScale(1 - offset)
                val next = findTabView(position + 1)
                next?.let { nextView ->
                    getTabItem(nextView)?.apply {
                        this.applyScale(offset)
                        // The theme is refreshed only when both the current and next tab views are
                        // found and both carry a TabItem, so scrolling past the last laid-out tab
                        // skips recoloring.
                        if (darkModeEnabled) {
                            onScrollOffsetChangeInDarkMode(offset, position)
                        } else {
                            onScrollOffsetChangeInLightMode(offset, position)
                        }
                    }
                }
            }
        }
    }

    override fun notifyTabSelected(
        fromTab: Int,
        toTab: Int,
        isScrolling: Boolean,
        isSmoothScroll: Boolean
    ) {
        val currentCategoryTab: TabData?
        var lastClick = !isScrolling
        if (!isScrolling) {
            currentCategoryTab = adapter?.getTabData(toTab) ?: return
            if (darkModeEnabled) {
                // Passing the same tab as both ends with progress 1 paints the strip fully in the
                // target tab's dark theme.
                refreshCategoryTabStripDarkTheme(currentCategoryTab, currentCategoryTab, toTab, toTab, false, 1f)
            } else {
                refreshCategoryTabStripTheme(currentCategoryTab, toTab, false)
            }
            if (isSmoothScroll) {
                lastClick = false
                findTabView(toTab)?.let {
                    (it.tag as? CategoryTabViewHolder)?.animateClickScaleSelected()
                }
                // The old tab is shrunk only when it differs from the new one, so reselecting
                // keeps its selected scale.
                if (fromTab != toTab) {
                    findTabView(fromTab)?.let {
                        (it.tag as? CategoryTabViewHolder)?.animateClickScaleNormal()
                    }
                }
            }
        }
        // Not reached when no TabHost is set or the target tab has no data, because the data
        // lookup above returns first.
        notifySelectionChange(toTab, lastClick)
    }

    private inner class PageChangeListener(private val strip: NewTabStrip, private val context: Context) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Nothing happens unless accessibility is enabled. Then the page title is announced
            // and focus is moved to the matching tab.
            if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                val title = strip.viewPager.adapter?.getPageTitle(position)?.toString()
                AccessibilityUtils.announce(context, title)
                // The focus request is posted so it runs after this callback returns, and it gets
                // null if that tab view is not currently laid out.
                strip.post {
                    AccessibilityUtils.requestAccessibilityFocus(strip.getTabView(position))
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    /**
     * Light-theme refresh for a single tab. The presenter also receives the host and the current
     * tab count.
     */
    fun refreshCategoryTabStripTheme(data: TabData, currentPosition: Int, isFirstInflate: Boolean) {
        renderer.refreshCategoryTabStripTheme(
            adapter,
            data,
            currentPosition,
            isFirstInflate,
            tabAdapter.itemCount
        )
    }

    //分类栏底部坐标
    fun getCategoryStripBottom(): Int {
        // View.bottom is measured in the parent's coordinates, not the screen's.
        return this.bottom
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Lets the presenter run its refresh task after every layout pass, once the child tab
        // views have positions.
        renderer.runRefreshTask()
    }

    fun setCategoryBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }


    fun setNewAgeFeedDarkModeEnable(darkModeEnable: Boolean) {
        darkModeEnabled = darkModeEnable
    }

    fun setOnBackgroundColorChangeListner(listener: XGCategoryTabStrip.IBackgroundColorChangedListener?) {
        renderer.setOnBackgroundColorChangeListener(listener)
    }

    fun setOnCategoryBarSkinChangeListener(listener: TabStripController?) {
        renderer.setCategoryBarSkinChangeListener(listener)
    }


    /**
     * Reads the previous host before replacing it so its pager loses this listener first.
     * Re-setting the same host therefore still leaves a single registration. A host without a
     * pager only replaces the stored host.
     */
    fun setAdapter(tabProvider: TabHost?) {
        if (tabProvider != null) {
            tabProvider.viewPager?.let {
                setupWithViewPager(it)
                val old = this.adapter
                old?.viewPager?.removeOnPageChangeListener(pageChangeListener)
                it.addOnPageChangeListener(pageChangeListener)
            }
        }
        this.adapter = tabProvider
    }

    companion object
}
