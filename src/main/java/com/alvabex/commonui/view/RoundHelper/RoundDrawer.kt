/*
 * Base for corner-rounding drawers: holds the corner radii and a SuperCaller that draws the
 * content each subclass wraps.
 */
package com.alvabex.commonui.view.RoundHelper

import android.graphics.Canvas

sealed class RoundDrawer(rids2: FloatArray, private val caller: SuperCaller?) {
    private var rids: FloatArray = rids2


    interface SuperCaller {
        fun draw(canvas: Canvas)
    }

    abstract fun updateSize(w: Int, h: Int)

    abstract fun draw(canvas: Canvas)


    fun getRids(): FloatArray {
        return rids
    }

    /**
     * Takes effect on the next draw, since subclasses rebuild their path on every call.
     */
    fun setRids(rids: FloatArray) {
        this.rids = rids
    }

    fun getSuperCaller(): SuperCaller? {
        return caller
    }
}
