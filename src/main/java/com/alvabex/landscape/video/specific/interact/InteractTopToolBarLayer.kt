/*
 * Manages a top toolbar that shows a title for the current play entity. onCreateView inflates the
 * root ConstraintLayout, and initView leaves it GONE and transparent. Each event of type 1000154
 * reloads the title through bindInfo. The title view is resolved through a FindViewById delegate
 * whose parent is rootView, so the lateinit root must be assigned before the title is touched. As
 * in the other layers here, each method first defers to the static IFixer.
 */
package com.alvabex.landscape.video.specific.interact

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.framework.entity.feed.Article
import com.alvabex.landscape.video.protocol.player.PlayerMarker
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.longvideo.entity.Episode
import com.alvabex.utility.setVisibilityGone
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class InteractTopToolBarLayer : BaseVideoLayer() {
    /**
     * Assigned only in onCreateView; reading it earlier, directly or through titleView's parent,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: ConstraintLayout
    private val titleView: TextView by fv(id = R.id.xf)
    private var titleShown = false

    /**
     * Builds the delegate behind titleView: a FindViewById for id whose getParent returns
     * rootView, so the id is looked up inside this layer's inflated layout.
     */
    private fun <T : View> fv(id: Int): FindViewById<T> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "fv",
                "(I)Lcom/alvabex/landscape/video/specific/interact/InteractTopToolBarLayer\$fv\$1;",
                this,
                arrayOf(id)
            )
            if (result != null) {
                return result.value as FindViewById<T>
            }
        }
        return object : FindViewById<T>(id) {
            override fun getParent(): View {
                val fix = __fixer_ly06__
                if (fix != null) {
                    val result = fix.fix(
                        "getParent",
                        "()Landroid/view/View;",
                        this,
                        arrayOf()
                    )
                    if (result != null) {
                        return result.value as View
                    }
                }
                return rootView
            }
        }
    }

    /**
     * Puts the toolbar in its hidden starting state, GONE with alpha 0, and clears titleShown.
     */
    private fun initView() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("initView", "()V", this, arrayOf()) != null) {
            return
        }
        rootView.setVisibilityGone()
        rootView.alpha = 0f
        titleShown = false
    }

    /**
     * Chooses the title by entity kind: for a LongPlayerEntity, the subTitle of its "episode"
     * model param; otherwise, the mTitle of its "article" param. If playEntity is null or
     * getModelParam returns null, title is null and the TextView is cleared.
     */
    private fun bindInfo() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("bindInfo", "()V", this, arrayOf()) != null) {
            return
        }
        val title: String? = if (playEntity is LongPlayerEntity) {
            playEntity?.let { PlayEntityUtils.getModelParam(it, "episode", Episode::class.java) }?.subTitle
        } else {
            playEntity?.let { PlayEntityUtils.getModelParam(it, "article", Article::class.java) }?.mTitle
        }
        titleView.text = title
    }

    /**
     * Returns an empty PlayerMarker object; it adds no behaviour and only gives the layer an
     * inquirer of that type.
     */
    override fun createLayerStateInquirer(): LayerStateInquirer {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "createLayerStateInquirer",
                "()Lcom/ss/android/videoshop/api/LayerStateInquirer;",
                this,
                arrayOf()
            )
            if (result != null) {
                return result.value as LayerStateInquirer
            }
        }
        return object : PlayerMarker {}
    }

    /**
     * Subscribes to a single event type, the one handleVideoEvent answers by rebinding the title.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixResult = fix.fix("getSupportEvents", "()Ljava/util/ArrayList;", this, arrayOf())
            if (fixResult != null) {
                return fixResult.value as ArrayList<Int>
            }
        }
        val result = ArrayList<Int>()
        result.add(1000154)
        return result
    }

    override fun getZIndex(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getZIndex",
                "()I",
                this,
                arrayOf()
            )
            if (result != null) {
                return result.value as Int
            }
        }
        return LandVideoLayerType.INTERACT_TOP_TOOLBAR_SV.zIndex
    }

    /**
     * Rebinds the title on type 1000154, the same type on which InteractPermanentSeekBarLayer
     * re-checks its visibility, then returns super.handleVideoEvent's result for any non-null
     * event; a null event returns false.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "handleVideoEvent",
                "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z",
                this,
                arrayOf<Any?>(event)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        if (event != null) {
            if (event.type == 1000154) {
                bindInfo()
            }
            return super.handleVideoEvent(event)
        }
        return false
    }

    /**
     * Inflates R.layout.g6 against layerMainContainer without attaching it, and casts it to
     * ConstraintLayout, which throws if the layout's root is another class. Returns null when
     * context or inflater is missing.
     */
    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>>? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "onCreateView",
                "(Landroid/content/Context;Landroid/view/LayoutInflater;)Ljava/util/List;",
                this,
                arrayOf<Any?>(context, inflater)
            )
            if (result != null) {
                return result.value as List<Pair<View, RelativeLayout.LayoutParams>>
            }
        }
        return if (context == null || inflater == null) {
            null
        } else {
            rootView = PreloadViewHelper.getPreloadView(
                inflater,
                context,
                R.layout.g6,
                layerMainContainer,
                false
            ) as ConstraintLayout
            // Must follow the rootView assignment, since initView reads rootView.
            initView()
            mutableListOf(Pair.create(rootView as View, rootView.layoutParams as RelativeLayout.LayoutParams))
        }
    }

    companion object {
        /**
         * When it is set and returns a non-null result for a method, that result replaces the
         * method's own logic.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
