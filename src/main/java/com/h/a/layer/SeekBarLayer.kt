/*
 * Turns R.layout.mj into a video layer and lets subclasses adjust the inflated tree through two
 * hooks. onCreateView stores the root in rootView, runs initView, and returns that root with its
 * params as the layer's only view. initView applies visibility overrides first and view
 * replacements second. An override on an id that is also replaced acts on a view that is then
 * removed. The seekBar property resolves R.id.ux through a provider from bindView, so it only
 * works after inflation.
 */
package com.h.a.layer

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.alvabex.jupiter.WeakViewHolder
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.commonbase.widget.SeekBarForNewUI
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import java.lang.ref.WeakReference

/**
 * Video layer inflated from R.layout.mj; subclasses can change the visibility of views
 * or replace views by id.
 */
open class SeekBarLayer : BaseVideoLayer() {
    /**
     * Unlike the ConstraintLayout variant, the root is kept as a plain View, so the layout's root
     * may be any view type.
     */
    protected lateinit var rootView: View
    /**
     * The holder is built when the layer is constructed, but the view lookup waits until seekBar
     * is read.
     */
    private val seekBarHolder = bindView<SeekBarForNewUI>(R.id.ux)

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
                // Other values are skipped, as are ids that findViewById cannot find.
                if (value == View.VISIBLE || value == View.GONE || value == View.INVISIBLE) {
                    val visibilityView = rootView.findViewById<View>(key)
                    visibilityView?.visibility = value
                }
            }
        }

        val replacements = getViewReplacements()
        if (replacements != null) {
            for ((key, value) in replacements) {
                // A replacement whose id is missing from the tree is never added.
                val oldView = rootView.findViewById<View>(key)
                if (oldView != null) {
                    val parent = oldView.parent
                    if (parent is ViewGroup) {
                        // Because the old view is removed first, addView puts the replacement
                        // after the parent's other children, not at its old index.
                        detachView(parent, oldView)
                    }
                    // The copied id lets later findViewById(key) calls return the replacement; a
                    // replacement that already has a parent makes addView throw
                    // IllegalStateException.
                    value.id = key
                    value.layoutParams = oldView.layoutParams
                    value.setPadding(oldView.paddingLeft, oldView.paddingTop, oldView.paddingRight, oldView.paddingBottom)
                    (parent as? ViewGroup)?.addView(value)
                }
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
        // Returning here leaves rootView unassigned.
        if (context == null || inflater == null) {
            return null
        }

        rootView = inflater.inflate(R.layout.mj, layerMainContainer, false)
        initView(context)
        // The params come from inflating against layerMainContainer and must be
        // RelativeLayout.LayoutParams, or this cast throws ClassCastException.
        val layoutRoot = Pair.create(rootView, rootView.layoutParams as RelativeLayout.LayoutParams)

        return mutableListOf(layoutRoot)
    }

    fun <T : View> bindView(
        viewId: Int
    ): FindViewById<T> {
        return object : FindViewById<T>(viewId) {
            override fun getParent(): View {
                // rootView is lateinit, so lookups through this provider fail until onCreateView
                // has assigned it.
                return rootView
            }
        }
    }

    /**
     * Reading this delegates to seekBarHolder.
     */
    protected val seekBar: SeekBarForNewUI by seekBarHolder

    override fun getZIndex(): Int {
        return -1
    }

    companion object {
        /**
         * Each call overwrites WeakViewHolder.viewRef, so only the last detached view stays
         * referenced there.
         */
        private fun detachView(group: ViewGroup, view: View) {
            WeakViewHolder.viewRef = WeakReference(view)
            group.removeView(view)
        }
    }
}
