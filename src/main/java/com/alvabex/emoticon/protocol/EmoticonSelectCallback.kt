package com.alvabex.emoticon.protocol

/** Hears a sticker tap, under the name the boards and adapters use. */
typealias EmoticonSelectCallback = StickerClickCallback
