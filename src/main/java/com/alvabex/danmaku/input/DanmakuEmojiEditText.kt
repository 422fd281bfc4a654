package com.alvabex.danmaku.input

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.alvabex.feature.emoticon.view.EmojiEditText

/**
 * The send dialog's text field: emoji text, drawn in the chosen colour's gradient while
 * [canShowGradient] (off while the sender's identity shows).
 */
class DanmakuEmojiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EmojiEditText(context, attrs) {

    private var startColor = 0
    private var endColor = 0
    private var hasGradient = false

    var canShowGradient = true
        set(value) {
            field = value
            applyGradient()
        }

    fun updateGradient(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        hasGradient = true
        applyGradient()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    private fun applyGradient() {
        paint.shader = if (canShowGradient && hasGradient && width > 0) {
            LinearGradient(0f, 0f, width.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
        } else {
            null
        }
        invalidate()
    }
}
