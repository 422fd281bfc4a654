package com.alvabex.feature.emoticon.view

/** An emoji page's data source, under the name the emoji grid adapter uses. */
typealias ICommonEmojiViewModel = EmojiDataSource
