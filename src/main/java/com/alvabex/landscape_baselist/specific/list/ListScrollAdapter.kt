/*
 * Tracks which list item counts as current while the user drags a RecyclerView, and notifies
 * registered callbacks when it changes. Scroll-state changes toggle the dragging flag. While that
 * flag is set, each scroll event measures how far the first visible item has moved out, stores
 * this in the shared ScrollPosition and derives the index from it. Programmatic scrolls and resets
 * set the index directly, and programmatic scrolls also clear the drag state.
 */
package com.alvabex.landscape_baselist.specific.list

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView

class ListScrollAdapter(private val recyclerView: ExtendRecyclerView) : RecyclerView.OnScrollListener() {
    interface CallBack {
        fun onIndexChanged(index: Int)
    }

    class ScrollPosition {
        var position: Int = -1
        var offset: Float = 0.0F
        var offsetPx: Int = 0

        fun reSet(){
            this.offset = 0.0F
            this.offsetPx = 0
        }
    }

    private var dragging: Boolean = false
    private var scrolling: Boolean = false
    private var currentIndex = -1
    private val positionState = ScrollPosition()
    private val callBacks = arrayListOf<CallBack>()
    val index: Int
        get() = currentIndex

    private fun updateOffset() {
        positionState.reSet()
        // The layout manager must be a LinearLayoutManager; any other type makes this cast throw.
        val mLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        positionState.position = mLayoutManager.findFirstVisibleItemPosition()
        // With no visible item the position is NO_POSITION, no holder is found and both offsets
        // stay zero.
        val firstItem = recyclerView.findViewHolderForLayoutPosition(positionState.position)?.itemView
        firstItem?.apply {
            var topMargin = 0
            var bottomMargin = 0
            val layoutParams = this.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                topMargin = layoutParams.topMargin
                bottomMargin = layoutParams.bottomMargin
            }
            val itemHeight = this.height + topMargin + bottomMargin
            // Example: an item 100 px high with 10 px top and bottom margins gives itemHeight 120;
            // top -50 with no padding gives offsetPx 60 and offset 0.5.
            positionState.offsetPx = Math.abs(top - topMargin - recyclerView.paddingTop)
            if (positionState.offsetPx > 0) {
                positionState.offset = if (itemHeight == 0) {
                    0F
                } else {
                    positionState.offsetPx / itemHeight.toFloat()
                }
            }
        }
    }

    private fun updateIndex(index: Int) {
        // Callbacks fire only on an actual change, and a callback registered twice is called
        // twice.
        if (index != currentIndex) {
            currentIndex = index
            callBacks.forEach {
                it.onIndexChanged(index)
            }
        }
    }

    fun onProgrammaticScroll(index: Int) {
        positionState.reSet()
        dragging = false
        scrolling = false
        updateIndex(index)
    }

    fun registerCallBack(callBack: CallBack) {
        callBacks.add(callBack)
    }

    fun reSetPos(index: Int) {
        updateIndex(index)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging is cleared only when an idle state arrives while it is set; every other state
        // change sets it.
        dragging = if(dragging && newState == RecyclerView.SCROLL_STATE_IDLE) {
            false
        } else {
            true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dragging) {
            updateOffset()
            // once more than half of the first visible item is scrolled out, the next item counts as current
            val index = if (positionState.offset > 0.5F) positionState.position + 1 else positionState.position
            updateIndex(index)
        }
    }
}
