/*
 * A LinearLayout whose touch handling is overridden by two flags. When intercept is on, the layout
 * takes every event away from its children and consumes it. When intercept is off, fromFeedGuide
 * makes the layout decline the events it would otherwise handle itself.
 */
package com.alvabex.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptLinearLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var intercept = false
    private var fromFeedGuide = false

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    fun setFromFeedGuide(fromFeedGuide: Boolean) {
        this.fromFeedGuide = fromFeedGuide
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (intercept) true else super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (intercept) true else if (fromFeedGuide) false else super.onTouchEvent(event)
    }
}
