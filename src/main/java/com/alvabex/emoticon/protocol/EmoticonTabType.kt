package com.alvabex.emoticon.protocol

/** The tabs an emoticon board can offer. */
enum class EmoticonTabType {
    SUPPORT_EMOTICON_TYPE_EMOJI,
    SUPPORT_EMOTICON_TYPE_TRENDING,
    SUPPORT_EMOTICON_TYPE_COLLECT,
    SUPPORT_EMOTICON_TYPE_REMOTE_EMOTICON,
    SUPPORT_EMOTICON_TYPE_REMOTE_EMOJI,
}

/** Only the local emoji tab. */
fun supportOnlyEmojiList(): List<EmoticonTabType> = listOf(EmoticonTabType.SUPPORT_EMOTICON_TYPE_EMOJI)

/** The default for comments without stickers: the emoji tab only. */
fun defaultEmojiTab(): List<EmoticonTabType> = supportOnlyEmojiList()

/** Every tab: emoji, trending, favourites and the server's sticker packs. */
fun supportAllTypeList(): List<EmoticonTabType> = EmoticonTabType.values().toList()

/** Whether the list asks for tabs that come from the server. */
fun enableRemoteTab(types: List<EmoticonTabType>?): Boolean =
    types != null && (types.contains(EmoticonTabType.SUPPORT_EMOTICON_TYPE_REMOTE_EMOTICON) ||
        types.contains(EmoticonTabType.SUPPORT_EMOTICON_TYPE_REMOTE_EMOJI))
