/*
 * Handles three XGTextView keys by reading params.value as raw text rather than resolving it
 * through AttrUtils, and passes every other key to AttrUtils.translateByDefault. font_type names
 * are turned into the integer codes that setFontType receives. Nothing is stored, so
 * onTranslateEnd is empty.
 */
package com.alvabex.landscape.preload.specific.attribute

import android.view.ViewGroup
import com.alvabex.commonui.uikit.basic.XGTextView
import com.by.vallaro.utils.AttrUtils
import com.by.vallaro.data.ParamsType

class TextViewTranslator {
    /**
     * Maps a name to its code; the codes follow list order, not the digits in the name, so "h_4_1"
     * gives 7. Any unlisted name throws instead of returning false.
     */
    private fun translateFontType(value: String): Int {
        return when (value) {
            "h_1" -> 1
            "h_2" -> 2
            "h_3" -> 3
            "h_4" -> 4
            "h_5" -> 5
            "h_6" -> 6
            "h_4_1" -> 7
            "h_4_2" -> 8
            "h_5_1" -> 9
            "h_13" -> 10
            "h_13_1" -> 11
            "h_14" -> 12
            "h_23" -> 13
            else -> {
                throw Exception("XGTextView un support font_type. add in XGTextViewTranslator")
            }
        }
    }

    private fun translateInner(
        attrKey: String,
        params: ParamsType,
        view: XGTextView,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        val ret: Boolean

        when (AttrUtils.normalizeAttrKey(attrKey)) {
            "lineHeightCompat" -> {
                // toInt throws NumberFormatException for text like "12.5", and no unit conversion
                // happens.
                view.setLineHeightCompat(params.value.toInt())
                ret = true
            }
            "font_type" -> {
                view.setFontType(translateFontType(params.value))
                ret = true
            }
            "max_font_scale" -> {
                // toFloat accepts text such as "1.3" but throws on malformed input.
                view.setMaxFontScale(params.value.toFloat())
                ret = true
            }

            else -> {
                ret = false
            }
        }

        return ret
    }


    fun translate(
        attrKey: String,
        params: ParamsType,
        view: XGTextView,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        // Falls back only when none of the three keys matched.
        if (translateInner(attrKey, params, view, layoutParams)) return true

        return AttrUtils.translateByDefault(view.context, this::class.java.simpleName, attrKey)
    }

    fun onTranslateEnd(view: XGTextView, layoutParams: ViewGroup.LayoutParams) {

    }
}
