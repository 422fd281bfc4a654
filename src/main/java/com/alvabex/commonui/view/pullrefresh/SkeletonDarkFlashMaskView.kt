/*
 * Diagonal shimmer mask for dark skeleton placeholders, supplying only the gradient the base mask
 * view animates.
 */
package com.alvabex.commonui.view.pullrefresh

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.ss.android.article.video.landscape.R

open class SkeletonDarkFlashMaskView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defStyleAttr: Int = 0): FeedFlashMaskView(context, attributeSet, defStyleAttr) {
    override fun createShader(): Shader? {
        // The gradient runs from (shineOffset, 0) to (shineOffset + width, height). For width 100
        // and offset 30, it spans x 30 to 130, and MIRROR reflects it beyond those ends.
        return LinearGradient(
            shineOffset.toFloat(),
            0f,
            (shineOffset + width).toFloat(),
            height.toFloat(),
            intArrayOf(
                resources.getColor(R.color.ky),
                resources.getColor(R.color.l0)
            ),
            null,
            Shader.TileMode.MIRROR
        )
    }
}
