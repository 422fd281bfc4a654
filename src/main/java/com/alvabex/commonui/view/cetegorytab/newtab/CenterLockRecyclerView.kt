/*
 * Makes a horizontal tab strip follow a ViewPager. The inner PageListener gets page events from
 * the pager. It centers the current tab once a drag starts, shifts the strip in step with the drag
 * offset, and records the selected page. Subclasses receive each step through scrollToPageOffset
 * and notifyTabSelected. While the pager is not idle, the strip ignores touch, and
 * setupWithViewPager must run before anything reads the lateinit viewPager.
 */
package com.alvabex.commonui.view.cetegorytab.newtab

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

abstract class CenterLockRecyclerView protected constructor(context: Context?) : RecyclerView(context) {

    protected lateinit var viewPager: ViewPager
    private val pageListener = PageListener()
    private val layoutManager: LinearLayoutManager get() = getLayoutManager() as LinearLayoutManager
    /**
     * This is the last page reported by onPageSelected, and correctCenter centers this index.
     */
    private var currentPosition = 0
    private var scrollOffset = 0

    // Clamps a page offset into [0, 1]
    private fun getCorrectOffset(offset: Float): Float {
        return when {
            offset > 1f -> 1f
            offset < 0f -> 0f
            else -> offset
        }
    }

    protected abstract fun scrollToPageOffset(index: Int, offset: Float)

    protected abstract fun notifyTabSelected(previous: Int, current: Int, dragging: Boolean, smooth: Boolean)

    protected fun isScrolling(): Boolean = pageListener.isScrolling()

    /**
     * If the current tab is not attached, this jumps it into view and returns false so the caller
     * can retry. Otherwise it scrolls by the tab center minus half the width. Example: with a
     * width of 1080, a tab at x 700 that is 200 wide has center 800, so the delta is 260.
     */
    protected fun correctCenter(smooth:Boolean = false): Boolean {
        val index = currentPosition
        // 左侧第一个可见的view
        val item0 = layoutManager.getChildAt(0) ?: return false

        val position0 = getChildAdapterPosition(item0)
        val item: View? = if (position0 != NO_POSITION) {
            val position1 = position0 + layoutManager.childCount
            if (position0 > index || position1 <= index) {
                layoutManager.scrollToPositionWithOffset(index, centerX(this) - item0.width / 2)
                null
            } else {
                layoutManager.getChildAt(index - position0)
            }
        } else {
            layoutManager.scrollToPositionWithOffset(index, centerX(this) - item0.width / 2)
            null
        }

        return if (item != null) {
            val delta = centerX(item) - width / 2
            if (smooth) {
                smoothScrollBy(delta, 0)
            } else {
                scrollBy(delta, 0)
            }
            true
        } else {
            false
        }
    }

    fun centerX(view: View): Int {
        return (view.x + view.width / 2).toInt()
    }

    /**
     * Returns the attached child for an adapter index. It gives null when the index lies outside
     * the attached range or the first child has no adapter position.
     */
    fun getChildTab(index: Int): View? {
        // 左侧第一个可见的view
        val item0 = layoutManager.getChildAt(0) ?: return null

        val position0 = getChildAdapterPosition(item0)
        return if (position0 != NO_POSITION) {
            val position1 = position0 + layoutManager.childCount
            if (position0 > index || position1 < index) {
                null
            } else {
                layoutManager.getChildAt(index - position0)
            }
        } else {
            null
        }
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    /**
     * While the pager moves, the strip neither intercepts nor handles touch, so only the pager
     * drives its scroll.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (isScrolling()) {
            return false
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (isScrolling()) {
            return false
        }

        return super.onTouchEvent(e)
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        // Removing the listener first means repeated calls with the same pager do not register it
        // twice.
        viewPager.removeOnPageChangeListener(pageListener)
        viewPager.addOnPageChangeListener(pageListener)
        this.viewPager = viewPager
    }

    inner class PageListener : ViewPager.OnPageChangeListener {

        private var scrollState = 0
        private var centered = false
        private var previousPosition = 0
        private var dragging = false
        private var scrolling = false

        /**
         * The strip scrolls by the offset times a step, minus the gap between the two center
         * terms. The step is this tab's width averaged with the next tab's width, except at index
         * 0, where the tab's own width is used. Example: widths 200 and 300 at offset 0.4 with
         * equal centers scroll 100 px.
         */
        private fun scrollToX2(index: Int, offset: Float) {
            val item0 = getChildTab(index) ?: return
            var width0: Int  = item0.right - item0.left

            if (index > 0 && index < (adapter?.itemCount ?: 0)) {
                val item1 = getChildTab(index + 1) ?: return
                width0 = (width0 + (item1.right - item1.left)) / 2
            }

            val to = (width0 * offset - (centerX(this@CenterLockRecyclerView) -
                centerX(item0))).toInt()
            scrollBy(to, 0)
        }

        fun isScrolling(): Boolean = scrolling

        /**
         * The idle state clears the drag flags, and the settling state keeps them. During a drag,
         * any non-idle state tries to center the tab until centering succeeds.
         */
        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state

            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    scrollOffset = currentPosition
                    centered = false
                    dragging = false
                }
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    scrollOffset = currentPosition
                    dragging = true
                }
            }

            if (state != ViewPager.SCROLL_STATE_IDLE) {
                if (!centered && dragging) {
                    centered = correctCenter()
                }
                scrolling = true
            } else {
                scrolling = false
            }
        }

        override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            // Only user drags are followed frame by frame, and offsets apply only after
            // correctCenter has succeeded.
            if (!dragging) {
                return
            }
            if (!centered) {
                centered = correctCenter()
                return
            }
            val offset = getCorrectOffset(v)
            scrollToX2(i, offset)
            scrollToPageOffset(i, offset)
        }

        /**
         * currentPosition changes first so that the new page's tab is centered. Smooth centering
         * runs only when there is no drag, and its result becomes the smooth flag.
         */
        override fun onPageSelected(index: Int) {
            previousPosition = currentPosition
            currentPosition = index
            notifyTabSelected(
                previousPosition, currentPosition,
                dragging, if (dragging) true else correctCenter(true)
            )
        }
    }

    companion object

}
