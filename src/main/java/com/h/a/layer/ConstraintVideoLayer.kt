/*
 * Turns R.layout.mk into a video layer whose root must be a ConstraintLayout, and lets subclasses
 * adjust the inflated tree through two hooks. onCreateView inflates the root into mRootView, runs
 * initView, and returns that root with its params as the layer's only view. initView applies
 * visibility overrides first and view replacements second. An override therefore acts on the
 * inflated view, which a replacement with the same id then removes from its parent. Providers from
 * createViewProvider look views up under mRootView, so they only work after onCreateView has run.
 */
package com.h.a.layer

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvabex.jupiter.WeakViewHolder
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import java.lang.ref.WeakReference

/**
 * Video layer inflated from R.layout.mk into a ConstraintLayout; subclasses can change the
 * visibility of views or replace views by id.
 */
open class ConstraintVideoLayer : BaseVideoLayer() {
    /**
     * Being lateinit, any read before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mRootView: ConstraintLayout

    // view id -> visibility (VISIBLE, INVISIBLE or GONE) applied after inflation
    open fun getVisibilityOverrides(): Map<Int, Int>? {
        return null
    }

    // view id -> view that takes the place of the inflated view with that id
    open fun getViewReplacements(): Map<Int, View>? {
        return null
    }

    open fun initView(context: Context) {
        val overrides = getVisibilityOverrides()
        if (overrides != null) {
            for ((key, value) in overrides) {
                // Values other than the three View constants are ignored, as are ids that
                // findViewById cannot find.
                if (value == View.VISIBLE || value == View.GONE || value == View.INVISIBLE) {
                    val visibilityView = mRootView.findViewById<View>(key)
                    visibilityView?.visibility = value
                }
            }
        }

        val replacements = getViewReplacements()
        if (replacements != null) {
            for ((key, value) in replacements) {
                // A replacement whose id is not in the tree is skipped and never added.
                val oldView = mRootView.findViewById<View>(key) ?: continue
                val parent = oldView.parent
                if (parent is ViewGroup) {
                    // The replacement is added later with addView, which appends it after the
                    // existing children instead of at the old view's index, so drawing order can
                    // change.
                    detachView(parent, oldView)
                }
                // The id and layout params are copied, so the replacement keeps the old view's
                // constraints and later findViewById(key) calls return it; if it already has a
                // parent, addView throws IllegalStateException.
                value.id = key
                value.setPadding(oldView.paddingLeft, oldView.paddingTop, oldView.paddingRight, oldView.paddingBottom)
                value.layoutParams = oldView.layoutParams
                (parent as? ViewGroup)?.addView(value)
            }
        }
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return ArrayList<Int>()
    }

    override fun onCreateView(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        // Returning here leaves mRootView unassigned.
        if (context == null || inflater == null) {
            return null
        }

        // Inflating against layerMainContainer without attaching gives the root params generated
        // by that container; the pair below casts them to RelativeLayout.LayoutParams.
        mRootView = inflater.inflate(R.layout.mk, layerMainContainer, false) as ConstraintLayout
        initView(context)
        val layoutRoot = Pair.create(
            mRootView as View,
            mRootView.layoutParams as RelativeLayout.LayoutParams
        )

        return mutableListOf(layoutRoot)
    }

    protected fun <T : View> createViewProvider(
        viewId: Int
    ): FindViewById<T> {
        return object : FindViewById<T>(viewId) {
            override fun getParent(): View {
                return mRootView
            }
        }
    }


    override fun getZIndex(): Int {
        return -1
    }

    companion object {
        /**
         * Each call overwrites WeakViewHolder.viewRef, so only the most recently detached view
         * stays referenced there.
         */
        private fun detachView(group: ViewGroup, view: View) {
            WeakViewHolder.viewRef = WeakReference(view)
            group.removeView(view)
        }
    }
}
