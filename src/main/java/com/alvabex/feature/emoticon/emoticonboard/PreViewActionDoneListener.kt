package com.alvabex.feature.emoticon.emoticonboard

/** Hears the tap on the action text under a sticker's big preview. */
interface PreViewActionDoneListener {
    fun onActionDone()
}
