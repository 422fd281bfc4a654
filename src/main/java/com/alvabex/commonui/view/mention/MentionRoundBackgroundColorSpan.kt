/*
 * Draws a mention inside text as a pill with a rounded background, as a ReplacementSpan. getSize
 * reserves the text width plus padding. draw prepares the shared Paint, shortens the pill bottom
 * for short text according to playerMode and lineCount, dispatches on position and restores the
 * paint colour. Every position branch ends in setTwoLines.
 */
package com.alvabex.commonui.view.mention

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.alvabex.utility.XGUIUtils

class MentionRoundBackgroundColorSpan(private val backgroundColor: Int, private val textColor: Int, private val context: Context, private val lineCount: Int, private val playerMode: Int = 1) :
    ReplacementSpan() {
    /**
     * Set only by the compact constructor. It shrinks the padding in getSize from 14dp to 10dp.
     */
    private var compact: Boolean = false
    /**
     * Stays empty unless the position constructor is used. An empty or unknown string matches no
     * branch in draw, so the span reserves width but paints nothing.
     */
    private var position = ""

    /**
     * toString returns the raw string, which is the value draw compares position against.
     */
    enum class Position(var position: String) {
        STORY("story"),
        HALF_PLAYER("half_player"),
        FULL_PLAYER("full_player"),
        FULL_PLAYER_NEW("full_player_new"),
        IMMERSIVE_VIDEO("immersive_video"),
        DEFAULT("");

        override fun toString(): String {
            return position
        }
    }

    /**
     * Delegates to the primary constructor, so playerMode defaults to 1. That mode shortens the
     * bottom neither in draw nor in setTwoLines.
     */
    constructor(backgroundColor: Int, textColor: Int, context: Context, lineCount: Int, compact: Boolean, playerMode: Int = 1) : this(
        backgroundColor,
        textColor,
        context,
        lineCount,
        playerMode
    ) {
        this.compact = compact
    }

    constructor(backgroundColor: Int, textColor: Int, context: Context, lineCount: Int, position: String, playerMode: Int = 1) : this(
        backgroundColor,
        textColor,
        context,
        lineCount,
        playerMode
    ) {
        this.position = position
    }

    private fun setImmersive(canvas: Canvas, x: Float, top: Int, paint: Paint, text: CharSequence, start: Int, end: Int, bottom2: Float, y: Int, bottom: Int) {
        // immersive 模式下UI需求跟全屏一致
        setTwoLines(canvas, x, top, paint, text, start, end, bottom2, y, bottom)
    }

    private fun setFullPlayer(canvas: Canvas, x: Float, top: Int, paint: Paint, text: CharSequence, start: Int, end: Int, bottom2: Float, y: Int, bottom: Int) {
        setTwoLines(canvas, x, top, paint, text, start, end, bottom2, y, bottom)
    }

    private fun setFullPlayerNew(canvas: Canvas, x: Float, top: Int, paint: Paint, text: CharSequence, start: Int, end: Int, bottom2: Float, y: Int, bottom: Int) {
        setTwoLines(canvas, x, top, paint, text, start, end, bottom2, y, bottom)
    }

    private fun setHalfPlayer(canvas: Canvas, x: Float, top: Int, paint: Paint, text: CharSequence, start: Int, end: Int, bottom2: Float, y: Int, bottom: Int) {
        setTwoLines(canvas, x, top, paint, text, start, end, bottom2, y, bottom)
    }

    /**
     * roundRadius is 20dp plus half of 1dp, halved by an integer shift. At density 3 that gives 60
     * + (3 shr 1) = 61 px. The shadow is cleared on the shared paint and is not restored.
     */
    private fun setTwoLines(canvas: Canvas, x: Float, top: Int, paint: Paint, text: CharSequence, start: Int, end: Int, bottom2: Float, y: Int, bottom: Int) {
        val radius = XGUIUtils.dp2Px(context, 20f)
        val roundRadius = (radius + (XGUIUtils.dp2Px(context, 1F) shr 1)).toFloat()
        paint.clearShadowLayer()
        paint.fontMetrics.run {
            // this.top is the font metrics top, not the line top parameter
            val diffHeight = ascent - this.top
            // The shortened bottom2 is used in exactly the cases where draw shortened it;
            // otherwise the full line bottom applies. The pill runs from 4dp right of x to the
            // text width plus 12dp.
            var rect = if ((playerMode == 3 && lineCount <= 2) || (playerMode == 2 && lineCount <= 1)) {
                RectF(
                    x + XGUIUtils.dp2Px(context, 4f),
                    top.toFloat(),
                    x + (paint.measureText(text, start, end)
                        .toInt() + XGUIUtils.dp2Px(context, 12f)),
                    bottom2
                )
            } else {
                RectF(
                    x + XGUIUtils.dp2Px(context, 4f),
                    top.toFloat(),
                    x + (paint.measureText(text, start, end)
                        .toInt() + XGUIUtils.dp2Px(context, 12f)),
                    bottom.toFloat()
                )
            }
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
            paint.color = textColor
            // The first character is drawn alone and raised by the gap between the font's top and
            // ascent. For example, ascent -28 and top -32 raise it by 4 px. The rest starts after
            // the width of "@".
            canvas.drawText(text, start, start + 1, x + XGUIUtils.dp2Px(context, 7f), y - Math.abs(diffHeight).toFloat(), paint)
            canvas.drawText(
                text, start + 1, end,
                x + XGUIUtils.dp2Px(context, 7f) + paint.measureText("@", 0, 1),
                y.toFloat(), paint
            )
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The colour is restored at the end because the Paint is shared with the surrounding text;
        // the style, anti-alias and cap set here are left changed.
        val initColor = paint.color

        paint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeCap = Paint.Cap.BUTT
            color = backgroundColor
        }

        // Example: playerMode 3 with bottom 120 gives 100 for one line and about 109.1 for two
        // lines. playerMode 2 shortens only single-line text.
        val convertBottom = if (playerMode == 3) {
            when {
                lineCount == 2 -> (bottom / 1.1).toFloat()
                (lineCount <= 1) -> (bottom / 1.2).toFloat()
                else -> bottom.toFloat()
            }
        } else if (playerMode == 2) {
            when {
                (lineCount <= 1) -> (bottom / 1.2).toFloat()
                else -> bottom.toFloat()
            }
        } else {
            bottom.toFloat()
        }
        when (position) {
            Position.STORY.position -> {
                setTwoLines(canvas, x, top, paint, text, start, end, convertBottom, y, bottom)
            }

            Position.HALF_PLAYER.position -> {
                setHalfPlayer(canvas, x, top, paint, text, start, end, convertBottom, y, bottom)
            }

            Position.FULL_PLAYER.position -> {
                setFullPlayer(canvas, x, top, paint, text, start, end, convertBottom, y, bottom)
            }

            Position.FULL_PLAYER_NEW.position -> {
                setFullPlayerNew(canvas, x, top, paint, text, start, end, convertBottom, y, bottom)
            }

            Position.IMMERSIVE_VIDEO.position -> {
                setImmersive(canvas, x, top, paint, text, start, end, convertBottom, y, bottom)
            }
        }
        paint.color = initColor
    }

    /**
     * fm is left untouched, so the line height comes from the surrounding text. The width is the
     * text width plus 14dp, or 10dp when compact.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val dp10 = XGUIUtils.dp2Px(context, 10f)
        val padding = if (!compact) XGUIUtils.dp2Px(context, 14f) else dp10
        // finally return width of xx@xx
        return paint.measureText(text, start, end).toInt() + padding
    }
}
