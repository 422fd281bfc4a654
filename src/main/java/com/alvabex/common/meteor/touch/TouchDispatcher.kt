/*
 * Routes one touch gesture to a single TouchTarget. On down the delegate picks the target, moves
 * go to that target, and up delivers the last event and then clears it. activeTarget is the only
 * state kept between calls, so events must arrive in gesture order.
 */
package com.alvabex.common.meteor.touch

import android.view.MotionEvent

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

class TouchDispatcher {

    /**
     * Set only by a down that hits a target and cleared only on up; other actions, such as cancel,
     * leave it unchanged.
     */
    private var activeTarget: TouchTarget? = null

    fun onTouchEvent(event: MotionEvent, delegate: ITouchDelegate): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "onTouchEvent",
                "(Landroid/view/MotionEvent;Lcom/alvabex/common/meteor/touch/ITouchDelegate;)Z",
                this,
                arrayOf<Any?>(event, delegate)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keep the previous target when nothing is hit.
                delegate.findTarget(event)?.let {
                    activeTarget = it
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // A move with no target, or one the target does not handle, falls through and
                // returns false.
                if (activeTarget?.handleTouchEvent(event) == true) {
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                val ret: Boolean = activeTarget?.handleTouchEvent(event) ?: false
                // Cleared even when there was no target or it returned false, so every up ends the
                // gesture.
                activeTarget = null
                return ret
            }
        }
        return false
    }

    companion object {
        // Hotfix hook, looked up by name.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
