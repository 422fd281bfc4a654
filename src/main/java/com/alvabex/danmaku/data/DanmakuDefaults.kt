package com.alvabex.danmaku.data

import com.alvabex.utility.getDpInt

/**
 * Sizes the danmaku bitmaps are decoded at: the round avatar drawn in an item, and the sender's
 * avatar in the input dialog.
 */
object DanmakuDefaults {
    @JvmStatic
    fun getAvatarSize(): Int = getDpInt(24)

    @JvmStatic
    fun getDefaultSize(): Int = getDpInt(34)
}
