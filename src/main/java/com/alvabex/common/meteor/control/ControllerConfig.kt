package com.alvabex.common.meteor.control

import android.content.res.Resources
import android.graphics.Color
import com.alvabex.common.meteor.render.item.ItemProvider

/**
 * What the render layers and items read while they measure, lay out and draw: text style, line
 * layout, how long a fixed item stays and how long a scrolling item takes to cross the view.
 */
open class ControllerConfig {
    val text = TextConfig()
    val layout = LayoutConfig()
    val scroll = ScrollConfig()

    /** A top or bottom item gives way to a newer one only after minShowDuration; it goes at maxShowDuration. */
    val maxShowDuration = Value(4000L)
    val minShowDuration = Value(2000L)

    /** Draw items for data whose drawType the default item does not draw (text 1001 and image 1002). */
    val itemProviders = HashMap<Int, ItemProvider>()

    class Value<T>(@Volatile var value: T)

    class TextConfig {
        var textSize = 18 * Resources.getSystem().displayMetrics.scaledDensity
        var textColor = Color.WHITE
        var strokeWidth = Resources.getSystem().displayMetrics.density
        var strokeColor = 0x99000000.toInt()
        var alpha = 255
    }

    class LayoutConfig {
        /** Height of one danmaku line, and the gap between two lines, in pixels of the display (24 dp, 4 dp). */
        var lineHeight = 24 * Resources.getSystem().displayMetrics.density
        var lineMargin = 4 * Resources.getSystem().displayMetrics.density
        var maxLines = 4
        /** Space kept free between two items of one scrolling line. */
        var itemMargin = 16 * Resources.getSystem().displayMetrics.density
    }

    class ScrollConfig {
        /** Time an item needs to cross the view from its right edge until it has left on the left. */
        var showDuration = 8000L
    }
}
