/*
 * Clips drawing to a rounded rectangle covering the view's size, then lets the SuperCaller draw
 * content inside that clip.
 */
package com.alvabex.commonui.view.RoundHelper

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

open class ClipRoundDrawer(rids: FloatArray, caller: SuperCaller?) : RoundDrawer(rids, caller) {

    private val bounds: RectF = RectF()
    private val path: Path = Path()

    /**
     * Left and top stay zero, so the rectangle starts at the origin.
     */
    override fun updateSize(w: Int, h: Int) {
        bounds.right = w.toFloat()
        bounds.bottom = h.toFloat()
    }

    override fun draw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(bounds, getRids(), Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        getSuperCaller()?.draw(canvas)
        canvas.restore()
    }
}
