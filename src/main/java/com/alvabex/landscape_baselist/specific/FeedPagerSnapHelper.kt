/*
 * Extends RecyclerView's page snapping so that an optional provider can override both which view
 * is snapped and the offset to it, while listeners are told about snap views and target positions.
 * findSnapView asks the provider first and otherwise falls back to the base search, dispatching
 * the found view to listeners. findTargetSnapPosition reports each non-negative fling target.
 * createScroller builds a smooth scroller that reuses calculateDistanceToFinalSnap, so the
 * provider also shapes fling animations. attachToRecyclerView must run first so that the scroller
 * has a context and a layout manager.
 */
package com.alvabex.landscape_baselist.specific

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.alvabex.landscape.feed.protocol.IFeedItemProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.max

class FeedPagerSnapHelper : PagerSnapHelper() {

    interface PagerSnapHelperListener {

        fun onFindSnapView(view: View)

        fun onSnapToPosition(position: Int)
    }

    /**
     * Copy-on-write, so the dispatch loops iterate a snapshot; a listener added during a callback
     * is only called from the next dispatch on.
     */
    private val listeners = CopyOnWriteArrayList<PagerSnapHelperListener>()

    private var snapProvider: IFeedItemProvider? = null

    /**
     * Set in attachToRecyclerView; createScroller reads its context and onTargetFound reads its
     * layout manager, so both are null before attaching.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Calls super.findSnapView directly, bypassing the provider check in this class's override;
     * pass false to get the view without notifying listeners.
     */
    fun findSnapViewAndDispatch(layoutManager: RecyclerView.LayoutManager?, shouldDispatch: Boolean): View? {
        val view = super.findSnapView(layoutManager)
        if (shouldDispatch) {
            dispatchFindSnapView(view)
        }
        return view
    }

    fun dispatchSnapToPositionEvent(position: Int) {
        // Negative results, such as RecyclerView.NO_POSITION (-1) from the base fling search, are
        // not dispatched.
        if (position < 0) return
        for (listener in listeners) {
            listener?.onSnapToPosition(position)
        }
    }

    fun dispatchFindSnapView(view: View?) {
        if (view == null) return
        for (listener in listeners) {
            listener?.onFindSnapView(view)
        }
    }

    fun addPagerSnapHelperListener(listener: PagerSnapHelperListener?) {
        if (listener == null) return
        listeners.add(listener)
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * onTargetFound below reads the returned array as horizontal and then vertical distance, so a
     * provider's array must hold at least two entries.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        // A provider result takes precedence, even when it carries no offsets
        val snapResult = snapProvider?.getItemOffsets(layoutManager, targetView)
        return if (snapResult != null) snapResult.value
                else super.calculateDistanceToFinalSnap(layoutManager, targetView)
    }

    protected override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // Only layout managers that expose scroll vectors get a scroller; otherwise null is
        // returned.
        return if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            object : LinearSmoothScroller(recyclerView?.context) {

                override fun onTargetFound(
                    targetView: View,
                    state: RecyclerView.State,
                    action: Action
                ) {
                    recyclerView?.layoutManager?.let { layoutManager->
                        val intArray = calculateDistanceToFinalSnap(layoutManager, targetView)
                        if (intArray != null) {
                            val dx = intArray[0]
                            val dy = intArray[1]
                            // The larger axis sets the duration, e.g. dx 0 and dy -900 use 900 px.
                            // Deceleration time is derived from calculateTimeForScrolling, so the
                            // 500 ms cap below bounds it too, at about 1490 ms.
                            val time = calculateTimeForDeceleration(max(abs(dx), abs(dy)))
                            // A zero distance gives zero time, so no update is made when the view
                            // is already in place.
                            if (time > 0) {
                                action.update(dx, dy, time,ElasticInterpolator(4.0f))
                            }
                        }
                    }
                }

                override fun calculateTimeForScrolling(dx: Int): Int {
                    val time = super.calculateTimeForScrolling(dx)
                    return time.coerceAtMost(500)
                }

                protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Milliseconds per pixel: at densityDpi 480 this is 100/480 ≈ 0.208, so 1000
                    // px takes about 209 ms, below the 500 ms cap.
                    return 100f / displayMetrics.densityDpi
                }
            }
        } else {
            null
        }
    }

    /**
     * A provider result wins even when its view is null; only without one does the base search run
     * and notify listeners.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        val snapResult = snapProvider?.getItemViews(layoutManager)
        return if (snapResult != null) snapResult.value
                else findSnapViewAndDispatch(layoutManager, true)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        // Each target position found after a fling is reported before it is returned.
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY).also {
            dispatchSnapToPositionEvent(it)
        }
    }

    companion object
}
