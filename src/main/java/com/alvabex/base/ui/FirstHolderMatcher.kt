/*
 * Callback for forEachHolder that stores the first ViewHolder passing condition into the shared
 * holder ref, which the caller reads after iteration.
 */
package com.alvabex.base.ui

import androidx.recyclerview.widget.RecyclerView
import com.veldavia.builddependencies.fixer.IFixer
import kotlin.jvm.internal.Ref

/**
 * Find First Holder Which Match The Condition
 */
class FirstHolderMatcher(
    private val holder: Ref.ObjectRef<RecyclerView.ViewHolder?>,
    private val condition: (RecyclerView.ViewHolder) -> Boolean
) : (RecyclerView.ViewHolder) -> Unit {


    override fun invoke(element: RecyclerView.ViewHolder) {
        if (__fixer_ly06__?.fix("invoke", "(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;)V", this, arrayOf<Any>(element)) != null) return
        // Once a match is stored, later holders are ignored, so if B and C both match, element
        // stays B.
        if (holder.element != null) return
        if (condition(element)) holder.element = element
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
