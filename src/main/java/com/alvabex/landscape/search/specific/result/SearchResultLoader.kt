/*
 * Runs a paged search query for one result page and reports each outcome to that page. Each
 * request gets a fresh requestSeq and runs a SearchResultFetcher on a background thread; its
 * emissions come back on the main thread and go to the predict, update, success or fail handler.
 * Every handler first drops responses whose requestId no longer matches requestSeq. The
 * requesting, loading and hasFirstQuery flags and the deduplicated dataList are shared across
 * calls. A page calls setDataListener, then firstQuery, then loadMoreQuery for later pages, while
 * reset and cancelRequest bump requestSeq so that in-flight replies are ignored.
 */
package com.alvabex.landscape.search.specific.result

import android.os.Handler
import android.os.Looper
import com.bytedance.common.utility.Logger
import com.alvabex.base.extension.error.ensureNotReachHere
import com.alvabex.base.extension.service
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.feature.network.SearchQueryParams
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.specific.base.SearchSuccessLogger
import com.alvabex.landscape.search.specific.resultpage.SearchResultPageConfigManager
import com.alvabex.landscape.search.specific.result.chunk.SearchResultFetcher
import com.alvabex.landscape.video.protocol.preload.IVideoPreloadService
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.Subscriber
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

class SearchResultLoader {

    /**
     * Held weakly so the loader does not keep the page alive; once the page is collected, every
     * listener call is silently skipped.
     */
    private var dataListener: WeakReference<ISearchResultPage>? = null

    /*页面请求seq,用于判断异步请求是否过期*/
    private var requestSeq = 0
    // 当前发起的请求是否正在请求中
    private var requesting = false
    // 当前页面是否已经触发首次查询
    private var hasFirstQuery = false

    // 当前主动请求的url
    private var urlPath = ""

    // 搜索数据实体;一次查询中的请求通用数据
    @JvmField var commonParams: SearchQueryParams.CommonParams? = null

    // 下次请求游标
    private var nextOffset = 0

    // 标记当前页面是否有更多数据
    private var hasMore = true

    // 页面数据展示
    private var dataList: MutableList<SearchFeedItem> = ArrayList()

    //附带数据（主要是ServerParams数据）缓存
    @JvmField val extraInfo = SearchExtraInfoData()

    // 预测请求返回的数据
    private var predictData: SearchResultData? = null

    // 预测命中时替换为展示数据的列表
    private var pendingList = arrayListOf<SearchFeedItem>()

    /**
     * Posts only the slow-network toast; the response handlers clear it with
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    // 初始为true，收到数据后置为false，请求结束后恢复为true
    private var loading = true
    // 是否为页面首次搜索，收到任意响应后置为false
    private var refreshPending = true
    //用于在filterDataList中做数据去重
    private val seenKeys = hashSetOf<String?>()
    /**
     * Keeps the first item for each key in arrival order and remembers it across pages; a null key
     * is deduplicated like any other. Example: keys [a, b, a] with seenKeys already holding b
     * gives [a]. A null list gives an empty list.
     */
    private fun filterDataList(list: List<SearchFeedItem>?): List<SearchFeedItem> {
        list?.let {
            val newList = ArrayList<SearchFeedItem>()
            it.forEach {
                if (!seenKeys.contains(it.key)) {
                    newList.add(it)
                    seenKeys.add(it.key)
                }
            }
            return newList
        } ?: return arrayListOf()
    }
    private fun onQueryFail(queryParams: SearchQueryParams) {
        Logger.d("XGChunkParser", "onQueryFail")
        // A stale reply from a cancelled or superseded request must not touch page state.
        if (queryParams.requestId != requestSeq) {
            return
        }
        refreshPending = false
        handler.removeCallbacksAndMessages(null)
        requesting = false
        // With loading back at true, loadMoreQuery's early true return no longer applies, so the
        // next page can be requested again.
        loading = true
        // Before the first success, the page gets the first-load callback; afterwards a failed
        // page load is reported with zero items and an empty list.
        if (!hasFirstQuery) {
            dataListener?.get()?.onLoadFinished(false, 0, hasMore, false)
        } else {
            dataListener?.get()?.onDataLoaded(false, 0, hasMore, emptyList())
        }
    }
    private fun onQueryUpdateUI(queryParams: SearchQueryParams, data: SearchResultData) {
        if (queryParams.requestId != requestSeq) {
            return
        }
        refreshPending = false
        handler.removeCallbacksAndMessages(null)
        hasMore = data.isHasMore
        // The next cursor is the server offset plus the returned count; for example, offset 20 and
        // count 10 give 30.
        nextOffset = data.offset + data.count
        commonParams?.apply { count = data.nextCount }
        // 有predict数据的情况
        val isPredict = isPredictHit(data)
        var newList: List<SearchFeedItem> = emptyList()
        // On a predict hit, the whole pendingList becomes the shown data and newList stays empty;
        // otherwise only unseen items are appended.
        val showCount = if (isPredict) {
            dataList = pendingList
            pendingList = arrayListOf()
            dataList.size
        } else {
            // The first page starts deduplication from scratch so that keys from an earlier search
            // do not filter it.
            if (!hasFirstQuery) {
                seenKeys.clear()
            }
            newList = filterDataList(data.dataList)
            dataList.addAll(newList)
            newList.size
        }
        // The first-page flag is passed to extraInfo, which receives the server data.
        extraInfo.update(!hasFirstQuery, data)
        if (!hasFirstQuery) {
            dataListener?.get()?.onLoadFinished(true, showCount, hasMore, isPredict)
            // A null or empty result list counts as no result (1), both for the success event and
            // for the performance params.
            val noResultCode = if (data.dataList.isNullOrEmpty()) 1 else 0
            SearchSuccessLogger.sendSearchSuccessEvent(queryParams, data.serverParams, noResultCode, data.logPb)
            val performanceParams = queryParams.commonParams.performanceExtraParams
            performanceParams.noResult = noResultCode
            performanceParams.nextOffset = nextOffset
            performanceParams.serverParams = extraInfo.serverParams
        } else {
            dataListener?.get()?.onDataLoaded(true, showCount, hasMore, newList)
        }
        // This is set only after dispatch, so the branch above still picked the first-load
        // callback for this response.
        hasFirstQuery = true
        loading = false
    }

    /**
     * Called from onCompleted; queryInBegin is hasFirstQuery as captured when the request was
     * subscribed, so false marks the first-page request.
     */
    private fun onQuerySuccess(queryParams: SearchQueryParams, queryInBegin: Boolean) {
        if (queryParams.requestId != requestSeq) {
            return
        }
        handler.removeCallbacksAndMessages(null)
        requesting = false
        loading = true
        if (!queryInBegin) {
            val performanceParams = queryParams.commonParams.performanceExtraParams
            performanceParams.noResult = if(dataList.isEmpty()) 1 else 0
            performanceParams.nextOffset = nextOffset
            performanceParams.serverParams = extraInfo.serverParams
            performanceParams.firstScreenReqEnd = true
            onSendRenderFinishForDelay(queryParams)
        }
    }

    private fun isPredictHit(data: SearchResultData): Boolean {
        // A predict hit is possible only before the first page, and only when the real data equals
        // the stored predict result.
        return !hasFirstQuery && data == predictData
    }

    private fun asyncQuerySearchContent(queryParams: SearchQueryParams) {
        Logger.d("XGChunkParser", "asyncQuerySearchContent")
        // Multi-stream queries always use the predict endpoint instead of the caller's urlPath.
        val realUrlPath = if (!queryParams.multiStream) {
            urlPath
        } else {
            "/video/app/search/predict/"
        }

        // The toast is armed only for the first page and fires after 3000 ms unless a response
        // handler removes it first.
        if (!hasFirstQuery) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(SlowNetworkToast, 3000)
        }
        loading = true
        // The current item count is passed to the fetcher along with the query.
        Observable.create(SearchResultFetcher(queryParams, realUrlPath, dataList.size))
            .subscribeOn(Schedulers.asyncThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<SearchResultData?>() {
                // Captured at subscription because onQueryUpdateUI sets hasFirstQuery before
                // onCompleted runs.
                val hasFirstQueryBeforeRequest = hasFirstQuery
                override fun onCompleted() {
                    onQuerySuccess(queryParams, hasFirstQueryBeforeRequest)
                }

                override fun onError(ex: Throwable) {
                    onQueryFail(queryParams)
                    // The page is updated before ensureNotReachHere is called on the error.
                    ex.ensureNotReachHere()
                }

                override fun onNext(data: SearchResultData?) {
                    if (data != null) {
                        // Null emissions are ignored, and predict data is only stored rather than
                        // shown.
                        if (!data.isPredictData) {
                            onQueryUpdateUI(queryParams, data)
                        } else {
                            onQueryPredict(queryParams, data)
                        }
                    }
                }
            })
    }

    /**
     * Unlike the other handlers, this one leaves requesting, loading and the toast untouched, so
     * the real response still arrives through the normal path.
     */
    private fun onQueryPredict(queryParams: SearchQueryParams, data: SearchResultData) {
        if (queryParams.requestId != requestSeq) {
            return
        }
        this.predictData = data
        dataListener?.get()?.setRefreshing(data.isHasMore)
    }

    private object SlowNetworkToast: Runnable {
        override fun run() {
            ToastUtils.showToast(AbsApplication.getInst(), "当前网速较慢，正在努力加载...")
        }
    }

    private fun isHasQueryParams(urlPath: String?, commonParams: SearchQueryParams.CommonParams?): Boolean {
        // Both the url path and the keyword must be non-empty before any query is sent.
        return !(com.bytedance.android.standard.tools.string.StringUtils.isEmpty(urlPath) || com.bytedance.android.standard.tools.string.StringUtils.isEmpty(commonParams?.keyword))
    }
    
    private fun onSendRenderFinishForDelay(queryParams: SearchQueryParams) {
        // The performance fields are filled only for a first query that is multi-stream.
        if (queryParams.firstQuery && queryParams.multiStream) {
            val performanceParams = queryParams.commonParams.performanceExtraParams
            performanceParams.nextOffset = nextOffset
            performanceParams.serverParams = extraInfo.serverParams
            performanceParams.firstScreenReqEnd = true
        }
    }

    /**
     * Cancelling first bumps requestSeq, so replies still in flight are dropped instead of landing
     * in the cleared state.
     */
    fun reset(reason: SearchCancelReason, cardId: String?) {
        cancelRequest(reason, cardId)
        commonParams = null
        urlPath = ""
        nextOffset = 0
        hasMore = true
        hasFirstQuery = false
        dataList.clear()
        seenKeys.clear()
        predictData = null
        pendingList.clear()
        extraInfo.reset()
    }

    fun setDataListener(listener: ISearchResultPage) {
        dataListener = WeakReference(listener)
    }

    // 当前是否有请求到的数据
    fun hasRequestData(): Boolean {
        return dataList.isNotEmpty()
    }

    /**
     * Returns true only when a request was actually started; it refuses while a first page already
     * exists, while a request is running, or when hasMore is false.
     */
    fun firstQuery(urlPath: String, commonParams: SearchQueryParams.CommonParams): Boolean {
        if (hasFirstQuery || requesting || !hasMore) {
            return false
        }
        if (!isHasQueryParams(urlPath, commonParams)) {
            return false
        }

        this.urlPath = urlPath
        this.commonParams = commonParams

        // Prediction is enabled only when the config switch is on and pd is "synthesis".
        val openPredict = SearchResultPageConfigManager.getInstance().isSearchResultPredictOpen() && "synthesis" == commonParams.pd
        ++requestSeq
        val queryParams = SearchQueryParams(requestSeq, extraInfo.serverParams?.queryId, nextOffset,commonParams, true, openPredict)
        // refreshPending stays true until any response, success or failure, is handled, so retries
        // before then still count as the page's first search.
        queryParams.commonParams.firstSearchOfPage = refreshPending
        return if (NetworkUtilsCompat.isNetworkOn()) {
            requesting = true
            asyncQuerySearchContent(queryParams)
            service(IVideoPreloadService::class.java).cancelAllPreload(null)
            true
        } else {
            // With no network, the failure is reported synchronously through the normal fail path,
            // since requestId equals requestSeq.
            onQueryFail(queryParams)
            service(IVideoPreloadService::class.java).cancelAllPreload(null)
            false
        }
    }

    fun getExtraInfo(): SearchExtraInfoData {
        return extraInfo
    }

    fun cancelRequest(reason: SearchCancelReason, about: String?) {
        // Bumping the sequence makes any outstanding reply stale, even when no request is running.
        ++requestSeq
        handler.removeCallbacks(SlowNetworkToast)
        // Only an interrupted request changes the page: it shows loading before the first page and
        // empty after it.
        if (requesting) {
            if (!hasFirstQuery) {
                dataListener?.get()?.showLoading()
            } else {
                dataListener?.get()?.showEmpty()
            }
        }
        requesting = false
    }

    fun getCommonParams(): SearchQueryParams.CommonParams? {
        return commonParams
    }

    fun getQueryParams(): SearchQueryParams.CommonParams? {
        return commonParams
    }

    fun getData(): List<SearchFeedItem> {
        return dataList
    }

    fun isHasFirstQuery(): Boolean {
        return hasFirstQuery
    }

    fun hasMoreData(): Boolean {
        return hasMore
    }

    // 能否允许继续查询更多数据。返回true表示可以查询更多数据。
    fun loadMoreQuery(): Boolean {
        // Between a page's data and its completion, loading is false, so this returns true without
        // starting another request.
        if (isHasFirstQuery() && !loading) {
            return true
        }
        // Requests the next page at nextOffset, with both the first-query and predict flags false.
        if (isHasFirstQuery() && !requesting && hasMore) {
            if (!isHasQueryParams(urlPath, commonParams)) {
                return false
            }
            ++requestSeq
            val queryParams = SearchQueryParams(requestSeq, extraInfo.serverParams?.queryId, nextOffset,commonParams!!, false, false)
            asyncQuerySearchContent(queryParams)
            requesting = true
            return true
        }
        return false
    }

    companion object
}
