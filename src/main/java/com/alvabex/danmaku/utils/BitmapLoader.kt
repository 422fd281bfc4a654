/*
 * Loads a remote image as a Bitmap scaled to the requested size through FrescoUtils, turning its
 * callback interface into two optional Kotlin lambdas. loadBitmap builds Fresco's ResizeOptions
 * and a private callback object, and that callback routes each outcome to onSuccess or onFailed.
 */
package com.alvabex.danmaku.utils

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.imagepipeline.common.ResizeOptions
import com.alvabex.image.FrescoUtils

object BitmapLoader {

    fun loadBitmap(
        url: String?,
        width: Int,
        height: Int,
        onSuccess: ((Bitmap) -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        // A null url returns at once, so neither lambda ever runs.
        if (url == null) return
        val option = ResizeOptions(width, height)
        FrescoUtils.loadImageBitmap(
            url,
            option,
            BitmapLoadCallback(
                onSuccess,
                onFailed
            )
        )
    }

    private class BitmapLoadCallback(
        private val onSuccess: ((Bitmap) -> Unit)?,
        private val onFailed: (() -> Unit)?
    ) :
        FrescoUtils.FrescoBitmapCallback<Bitmap> {
        /**
         * Cancellation invokes neither lambda.
         */
        override fun onCancel(uri: Uri?) {
        }

        override fun onSuccess(uri: Uri?, result: Bitmap?) {
            // A null or recycled result counts as failure, so onSuccess is reached only with a
            // usable bitmap.
            if (result == null || result.isRecycled) {
                onFailed?.invoke()
            } else {
                val bitmap = Bitmap.createBitmap(result)
                onSuccess?.invoke(bitmap)
            }
        }

        override fun onFailure(uri: Uri?, throwable: Throwable?) {
            onFailed?.invoke()
        }
    }

}
