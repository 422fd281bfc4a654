package com.alvabex.danmaku.input.view

import android.view.View

/** The send dialog's position and colour panel, as the dialog reads it. */
interface DanmakuInputPanelApi {
    /** The chosen position: 0 scrolling, 1 bottom, 2 top. */
    fun getPositionIndexInt(): Int

    /** The colour type of the chosen colour, 0 for the default one. */
    fun getColorGradientTypeInt(): Int

    fun getView(): View
}
