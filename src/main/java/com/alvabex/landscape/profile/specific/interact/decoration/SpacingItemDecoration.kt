/*
 * Gives RecyclerView items vertical gaps while header views get none. The first content item has
 * no top gap, the last gets a larger bottom gap, and the others get equal top and bottom gaps. For
 * example, with headerViewsCount 2 and adapter itemCount 10, position 2 gets top 0 and bottom 6dp,
 * position 9 gets top 6dp and bottom 16dp, and positions 3 to 8 get 6dp on each side, so
 * neighbours end up 12dp apart.
 */
package com.alvabex.landscape.profile.specific.interact.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.utility.dpInt

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var leftSpacing = 0
    private var rightSpacing = 0
    private var verticalSpacing = 0
    private var bottomSpacing = 0

    private var hasTopOffset = false

    init {
        verticalSpacing = 6.dpInt // 默认上下间隔为6dp
        bottomSpacing = 16.dpInt  // 底部间隔为16dp
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Clears the reused rect first, so header views that return early get zero offsets instead
        // of leftover values.
        outRect.set(0, 0, 0, 0)

        val childLayoutPosition=parent.getChildLayoutPosition(view)
        var headerViewCount = 0
        if(parent is ExtendRecyclerView){
            // A plain RecyclerView has no header count, so content starts at position 0.
            headerViewCount = parent.headerViewsCount // 头布局数量
        }

        // 头布局不设置间隔
        if (childLayoutPosition < headerViewCount) return
        // This branch is tested before the last-item check, so a list with a single content item
        // gets a 6dp bottom gap, not 16dp.
        if (parent.getChildLayoutPosition(view) == headerViewCount) {
            // 组件的第一个item，顶部不留间隔
            outRect.left = leftSpacing
            outRect.right = rightSpacing
            outRect.top = 0
            if (hasTopOffset) {
                outRect.top = 0
            }
            outRect.bottom = verticalSpacing
        } else if (parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1) {
            // 组件的最后一个item，底部间隔为16dp
            outRect.left = leftSpacing
            outRect.right = rightSpacing
            outRect.top = verticalSpacing
            outRect.bottom = bottomSpacing
        } else {
            // 组件的非首尾item，统一设置上下间隔为6dp
            outRect.left = leftSpacing
            outRect.right = rightSpacing
            outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        }
    }

}
