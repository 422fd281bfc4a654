/*
 * Supplies the card's root ConstraintLayout for cardRootLazy. That result is the parent the icon,
 * title, introduce and button lookups search inside.
 */
package com.alvabex.ad.ui.transpatch

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CardRootLookup(private val outer: AdCardLayout) : Lambda<ConstraintLayout>(0), Function0<ConstraintLayout> {

    override fun invoke(): ConstraintLayout {
        val fixer = fixer
        if (fixer != null) {
            val result = fixer.fix("invoke", "()Landroidx/constraintlayout/widget/ConstraintLayout;", this, arrayOf())
            if (result != null) {
                return result.value as androidx.constraintlayout.widget.ConstraintLayout
            }
        }
        // Reads contentView directly, so it throws UninitializedPropertyAccessException if
        // contentView is unset. An id that is missing, or that names a view of another type, makes
        // the cast throw.
        return outer.contentView.findViewById<View>(R.id.lr) as ConstraintLayout
    }

    companion object {
        @Volatile
        private var fixer: IFixer? = null
    }
}
