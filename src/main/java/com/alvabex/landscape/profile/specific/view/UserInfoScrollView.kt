/*
 * Makes a ScrollView hand a gesture back to its parent when the finger moves down and no child
 * sits above the view's top on screen. shouldIntercept saves the Y of each ACTION_DOWN in
 * lastTouchY and compares later moves against it. Both touch overrides ask shouldIntercept, and
 * when it answers no, they call requestDisallowInterceptTouchEvent(false) so the parent may
 * intercept again.
 */
package com.alvabex.landscape.profile.specific.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class UserInfoScrollView : ScrollView {

    /**
     * Holds the view-relative Y of the last ACTION_DOWN. Moves are measured from this value, so it
     * is stale until a down arrives.
     */
    private var lastTouchY: Float = 0.toFloat()

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr) {
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    }

    constructor(context: Context) : super(context) {
    }

    /**
     * Returns true if any child's top lies above this view's top on screen.
     */
    private fun hasChildOutOfScreen(): Boolean {
        val thisScreenLocation = IntArray(2)
        this.getLocationOnScreen(thisScreenLocation)
        val thisScreenTop = thisScreenLocation[1]
        val childCount = childCount

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val temp = IntArray(2)
            child.getLocationOnScreen(temp)
            if (temp[1] < thisScreenTop) {
                return true
            }
        }

        return false
    }

    /**
     * Returns false only on a move with diffY >= 0 when no child is above this view, or when that
     * check throws. A null event and all other actions return true. Example: a down at y=100 and a
     * move to y=130 give diffY 30, so hasChildOutOfScreen decides. A move to y=80 gives -20, so
     * the result is true.
     */
    private fun shouldIntercept(event: MotionEvent?): Boolean {
        if (event == null) {
            return true
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouchY = event.y
            MotionEvent.ACTION_UP -> {
            }
            MotionEvent.ACTION_CANCEL -> {
            }
            MotionEvent.ACTION_MOVE -> try {
                val diffY = event.y - lastTouchY
                if (diffY < 0) {
                    return true
                }
                return hasChildOutOfScreen()
            } catch (exception: Exception) {
                return false
            }

            else -> {
            }
        }
        return true
    }

    /**
     * Intercepts only when both ScrollView's own logic and shouldIntercept agree.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        val superIntercept = super.onInterceptTouchEvent(event)
        val intercept = shouldIntercept(event)
        if (!intercept) {
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        return superIntercept && intercept
    }

    /**
     * ScrollView still handles the touch. shouldIntercept only decides whether the parent may take
     * the gesture over.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val superTouch = super.onTouchEvent(event)
        if (!shouldIntercept(event)) {
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        return superTouch
    }

}
