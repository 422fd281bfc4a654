package com.alvabex.feature.emoticon.emoticonboard

/** A sticker cell, under the name the associate strip uses. */
typealias EmoticonItemViewHolder = StickerViewHolder
