package com.alvabex.emoticon.protocol

/** Follows the sticker search board: shown, results shown, dismissed. */
interface SearchEmotionBoardCallback {
    fun onShow()

    /** The result panel was shown (with its height) or hidden (height 0). */
    fun onSearchResultShow(isShow: Boolean, panelHeight: Int) {}

    fun onDismiss()
}
