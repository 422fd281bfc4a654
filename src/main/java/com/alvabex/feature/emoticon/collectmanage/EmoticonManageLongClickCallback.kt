package com.alvabex.feature.emoticon.collectmanage

import com.alvabex.emoticon.protocol.ImSticker

/** Hears a long press on a sticker of the manage grid. */
interface EmoticonManageLongClickCallback {
    fun onEmoticonLongClick(emoticon: ImSticker)
}

/** The same callback under the name the manage view implements. */
typealias StickerLongClickCallback = EmoticonManageLongClickCallback
