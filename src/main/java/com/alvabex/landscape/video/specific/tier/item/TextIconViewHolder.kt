/*
 * Exposes the two TextViews and two ImageViews of a text-style list row through getters. Every
 * getter asks __fixer_ly06__ first and uses its value when the fix call returns non-null;
 * otherwise it returns the view bound from itemView. Unlike IconViewHolder it has no main icon and
 * adds the two text views.
 */
package com.alvabex.landscape.video.specific.tier.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvabex.kotlin.commonfun.FindViewByIdWithParent
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class TextIconViewHolder(itemView: View): BaseViewHolder(itemView) {

    companion object {
        // Hotfix hook; when set, a patch may take over a getter and supply its result.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * All four views come from FindViewByIdWithParent delegates over itemView; the secondary icon
     * and login icon use the same ids as in IconViewHolder.
     */
    private val textView by FindViewByIdWithParent<TextView>(itemView, R.id.text)
    private val secondaryTextView by FindViewByIdWithParent<TextView>(itemView, R.id.a9u)
    private val secondaryIconView by FindViewByIdWithParent<ImageView>(itemView, R.id.a9t)
    private val loginIconView by FindViewByIdWithParent<ImageView>(itemView, R.id.wa)

    fun getText(): TextView {
        val fixer = __fixer_ly06__
        val result = fixer?.fix("getText", "()Landroid/widget/TextView;", this, arrayOfNulls<Any>(0))
        // A fixer value is cast to TextView and must be one; a null fix result falls back to
        // textView.
        return (if (result == null) textView else result.value) as TextView
    }

    fun getSecondaryText(): TextView {
        val fixer = __fixer_ly06__
        val result = fixer?.fix("getSecondaryText", "()Landroid/widget/TextView;", this, arrayOfNulls<Any>(0))
        return (if (result == null) secondaryTextView else result.value) as TextView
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
