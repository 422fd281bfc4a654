/*
 * Finds the close ImageView for AdCardLayout's closeLazy. This class's hook may return a
 * replacement before the id search runs.
 */
package com.alvabex.ad.ui.transpatch

import android.view.View
import android.widget.ImageView

import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CloseLookup(private val outer: AdCardLayout) : Lambda<ImageView>(0), Function0<ImageView> {

    override fun invoke(): ImageView {
        val fixer = fixer
        if (fixer != null) {
            val result = fixer.fix("invoke", "()Landroid/widget/ImageView;", this, arrayOf())
            if (result != null) {
                return result.value as android.widget.ImageView
            }
        }
        // Unlike the other child lookups, it searches all of contentView rather than mCardRoot, so
        // the close view may sit outside the card root.
        return outer.contentView.findViewById<View>(R.id.pb) as ImageView
    }

    companion object {
        @Volatile
        private var fixer: IFixer? = null
    }
}
