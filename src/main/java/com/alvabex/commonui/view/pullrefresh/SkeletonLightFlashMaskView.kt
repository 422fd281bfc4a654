/*
 * Shimmer mask for light-theme skeleton placeholders, with only its gradient colours chosen here.
 */
package com.alvabex.commonui.view.pullrefresh

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.ss.android.article.video.landscape.R

open class SkeletonLightFlashMaskView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defStyleAttr: Int = 0): FeedFlashMaskView(context, attributeSet, defStyleAttr) {
    override fun createShader(): Shader? {
        // The gradient spans from shineOffset to shineOffset plus width across the full height, so
        // it moves as the offset changes, and MIRROR repeats it reflected.
        return LinearGradient(shineOffset.toFloat(), 0f, (shineOffset + width).toFloat(), height.toFloat(), intArrayOf(resources.getColor(
            R.color.ck), resources.getColor(
            R.color.ci)), null, Shader.TileMode.MIRROR)
    }
}
