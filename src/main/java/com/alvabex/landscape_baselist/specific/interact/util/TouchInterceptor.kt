/*
 * Decides on each move of a gesture whether a parent should intercept it. It returns true or false
 * on moves and null for other events. A negative prevDeltaX marks no active gesture; down starts
 * one and up ends it. onTouchEvent only moves the starting point.
 */
package com.alvabex.landscape_baselist.specific.interact.util

import android.view.MotionEvent
import kotlin.math.abs

internal class TouchInterceptor(private val slop: Float) {
    private var downY = 0f
    private var downX = 0f
    private var prevDeltaX = -1f
    private var prevDeltaY = -1f

    fun onInterceptTouchEvent(ev: MotionEvent, slop: Float? = null): Boolean? {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                prevDeltaX = 0.toFloat()
                prevDeltaY = 0.toFloat()
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // A move with no down before it, or after an up, is never intercepted.
                if (prevDeltaX < 0) return false

                val x = ev.x
                val y = ev.y
                val deltaX = abs(x - this.downX)
                val deltaY = abs(y - this.downY)
                // The local value is the horizontal distance from two moves earlier (0 on the
                // first two moves), so interception trails the finger.
                val prevDeltaX = this.prevDeltaY
                this.prevDeltaY = this.prevDeltaX
                this.prevDeltaX = deltaX
                // The override slop applies only to this check, for example slop 10, dx 15, dy 30
                // gives false; the next line always uses the constructor slop.
                if (deltaX > (slop ?: this.slop) && deltaY > deltaX) return false
                return if (prevDeltaX > this.slop) true else false
            }

            MotionEvent.ACTION_UP -> {
                prevDeltaX = -1f
                prevDeltaY = -1f
            }
        }

        return null
    }

    fun onTouchEvent(ev: MotionEvent) {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
        }
    }
}
