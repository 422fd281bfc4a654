package com.alvabex.feature.emoticon.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * The tab strip's layout manager. A smooth scroll to a tab moves at a speed set by the scroll
 * offset: the board uses a larger offset for page changes and a smaller one when focus returns to
 * the strip.
 */
class CustomizeTabLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    private var scrollOffset = 25f

    fun setScrollOffset(offset: Float) {
        scrollOffset = offset
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                scrollOffset / displayMetrics.densityDpi

            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
