/*
 * Scales an ImageView's content by the system font scale, capped by an optional maximum, whenever
 * ScaleUtils.isCompatEnable() returns true. The hosting view forwards its drawable, layout-params
 * and measure callbacks here. Vector drawables get a scaled image matrix, measured sizes grow
 * outside the padding, and wrap-content heights give up vertical padding. Every path reads the cap
 * through scaleValue.
 */
package com.alvabex.commonui.view

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import com.alvabex.commonui.utils.ScaleUtils

class ImageScaleHelper(private val imageView: ImageView) {

    private var maxScale: Float? = null
    private var intrinsicWidth = 0

    fun getMaxScale(): Float? {
        return maxScale
    }

    /**
     * Returns the font scale capped at maxScale, or at 1.3 when no maximum is set. A maxScale of
     * zero or below disables the cap, and a missing context or configuration yields 1.0. For
     * example, a font scale of 1.5 with no maximum gives 1.3, while a font scale of 1.1 gives 1.1.
     */
    private val scaleValue: Float
        get() {
            val scale = maxScale ?: 1.3f
            return imageView.context?.resources?.configuration?.fontScale?.run {
                if (scale > 0 && this > scale) scale else this
            } ?: 1.0f
        }

    private val isScaleCompatEnable: Boolean
        get() {
            return ScaleUtils.isCompatEnable()
        }

    private fun scaleMatrix(matrix: Matrix) {
        val matrixValue = FloatArray(9)
        matrix.getValues(matrixValue)
        if (matrixValue[Matrix.MSCALE_X] > 1.0f) {
            return // the scale value has been set.
        }

        val scale = scaleValue
        matrix.setScale(scale, scale)
    }

    private fun fitPaddingWithScale() {
        imageView.drawable?.also {
            var top = imageView.paddingTop
            var bottom = imageView.paddingBottom

            val params = imageView.layoutParams
            var attachedH = 0

            params?.also {
                if (it.height == ViewGroup.LayoutParams.WRAP_CONTENT && imageView.drawable.intrinsicHeight > 0) {
                    // This is half the extra height that the raw font scale adds, not the capped
                    // scaleValue. An intrinsic height of 40 at a font scale of 1.3 gives 40 * 0.3
                    // / 2 = 6 pixels.
                    attachedH = (imageView.drawable.intrinsicHeight * (imageView.context?.resources?.configuration?.fontScale?.minus(1.0f) ?: 0.0f) / 2).toInt()
                    // Shrink the vertical padding by the extra height the font scale adds, never below zero
                    if (top > 0) {
                        top -= attachedH
                        top = if (top > 0) top else 0
                    }
                    if (bottom > 0) {
                        bottom -= attachedH
                        bottom = if (bottom > 0) bottom else 0
                    }
                }
            }
            imageView.setPadding(imageView.paddingLeft, top, imageView.paddingRight, bottom)
        }
    }

    /**
     * Scales only the content width and keeps the horizontal padding fixed. A measured width of
     * 100 with 10 + 10 padding at scale 1.3 gives 80 * 1.3 = 104, so the result is 124.
     */
    fun getMeasuredWidth(measuredWidth: Int): Int {
        return if (isScaleCompatEnable) {
            val scale = scaleValue
            val paddingH = imageView.paddingLeft + imageView.paddingRight
            val imageWidth = measuredWidth - paddingH
            (imageWidth * scale).toInt() + paddingH
        } else {
            measuredWidth
        }
    }

    /**
     * Re-applies the scale to the current drawable so that a new cap takes effect at once.
     */
    fun setMaxScale(maxScale: Float) {
        this.maxScale = maxScale
        onSetImageDrawable(imageView.drawable)
    }

    fun onSetImageDrawable(drawable: Drawable?) {
        if (isScaleCompatEnable && drawable != null) {
            intrinsicWidth = drawable.intrinsicWidth
            // Vector drawables on API 21 and up are scaled through an image matrix that is reset
            // first. Every other drawable is fitted centered instead.
            if (Build.VERSION.SDK_INT >= 21 && drawable is VectorDrawable) {
                imageView.scaleType = ImageView.ScaleType.MATRIX
                imageView.imageMatrix.also {
                    it.reset()
                    scaleMatrix(it)
                    imageView.imageMatrix = it
                }
            } else {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }

    fun onSetLayoutParams(params: ViewGroup.LayoutParams?) {
        if (isScaleCompatEnable) {
            fitPaddingWithScale()
        }
    }

    /**
     * Works like getMeasuredWidth but for the height, keeping the top and bottom padding fixed.
     */
    fun getMeasuredHeight(measuredHeight: Int): Int {
        return if (isScaleCompatEnable) {
            val scale = scaleValue
            val paddingH = imageView.paddingTop + imageView.paddingBottom
            val imageWidth = measuredHeight - paddingH
            (imageWidth * scale).toInt() + paddingH
        } else {
            measuredHeight
        }
    }

    companion object
}
