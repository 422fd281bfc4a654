package com.alvabex.emoticon.protocol

import android.view.View

/** The row of recently used emojis. */
interface IRecentEmojiView {
    fun getView(): View

    fun bindData()

    fun bindEmojiEditText(emojiEditText: AbsEmojiEditText)

    fun canShowEmojiViewOutSide(): Boolean

    fun setOnEmojiSelectListener(listener: OnEmojiSelectListener)

    fun onViewShow()

    fun onViewDismiss()
}
