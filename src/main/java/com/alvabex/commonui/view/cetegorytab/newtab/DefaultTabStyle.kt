/*
 * Supplies the sizing values that CategoryTabViewHolder reads through TabClickListener: text
 * sizes, scales, dp padding and margin, an optional fixed height with a dp fallback, and an
 * optional font-scale cap. Each getter first consults the companion's sFixer, and a non-null
 * result supplies the value instead of the backing field. The fields start at zero or null, and
 * maxTextScale is set through setMaxTextScale.
 */
package com.alvabex.commonui.view.cetegorytab.newtab

import com.veldavia.builddependencies.fixer.IFixer

class DefaultTabStyle : TabClickListener {
    private var normalSizeValue = 0f
    private var selectedSizeValue = 0f
    private var normalScaleValue = 0f
    private var selectedScaleValue = 0f
    private var textPaddingValue = 0
    private var tabMarginValue = 0
    /**
     * Null, or any non-positive value, makes the holder use tabHeightDefault converted from dp
     * instead.
     */
    private var tabHeightValue: Int? = null
    private var tabHeightDefaultValue = 0
    /**
     * When this is null, the holder leaves the font scale uncapped and measures text with sp
     * conversion.
     */
    private var maxTextScaleValue: Float? = null

    override val normalSize: Float
        get() {
            // When sFixer answers, its value is cast to Float and replaces the field.
            val fix = sFixer?.fix("getNormalSize", "()F", this, NO_ARG)
            if (fix != null) {
                return fix.value as Float
            }
            return normalSizeValue
        }

    /**
     * This cap applies both to the text view and to width measurement; 1.15, for example, keeps a
     * 1.3 system font scale at 1.15.
     */
    fun setMaxTextScale(maxTextScale: Float) {
        val fix = sFixer?.fix("setMaxTextScale", "(F)V", this, arrayOf(maxTextScale))
        if (fix != null) {
            return
        }
        maxTextScaleValue = maxTextScale
    }

    override val selectedSize: Float
        get() {
            val fix = sFixer?.fix("getSelectedSize", "()F", this, NO_ARG)
            if (fix != null) {
                return fix.value as Float
            }
            return selectedSizeValue
        }

    override val normalScale: Float
        get() {
            val fix = sFixer?.fix("getNormalScale", "()F", this, NO_ARG)
            if (fix != null) {
                return fix.value as Float
            }
            return normalScaleValue
        }

    override val selectedScale: Float
        get() {
            val fix = sFixer?.fix("getSelectedScale", "()F", this, NO_ARG)
            if (fix != null) {
                return fix.value as Float
            }
            return selectedScaleValue
        }

    override val textPadding: Int
        get() {
            val fix = sFixer?.fix("getTextPadding", "()I", this, NO_ARG)
            if (fix != null) {
                return fix.value as Int
            }
            return textPaddingValue
        }

    override val tabMargin: Int
        get() {
            val fix = sFixer?.fix("getTabMargin", "()I", this, NO_ARG)
            if (fix != null) {
                return fix.value as Int
            }
            return tabMarginValue
        }

    override val tabHeight: Int?
        get() {
            val fix = sFixer?.fix("getTabHeight", "()Ljava/lang/Integer;", this, NO_ARG)
            if (fix != null) {
                // The value is cast as a nullable Int, so a fix result carrying null yields no
                // fixed height.
                return fix.value as Int?
            }
            return tabHeightValue
        }

    override val tabHeightDefault: Int
        get() {
            val fix = sFixer?.fix("getTabHeightDefault", "()I", this, NO_ARG)
            if (fix != null) {
                return fix.value as Int
            }
            return tabHeightDefaultValue
        }

    override val maxTextScale: Float?
        get() {
            val fix = sFixer?.fix("getMaxTextScale", "()Ljava/lang/Float;", this, NO_ARG)
            if (fix != null) {
                return fix.value as Float?
            }
            return maxTextScaleValue
        }

    companion object {
        @Volatile
        private var sFixer: IFixer? = null
        private val NO_ARG = emptyArray<Any?>()
    }
}
