/*
 * Passes PlayerAnimView calls on to every PlayControlBase callback that IVideoHolderService
 * returns for this layer's context. The list is fetched again on every call rather than cached.
 * showPlayControl applies the change in each callback and, when animating, gathers the animators
 * they return. onBind is mapped to each callback's onHide and reset to onShow. The layer takes no
 * events and draws nothing itself.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.animation.Animator
import android.util.Pair
import com.alvabex.base.extension.service
import com.alvabex.landscape.video.protocol.playcontrol.PlayControlBase
import com.alvabex.landscape.video.protocol.player.PlayerAnimView
import com.alvabex.landscape.video.protocol.service.IVideoHolderService
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * PlayerAnimView的回调层
 */
class VideoHostLayer : BaseVideoLayer() {

    /**
     * Asks the service each time, so a callback list that changes between calls is seen on the
     * next call.
     */
    protected fun getCallbacks(): List<PlayControlBase> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix = fix.fix("getCallbacks", "()Ljava/util/List;", this, arrayOf())
            if (iFix != null) {
                return iFix.value as List<PlayControlBase>
            }
        }
        return service(IVideoHolderService::class).getVideoLayerCallbacks(context)
    }

    override fun createLayerStateInquirer(): LayerStateInquirer {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix =
                fix.fix(
                    "createLayerStateInquirer",
                    "()Lcom/ss/android/videoshop/api/LayerStateInquirer;",
                    this,
                    arrayOf()
                )
            if (iFix != null) {
                return iFix.value as LayerStateInquirer
            }
        }
        return object : PlayerAnimView {
            @Volatile
            private var __fixer_ly06__: IFixer? = null

            /**
             * Without animation, each callback applies the change at once and null is returned.
             * With animation, the named animators from each callback are merged in callback order,
             * and null lists are skipped. The result is empty when no callback returns any
             * animators, and nothing is started here.
             */
            override fun showPlayControl(
                show: Boolean,
                animate: Boolean
            ): MutableList<Pair<String, Animator>>? {
                val fix = __fixer_ly06__
                if (fix != null) {
                    val iFix = fix.fix(
                        "showPlayControl",
                        "(ZZ)Ljava/util/List;",
                        this,
                        arrayOf(java.lang.Boolean.valueOf(show), java.lang.Boolean.valueOf(animate))
                    )
                    if (iFix != null) {
                        return iFix.value as MutableList<Pair<String, Animator>>?
                    }
                }
                if (!animate) {
                    for (callback in getCallbacks()) {
                        callback.showPlayControl(show, false)
                    }

                    // 不需要动画时返回null
                    return null
                }

                val result = ArrayList<Pair<String, Animator>>()
                for (callback in getCallbacks()) {
                    val list = callback.showPlayControl(show, true)
                    list?.let {
                        result.addAll(it)
                    }
                }
                return result
            }

            /**
             * Binding hides every callback's controls, in the order the service lists them.
             */
            override fun onBind() {
                val fix = __fixer_ly06__
                if (fix != null && fix.fix(
                        "onBind",
                        "()V",
                        this,
                        arrayOf()
                    ) != null
                ) {
                    return
                }
                for (callback in getCallbacks()) {
                    callback.onHide()
                }
            }

            /**
             * Resetting shows every callback's controls again, in the same order.
             */
            override fun reset() {
                val fix = __fixer_ly06__
                if (fix != null && fix.fix(
                        "reset",
                        "()V",
                        this,
                        arrayOf()
                    ) != null
                ) {
                    return
                }
                for (callback in getCallbacks()) {
                    callback.onShow()
                }
            }
        }
    }

    /**
     * An empty list: no video events reach this layer, and all work arrives through its inquirer.
     */
    public override fun getSupportEvents(): ArrayList<Int> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix = fix.fix("getSupportEvents", "()Ljava/util/ArrayList;", this, arrayOf())
            if (iFix != null) {
                return iFix.value as ArrayList<Int>
            }
        }
        return arrayListOf()
    }

    override fun getZIndex(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFix = fix.fix("getZIndex", "()I", this, arrayOf())
            if (iFix != null) {
                return iFix.value as Int
            }
        }
        return LandVideoLayerType.VIDEO_HOST_LAYER.zIndex
    }

    companion object {
        /**
         * Shared by all instances; when set, a non-null fix result replaces the body of the method
         * that consulted it.
         */
        @Volatile private var __fixer_ly06__: IFixer? = null
    }
}
