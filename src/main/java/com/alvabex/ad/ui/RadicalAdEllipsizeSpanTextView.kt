/*
 * Shows text with a drawable icon after it and keeps the result to at most two lines. setText
 * stores each new text and shows it with the icon attached to a trailing space. onMeasure reads
 * the first line's length once per text. If the second line holds a single character, the first
 * line's last character moves down to join the icon. If the text runs to three or more lines, the
 * second line is shortened and ends with "...". The rewritten builder is then passed back through
 * setText, which lets it through unchanged.
 */
package com.alvabex.ad.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.view.textview.SpanableTextView
import com.ss.android.article.video.landscape.R

class RadicalAdEllipsizeSpanTextView : SpanableTextView {

    private var originalText = ""
    private var lineCharCount = 0
    private var spannableText = SpannableStringBuilder()
    private var firstLineMeasured = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Shows the original text plus one space, with the icon span on that space and 4dp of left
     * padding.
     */
    private fun initOriginContentSpannable() {
        if (!TextUtils.isEmpty(originalText) && spannableText != null) {
            spannableText.clear()
            spannableText.append(originalText).append(" ")
            val drawableSpan1 = DrawableSpan(context, R.drawable.z1)
            drawableSpan1.setLeftPadding(UIUtils.dip2Px(context, 4F).toInt())
            var length = spannableText.length
            spannableText.setSpan(drawableSpan1, length - 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    // 保留符号在第二行尾部
    private fun updateContentSpannable(needKeepSymbol:Boolean) {
        spannableText.clear()

        try {
            // If lineCharCount exceeds the text length, the caught exception leaves the builder as
            // far as it was built, with no icon.
            val firstLine = originalText.substring(0, lineCharCount)
            if (needKeepSymbol) {
                // For "ABCDEFGHIJ" with lineCharCount 10, this produces "ABCDEFGHI\nJ", and the
                // icon follows the J.
                val firstLineWithoutEllipse = originalText.substring(0, lineCharCount - 1)
                val ellipse = firstLine.last()
                spannableText.append(firstLineWithoutEllipse).append("\n").append(ellipse)
            } else {
                // The layout is of the displayed text, which begins with originalText, so its line
                // offsets also index into originalText.
                val secondLineBegin = layout.getLineStart(1)
                var secondLineEnd = layout.getLineVisibleEnd(1)
                // The visible end can count the appended icon space, which lies past originalText.
                if (secondLineEnd > originalText.length) {
                    secondLineEnd = originalText.length
                }
                val secondLine = originalText.substring(secondLineBegin, secondLineEnd)
                // Drops the last five characters of the second line and adds "...". For example,
                // "hello world" becomes "hello ...". A second line shorter than five characters
                // keeps only the "...".
                val word = secondLine.substring(0, if (secondLine.length - 5 < 0) 0 else secondLine.length -5) + "..."
                spannableText.append(firstLine).append("\n").append(word)
            }

            spannableText.append(" ")
            val drawableSpan = DrawableSpan(context, R.drawable.z1)
            drawableSpan.setLeftPadding(UIUtils.dip2Px(context, 4F).toInt())
            val length = spannableText.length
            spannableText.setSpan(drawableSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
            // no-op
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (lineCount >= 2 && !TextUtils.isEmpty(originalText)) {
            // Measured once per captured text, from its first layout with two or more lines. The
            // text rewritten here does not change it.
            if (!firstLineMeasured) {
                lineCharCount = layout.getLineEnd(0) - layout.getLineStart(0)
                firstLineMeasured = true
            }

            // The layout has exactly two lines and the second holds one character.
            if (lineCount == 2 && layout.getLineEnd(1) - layout.getLineStart(1) == 1) {
                updateContentSpannable(true)
                setText(spannableText)
            } else if (lineCount >= 3){
                updateContentSpannable(false)
                setText(spannableText)
            }
        }

        // Runs after any rewrite, so the measured size reflects the text actually shown.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Each new non-empty text is captured and decorated. The text onMeasure sets back passes
     * through unchanged, so rewritten text is not decorated again.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text === spannableText || TextUtils.isEmpty(text)) {
            super.setText(text, type)
            return
        }

        firstLineMeasured = false
        originalText = text?.toString() ?: ""
        initOriginContentSpannable()
        super.setText(spannableText, type)
    }

    companion object
}
