/*
 * Finds the introduce TextView for introduceLazy. This class's hook may return a replacement
 * before the search inside the card root.
 */
package com.alvabex.ad.ui.transpatch

import android.view.View
import android.widget.TextView

import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class IntroduceLookup(private val outer: AdCardLayout) : Lambda<TextView>(0), Function0<TextView> {

    override fun invoke(): TextView {
        val fixer = fixer
        if (fixer != null) {
            // The name and descriptor are the same as in TitleLookup's call. Only the separate
            // hook field and the receiver tell the two apart.
            val result = fixer.fix("invoke", "()Landroid/widget/TextView;", this, arrayOf())
            if (result != null) {
                return result.value as android.widget.TextView
            }
        }
        return outer.mCardRoot?.findViewById<View>(R.id.aam) as TextView
    }

    companion object {
        @Volatile
        private var fixer: IFixer? = null
    }
}
