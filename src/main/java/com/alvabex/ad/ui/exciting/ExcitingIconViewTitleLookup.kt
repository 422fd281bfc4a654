/*
 * Resolves ExcitingIconView's title for its titleLazy. It uses the fixer reply's value if one
 * comes back, else the view with id R.id.amt under the owner's root.
 */
package com.alvabex.ad.ui.exciting

import android.view.View
import android.widget.TextView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

internal class ExcitingIconViewTitleLookup(private val owner: ExcitingIconView) : () -> TextView {
    override fun invoke(): TextView {
        val fix = __fixer_ly06__
        fix?.let {
            val value = it.fix("invoke", "()Landroid/widget/TextView;", this, arrayOf<Any>())
            if (value != null) {
                val result = value.value as TextView
                return result
            } else {
                // ExcitingTitleViewTitleLookup also searches for R.id.amt, but under an
                // ExcitingTitleView's root rather than this owner's.
                return owner.root.findViewById<View>(R.id.amt) as TextView
            }

        } ?: kotlin.run {
            return owner.root.findViewById<View>(R.id.amt) as TextView
        }
    }

    companion object {
        // Hotfix hook, looked up by name; nothing in this class assigns it.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
