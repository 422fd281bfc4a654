package com.alvabex.danmaku.utils

import android.content.Context
import com.alvabex.base.pad.PadDeviceUtils

/** Whether the send dialog and its panel run on a tablet, where they get wider side padding. */
object DanmakuDeviceUtils {
    fun isPad(context: Context): Boolean =
        PadDeviceUtils.isPad() || context.resources.configuration.smallestScreenWidthDp >= 600

    fun isTablet(context: Context): Boolean = isPad(context)
}
