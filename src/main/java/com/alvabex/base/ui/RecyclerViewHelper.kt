/*
 * Looks up ViewHolders by content position and walks the bound holders from the first visible one,
 * hiding the header offset of ExtendRecyclerView. forEachHolder feeds each holder to a callback
 * such as FirstHolderMatcher, and the RecyclerView extension forwards to it.
 */
package com.alvabex.base.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.veldavia.builddependencies.fixer.IFixer

object RecyclerViewHelper {

    @JvmStatic
    fun getHolderByPos(view: RecyclerView, position: Int): RecyclerView.ViewHolder? {
        __fixer_ly06__?.fix("getHolderByPos", "(Landroidx/recyclerview/widget/RecyclerView;I)Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;", null, arrayOf<Any>(view, position))?.let { return it.value as RecyclerView.ViewHolder? }
        // Headers shift adapter positions, so with 2 headers content position 0 is looked up at 2.
        return view.findViewHolderForAdapterPosition(if (view is ExtendRecyclerView) position + view.headerViewsCount else position)
    }

    @JvmStatic
    fun forEachHolder(
        view: RecyclerView,
        action: (RecyclerView.ViewHolder) -> Unit
    ) {
        if (__fixer_ly06__?.fix("forEachHolder", "(Landroidx/recyclerview/widget/RecyclerView;Lkotlin/jvm/functions/Function1;)V", null, arrayOf<Any>(view, action)) != null) return

        val layoutManager = view.layoutManager
        if (layoutManager !is LinearLayoutManager) return
        var firstPos = layoutManager.findFirstVisibleItemPosition()
        if (firstPos == -1) return
        // Converts back to a content position, because getHolderByPos adds the header count again;
        // a first visible position of 5 with 2 headers starts at 3.
        if (view is ExtendRecyclerView) firstPos -= view.headerViewsCount
        while (true) {
            // Iteration stops at the first position that has no bound holder.
            val holder = getHolderByPos(view, firstPos++) ?: return
            action(holder)
        }
    }

    @Volatile
    private var __fixer_ly06__: IFixer? = null


}

fun RecyclerView.forEachHolder(action: (RecyclerView.ViewHolder) -> Unit) = RecyclerViewHelper.forEachHolder(this, action)
