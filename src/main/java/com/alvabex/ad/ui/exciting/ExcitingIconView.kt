/*
 * Layout exposing a title TextView and an icon ImageView, both found under `root` on first use.
 * Each public getter asks the fixer first and returns its reply's value if that reply is non-null.
 * Otherwise it reads its Lazy, which calls the matching lookup once and caches the view. The two
 * Lazies are independent, so fetching the icon does not load the title.
 */
package com.alvabex.ad.ui.exciting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veldavia.builddependencies.fixer.IFixer

class ExcitingIconView : ConstraintLayout {
    internal lateinit var root: View

    private val titleLazy: Lazy<TextView> = lazy(ExcitingIconViewTitleLookup(this))
    private val iconLazy: Lazy<ImageView> = lazy(ExcitingIconViewIconLookup(this))

    fun getTitle(): TextView {
        val fix = __fixer_ly06__
        fix?.let {
            val value = it.fix("getTitle", "()Landroid/widget/TextView;", this, arrayOf<Any>())
            if (value != null) {
                val result = (value.value as TextView)
                return result
            } else {
                return titleLazy.value
            }
        } ?: kotlin.run {
            // The first call with no hook runs ExcitingIconViewTitleLookup, which searches `root`
            // for R.id.amt. Later calls return the cached view.
            return titleLazy.value
        }
    }

    fun getIcon(): ImageView {
        val fix = __fixer_ly06__
        fix?.let {
            val value = it.fix("getIcon", "()Landroid/widget/ImageView;", this, arrayOf<Any>())
            if (value != null) {
                val result = (value.value as ImageView)
                return result
            } else {
                return iconLazy.value
            }
        } ?: kotlin.run {
            return iconLazy.value
        }
    }


    protected constructor() : super(null)

    companion object {
        // Hotfix hook, looked up by name; nothing in this class assigns it.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
