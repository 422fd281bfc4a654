package com.alvabex.emoticon.protocol

import android.view.View

/** The strip of stickers matching the typed text. */
interface IAssociateEmoticonView {
    fun getView(): View

    fun bindEmojiEditText(emojiEditText: AbsEmojiEditText)

    fun bindReportMessage(logData: EmoticonLogData)

    fun setEmoticonSelectListener(listener: EmoticonSelectListener?)

    fun triggerAssociate()

    fun dismiss()
}
