package com.alvabex.emoticon.protocol

/** Follows the sticker search board: shown, results shown, dismissed. */
interface SearchEmotionBoardCallback {
    fun onShow()

    fun onSearchResultShow() {}

    fun onDismiss()
}
