/*
 * Adapts text sizes, view dimensions and margins to the system font scale read from the Context
 * configuration, capping that scale at fixed limits. getFontScale is the single source of the
 * scale; getSuitableScale caps it at 1.3 and getImageScale at 1.15. Layout scaling acts only while
 * compatEnabled is true. It tags each view it touches so that later non-forced calls leave the
 * view alone.
 */
package com.alvabex.commonui.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.article.video.landscape.R

object ScaleUtils {

    private var compatEnabled: Boolean? = null
    @JvmStatic
    fun getSuitableScale(context: Context?): Float {
        return getFontScale(context).coerceAtMost(1.3f)
    }

    @JvmStatic
    @JvmOverloads
    fun textSizeConvertLimited(context: Context?, textSizeSp: Float, scale: Float? = null): Float {
        if (context == null) {
            return 0.0f
        }
        // Example: 16 sp with font scale 1.5 and limit 1.3 gives 16 / 1.5 * 1.3 ≈ 13.87, so after
        // the system multiplies by 1.5 the text grows only by 1.3; at font scale 1.2 the size
        // stays 16.
        val limitedScale = scale ?: getSuitableScale(context)
        val fs = getFontScale(context)
        return if (fs > limitedScale) {
            textSizeSp / fs * limitedScale
        } else {
            textSizeSp
        }
    }


    @JvmStatic
    fun scaleLayoutWidthHeight(view: View?, scale: Float) {
        return scaleLayoutWidthHeight(view, scale, false)
    }

    @JvmStatic
    fun scaleLayoutWidthHeight(view: View?, scale: Float, isForced: Boolean) {
        if (view != null && (compatEnabled == true)) {
            if (!isForced) {
                if (checkResizedAndMark(view)) {
                    return
                }
            }
            view.layoutParams?.let {
                // Only positive sizes are multiplied, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and
                // 0 keep their meaning; e.g. width 100 at scale 1.2 becomes 120.
                it.width = if (it.width > 0) (it.width * scale).toInt() else it.width
                it.height = if (it.height > 0) (it.height * scale).toInt() else it.height
            }
        }
    }

    // Replaces the child's original size inside the left margin with its scaled size
    @JvmStatic
    fun fitViewMarginLeftWithChildSize(view: View?, childSizeBeforeScaled: Int, scale: Float) {
        if (null != view) {
            val lp = view.layoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.takeIf { it.leftMargin > 0 && childSizeBeforeScaled > 0 }
                ?.apply {
                    // Example: margin 50, child 20 and scale 1.5 give 50 - 20 + 30 = 60.
                    leftMargin = (leftMargin - childSizeBeforeScaled +
                            childSizeBeforeScaled * scale).toInt()
                }
        }
    }

    @JvmStatic
    fun isCompatEnable(): Boolean {
        return compatEnabled ?: false
    }

    @JvmStatic
    private fun checkResizedAndMark(view: View): Boolean {
        // The first call sets the R.id.acw tag and returns false so scaling proceeds; any later
        // call sees the tag and returns true.
        return if (view.getTag(R.id.acw) == true) {
            true
        } else {
            view.setTag(R.id.acw, true)
            false
        }
    }

    @JvmStatic
    fun getImageScale(context: Context?): Float {
        return getFontScale(context).coerceAtMost(1.15f)
    }

    @JvmStatic
    fun getFontScale(context: Context?): Float {
        // Falls back to 1 when the context, its resources or its configuration is null.
        return context?.resources?.configuration?.fontScale ?: 1f
    }

}
