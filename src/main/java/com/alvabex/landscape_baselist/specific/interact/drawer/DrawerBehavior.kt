/*
 * Lets a CoordinatorLayout child be dragged sideways like a drawer by moving its translationX with
 * horizontal scroll gestures. On release it reports whether the last drag moved toward sliding the
 * drawer off. The first measure pass calls init, which builds a gesture detector and a
 * TouchInterceptor for that child. The parent's intercept calls are routed through the
 * TouchInterceptor. Touch events then go to the detector, whose scroll callback clamps the
 * translation and records the direction in slideOffPending. ACTION_UP passes that pending
 * direction to the slide-off listener.
 */
package com.alvabex.landscape_baselist.specific.interact.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.alvabex.landscape_baselist.specific.interact.util.TouchInterceptor

class DrawerBehavior constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    private var gestureDetector: GestureDetector? = null
    private var child: View? = null
    private var touchTracker: TouchInterceptor? = null

    /**
     * Holds true when the last scroll moved toward sliding off. It is null before any scroll and
     * again once the value has been reported.
     */
    private var slideOffPending: Boolean? = null
    private var slideOffListener: ((Boolean) -> Unit)? = null
    fun setOnSlideOff(l: ((Boolean) -> Unit)?) {
        slideOffListener = l
    }

    private var scrollListener: ((Float) -> Unit)? = null
    fun setOnScroll(l: ((Float) -> Unit)?) {
        scrollListener = l
    }
    val onScroll get() = scrollListener

    /**
     * The guard makes this run once per attached child, so later measure passes do not rebuild the
     * detector or the tracker.
     */
    fun init(child: View) {
        if (this.child != null) {
            return
        }
        this.child = child
        val touchSlop = ViewConfiguration.get(child.context).scaledTouchSlop.toFloat()
        touchTracker = TouchInterceptor(touchSlop)

        gestureDetector = GestureDetector(child.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent?) = true
            // GestureDetector gives distanceX as the previous x minus the current x, so a
            // rightward drag is negative and raises translationX. For example, with width 300, a
            // translation of 290 and a distanceX of -20, the new value is 310, which is clamped to
            // 300.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                val child = this@DrawerBehavior.child ?: return true
                // keep the drawer between fully open (0) and fully slid off (its width)
                var newTranslationX = child.translationX - distanceX
                if (distanceX < 0 && newTranslationX > child.width) {
                    newTranslationX = child.width.toFloat()
                } else if (distanceX > 0 && newTranslationX < 0) {
                    newTranslationX = 0f
                }

                // The listener receives the clamped value before it is applied to the child.
                this@DrawerBehavior.onScroll?.invoke(newTranslationX)
                child.translationX = newTranslationX
                slideOffPending = distanceX < 0
                return true
            }
        })
    }

    fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // Only the down event reaches the detector here, which gives it a starting point when
            // later moves arrive through onTouchEvent.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                gestureDetector?.onTouchEvent(ev)
            }

            return touchTracker?.onInterceptTouchEvent(ev) ?: false
        }

        return false
    }

    fun onTouchEvent(ev: MotionEvent?): Boolean? {
        if (ev != null) {
            touchTracker?.onTouchEvent(ev)

            if (ev.action == MotionEvent.ACTION_UP) {
                // The direction is reported once per drag and then cleared, so a tap with no
                // scroll reports nothing.
                slideOffPending?.let {
                    slideOffListener?.invoke(it)
                    slideOffPending = null
                }
            }

            // A null result, from a missing detector or a null event, makes the override fall back
            // to super.
            return gestureDetector?.onTouchEvent(ev)
        }

        return null
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        init(child)
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        return onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(parent, child, ev)
    }
    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        return onTouchEvent(ev) ?: super.onTouchEvent(parent, child, ev)
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        gestureDetector = null
        // Clearing child lets init attach to the next child that is measured.
        child = null
        slideOffPending = null
    }
}
