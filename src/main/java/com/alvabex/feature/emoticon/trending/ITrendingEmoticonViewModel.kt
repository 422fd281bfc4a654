package com.alvabex.feature.emoticon.trending

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.ImSticker

/** The trending stickers page's data: paged requests, the list, the server message. */
interface ITrendingEmoticonViewModel {
    fun observeTrendingEmoticonList(lifecycleOwner: LifecycleOwner, observer: Observer<List<ImSticker>>)

    /** isRefresh starts again from the first page; otherwise the next page is appended. */
    fun requestTrendingEmoticonList(isRefresh: Boolean, groupId: Long?)

    fun hasMore(): Boolean

    fun observeResponseMessage(owner: LifecycleOwner, observer: Observer<BaseResponse>)
}
