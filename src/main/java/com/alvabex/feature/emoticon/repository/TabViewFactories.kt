package com.alvabex.feature.emoticon.repository

import android.content.Context
import com.alvabex.emoticon.protocol.EmoticonBoardView2
import com.alvabex.feature.emoticon.collect.CollectEmoticonView
import com.alvabex.feature.emoticon.trending.TrendingEmoticonView
import com.alvabex.feature.emoticon.view.EmojiPanelView
import com.alvabex.feature.emoticon.view.RecentEmojiViewModel

/** Builds the page of the local emoji tab: recent emojis first, then the default emoji list. */
object EmojiTabViewFactory : (Context) -> EmoticonBoardView2 {
    override fun invoke(context: Context): EmoticonBoardView2 =
        EmojiPanelView(context).also {
            it.tabName = "default"
            it.bindViewModel(RecentEmojiViewModel())
        }
}

/** Builds the page of the trending stickers tab. */
object TrendingTabViewFactory : (Context) -> EmoticonBoardView2 {
    override fun invoke(context: Context): EmoticonBoardView2 = TrendingEmoticonView(context)
}

/** Builds the page of the favourite stickers tab. */
object CollectTabViewFactory : (Context) -> EmoticonBoardView2 {
    override fun invoke(context: Context): EmoticonBoardView2 = CollectEmoticonView(context)
}
