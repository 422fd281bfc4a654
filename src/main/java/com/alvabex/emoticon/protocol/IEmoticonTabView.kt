package com.alvabex.emoticon.protocol

/** One page of the emoticon board, under the name the board layout uses. */
typealias IEmoticonTabView = EmoticonBoardView2
