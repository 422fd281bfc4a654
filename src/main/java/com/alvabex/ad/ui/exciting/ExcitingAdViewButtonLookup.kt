/*
 * Supplies the button view for ExcitingAdView's buttonLazy. A non-null fixer reply wins; otherwise
 * the view with id R.id.sx under the owner's root is used. Since the Lazy caches whatever this
 * returns, a fixer reply on the first call stays for the life of that Lazy.
 */
package com.alvabex.ad.ui.exciting

import android.view.View
import com.alvabex.ad.ui.AdProgressTextView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

internal class ExcitingAdViewButtonLookup(private val owner: ExcitingAdView) : () -> AdProgressTextView {
    override fun invoke(): AdProgressTextView {
        val fix = __fixer_ly06__
        fix?.let {
            val value = it.fix("invoke", "()Lcom/alvabex/ad/ui/AdProgressTextView;", this, arrayOf<Any>())
            if (value != null) {
                val result = value.value as AdProgressTextView
                return result
            } else {
                // A missing id gives null, and the cast then throws.
                return owner.root.findViewById<View>(R.id.sx) as AdProgressTextView
            }
        } ?: kotlin.run {
            return owner.root.findViewById<View>(R.id.sx) as AdProgressTextView
        }
    }

    companion object {
        // Hotfix hook, looked up by name; nothing in this class assigns it.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
