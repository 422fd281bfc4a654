/*
 * Holds sticker search results as LiveData and pages through them with SearchEmoticonRepository.
 * requestSearchEmoticonList starts a new search: it clears the list, resets paging and increments
 * searchGeneration. loadMoreSearchEmoticonList then fetches further pages, using the stored
 * keyWord and the offset the server last returned. Both methods append the returned stickers to
 * the current list and publish baseResp through responseMessage. Callbacks from an older search
 * are dropped by comparing a captured generation number with the current one.
 */
package com.alvabex.feature.emoticon.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.EmoticonListResponse
import com.alvabex.emoticon.protocol.EmoticonRequestObserver
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.feature.emoticon.util.EmoticonReporter

class SearchEmoticonViewModel : ViewModel() {
    private val repository = SearchEmoticonRepository()

    fun observeSearchEmoticonList(lifecycleOwner: LifecycleOwner, observer: Observer<List<ImSticker>?>) {
        this.searchEmoticonList.observe(lifecycleOwner, observer)
    }

    /**
     * When no server response exists, this posts a new BaseResponse carrying only toastMsg, so
     * observers still receive a message; otherwise it forwards the server's response.
     */
    fun handleFail(response: BaseResponse?, toastMsg: String) {
        if (response == null) {
            val message = BaseResponse().apply {
                statusMessage = toastMsg
            }
            this.responseMessage.value = message
        } else
            this.responseMessage.value = response
    }

    /**
     * Stays null until the first search clears it to an empty list.
     */
    private val searchEmoticonList: MutableLiveData<List<ImSticker>?> by lazy {
        MutableLiveData<List<ImSticker>?>()
    }

    private val responseMessage: MutableLiveData<BaseResponse?> by lazy {
        MutableLiveData<BaseResponse?>()
    }

    /**
     * Paging cursor. A new search resets it to 0, and it is then replaced by the server's offset,
     * which becomes null if the response omits it.
     */
    var offset: Int? = 0

    private var limit: Int? = 0

    private var hasMore: Boolean? = true
    private var keyWord: String = ""
    /**
     * Only new searches increment this counter. Each callback compares its captured copy against
     * it to tell whether it is still current.
     */
    private var searchGeneration: Int = 0

    fun setLimit(limit: Int?) {
        this.limit = limit
    }

    fun setHasMore(hasMore: Boolean?) {
        this.hasMore = hasMore
    }

    fun requestSearchEmoticonList(keyWord: String) {
        // 清除数据
        searchEmoticonList.value = ArrayList()

        this.keyWord = keyWord
        offset = 0
        hasMore = true
        // Requests a page sized to the layout. For example, 4 columns gives 4 * 2 * 4 = 32
        // stickers.
        limit = EmoticonLayoutUtils.getBestEmoticonColumns() * 2 * 4
        // The prefix increment makes this request's number equal the new counter. A request still
        // in flight from an earlier search, say number 2 when the counter is now 3, returns early.
        val generation = ++searchGeneration
        repository.getSearchEmoticonList(null, keyWord, offset, limit, object : EmoticonRequestObserver<EmoticonListResponse> {
            override fun onRequestSuccess(result: EmoticonListResponse?) {
                if (generation != searchGeneration) return
                offset = result?.offset
                setLimit(result?.limit)
                setHasMore(result?.hasMore)

                // Builds a new list instead of mutating the old one, so observers receive a fresh
                // instance. Because the list was cleared at the start, the first page holds only
                // the new stickers.
                val list = ArrayList<ImSticker>().apply {
                    searchEmoticonList.value?.let {
                        addAll(it)
                    }
                    result?.stickers?.let {
                        addAll(it)
                    }
                }
                searchEmoticonList.value = list
                responseMessage.value = result?.baseResp
                val code = result?.baseResp?.statusCode
                EmoticonReporter.reportSearchRequest("search_emoticon", code)
            }

            override fun onRequestFail(response: BaseResponse?) {
                if (generation != searchGeneration) return
                // An offset still at 0 means no page has been stored for this search, so the list
                // is emptied. A failure after that keeps the stickers already shown.
                if (offset == 0) {
                    // 清除数据
                    searchEmoticonList.value = ArrayList()
                }
                handleFail(response, "")
                EmoticonReporter.reportSearchRequest("search_emoticon", response?.statusCode)
            }
        })
    }

    fun getSearchEmoticonList(): List<ImSticker>? {
        return searchEmoticonList.value
    }

    fun observeResponseMessage(lifecycleOwner: LifecycleOwner, observer: Observer<BaseResponse?>) {
        this.responseMessage.observe(lifecycleOwner, observer)
    }

    /**
     * A null hasMore from the server counts as no more pages.
     */
    fun hasMore(): Boolean {
        return hasMore == true
    }

    fun loadMoreSearchEmoticonList() {
        limit = EmoticonLayoutUtils.getBestEmoticonColumns() * 2 * 4
        // Captures the current value without incrementing it, so this page is discarded if a new
        // search starts while it is loading.
        val generation = searchGeneration
        repository.getSearchEmoticonList(null, keyWord, offset, limit, object : EmoticonRequestObserver<EmoticonListResponse> {
            override fun onRequestSuccess(result: EmoticonListResponse?) {
                if (generation != searchGeneration) return
                offset = result?.offset
                setLimit(result?.limit)
                setHasMore(result?.hasMore)

                val list = ArrayList<ImSticker>().apply {
                    searchEmoticonList.value?.let {
                        addAll(it)
                    }
                    result?.stickers?.let {
                        addAll(it)
                    }
                }
                searchEmoticonList.value = list
                responseMessage.value = result?.baseResp
            }

            override fun onRequestFail(response: BaseResponse?) {
                if (generation != searchGeneration) return
                // Unlike the first request, a failed page neither clears the list nor reports the
                // request.
                handleFail(response, "")
            }
        })
    }

    companion object
}
