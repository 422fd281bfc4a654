/*
 * Resolves a ViewHolder from a content position, adding the header count of an ExtendRecyclerView
 * so callers never count headers.
 */
package com.alvabex.base.utils

import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.veldavia.builddependencies.fixer.IFixer

object RecyclerHolderUtils {

    @JvmStatic
    fun getHolderByPos(view: RecyclerView, position: Int): RecyclerView.ViewHolder? {
        __fixer_ly06__?.fix("getHolderByPos", "(Landroidx/recyclerview/widget/RecyclerView;I)Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;", null, arrayOf<Any>(view, position))?.let { return it.value as RecyclerView.ViewHolder? }
        // Returns null when no holder is bound at that position; content position 0 with 3 headers
        // looks up adapter position 3.
        return view.findViewHolderForAdapterPosition(if (view is ExtendRecyclerView) position + view.headerViewsCount else position)
    }

    @Volatile
    private var __fixer_ly06__: IFixer? = null
}
