/*
 * Sends one touch event to several TouchDelegate instances so one parent can enlarge the touch
 * areas of more than one child. addDelegate collects delegates without duplicates and onTouchEvent
 * replays the event to each one; both first offer the call to the fixer hook and stop when it
 * returns a result.
 */
package com.alvabex.utility

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import com.veldavia.builddependencies.fixer.IFixer

class MultiTouchDelegate(bounds: Rect, view: View) : TouchDelegate(bounds, view) {

    private val delegates = mutableListOf<TouchDelegate>()

    fun addDelegate(delegate: TouchDelegate) {
        val fixer = iFixer
        if (fixer != null && fixer.fix("addDelegate", "(Landroid/view/TouchDelegate;)V", this, arrayOf(delegate)) != null) {
            return
        }
        if (!delegates.contains(delegate)) delegates.add(delegate)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, arrayOf(event))
            if (result != null) {
                return result.value as Boolean
            }
        }
        val x = event.x
        val y = event.y
        var handled = false
        for (delegate in delegates) {
            // A delegate may shift the event, so each one starts from the original location.
            event.setLocation(x, y)
            // The call comes before || so every delegate still sees the event after an earlier one
            // has handled it.
            handled = delegate.onTouchEvent(event) || handled
        }
        return handled
    }

    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }
}
