package com.alvabex.emoticon.protocol

import android.view.View

/** The tabbed emoticon board an input dialog embeds. */
interface IEmoticonView {
    fun getView(): View

    fun bindEmojiEditText(emojiEditText: AbsEmojiEditText)

    fun bindReportMessage(logData: EmoticonLogData)

    fun setOnEmojiSelectListener(listener: OnEmojiSelectListener)

    fun setEmoticonSelectListener(listener: EmoticonSelectListener?)

    fun setSearchEmoticonCallback(searchEmotionBoardCallback: SearchEmotionBoardCallback?)

    fun setHeight(height: Int)

    fun onViewShow()

    fun onDismiss()

    fun updateEmoticonData()
}
