/*
 * Passes screen resume and pause on to a RecyclerView's view holders: visibility listeners are
 * shown or hidden, and refreshable holders are refreshed on resume only.
 */
package com.alvabex.base.helper

import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.ui.Refreshable
import com.alvabex.base.ui.RecyclerViewHelper
import com.alvabex.base.ui.VisibilityListener

object RecyclerViewLifecycleHelper {
    fun onResume(view: RecyclerView?) {
        // A null view does nothing.
        if (view == null) return
        RecyclerViewHelper.forEachHolder(view) {
            if (it is VisibilityListener) {
                it.onShow()
            }
            // A holder that implements both interfaces is shown before it is refreshed.
            if (it is Refreshable) {
                it.refresh()
            }
        }
    }

    fun onPause(view: RecyclerView?) {
        if (view == null) return
        RecyclerViewHelper.forEachHolder(view) {
            if (it is VisibilityListener) {
                it.onHide()
            }
        }
    }
}
