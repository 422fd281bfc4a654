/*
 * Implements CoverCallback with fixed answers. canShow, isEnabled, isLayerAttached, isFullScreen
 * and isPlaying return false, isModelSupported returns true, and showConfirm does nothing. Each
 * method first passes its arguments to the __fixer_ly06__ hook and returns the hook's value when
 * it is non-null, otherwise the fixed answer. It matches LayerAuthDefault except that isFullScreen
 * defaults to false.
 */
package com.alvabex.landscape.video.specific.layer.auth

import android.content.Context
import com.alvabex.landscape.video.specific.layer.base.callback.CoverCallback
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.layer.ILayer
import com.ss.ttvideoengine.model.VideoModel

/**
 * Callback for videos that are not long videos: no permission is granted and login does nothing,
 * only BashMp4 ABR is reported as supported.
 */
class LayerAuthRestricted : CoverCallback {

    /**
     * The context is not inspected, so the answer is false for every caller.
     */
    override fun canShow(context: Context): Boolean {
        val fix = __fixer_ly06__?.fix("isMember", "(Landroid/content/Context;)Z", this, arrayOf<Any>(context))
        return if (fix != null) fix.value as Boolean else false
    }

    /**
     * The function callback is never invoked, so a caller waiting on it gets no result.
     */
    override fun showConfirm(context: Context?, subEnterSource: String, function: ((Boolean) -> Unit)?) {
        val fix = __fixer_ly06__?.fix("goToLoginByVideoClarity", "(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V", this, arrayOf<Any?>(context, subEnterSource, function))
        if (fix != null) {
            return
        }
    }

    override fun isEnabled(): Boolean {
        val fix = __fixer_ly06__?.fix("isQiHaoResReady", "()Z", this, arrayOf<Any>())
        return if (fix != null) fix.value as Boolean else false
    }

    /**
     * The model is not inspected, so any model, including null, is reported as supported.
     */
    override fun isModelSupported(videoModel: VideoModel?): Boolean {
        val fix = __fixer_ly06__?.fix("isSupportBashMp4ABR", "(Lcom/ss/ttvideoengine/model/VideoModel;)Z", this, arrayOf<Any?>(videoModel))
        return if (fix != null) fix.value as Boolean else true
    }

    /**
     * The layer argument is ignored, and the answer is false unless the hook supplies one.
     */
    override fun isLayerAttached(layer: ILayer): Boolean {
        val fix = __fixer_ly06__?.fix("hasTryQiHaoVision", "(Lcom/ss/android/videoshop/layer/ILayer;)Z", this, arrayOf<Any>(layer))
        return if (fix != null) fix.value as Boolean else false
    }

    /**
     * The default is false here, unlike LayerAuthDefault, which returns true.
     */
    override fun isFullScreen(): Boolean {
            val fix = __fixer_ly06__?.fix("isLongVideo", "()Z", this, arrayOf<Any>())
            return if (fix != null) fix.value as Boolean else false
        }

    override fun isPlaying(): Boolean {
            val fix = __fixer_ly06__?.fix("isLogin", "()Z", this, arrayOf<Any>())
            return if (fix != null) fix.value as Boolean else false
        }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
