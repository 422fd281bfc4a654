package com.alvabex.feature.emoticon.customize

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.emoticon.protocol.BaseResponse

/**
 * A sticker pack page's data: the request, its sticker list, the server message and the page
 * status (0 empty, 1 has content, 2 request failed).
 */
interface ICommonEmoticonViewModel {
    fun requestCustomizeEmoticonList()

    fun observeCustomizeEmoticonList(lifecycleOwner: LifecycleOwner, observer: Observer<List<Any>>)

    fun observeResponseMessage(lifecycleOwner: LifecycleOwner, observer: Observer<BaseResponse>)

    fun observePageStatus(lifecycleOwner: LifecycleOwner, observer: Observer<Int>)
}

/** The same contract under the name the view model implements. */
typealias CustomizeEmoticonListener = ICommonEmoticonViewModel
