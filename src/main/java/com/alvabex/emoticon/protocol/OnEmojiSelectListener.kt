package com.alvabex.emoticon.protocol

/** Told of the emoji picked: its position key, its code and the tab it was on. */
interface OnEmojiSelectListener {
    fun onSelectEmoji(position: String, type: Int, tabName: String)
}
