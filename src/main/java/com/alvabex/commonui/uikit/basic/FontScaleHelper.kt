/*
 * Sets a TextView's font size and weight from a numbered font type, and pads the view so each line
 * reaches a target line height in pixels. initFontAttrs reads the type, an optional line height
 * and a maximum scale ratio from XML attributes, then applies them through setActualFontType.
 * setActualFontType picks the size and height for the type, scales the height, and hands it to
 * setLineHeightCompat. setLineHeightCompat splits the gap between the target and the font's real
 * line height between the top and bottom padding and the extra line spacing. It records what it
 * added so the next call can take it back out first.
 */
package com.alvabex.commonui.uikit.basic

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.view.textview.TextScaleHelper
import com.alvabex.utility.getDpInt
import com.alvabex.utility.getSpInt
import com.ss.android.article.video.landscape.R

/**
 * Line height is stored in pixels. Each call to setLineHeightCompat replaces the padding and line
 * spacing it added before.
 */
class FontScaleHelper(private val context: Context, private val textView: TextView) {

    /**
     * Holds the maximum font scale; maxFontScale and compatScale read it back from here.
     */
    private val scaleHelper = TextScaleHelper(textView)

    // 默认的文字类型
    var fontType: Int = 4
        private set

    private var lineHeight: Int = getSpInt(21)

    // Padding and spacing last added by setLineHeightCompat, removed before adding new values.
    private var appliedTop: Int = 0
    private var appliedBottom: Int = 0
    private var appliedGen: Int = 0

    /**
     * 设置字体类型，并按类型设置字号和行高
     *
     * @param type 字体类型
     */
    @Suppress("MagicNumber")
    private fun setActualFontType(type: Int) {
        fontType = type
        // Stays 0 for a type not listed below, and the text size is then left unchanged.
        var lineHeight = 0
        when (type) {
            1 -> {
                textView.textSize = 21f
                lineHeight = 30
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            2 -> {
                textView.textSize = 19f
                lineHeight = 26
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            3 -> {
                textView.textSize = 17f
                lineHeight = 24
            }
            4 -> {
                textView.textSize = 15f
                lineHeight = 21
            }
            5 -> {
                textView.textSize = 12f
                lineHeight = 16
            }
            6 -> {
                textView.textSize = 10f
                lineHeight = 14
            }
            7 -> {
                textView.textSize = 15f
                lineHeight = 24
            }
            8 -> {
                textView.textSize = 15f
                lineHeight = 27
            }
            9 -> {
                textView.textSize = 12f
                lineHeight = 20
            }
            10 -> {
                textView.textSize = 13f
                lineHeight = 18
            }
            11 -> {
                textView.textSize = 13f
                lineHeight = 21
            }
            12 -> {
                textView.textSize = 14f
                lineHeight = 20
            }
            13 -> {
                textView.textSize = 23f
                lineHeight = 32
            }
        }
        // 大字号模式下按最大字体比率处理lineHeight大小
        this.lineHeight = if (ScaleUtils.isCompatEnable()) {
            (getDpInt(lineHeight) * compatScale).toInt()
        } else {
            getSpInt(lineHeight)
        }
        setLineHeightCompat(this.lineHeight)
    }

    /**
     * 给外部调用的，只有字体类型改变才会真正应用
     *
     * @param type
     */
    fun setFontType(type: Int) {
        // The field starts at 4, so setFontType(4) does nothing until a different type has been
        // applied.
        if (this.fontType == type) return
        setActualFontType(type)
    }

    fun initFontAttrs(attrs: AttributeSet?) {
        var attrLineHeight = 0
        if (null != attrs) {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.XGTextView)
            // The default 4 matches the field's initial value, so an absent attribute gives the
            // same type.
            fontType = array.getInt(0, 4)
            // 设置最大字体适配
            val ratio = array.getFloat(2, 0f)
            // Only a ratio above 1 sets a cap, so the 0 default and values up to 1 leave the cap
            // unset.
            if (ratio > 1) {
                setMaxFontScale(ratio)
            }
            attrLineHeight =
                array.getDimensionPixelSize(1, 0)
            array.recycle()
        }
        // Called even when the type is unchanged, because setFontType would skip an unchanged type
        // and the initial sizing must run.
        setActualFontType(fontType)
        // 0 means the attribute is absent. An explicit value replaces the font type's height.
        if (0 != attrLineHeight) {
            setLineHeightCompat(attrLineHeight)
        }
    }

    /**
     * 设置最大字体缩放比例
     */
    fun setMaxFontScale(maxRatio: Float?) {
        scaleHelper.setMaxFontScale(maxRatio)
    }

    /**
     * 设置字号
     *
     * @param unit 字号单位
     * @param size 字号
     */
    fun setTextSize(unit: Int, size: Float): Boolean {
        return scaleHelper.setTextSize(unit, size)
    }

    val compatScale: Float
        get() {
            var scale = ScaleUtils.getFontScale(context)
            val value = maxFontScale
            // Takes the smaller of the system font scale and the maximum when one is set. For
            // example, a system scale of 1.3 with a maximum of 1.15 gives 1.15.
            return value?.coerceAtMost(scale) ?: scale
        }

    fun setLineHeightCompat(lineHeight: Int) {
        if (lineHeight <= 0) {
            return
        }
        this.lineHeight = lineHeight

        // 设定行高和文字实际行高的差异，将弥补到上下内边距和行间距，
        // 即行间距=额外行间距+(行高-文字实际行高)
        val realLineHeight: Int =
            (textView.paint.fontMetricsInt.bottom - textView.paint.fontMetricsInt.top)
        // For example, a target of 63 px over a real height of 50 gives 13. The top padding then
        // grows by 7, the bottom padding by 6 and the extra line spacing by 13.
        val gen: Int = (this.lineHeight - realLineHeight).coerceAtLeast(0)
        // Runs when the gap was added before even if it is now 0, so the old padding and spacing
        // are removed.
        if (gen > 0 || appliedGen > 0) {
            val top: Int = gen / 2
            val bottom: Int = gen - top
            textView.setPadding(
                textView.getPaddingLeft(),
                textView.getPaddingTop() - appliedTop + bottom,
                textView.getPaddingRight(),
                textView.getPaddingBottom() - appliedBottom + top
            )
            textView.setLineSpacing(
                textView.getLineSpacingExtra() - appliedGen + gen,
                textView.getLineSpacingMultiplier()
            )
            appliedTop = bottom
            appliedBottom = top
            appliedGen = gen
        }
    }

    val maxFontScale: Float?
        get() = scaleHelper.getMaxFontScale()
}
