/*
 * Wraps AppCompatTextView so that every setTextSize call is first offered to a TextScaleHelper,
 * which limits how much the system font scale enlarges SP sizes. The cap defaults to 1.3 and can
 * be changed from a layout attribute or through setMaxFontScale. getCompatScale returns the
 * smaller of the cap and the system scale, or the system scale when there is no cap.
 */
package com.alvabex.commonui.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alvabex.commonui.utils.ScaleUtils
import com.ss.android.article.video.landscape.R
import kotlin.ranges.coerceAtMost

class CustomScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    // still null while the super constructor calls the overridden setter
    private val scaleHelper: TextScaleHelper? = TextScaleHelper(this)

    init {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomScaleTextView)
        val fontScale = typeArray.getFloat(0, -1f)
        // An unset attribute (-1) keeps the default cap, a value above 1.0 sets a new cap, exactly
        // 0 removes the cap, and any other value is ignored.
        if (fontScale > 1.0f) {
            setMaxFontScale(fontScale)
        } else if (fontScale == 0f) {
            setMaxFontScale(null)
        }
        typeArray.recycle()
    }

    fun setMaxFontScale(value: Float?) {
        scaleHelper?.setMaxFontScale(value)
    }

    fun getCompatScale(): Float {
        val fontScale = ScaleUtils.getFontScale(context)
        val maxScale = scaleHelper?.getMaxFontScale() ?: return fontScale
        return maxScale.coerceAtMost(fontScale)
    }

    override fun setTextSize(unit: Int, size: Float) {
        if (scaleHelper?.setTextSize(unit, size) != true) {
            super.setTextSize(unit, size)
        }
    }
}
