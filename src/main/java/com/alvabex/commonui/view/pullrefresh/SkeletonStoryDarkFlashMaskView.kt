/*
 * Variant of the dark skeleton shimmer for story placeholders that swaps the gradient colours and
 * forces the paint fully opaque.
 */
package com.alvabex.commonui.view.pullrefresh

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.ss.android.article.video.landscape.R

class SkeletonStoryDarkFlashMaskView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defStyleAttr: Int = 0): SkeletonDarkFlashMaskView(context, attributeSet, defStyleAttr) {
    override fun createShader(): Shader? {
        // Same diagonal span as the dark mask, running from shineOffset to shineOffset plus width
        // over the full height.
        return LinearGradient(shineOffset.toFloat(), 0f, (shineOffset + width).toFloat(), height.toFloat(), intArrayOf(resources.getColor(
            R.color.l0), resources.getColor(
            R.color.cj)), null, Shader.TileMode.MIRROR)
    }

    override fun getPaint(): Paint {
        var paint: Paint = super.getPaint()
        // The paint comes from the parent, and setting its alpha to 255 makes it fully opaque
        // before it is returned, whatever alpha it had.
        paint.alpha = 255
        return paint
    }
}
