/*
 * Holds three ImageViews of one list row and hands them out through getters. Each getter first
 * offers the call to __fixer_ly06__, and only when no fixer is set or it returns null does it
 * return the view found under itemView.
 */
package com.alvabex.landscape.video.specific.tier.item

import android.view.View
import android.widget.ImageView
import com.alvabex.kotlin.commonfun.FindViewByIdWithParent
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class IconViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        // Hotfix hook; when set, a patch may take over a getter and supply its result.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Each view is resolved through a FindViewByIdWithParent delegate scoped to itemView, so
     * lookups stay inside this row.
     */
    private val iconView by FindViewByIdWithParent<ImageView>(itemView, R.id.icon)

    private val secondaryIconView by FindViewByIdWithParent<ImageView>(itemView, R.id.a9t)

    private val loginIconView by FindViewByIdWithParent<ImageView>(itemView, R.id.wa)

    fun getIcon(): ImageView {
        val fixer = __fixer_ly06__
        val result = fixer?.fix("getIcon", "()Landroid/widget/ImageView;", this, arrayOfNulls<Any>(0))
        // A fixer result is cast to ImageView, so a value of any other type throws
        // ClassCastException here.
        return (if (result == null) iconView else result.value) as ImageView
    }

    fun getSecondaryIcon(): ImageView {
        val fixer = __fixer_ly06__
        val result = fixer?.fix("getSecondaryIcon", "()Landroid/widget/ImageView;", this, arrayOfNulls<Any>(0))
        return (if (result == null) secondaryIconView else result.value) as ImageView
    }

    fun getLoginIcon(): ImageView {
        val fixer = __fixer_ly06__
        val result = fixer?.fix("getLoginIcon", "()Landroid/widget/ImageView;", this, arrayOfNulls<Any>(0))
        return (if (result == null) loginIconView else result.value) as ImageView
    }
}
