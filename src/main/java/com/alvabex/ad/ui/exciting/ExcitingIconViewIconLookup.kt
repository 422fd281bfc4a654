/*
 * Finds ExcitingIconView's icon by R.id.icon under the owner's root for iconLazy, unless the fixer
 * hook gives a non-null reply, whose value is used instead. iconLazy caches whatever this returns,
 * so the choice made on the first successful call holds afterwards.
 */
package com.alvabex.ad.ui.exciting

import android.view.View
import android.widget.ImageView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

internal class ExcitingIconViewIconLookup(private val owner: ExcitingIconView) : () -> ImageView {
    override fun invoke(): ImageView {
        val fix = __fixer_ly06__
        fix?.let {
            val value = it.fix(
                "invoke",
                "()Landroid/widget/ImageView;",
                this,
                arrayOf<Any>())
            if (value != null) {
                val result = value.value as ImageView
                return result
            } else {
                return owner.root.findViewById<View>(R.id.icon) as ImageView
            }

        } ?: kotlin.run {
            // If findViewById returns null, the cast throws.
            return owner.root.findViewById<View>(R.id.icon) as ImageView
        }
    }

    companion object {
        // Hotfix hook, looked up by name; nothing in this class assigns it.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
