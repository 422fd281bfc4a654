/*
 * Inflates a skeleton layout into a full-size frame and acts as an Animatable that starts or stops
 * every shimmer mask view found in that layout. start and stop walk the child tree recursively and
 * call startAnim or stopAnim on each recognised mask view. The running flag keeps repeated start
 * or stop calls from walking the tree again. All instances share one enabled switch, and when it
 * is off, both start and stop do nothing.
 */
package com.alvabex.commonui.view.pullrefresh

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class SkeletonFlashDisplayView(context: Context, private val emptyLayoutResId: Int) : FrameLayout(context), Animatable {
    private var running = false

    /**
     * Read during construction by init, so an override cannot depend on fields of a subclass.
     */
    protected open fun getFlashEmptyLayoutResId(): Int {
        return emptyLayoutResId
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun start() {
        if (!running && enabled) {
            startForChild(this)
            running = true
        }
    }

    override fun stop() {
        if (running && enabled) {
            stopForChild(this)
            running = false
        }
    }

    private fun startForChild(viewGroup: ViewGroup?) {
        if (viewGroup == null) {
            return
        }
        val childCount: Int = viewGroup.childCount
        for (i in 0 until childCount) {
            val childAt: View = viewGroup.getChildAt(i)
            // A recognised mask view is animated but not searched further. Only other ViewGroups
            // are descended into, so masks nested inside a mask are not reached.
            if (childAt is SkeletonLightFlashMaskView) {
                (childAt as SkeletonLightFlashMaskView).startAnim()
            } else if (childAt is SkeletonStoryDarkFlashMaskView) {
                (childAt as SkeletonStoryDarkFlashMaskView).startAnim()
            } else if (childAt is SkeletonDarkFlashMaskView) {
                (childAt as SkeletonDarkFlashMaskView).startAnim()
            } else if (childAt is FeedDarkFeedFlashMaskView) {
                (childAt as FeedDarkFeedFlashMaskView).startAnim()
            } else if (childAt is FeedFlashMaskView) {
                (childAt as FeedFlashMaskView).startAnim()
            } else if (childAt is ViewGroup) {
                startForChild(childAt as ViewGroup?)
            }
        }
    }

    private fun stopForChild(viewGroup: ViewGroup?) {
        if (viewGroup == null) {
            return
        }
        val childCount: Int = viewGroup.childCount
        for (i in 0 until childCount) {
            val childAt: View = viewGroup.getChildAt(i)
            // Mirrors startForChild: a matched mask is stopped, and only non-mask ViewGroups are
            // searched deeper.
            if (childAt is SkeletonLightFlashMaskView) {
                (childAt as SkeletonLightFlashMaskView).stopAnim()
            } else if (childAt is SkeletonStoryDarkFlashMaskView) {
                (childAt as SkeletonStoryDarkFlashMaskView).stopAnim()
            } else if (childAt is SkeletonDarkFlashMaskView) {
                (childAt as SkeletonDarkFlashMaskView).stopAnim()
            } else if (childAt is FeedFlashMaskView) {
                (childAt as FeedFlashMaskView).stopAnim()
            } else if (childAt is FeedDarkFeedFlashMaskView) {
                (childAt as FeedDarkFeedFlashMaskView).stopAnim()
            } else if (childAt is ViewGroup) {
                stopForChild(childAt as ViewGroup?)
            }
        }
    }

    companion object {
        /**
         * Private and shared by all instances. The shown code only reads it, so it stays true.
         */
        private var enabled = true
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Attaching to this frame makes the layout's root a child of the frame, which is what
        // start and stop later search.
        LayoutInflater.from(context).inflate(getFlashEmptyLayoutResId(), this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
