/*
 * Builds a StaticLayout that lays out text the way a given TextView would, copying its paint,
 * alignment, line spacing and font padding. On API 23 and above it also copies break strategy,
 * hyphenation, text direction and a line limit. Alignment and text direction are read from
 * TextView methods called by name through reflection, with fixed fallbacks when a call fails. The
 * reflected Method objects are cached by name in one Hashtable shared by all calls. Below API 23
 * the older StaticLayout constructor is used, and maxLines is not applied.
 */
package com.alvabex.commonui.utils

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.widget.TextView
import com.bytedance.common.utility.Logger
import java.lang.reflect.Method
import java.util.Hashtable

object StaticLayoutCompat {
    // Reflected TextView methods, cached by name
    private val methodCache = Hashtable<String, Method>()

    @JvmStatic
    fun createStaticLayoutCompat(
        textView: TextView,
        text: CharSequence,
        width: Int,
        maxLines: Int
    ): StaticLayout {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Use new API for devices running Android M and above
            createStaticLayout(textView, text, width, maxLines)
        } else {
            // Fallback to deprecated methods for devices running Android L and below
            createStaticLayoutPre23(textView, text, width)
        }
    }

    private fun createStaticLayout(
        textView: TextView,
        text: CharSequence,
        width: Int,
        maxLines: Int
    ): StaticLayout {
        // If the method cannot be found or invoked, ALIGN_NORMAL is used.
        val alignment = invokeAndReturnWithDefault(
            textView,
            "getLayoutAlignment",
            Layout.Alignment.ALIGN_NORMAL
        )
        val heuristic = invokeAndReturnWithDefault(
            textView,
            "getTextDirectionHeuristic",
            TextDirectionHeuristics.FIRSTSTRONG_LTR
        )

        // The layout covers the whole text with the TextView's own paint, so font size and style
        // match. A maxLines of zero or less means no limit (Int.MAX_VALUE).
        return StaticLayout.Builder
            .obtain(text, 0, text.length, textView.paint, width)
            .setAlignment(alignment)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .setBreakStrategy(textView.breakStrategy)
            .setHyphenationFrequency(textView.hyphenationFrequency)
            .setMaxLines(if (maxLines <= 0) Int.MAX_VALUE else maxLines)
            .setTextDirection(heuristic)
            .build()
    }

    /**
     * On this path no line limit, break strategy, hyphenation or text direction is set.
     */
    private fun createStaticLayoutPre23 (
        textView: TextView,
        text: CharSequence,
        width: Int,
    ): StaticLayout {

        val alignment = invokeAndReturnWithDefault(
            textView,
            "getLayoutAlignment",
            Layout.Alignment.ALIGN_NORMAL
        )

        val lineSpacingMultiplier: Float
        val lineSpacingExtra: Float
        val includePad: Boolean

        // The public getters for line spacing and font padding exist from API 16 on; older
        // versions use reflection with defaults of 1.0, 0.0 and true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            lineSpacingMultiplier = textView.lineSpacingMultiplier
            lineSpacingExtra = textView.lineSpacingExtra
            includePad = textView.includeFontPadding
        } else {
            lineSpacingMultiplier = invokeAndReturnWithDefault(
                textView,
                "getLineSpacingMultiplier",
                1.0f
            )
            lineSpacingExtra = invokeAndReturnWithDefault(
                textView,
                "getLineSpacingExtra",
                0.0f
            )
            includePad = invokeAndReturnWithDefault(
                textView,
                "getIncludeFontPadding",
                true
            )
        }

        // The constructor lays out the full text at the given width in a single pass.
        return StaticLayout(
            text,
            textView.paint,
            width,
            alignment,
            lineSpacingMultiplier,
            lineSpacingExtra,
            includePad
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> invokeAndReturnWithDefault(
        `object`: Any,
        methodName: String,
        defaultValue: T,
    ): T {

        var result: T = defaultValue
        try {
            val method = getTextViewMethod(methodName)
            result = method!!.invoke(`object`, *arrayOfNulls<Any>(0)) as T
        } catch (e: Exception) {
            if (Logger.debug()) {
                val message = "Failed to invoke TextView#$methodName() method"
            }
        }

        return result
    }

    /**
     * getDeclaredMethod finds only methods declared by TextView itself, not inherited ones. A
     * found method is made accessible and cached. A failed lookup returns null and caches nothing,
     * so it is tried again on the next call.
     */
    private fun getTextViewMethod(methodName: String): Method? {
        var method: Method? = null
        try {
            // Hashtable is synchronized, so concurrent lookups do not corrupt the cache, although
            // two threads may both reflect the same name.
            method = StaticLayoutCompat.methodCache[methodName]
            if (null == method) {
                method = TextView::class.java
                    .getDeclaredMethod(methodName)
                method!!.isAccessible = true
                StaticLayoutCompat.methodCache[methodName] = method
            }
        } catch (e: Exception) {
            if (Logger.debug()) {
                val message = "Failed to retrieve TextView#$methodName() method"
            }
            method = null
        }

        return method
    }
}
