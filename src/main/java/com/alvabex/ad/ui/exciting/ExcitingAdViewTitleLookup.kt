/*
 * Resolves ExcitingAdView's title for titleLazy. It uses the fixer reply's value if the hook gives
 * one, otherwise the view with id R.id.t2 found under the owner's root.
 */
package com.alvabex.ad.ui.exciting

import android.view.View
import android.widget.TextView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

internal class ExcitingAdViewTitleLookup(private val owner: ExcitingAdView) : () -> TextView {
    override fun invoke(): TextView {
        val fix = __fixer_ly06__
        fix?.let {
            val value = it.fix("invoke", "()Landroid/widget/TextView;", this, arrayOf<Any>())
            if (value != null) {
                val result = value.value as TextView
                return result
            } else {
                // This searches the owner's `root`, not the owner itself, so `root` must be set
                // first. A missing id throws at the cast.
                return owner.root.findViewById<View>(R.id.t2) as TextView
            }
        } ?: kotlin.run {
            return owner.root.findViewById<View>(R.id.t2) as TextView
        }
    }

    companion object {
        // Hotfix hook, looked up by name; nothing in this class assigns it.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
