/*
 * Lays out emoji cells in a RecyclerView grid. Each item's inner view is shifted horizontally with
 * translationX so the columns sit inside a fixed side padding with an even gap between them. Top
 * and bottom offsets are added to the first and last rows. Column and row are computed differently
 * when hasTitle is set, because positions 0 and spanCount + 1 are then counted outside the regular
 * grid.
 */
package com.alvabex.feature.emoticon.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class EmoticonGridDecoration(private val totalWidth: Int, private val spanCount: Int, private var hasTitle: Boolean, private val horizontalPadding: Int, private val itemWidth: Int, private val topOffset: Int, private val bottomOffset: Int) : RecyclerView.ItemDecoration() {

    companion object {
        // Patch hook: when set and it returns a result, the method body is skipped.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    fun setHasTitle(hasTitle: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setHasTitle", "(Z)V", this, arrayOf<Any?>(hasTitle)) != null) {
            return
        }
        this.hasTitle = hasTitle
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("getItemOffsets", "(Landroid/graphics/Rect;Landroid/view/View;Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView\$State;)V", this, arrayOf<Any?>(rect, view, parent, state)) != null) {
            return
        }
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // The shift goes to the child with this id when present, else to the whole item view.
        // translationX moves drawing only, not layout.
        val itemView: View = view.findViewById<View>(R.id.aju) ?: view
        val cellWidth = totalWidth / spanCount
        // Requires a spanCount of at least 2. Example: totalWidth 1080, spanCount 6, padding 48
        // and itemWidth 150 give cellWidth 180 and gap (1080-96-900)/5 = 16. Column 2 then gets
        // translationX 48+300+32-360 = 20, placing the item at 360+20 = 380, which equals
        // 48+2*(150+16).
        val gap = (totalWidth - horizontalPadding * 2 - itemWidth * spanCount) / (spanCount - 1)
        // Column of the item inside its row
        val column: Int
        // Example with spanCount 6: positions 1 to 6 map to columns 0 to 5, position 7 maps to
        // column 0, and position 9 maps to (9-2)%6 = 1.
        if (hasTitle) {
            if (childAdapterPosition != 0 && childAdapterPosition != spanCount + 1) {
                if (childAdapterPosition > 0 && childAdapterPosition < spanCount + 1) {
                    column = (childAdapterPosition - 1) % spanCount
                } else {
                    column = (childAdapterPosition - 2) % spanCount
                }
            } else {
                column = 0
            }
        } else {
            column = childAdapterPosition % spanCount
        }
        itemView.translationX = if (column == 0) horizontalPadding.toFloat() else (horizontalPadding + itemWidth * column + gap * column - column * cellWidth).toFloat()
        if (hasTitle) {
            if (childAdapterPosition == 0) {
                rect.top = topOffset
            }
            val adapter = parent.adapter
            // A null adapter counts as 2 items. Example: spanCount 6 and 14 items give
            // ceil(12/6)+2 = 4 rows. Position 13 falls in row 11/6+2 = 3, the last row, so it gets
            // bottomOffset.
            val rowCount = Math.ceil(((adapter?.itemCount ?: 2) - 2) / (spanCount * 1.0)).toInt() + 2
            var row = 0
            if (childAdapterPosition != 0) {
                if (childAdapterPosition < 1 || childAdapterPosition > spanCount) {
                    row = (childAdapterPosition - 2) / spanCount + 2
                } else {
                    row = 1
                }
            }
            if (row + 1 != rowCount) {
                return
            }
        } else {
            if (childAdapterPosition >= 0 && spanCount > childAdapterPosition) {
                rect.top = topOffset
            }
            val adapter = parent.adapter
            // The bottom offset goes to positions in the same row as the last item. With 14 items
            // and spanCount 6, that is positions 12 and 13.
            if (childAdapterPosition / spanCount != ((adapter?.itemCount ?: 0) - 1) / spanCount) {
                return
            }
        }
        rect.bottom = bottomOffset
    }
}
