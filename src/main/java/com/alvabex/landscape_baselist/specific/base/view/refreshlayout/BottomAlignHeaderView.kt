/*
 * Lays out only the first child, at the left edge and at its measured size, with its bottom pinned
 * to the container's bottom when alignBottom is true and its top at 0 otherwise.
 */
package com.alvabex.landscape_baselist.specific.base.view.refreshlayout

import android.content.Context
import com.alvabex.nestedswiperefreshlayout.HeaderFooterContainerView

class BottomAlignHeaderView(
    context: Context,
    private val alignBottom: Boolean
) : HeaderFooterContainerView(context, alignBottom) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            return
        }

        val childView = this.getChildAt(0)

        val measuredWidth = childView.measuredWidth
        val measuredHeight = childView.measuredHeight

        if (alignBottom) {
            // A child 100 pixels high in a container 380 pixels high spans 280 to 380.
            childView.layout(
                0, this.measuredHeight - measuredHeight, measuredWidth, this.measuredHeight
            )
        } else {
            childView.layout(
                0, 0, measuredWidth, measuredHeight
            )
        }
    }
}
