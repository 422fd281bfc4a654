/*
 * Wraps a Fresco controller listener and passes the final-image and failure callbacks on to it.
 * Each callback first asks iFixer, and a non-null fix result stops the call from being forwarded.
 * onFinalImageSet goes through notifyFinalImageSet, so both entry points use the same check.
 */
package com.alvabex.landscape.video.specific.blur

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.veldavia.builddependencies.fixer.IFixer

open class CoverImageListener(coverImageLoadListener: BaseControllerListener<ImageInfo?>) : BaseControllerListener<ImageInfo?>() {
    /**
     * Receives every callback that is not intercepted; other BaseControllerListener callbacks are
     * not overridden here, so they never reach this delegate.
     */
    private val coverImageListener: BaseControllerListener<ImageInfo?> = coverImageLoadListener

    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    fun notifyFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        if (iFixer != null && iFixer!!.fix("onFinalImageSet",
                "(Ljava/lang/String;Lcom/facebook/imagepipeline/image/ImageInfo;Landroid/graphics/drawable/Animatable;)V",
                this,
                arrayOf(id, imageInfo, animatable)) != null
        ) {
            return
        }
        coverImageListener.onFinalImageSet(id, imageInfo, animatable)
    }

    override fun onFailure(id: String, throwable: Throwable) {
        if (iFixer != null && iFixer!!.fix("onFailure",
                "(Ljava/lang/String;Ljava/lang/Throwable;)V", this,
                arrayOf(id, throwable)) != null
        ) {
            return
        }
        coverImageListener.onFailure(id, throwable)
    }

    /**
     * Routing through notifyFinalImageSet means the framework callback and direct callers behave
     * the same.
     */
    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        notifyFinalImageSet(id, imageInfo, animatable)
    }
}
