/*
 * A one-line centred text view that, when a drawable is given, shows it as a small image right
 * after the text.
 */
package com.alvabex.commonui.uikit.bar

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.utils.spans.DrawableImageSpan
import com.alvabex.utility.getDpInt

class TagTextView(
        context: Context,
        text: String?,
        fontType: Int,
        textColor: Int,
        drawable: Drawable?) : XGTextView(context) {

    init {
        val spannable = drawable?.let {
            val gap = getDpInt(2)
            val textLength = text?.length ?: 0
            // mutate keeps the bounds and alpha changes below from reaching other users of the
            // same drawable state; the alpha 66.3 truncates to 66 on the 0–255 scale.
            it.mutate()
            it.setBounds(gap, 0, gap + getDpInt(12), getDpInt(12))
            it.alpha = 66.3.toInt()
            // The drawable is appended after the text in place of a trailing space.
            val magicSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER)
            } else {
                DrawableImageSpan(it)
            }
            val spannableString = SpannableString("${text.orEmpty()} ")
            // The span covers only the added space: for text "Hot", of length 3, the string is
            // "Hot " and the span runs from 3 to 4; for null text the string is " " and the span
            // runs from 0 to 1.
            spannableString.setSpan(magicSpan, textLength, textLength + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString
        }
        gravity = Gravity.CENTER
        maxLines = 1
        setFontType(fontType)
        setTextColor(textColor)
        setText(spannable ?: text)
    }
}
