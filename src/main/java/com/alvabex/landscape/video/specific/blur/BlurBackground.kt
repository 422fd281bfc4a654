/*
 * Builds the blurred background shown when playback ends, and fades it into the given ImageView.
 * It asks the player for a downscaled current frame, then falls back to the entity's cover image,
 * then to a plain black bitmap. setFinishBlurBg only registers the frame callback. Every later
 * path (frame, cover success, failure or cancel) ends in one call to setFinishBlurBgInner, which
 * blurs, sets the image and animates.
 */
package com.alvabex.landscape.video.specific.blur

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.facebook.imagepipeline.nativecode.NativeBlurFilter
import com.alvabex.base.utils.PercentUtils
import com.alvabex.feature.video.utils.ImageUtils
import com.alvabex.image.FrescoUtils
import com.alvabex.utility.SystemUtils
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.android.videoshop.mediaview.VideoFrameCallback

/**
 * The blurred end-page background, from a frame of the video or its cover.
 */
object BlurBackground {
    /**
     * A null inquirer yields 0, and a completed video yields 100 whatever its position. Otherwise
     * position and duration are widened to Long and handed to PercentUtils.toPercent.
     */
    @JvmStatic
    fun getPercent(videoStateInquirer: VideoStateInquirer?): Int =
        if (videoStateInquirer == null) 0
            else if (videoStateInquirer.isVideoPlayCompleted) 100
            else PercentUtils.toPercent(videoStateInquirer.currentPosition.toLong(), videoStateInquirer.duration.toLong())

    /**
     * Each read allocates a new 1280 by 720 bitmap filled with a theme color, and nothing is
     * cached.
     */
    private val Context.blackBitmap: Bitmap
        get() {
            val result = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)
            Canvas(result).drawColor(
                XGContextCompat.getColor(this, R.color.e))
            return result
        }

    @JvmStatic
    fun setFinishBlurBg(
        view: View?,
        ivBlur: ImageView?,
        layer: BaseVideoLayer?,
        config: BlurConfig) {
        if (view == null || ivBlur == null || layer == null) return
        val callback = object : VideoFrameCallback {
            override fun onVideoFrameReceive(bitmap: Bitmap?) {
                // A frame is used only while the app is in the foreground. Otherwise, or when no
                // frame came back, the cover path below is taken.
                if (bitmap != null && SystemUtils.isAppForeground(view.context)) {
                    setFinishBlurBgInner(view, bitmap, ivBlur, config)
                } else {
                    // No usable frame: fall back to the cover image
                    val url = ImageUtils.getUrlFromImageInfo(PlayEntityHelper.getCover(layer.playEntity), false)
                    if (url != null) {
                        FrescoUtils.loadImageBitmap(url, null, object : FrescoUtils.FrescoBitmapCallback<Bitmap> {
                            override fun onSuccess(uri: Uri?, bmp: Bitmap?) {
                                setFinishBlurBgInner(view, bmp, ivBlur, config)
                            }

                            override fun onFailure(uri: Uri?, throwable: Throwable?) {
                                setFinishBlurBgInner(view, null, ivBlur, config)
                            }

                            override fun onCancel(uri: Uri?) {
                                setFinishBlurBgInner(view, null, ivBlur, config)
                            }
                        })
                    } else {
                        setFinishBlurBgInner(view, null, ivBlur, config)
                    }

                }
            }
        }
        // The size is integer-divided by the compress ratio, so ratio 2 asks for 640 by 360, and a
        // ratio of 0 throws. Without an inquirer no frame is requested and no background is set.
        layer.videoStateInquirer?.getBitmapMax(
            callback,
            1280 / config.bitmapCompressRatio,
            720 / config.bitmapCompressRatio,
            true)
    }

    private fun setFinishBlurBgInner(
        view: View,
        firstFrameBitmap: Bitmap?,
        ivBlur: ImageView,
        config: BlurConfig) {
        if (view.context == null) return
        val destBitmap: Bitmap = if (firstFrameBitmap == null) {
            view.context.blackBitmap
        } else {
            try {
                // iterativeBoxBlur works in place and returns nothing, so the same bitmap object
                // is the result. With the defaults it runs 3 passes of radius 16.
                NativeBlurFilter.iterativeBoxBlur(firstFrameBitmap, config.blurIterations, config.blurRadius)
                firstFrameBitmap
            } catch (t: Throwable) {
                //native库出问题了
                view.context.blackBitmap
            }
        }
        ivBlur.setImageBitmap(destBitmap)
        val animatorList = ArrayList<Animator>()
        // Fades in from 20 percent to full opacity over the 200 ms set below. The set holds only
        // this one animator.
        val alpha = ObjectAnimator.ofFloat(
            ivBlur, "alpha", 0.2f, 1.0f)
        animatorList.add(alpha)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorList)
        animatorSet.duration = 200
        animatorSet.start()
    }
}
