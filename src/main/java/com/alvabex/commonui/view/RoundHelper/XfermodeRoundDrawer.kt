package com.alvabex.commonui.view.RoundHelper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

class XfermodeRoundDrawer(rids2: FloatArray, caller: SuperCaller?) :
    RoundDrawer(rids2, caller) {
    private val bounds: RectF = RectF()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val path: Path = Path()

    init {
        // The inverse-filled path covers everything outside the rounded rect, and DST_OUT erases
        // drawn content there, so those pixels become transparent.
        path.fillType = Path.FillType.INVERSE_WINDING
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun updateSize(w: Int, h: Int) {
        bounds.right = w.toFloat()
        bounds.bottom = h.toFloat()
    }

    override fun draw(canvas: Canvas) {
        // The offscreen layer confines DST_OUT to this view's content; otherwise it would erase
        // what lies beneath.
        val count = canvas.saveLayer(
            0F, 0F, bounds.width(), bounds.height(),
            null, Canvas.ALL_SAVE_FLAG
        )
        path.reset()
        path.addRoundRect(bounds, getRids(), Path.Direction.CW)
        // Content must be drawn before the mask path, or DST_OUT has nothing to cut.
        getSuperCaller()?.draw(canvas)
        canvas.drawPath(path, paint)

        //绘制完成后通过Canvas.restoreToCount()回到之前的状态，把缓冲区的内容绘制在原来的画布上。
        canvas.restoreToCount(count)
    }
}
