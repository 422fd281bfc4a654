/*
 * Loads trending stickers page by page and publishes them, together with each request's status,
 * through two LiveData streams that the UI observes. requestTrendingEmoticonList sends the current
 * offset and a page size to the fetcher. Its callback then stores the paging values returned by
 * the server, so each later call continues from where the server says the last page ended. A
 * refresh resets the offset and replaces the shown list; a later page is appended to it. Every
 * outcome, success or failure, is also reported with its status code.
 */
package com.alvabex.feature.emoticon.trending

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.EmoticonListResponse
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.ResponseCallback
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.feature.emoticon.util.EmoticonReporter

class TrendingEmoticonViewModel : ViewModel(), ITrendingEmoticonViewModel {

    private val repository = TrendingEmoticonFetcher()

    /**
     * Nullable because they are copied straight from the server response, so a missing response
     * leaves them null and the next request sends null.
     */
    private var offset: Int? = 0
    private var limit: Int? = 0

    /**
     * Starts true so the first page can be asked for. hasMore() treats null like false.
     */
    private var hasMore: Boolean? = true

    private val trendingEmoticonList: MutableLiveData<List<ImSticker>> by lazy {
        MutableLiveData<List<ImSticker>>()
    }

    private val responseMessage: MutableLiveData<BaseResponse> by lazy {
        MutableLiveData<BaseResponse>()
    }

    override fun observeTrendingEmoticonList(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<List<ImSticker>>,
    ) {
        trendingEmoticonList.observe(lifecycleOwner, observer)
    }

    /**
     * With no response object, a new one carrying only toastMsg is published, so observers always
     * get something to react to on failure.
     */
    fun handleFail(baseResponse: BaseResponse?, toastMsg: String) {
        if (baseResponse == null) {
            BaseResponse().let {
                it.setMessage(toastMsg)
                responseMessage.value = it
            }
        } else {
            responseMessage.value = baseResponse
        }
    }

    fun setHasMore(hasMore: Boolean?) {
        this.hasMore = hasMore
    }

    fun setOffset(offset: Int?) {
        this.offset = offset
    }

    /**
     * The callbacks write LiveData through its value setter, which must run on the main thread, so
     * they are expected to be delivered there.
     */
    override fun requestTrendingEmoticonList(isRefresh: Boolean, userId: Long?) {
        // A refresh starts again from the first page
        if (isRefresh) {
            offset = 0
        }
        // Eight rows of emoticons per page
        limit = if (isRefresh) {
            // For example, with 7 columns a refresh asks for 55 stickers and a later page for 56.
            EmoticonLayoutUtils.getBestEmoticonColumns() * 8 - 1
        } else {
            EmoticonLayoutUtils.getBestEmoticonColumns() * 8
        }
        repository.getTrendingEmoticonList(
            userId,
            offset,
            limit,
            object : ResponseCallback<EmoticonListResponse> {
                override fun onRequestFail(baseResponse: BaseResponse?) {
                    // Only when the failed request was a first page (offset still 0 after a
                    // refresh) is an empty list published, so the screen leaves its loading state;
                    // a failed later page keeps what is already shown.
                    if (getOffset() == 0) {
                        trendingEmoticonList.value = ArrayList()
                    }

                    handleFail(baseResponse, "")

                    val status = if (baseResponse != null) {
                        baseResponse.getStatusCode()
                    } else {
                        null
                    }
                    EmoticonReporter.reportTrendingRequest("trending_emoticon", status)
                }

                override fun onRequestSuccess(response: EmoticonListResponse?) {
                    // A null response sets offset, limit and hasMore all to null, which stops
                    // further paging because hasMore() then returns false.
                    setOffset(response?.getOffset())
                    setLimit(response?.getLimit())
                    setHasMore(response?.getHasMore())

                    // A refresh replaces what is shown; a later page is appended to it. Either way
                    // a new list instance is published instead of changing the current one.
                    val emoticonList = ArrayList<ImSticker>()
                    if (!isRefresh) {
                        trendingEmoticonList.value?.let {
                            emoticonList.addAll(it)
                        }
                    }
                    response?.getStickers()?.let {
                        emoticonList.addAll(it)
                    }
                    trendingEmoticonList.value = emoticonList

                    // Published even when null, so observers of responseMessage must handle a null
                    // value.
                    responseMessage.value = response?.baseResp

                    EmoticonReporter.reportTrendingRequest(
                        "trending_emoticon",
                        response?.getBaseResp()?.getStatusCode()
                    )
                }
            }
        )
    }

    override fun hasMore(): Boolean {
        return hasMore == true
    }

    fun getOffset(): Int? {
        return offset
    }

    override fun observeResponseMessage(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<BaseResponse>,
    ) {
        responseMessage.observe(lifecycleOwner, observer)
    }

    fun setLimit(limit: Int?) {
        this.limit = limit
    }

    companion object
}
