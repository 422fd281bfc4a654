/*
 * Adds a fixed gap before every RecyclerView item except the one at adapter position 0. The gap
 * goes on the top edge in vertical lists and on the left edge otherwise. Its size can be changed
 * later with setSpace.
 */
package com.alvabex.feature.video.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldavia.builddependencies.fixer.IFixer

class SpaceItemDecoration(private val vertical: Boolean, private var space: Int) : RecyclerView.ItemDecoration() {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Only the stored value changes, and it takes effect the next time offsets are computed.
     * Nothing here asks the list to lay out again.
     */
    fun setSpace(space: Int){
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("setSpace", "(I)V", this, arrayOf(space))
            if (fixValue != null) {
                return
            }
        }
        this.space = space
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("getItemOffsets", "(Landroid/graphics/Rect;Landroid/view/View;Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView\$State;)V", this, arrayOf(outRect, view, parent, state))
            if (fixValue != null) {
                return
            }
        }
        // Position 0 gets no offset, so the gaps fall only between items. A view without an
        // adapter position gets the gap.
        if(parent.getChildAdapterPosition(view) == 0){
            return
        }
        if(vertical){
            outRect.top = space
        }else{
            outRect.left = space
        }
    }
}
