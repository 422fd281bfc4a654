package com.alvabex.emoticon.protocol

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** The user's favourite stickers, shared by every board: list, collect, delete, loading state. */
interface ICollectEmoticonViewModel {
    fun collectEmoticon(url: String?, id: Long? = null, logData: EmoticonLogData?)

    fun collectEmoticonFromLocal(context: Context, maxFiles: Int? = null, logData: EmoticonLogData?)

    fun deleteCollectEmoticon(dataList: List<ImSticker>, data: EmoticonLogData?)

    val collectEmoticonListData: List<ImSticker>?

    fun isInit(): Boolean

    fun isListLoadSuccess(): Boolean

    fun observeCollectEmoticonList(lifecycleOwner: LifecycleOwner, observer: Observer<List<ImSticker>>)

    fun removeObserveCollectEmoticonList(observer: Observer<List<ImSticker>>)

    fun observeLoadingStatus(lifecycleOwner: LifecycleOwner, observer: Observer<LoadingStatus>)

    fun removeObserveLoadingStatus(observer: Observer<LoadingStatus>)

    fun requestCollectEmoticonList()
}
