/*
 * Finds the card's AdProgressTextView button for AdCardLayout's buttonLazy, unless this class's
 * own hook returns a replacement view first.
 */
package com.alvabex.ad.ui.transpatch

import android.view.View

import com.alvabex.ad.ui.AdProgressTextView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ButtonLookup(private val outer: AdCardLayout) : Lambda<AdProgressTextView>(0), Function0<AdProgressTextView> {

    override fun invoke(): AdProgressTextView {
        val fixer = fixer
        if (fixer != null) {
            val result = fixer.fix("invoke", "()Lcom/alvabex/ad/ui/AdProgressTextView;", this, arrayOf())
            if (result != null) {
                return result.value as com.alvabex.ad.ui.AdProgressTextView
            }
        }
        // Searches inside mCardRoot, so the card root is found first. A missing id yields null,
        // and the non-null cast then throws, as does a view of another type.
        return outer.mCardRoot?.findViewById<View>(R.id.h7) as AdProgressTextView
    }

    companion object {
        @Volatile
        private var fixer: IFixer? = null
    }
}
