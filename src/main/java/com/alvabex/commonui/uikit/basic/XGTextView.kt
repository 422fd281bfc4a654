/*
 * A base text view that routes font type, line height, maximum font scale and text size through a
 * FontScaleHelper, which every constructor builds in init. When supportTouch is on, each setText
 * installs a fresh SupportTouchListener.
 */
package com.alvabex.commonui.uikit.basic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class XGTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private var fontHelper: FontScaleHelper? = null

    private fun init(attrs: AttributeSet?) {
        fontHelper = FontScaleHelper(context, this)
        fontHelper?.initFontAttrs(attrs)
    }

    fun getFontType(): Int? {
        return fontHelper?.fontType
    }

    fun setFontType(fontType: Int) {
        fontHelper?.setFontType(fontType)
    }

    fun setLineHeightCompat(value: Int) {
        fontHelper?.setLineHeightCompat(value)
    }

    fun setMaxFontScale(value: Float) {
        fontHelper?.setMaxFontScale(value)
    }

    /**
     * 是否需要TextView可以点击
     */
    private var supportTouch = false

    /**
     * 设置TextView可以被点击
     */
    fun setSupportTouch(value: Boolean) {
        supportTouch = value
    }



    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // The flag is read on each setText, so enabling it takes effect at the next text change.
        // Each call replaces the previous touch listener.
        if (supportTouch) {
            setOnTouchListener(SupportTouchListener())
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        // The helper is asked first. A null helper, which is the case for calls made before init,
        // or a result other than true falls back to super.
        if (fontHelper?.setTextSize(unit, size) != true) {
            super.setTextSize(unit, size)
        }
    }
}
