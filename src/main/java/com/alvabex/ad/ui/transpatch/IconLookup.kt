/*
 * Finds the card's AsyncImageView icon for iconLazy. A non-null hook result stands in for the id
 * search.
 */
package com.alvabex.ad.ui.transpatch

import android.view.View

import com.alvabex.image.AsyncImageView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class IconLookup(private val outer: AdCardLayout) : Lambda<AsyncImageView>(0), Function0<AsyncImageView> {

    override fun invoke(): AsyncImageView {
        val fixer = fixer
        if (fixer != null) {
            // The hook gets this lookup object as its receiver, not the card.
            val result = fixer.fix("invoke", "()Lcom/alvabex/image/AsyncImageView;", this, arrayOf())
            if (result != null) {
                return result.value as com.alvabex.image.AsyncImageView
            }
        }
        // The parent comes from the mCardRoot getter, so a hook on AdCardLayout that returns
        // another root changes where the icon is searched.
        return outer.mCardRoot?.findViewById<View>(R.id.a_) as AsyncImageView
    }

    companion object {
        @Volatile
        private var fixer: IFixer? = null
    }
}
