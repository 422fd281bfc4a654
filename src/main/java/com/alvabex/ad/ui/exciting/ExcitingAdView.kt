/*
 * Layout whose title, subtitle and button views are found under `root` on first use and then
 * cached. Each getter first asks the companion's fixer. A non-null reply's value replaces the
 * normal result. Otherwise the matching Lazy runs its lookup class, which searches `root` by
 * resource id. `root` has to be assigned before the first getter call that falls through to a
 * Lazy.
 */
package com.alvabex.ad.ui.exciting

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvabex.ad.ui.AdProgressTextView
import com.veldavia.builddependencies.fixer.IFixer

class ExcitingAdView : ConstraintLayout {
    /**
     * All three lookups search this view, and reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var root: View

    /**
     * Building the Lazy does not run the lookup, so `root` may still be unset here. The default
     * lazy mode locks, runs the lookup once and keeps its view, and retries if the lookup threw.
     */
    private val titleLazy: Lazy<TextView> = lazy(ExcitingAdViewTitleLookup(this))
    private val subTitleLazy: Lazy<TextView> = lazy(ExcitingAdViewSubTitleLookup(this))
    private val buttonLazy: Lazy<AdProgressTextView> = lazy(ExcitingAdViewButtonLookup(this))

    private fun getTitle(): TextView {
        val fix = __fixer_ly06__
        fix?.let {
            // If the fixer answers, titleLazy is left untouched, so `root` is not searched on this
            // call.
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

    private fun getSubTitle(): TextView {
        val fix = __fixer_ly06__
        fix?.let {
            val value = it.fix(
                "getSubTitle",
                "()Landroid/widget/TextView;",
                this,
                arrayOf<Any>())
            if (value != null) {
                val result = value.value as TextView
                return result
            } else {
                return subTitleLazy.value
            }

        } ?: kotlin.run {
            return subTitleLazy.value
        }
    }

    private fun getButton(): AdProgressTextView {
        val fix = __fixer_ly06__
        fix?.let {
            val value = it.fix(
                "getButton",
                "()Lcom/alvabex/ad/ui/AdProgressTextView;",
                this,
                arrayOf<Any>())
            if (value != null) {
                val result = value.value as AdProgressTextView
                return result
            } else {
                return buttonLazy.value
            }
        } ?: kotlin.run {
            return buttonLazy.value
        }
    }

    protected constructor() : super(null)

    companion object {
        // Hotfix hook, looked up by name; nothing in this class assigns it.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
