/*
 * Wraps SimpleTextView so that sizes set through setTextSize2 go through a TextScaleHelper, which
 * caps how far the system font scale can enlarge text. The helper starts with a cap of 1.3. A
 * layout attribute above 1.0 replaces that cap, and getCompatScale reports the scale actually
 * applied.
 */
package com.alvabex.commonui.view.textview

import android.content.Context
import android.util.AttributeSet
import com.alvabex.commonui.utils.ScaleUtils
import com.ss.android.article.video.landscape.R
import kotlin.ranges.coerceAtMost

class CustomScaleSimpleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SimpleTextView(context, attrs, defStyleAttr) {
    // still null while the super constructor calls the overridden setter
    private val scaleHelper: TextScaleHelper? = TextScaleHelper(this)

    init {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomScaleSimpleTextView)
        val fontScale = typeArray.getFloat(0, 0f)
        // Values of 1.0 or less leave the helper's cap unchanged, and so does the 0 default for an
        // unset attribute.
        if (fontScale > 1.0f) {
            setMaxFontScale(fontScale)
        }
        typeArray.recycle()
    }

    override fun setTextSize2(size: Float, unit: Int) {
        // A null helper or a false result falls back to the plain setter.
        if (scaleHelper?.setTextSize(unit, size) != true) {
            super.setTextSize2(size, unit)
        }
    }

    fun getCompatScale(): Float {
        val fontScale = ScaleUtils.getFontScale(context)
        val maxScale = scaleHelper?.getMaxFontScale() ?: return fontScale
        return maxScale.coerceAtMost(fontScale)
    }

    fun setMaxFontScale(value: Float?) {
        scaleHelper?.setMaxFontScale(value)
    }
}
