/*
 * Linear layout manager for the landscape list that can switch off vertical scrolling, reports and
 * swallows IndexOutOfBoundsException during layout and scrolling, refuses requests to bring a
 * child rectangle on screen, and smooth-scrolls at a speed tied to screen size. setScrollEnable
 * changes the flag read by canScrollVertically, and smoothScrollToPosition drives the nested
 * SmoothScroller. As in the adapter, each method first asks patchFixer and uses its result, or
 * returns early, when that result is non-null.
 */
package com.alvabex.landscape_baselist.specific.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.veldavia.builddependencies.fixer.IFixer

class LandscapeLayoutManager : ExtendLinearLayoutManager {

    @Volatile
    private var patchFixer: IFixer? = null

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Starts true, so the list scrolls normally until setScrollEnable(false) is called.
     */
    private var scrollEnable = true

    fun setScrollEnable(scrollEnable: Boolean) {
        if (patchFixer != null) {
            val fix =
                patchFixer?.fix("setScrollEnable", "(Z)V", this, arrayOf<Any?>(scrollEnable))
            if (fix != null) {
                return
            }
        }
        this.scrollEnable = scrollEnable
    }

    override fun canScrollVertically(): Boolean {
        patchFixer?.fix(
            "canScrollVertically",
            "()Z",
            this
        , arrayOf<Any?>())?.let { return it.value as Boolean }
        // Vertical scrolling needs both the flag and the base class; with scrollEnable false,
        // RecyclerView sees no vertical scroll ability and ignores vertical drags and flings.
        return scrollEnable && super.canScrollVertically()

    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (patchFixer != null) {
            val fix = patchFixer?.fix(
                "onLayoutChildren",
                "(Landroidx/recyclerview/widget/RecyclerView\$Recycler;Landroidx/recyclerview/widget/RecyclerView\$State;)V",
                this, arrayOf<Any?>(recycler, state))
            if (fix != null) {
                return
            }
        }
        // An IndexOutOfBoundsException thrown by the base layout is reported and dropped, so this
        // layout pass ends early instead of crashing the app.
        try{
            super.onLayoutChildren(recycler, state)
        }catch(e : IndexOutOfBoundsException){
            ErrorReporter.report(e)
        }
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean {
        // Without a fixer result this returns false and does not call the base class, so requests
        // to show a child rectangle never scroll the list.
        val fix = patchFixer?.fix(
            "requestChildRectangleOnScreen",
            "(Landroidx/recyclerview/widget/RecyclerView;Landroid/view/View;Landroid/graphics/Rect;Z)Z",
            this, arrayOf<Any?>(parent, child, rect, immediate))
        fix?.let { return it.value as Boolean }
        return false
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // The five-argument overload is blocked the same way, so neither entry point scrolls the
        // list toward a child.
        val fix = patchFixer?.fix(
            "requestChildRectangleOnScreen",
            "(Landroidx/recyclerview/widget/RecyclerView;Landroid/view/View;Landroid/graphics/Rect;ZZ)Z",
            this, arrayOf<Any?>(parent, child, rect, immediate, focusedChildVisible))
        fix?.let { return it.value as Boolean }
        return false
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val fix = patchFixer?.fix(
            "scrollVerticallyBy",
            "(ILandroidx/recyclerview/widget/RecyclerView\$Recycler;Landroidx/recyclerview/widget/RecyclerView\$State;)I",
            this, arrayOf<Any?>(dy, recycler, state))
        fix?.let {
            return it.value as Int
        }
        // If the base scroll throws IndexOutOfBoundsException, the error is reported and 0 is
        // returned, meaning none of dy was consumed for this step.
        try {
            return super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            ErrorReporter.report(e)
        }
        return 0
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        if (patchFixer != null) {
            val fix = patchFixer?.fix(
                "smoothScrollToPosition",
                "(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView\$State;I)V",
                this, arrayOf<Any?>(recyclerView, state, position))
            if (fix != null) {
                return
            }
        }
        // Each call builds a fresh SmoothScroller aimed at the given position and starts it
        // through the layout manager.
        val smoothScroller: RecyclerView.SmoothScroller = SmoothScroller(recyclerView,recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * LinearSmoothScroller whose only change in behavior is the per-pixel speed computed from the
     * screen's shorter side.
     */
    class SmoothScroller(private val recyclerView: RecyclerView, context: Context?) : androidx.recyclerview.widget.LinearSmoothScroller(context) {

        @Volatile
        private var patchFixer: IFixer? = null

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            patchFixer?.fix(
                "calculateSpeedPerPixel",
                "(Landroid/util/DisplayMetrics;)F",
                this, arrayOf<Any?>(displayMetrics))?.let { return it.value as Float }
            // Milliseconds per pixel: 150 divided by the shorter screen side. On a 1080x2340
            // screen this is 150/1080, about 0.139 ms per pixel, so scrolling 1080 px takes about
            // 150 ms. The scroller calls this from its constructor, before recyclerView is set, so
            // the screen size comes from displayMetrics.
            return 150f / displayMetrics.heightPixels.coerceAtMost(displayMetrics.widthPixels)
        }

    }
}
