/*
 * Layout with one title TextView, found under `root` on first use and cached by titleLazy. The
 * private getter returns the fixer reply's value when the hook gives one, otherwise the Lazy's
 * view, so `root` must be set before the getter falls through.
 */
package com.alvabex.ad.ui.exciting

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veldavia.builddependencies.fixer.IFixer

class ExcitingTitleView : ConstraintLayout {
    internal lateinit var root: View

    /**
     * The lookup runs on the first read of titleLazy, not during construction.
     */
    private val titleLazy: Lazy<TextView> = lazy(ExcitingTitleViewTitleLookup(this))

    private fun getTitle(): TextView {
        val fix = __fixer_ly06__
        fix?.let {
            val value = it.fix("getTitle", "()Landroid/widget/TextView;", this, arrayOf<Any>())
            if (value != null) {
                val result = value.value as TextView
                return result
            } else {
                return titleLazy.value
            }
        } ?: kotlin.run {
            return titleLazy.value
        }
    }

    protected constructor() : super(null)

    companion object {
        // Hotfix hook, looked up by name; nothing in this class assigns it.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
