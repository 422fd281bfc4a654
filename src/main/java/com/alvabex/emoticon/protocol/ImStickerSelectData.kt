package com.alvabex.emoticon.protocol

/** A favourite sticker in the manage grid with whether it is picked for deletion. */
class ImStickerSelectData {
    var sticker: ImSticker? = null

    var selected: Boolean = false
}
