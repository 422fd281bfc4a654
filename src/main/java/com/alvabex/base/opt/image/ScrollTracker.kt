package com.alvabex.base.opt.image

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Follows a list's scrolling and tells its listeners each fling, each scroll step (with the step's
 * larger offset, the scrolling speed) and each change of scroll state.
 */
class ScrollTracker {

    interface ScrollChangeListener {
        /**
         * @return true if the fling was handled and the list shouldn't fling
         */
        fun onFling(velocityX: Int, velocityY: Int): Boolean

        fun onScroll(dx: Int, dy: Int, offset: Int)

        fun onStatusChanged(state: Int)
    }

    private val listeners = mutableListOf<ScrollChangeListener>()

    fun addScrollChangeListener(listener: ScrollChangeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun initListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                listeners.forEach { it.onStatusChanged(newState) }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val offset = if (abs(dy) >= abs(dx)) dy else dx
                listeners.forEach { it.onScroll(dx, dy, offset) }
            }
        })
        recyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                var handled = false
                listeners.forEach { handled = it.onFling(velocityX, velocityY) || handled }
                return handled
            }
        }
    }
}
