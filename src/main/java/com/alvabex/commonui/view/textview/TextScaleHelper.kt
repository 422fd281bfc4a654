/*
 * Converts SP text sizes into pixel sizes whose font scale is capped at maxFontScale, for
 * whichever of a TextView or a SimpleTextView its constructor received. Views call setTextSize
 * from their size setters. A false result, when ScaleUtils reports compat disabled or no cap is
 * set, tells the view to apply the size itself. setMaxFontScale stores a new cap and re-applies
 * the current size.
 */
package com.alvabex.commonui.view.textview

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.alvabex.commonui.utils.ScaleUtils

class TextScaleHelper {

    private var textView: TextView? = null
    private var simpleTextView: SimpleTextView? = null

    constructor(textView: TextView) {
        this.textView = textView
        init()
    }

    constructor(simpleTextView: SimpleTextView) {
        this.simpleTextView = simpleTextView
        init()
    }

    private var maxFontScale: Float? = null

    /**
     * Holds the last SP size passed to setTextSize, so that a new cap is re-applied from the
     * requested size rather than from a pixel size that was already capped.
     */
    private var lastTextSize : Float? = null

    /**
     * Example: density 3 and scaledDensity 4.5 give a scale of 1.5. With maxScale 1.3, a size of
     * 14 sp becomes 14 × 3 × 1.3 = 54.6 px.
     */
    private fun sp2pxLimited(dpValue: Float, maxScale: Float): Float {
        getContext()?.run {
            val displayMetrics = resources.displayMetrics
            val scale = displayMetrics.scaledDensity / displayMetrics.density
            val acScale = if (scale > maxScale) maxScale else scale
            return dpValue * displayMetrics.density * acScale
        }
        return 0f
    }

    private fun init() {
        // 最大字体适配系数，全局默认为 1.3
        setMaxFontScale(1.3f)
    }

    private fun setTextSizeSafe(unit: Int, size: Float) {
        // when scale compat enabled, we use px instead of sp, otherwise we use sp
        if (!setTextSize(unit, size)) {
            setOriginalTextSize(unit, size)
        }
    }

    private fun getOriginalTextSize(): Float {
        return textView?.textSize ?: simpleTextView?.textSize ?: 0f
    }

    private fun setOriginalTextSize(unit: Int, size: Float) {
        textView?.setTextSize(unit, size)
        simpleTextView?.setTextSize(size, unit)
    }

    private fun getContext(): Context? = textView?.context ?: simpleTextView?.context

    fun getMaxFontScale(): Float? = this.maxFontScale

    fun setMaxFontScale(scale: Float?) {
        val context = getContext()
        if (context != null) {
            maxFontScale = scale
            val currentSp = if (lastTextSize != null) {
                lastTextSize!!
            } else {
                // The cap has already been stored at this point, so later setTextSize calls still
                // use it.
                if (!(getOriginalTextSize() > 0)) {
                    return // no need to reset.
                }
                getOriginalTextSize() / context.resources.displayMetrics.scaledDensity
            }
            setTextSizeSafe(TypedValue.COMPLEX_UNIT_SP, currentSp)
        }
    }

    fun setTextSize(unit: Int, size: Float): Boolean {
        if (!ScaleUtils.isCompatEnable()) return false
        when (unit) {
            // A DIP size is re-applied as SP with the same number. For a view whose setTextSize
            // override calls back here, it re-enters the SP branch.
            TypedValue.COMPLEX_UNIT_DIP -> setOriginalTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                size
            )
            TypedValue.COMPLEX_UNIT_SP -> {
                lastTextSize = size
                val maxScale = maxFontScale
                if (maxScale != null) {
                    setOriginalTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        sp2pxLimited(size, maxScale)
                    )
                } else {
                    return false
                }
            }
            else -> return false
        }
        return true
    }
}
