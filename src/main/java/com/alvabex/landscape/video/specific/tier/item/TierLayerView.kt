/*
 * Base for panels shown over the video player as dismissable layers. show first asks the layer's
 * PlayControlView inquirer to adjust the play controls, then shows the panel and calls
 * updateDataAndUI so subclasses refresh their content. initViews and setBackGround style the
 * panel's contentView with margins and a rounded drawable, and findView gives subclasses lookups
 * scoped to that contentView. Every method and property first offers the call to __fixer_ly06__
 * and skips or replaces its own work when that returns non-null.
 */
package com.alvabex.landscape.video.specific.tier.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.specific.drawable.RoundedTileDrawable
import com.alvabex.utility.getDpInt
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.commonbase.widget.AbstractDismissLayer
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

abstract class TierLayerView(context: Context, private val rootView: ViewGroup, layer: BaseVideoLayer): AbstractDismissLayer(context, rootView, layer.host, layer, false) {

    private val tierContext: Context = context
    private val tierLayer: BaseVideoLayer = layer

    companion object {
        // Hotfix hook; when set, a patch may take over a method and supply its result.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Builds a FindViewById for id whose parent is contentView, so the lookup searches within this
     * panel's content rather than the whole root.
     */
    protected fun <T : View> findView(id: Int): FindViewById<T> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("fv", "(I)Lcom/ss/android/videoshop/commonbase/ext/FindViewById;", this, arrayOf<Any?>(id))
            if (result != null) {
                return result.value as com.ss.android.videoshop.commonbase.ext.FindViewById<T>
            }
        }
        return object: FindViewById<T>(id) {
            override fun getParent(): View? {
                return contentView
            }
        }
    }

    override fun show(animEnable: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("show", "(Z)V", this, arrayOf<Any?>(animEnable)) != null) {
            return
        }
        // Goes through the layer property, so a subclass overriding layer changes which layer is
        // queried; when no PlayControlView inquirer exists the controls are left alone.
        val controlVideoLayer = layer.getLayerStateInquirer(PlayControlView::class.java)
        if (controlVideoLayer != null) {
            controlVideoLayer.showPlayControl(false, true, true, true, false, true, true)
        }

        super.show(animEnable)
        // The panel's data and views are brought up to date each time it shows.
        updateDataAndUI()
    }

    override fun initViews() {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("initViews", "()V", this, arrayOfNulls<Any>(0)) == null) {
            (contentView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = getDpInt(40)
                topMargin = getDpInt(8)
                bottomMargin = getDpInt(8)
                // Assigning the params back makes the view pick up the new margins.
                contentView?.layoutParams = this
            }
        }
    }

    override fun setBackGround() {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix("setBackGround", "()V", this, arrayOfNulls<Any>(0)) == null) {
            contentView?.setBackgroundDrawable(RoundedTileDrawable(context))

        }
    }

    open fun showLayer() {
        val fixer = __fixer_ly06__
        // Uses the same fixer key "show" as show(Boolean), told apart only by the "()V" signature;
        // shows without animation.
        if (fixer == null || fixer.fix("show", "()V", this, arrayOfNulls<Any>(0)) == null) {
            show(false)
        }
    }

    /**
     * Returns the context captured at construction; setBackGround builds its RoundedTileDrawable
     * with this property.
     */
    val context: Context
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getContext", "()Landroid/content/Context;", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as android.content.Context
                }
            }
            return tierContext
        }

    open val layer: BaseVideoLayer
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getLayer", "()Lcom/ss/android/videoshop/layer/stub/BaseVideoLayer;", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as com.ss.android.videoshop.layer.stub.BaseVideoLayer
                }
            }
            return tierLayer
        }

    /** Called each time the panel shows, to refresh its data and views; empty by default. */
    open fun updateDataAndUI() {}
}
