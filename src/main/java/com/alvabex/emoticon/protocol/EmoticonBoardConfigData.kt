package com.alvabex.emoticon.protocol

/** A sticker board's settings, under the name the board adapter uses. */
typealias EmoticonBoardConfigData = EmoticonPanelConfig
