package com.alvabex.feature.emoticon.emoticonboard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the sticker grid: equal gaps between the columns and at both edges, and every row after
 * the first is pushed down by the row spacing. topOffset is added above the first row.
 */
class EmoticonItemDecoration(
    private val totalWidth: Int,
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val itemHeight: Int,
    private val verticalSpacing: Int,
    private val topOffset: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0 || spanCount <= 0) return
        val column = position % spanCount
        // Every cell gives up the same width, so the items stay equal with equal gaps and edges.
        outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
        outRect.right = (column + 1) * horizontalSpacing / spanCount
        outRect.top = if (position < spanCount) topOffset else verticalSpacing
    }
}
