package com.alvabex.emoticon.protocol

/**
 * Told of the sticker picked on a board.
 */
interface EmoticonSelectListener {
    fun onEmoticonSelected(sticker: ImSticker?)
}
