package com.alvabex.landscape_baselist.protocol.interact

import com.alvabex.lib.track.convert.TrackParentNode

/**
 * The geometry of the interaction mode: the video host on the left, the drawer on the right, and the
 * info bands above and below the video. The drawer slides over slideDistance from startOffset.
 */
interface InteractiveContext : TrackParentNode {
    fun isModeEnabled(): Boolean

    fun getDrawerWidth(): Int

    fun getVideoHostWidth(): Int

    fun getVideoContainerWidth(): Int

    fun getVideoHostHeight(): Int

    fun getTopInfoHeight(): Int

    fun getBottomInfoHeight(): Int

    val topHeight: Int
        get() = getTopInfoHeight()

    val bottomHeight: Int
        get() = getBottomInfoHeight()

    val contentWidth: Int
        get() = getVideoHostWidth()

    val contentHeight: Int
        get() = getVideoHostHeight()

    /** Where the drawer's left edge stands when it is open. */
    val startOffset: Int
        get() = getVideoContainerWidth()

    /** How far the drawer travels between closed and open. */
    val slideDistance: Int
        get() = getDrawerWidth()
}
