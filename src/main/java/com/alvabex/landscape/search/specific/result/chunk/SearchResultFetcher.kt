/*
 * Fetches one page of video search results and hands them to an Rx-style subscriber. On
 * subscription, call asks buildUrl for a GET URL built from the search query, the shared network
 * params, any forced params and any debug params. The predict path is read as a stream of JSON
 * chunks. The callback keeps a chunk counter, a cached prediction and a running rank offset, and
 * emits data as each chunk is parsed. Every other path makes one blocking GET. Timestamps on the
 * params' performance object are set at each stage so request timing can be reported.
 */
package com.alvabex.landscape.search.specific.result.chunk

import android.text.TextUtils
import com.bytedance.bdinstall.Level
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.mime.TypedInput
import com.alvabex.ad.adfree.AdFreeManager
import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.base.extension.service
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.network.chunk.XGChunk
import com.alvabex.base.network.chunk.XGChunkCallback
import com.alvabex.base.utils.DebugUtils
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.feature.network.SearchQueryParams
import com.alvabex.landscape.search.specific.utils.SearchDataRepository
import com.alvabex.landscape.search.specific.result.SearchResultData
import com.alvabex.landscape.search.specific.resultpage.SearchResultPageConfigManager
import com.alvabex.landscape.video.protocol.service.IVideoProgressService
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Subscriber
import com.alvabex.utility.GlobalContext
import com.ss.android.common.applog.NetUtil
import com.ss.android.common.applog.TeaAgent
import java.io.IOException
import org.json.JSONObject

/**
 * Every subscription calls call again, which rebuilds the URL and sends a new request. pageIndex
 * is the rank that the first result of this page starts from.
 */
class SearchResultFetcher(private val params: SearchQueryParams, private val urlPath: String, private var pageIndex: Int) : Observable.OnSubscribe<SearchResultData> {

    /**
     * Query parameter names sent to the search server; SSR_RENDER_DEBUG_ADDR_SPAH is a key read
     * from debug storage, not sent.
     */
    companion object {
        private const val KEYWORD_INFO = "filter_info"
        private const val KEYWORD = "keyword"
        private const val SEARCH_ID = "search_id"
        private const val KEYWORD_ID = "keyword_type"
        private const val COUNT = "count"
        private const val FONT_SIZE = "fontsize"
        private const val FROM = "from"
        private const val FSS = "fss"
        private const val NATIVE_AUTO_PLAY = "native_auto_play"
        private const val PD = "pd"
        private const val CHANNEL = "channel"
        private const val AB_VID = "ab_version_vid_list"
        private const val TIME_STAMP = "search_start_time"
        private const val TARGET_CHANNEL = "target_channel"
        private const val FORMAT = "format"
        private const val SEARCH_POSITION_KEY = "search_position"
        private const val SEARCH_POSITION_VALUE = "top_bar"
        private const val SEARCH_SUG_KEY = "search_sug"
        private const val SEARCH_SUG_VALUE = "1"
        private const val EN_QC = "en_qc"
        private const val I_D = "i_d"
        private const val PLAY_PARAM = "play_param"
        private const val FROM_GROUP_ID = "from_group_id"
        private const val SEARCH_EXTRA = "search_extra"
        private const val M_TAB = "m_tab"
        private const val FORUM = "forum"
        private const val GID = "gid"
        private const val ITEM_ID = "item_id"
        private const val AGGR_TYPE = "aggr_type"
        private const val SSR_RENDER_DEBUG_ADDR = "ssr_render_debug_addr"
        private const val SSR_RENDER_DEBUG_ADDR_SPAH = "video_SSR_domain"
    }

    /**
     * Returns the full URL and the parameter map it was built from. The map is a LinkedHashMap, so
     * parameters appear in the URL in the order they were put. Empty values are kept in the
     * returned map but left out of the URL. Only the keyword and keyword type go through
     * SearchDataRepository.encodeKeyWord; all other values are appended as they are.
     */
    private fun buildUrl(params: SearchQueryParams): Pair<String, Map<String, String>> {
        val commonParams = params.getCommonParams()
        val urlParams = LinkedHashMap<String, String>()
        // A null search id becomes an empty string, so it is kept out of the URL by the empty
        // check in the second loop below.
        urlParams[SEARCH_ID] = params.getSearchId() ?: ""
        urlParams[KEYWORD_ID] = SearchDataRepository.encodeKeyWord(
            commonParams.getKeywordType()
        )
        val filterKeyword = commonParams.getFilterParams().getGuideKeyword()
        // A non-empty guide keyword from the filter replaces the typed keyword; for example, guide
        // "cats" with typed "cat" sends keyword=cats. isEmpty is false only for non-null text, so
        // the !! holds.
        val keyword =
            if (TextUtils.isEmpty(filterKeyword)) commonParams.getKeyword() else filterKeyword!!
        urlParams[KEYWORD] = SearchDataRepository.encodeKeyWord(keyword)
        urlParams[COUNT] = commonParams.getCount().toString()
        urlParams[FONT_SIZE] = ScaleUtils.getFontScale(GlobalContext.getApplication()).toString()

        urlParams[FSS] = commonParams.getFss()
        urlParams[NATIVE_AUTO_PLAY] = commonParams.getNativeAutoPlay().toString()
        urlParams[PD] = commonParams.getPd()
        urlParams[KEYWORD_INFO] = commonParams.getFilterParams().getFilterInfo()
        urlParams[FROM] = commonParams.getFrom()

        urlParams[SEARCH_EXTRA] = commonParams.getSchemeExtra()
        urlParams[CHANNEL] = SettingDebugUtils.getChannelName()
        urlParams[AB_VID] = TeaAgent.getAbSDKVersion()

        // Set when the URL is built, so each subscription sends a different start time.
        urlParams[TIME_STAMP] = System.currentTimeMillis().toString()

        urlParams[TARGET_CHANNEL] = "video_search"
        urlParams[FORMAT] = "json"
        urlParams[SEARCH_POSITION_KEY] = SEARCH_POSITION_VALUE
        urlParams[SEARCH_SUG_KEY] = SEARCH_SUG_VALUE
        urlParams[EN_QC] = "1"
        urlParams[FORUM] = "1"
        urlParams[M_TAB] = commonParams.getExtraParams().getTabName() ?: ""
        urlParams[PLAY_PARAM] = service(IArticleBaseService::class.java).getPlayParamForRequest()

        // Sent only when a recently watched video id is positive; otherwise from_group_id is
        // absent.
        service(IVideoProgressService::class.java).getRecentWatchVideoGid().takeIf { it > 0 }?.also { gid ->
            urlParams[FROM_GROUP_ID] = gid.toString()
        }
        // gid, item_id and aggr_type are added together, and only when the query carries a
        // positive group id.
        if (commonParams.getGroupId() > 0) {
            urlParams[GID] = commonParams.getGroupId().toString()
            urlParams[ITEM_ID] = commonParams.getItemId().toString()
            urlParams[AGGR_TYPE] = commonParams.getAggrType().toString()
        }

        // i_d=1 is sent only in ad-free mode and is not sent at all otherwise.
        if (AdFreeManager.INSTANCE.isAdFreeType()) {
            urlParams[I_D] = "1"
        }
        // Forced params are applied after the defaults, so a forced key overwrites the default
        // value for that key while keeping its original position in the map.
        commonParams.getForceParams()?.also { forceParams ->
            forceParams.forEach { (key, paramValue) ->
                // only non-empty string values are forwarded
                if (paramValue is String && !TextUtils.isEmpty(paramValue)) {
                    urlParams.put(key, paramValue)
                }
            }
        }

        // Shared network params are added to the same map, so they appear in both the URL and the
        // returned map, followed by any debug params.
        NetUtil.putCommonParamsWithLevel(urlParams, true, Level.L0)
        addDebugParams(urlParams)
        val allParams = JSONObject()
        // The query string always starts with offset, even when it is zero. Every later parameter
        // is appended with a leading &.
        val builder = StringBuilder("https://tsearch.video.example" + urlPath)
        builder.append("?")
        builder.append("offset")
        builder.append("=")
        builder.append(params.getOffset())
        allParams.put("offset", params.getOffset())
        for ((key, value) in urlParams) {
            if (!TextUtils.isEmpty(value)) {
                allParams.put(key, value)
            }
        }

        // Skips empty values; for example, an empty m_tab from a missing tab name never appears in
        // the URL.
        for ((key, value) in urlParams) {
            if (!TextUtils.isEmpty(value)) {
                appendUrlParam(builder, key, value)
            }
        }
        // The map is returned with its empty entries so the parser gets the same parameters the
        // request was built from.
        return Pair(builder.toString(), urlParams)
    }

    /**
     * Adds the parameter as &key=value. It assumes the builder already holds a "?" and the first
     * parameter.
     */
    private fun appendUrlParam(builder: StringBuilder, key: String, value: String) {
        builder.append("&")
        builder.append(key)
        builder.append("=")
        builder.append(value)
    }

    /**
     * Does nothing outside debug mode. In debug mode it forwards a stored render domain as
     * ssr_render_debug_addr, but only when one has been set.
     */
    private fun addDebugParams(map: HashMap<String, String>) {
        if (!SettingDebugUtils.isDebugMode()) {
            return
        }
        val domain = DebugUtils.getInstance()
            .getString(SSR_RENDER_DEBUG_ADDR_SPAH, "")
        if (!TextUtils.isEmpty(domain)) {
            map[SSR_RENDER_DEBUG_ADDR] = domain
        }
    }

    /**
     * Runs on the subscribing thread. The predict path reports results through the chunk callback,
     * while other paths block until the whole body is read.
     */
    override fun call(subscriber: Subscriber<in SearchResultData>?) {
        val result = buildUrl(params)
        val url = result.first
        val urlParams = result.second
        // query is everything after the first "?". Because buildUrl always appends "?offset=", it
        // starts with "offset=".
        var query = ""
        if (url.contains("?")) {
            val start = url.indexOf("?") + 1
            if (start < url.length) {
                query = url.substring(start)
            }
        }
        // Network params and the request start time are recorded before either request path runs.
        params.commonParams.performanceExtraParams.recordNetworkParams()
        params.commonParams.performanceExtraParams.reqStartTs = System.currentTimeMillis()
        // Only this exact path is read as a chunked response; any other urlPath takes the
        // single-response branch.
        if ("/video/app/search/predict/" == urlPath) {
            var firstPathHostRetryCount = 0
            var firstPathWaitTime = 0
            // Retry count and timeout for the first host come from settings only when first-path
            // retry is enabled; otherwise both stay 0.
            if (SearchResultPageConfigManager.getInstance().isFirstPathRetry()) {
                firstPathHostRetryCount =
                    AppSettings.inst().mSearchConfigSettings.getFirstPathRetryTime().get().toInt()
                firstPathWaitTime =
                    AppSettings.inst().mSearchConfigSettings.getFirstPathTimeout().get().toInt()
            }
            var secondPath: String? = null
            var secondPathWaitTime = 0
            if (SearchResultPageConfigManager.getInstance().isSecondPathRetry()) {
                // The backup URL swaps only the path segment, so all query params stay the same;
                // for example, ".../predict/?offset=0&..." becomes ".../search_bak/?offset=0&...".
                // A null value means no backup path is passed to executeGetForChunk.
                secondPath = url.replace("/video/app/search/predict/", "/video/app/search/search_bak/")
                secondPathWaitTime =
                    AppSettings.inst().mSearchConfigSettings.getSecondPathDelay().get().toInt()
            }
            NetworkUtilsCompat.executeGetForChunk(
                url,
                firstPathHostRetryCount,
                firstPathWaitTime,
                secondPath, secondPathWaitTime,
                object : XGChunkCallback {

                    // chunkCount orders the chunk protocol, and cachedData holds the chunk-1
                    // prediction until chunk 2 arrives. rankStart is the running rank and begins
                    // at pageIndex. firstEmit makes sure the one-time performance stamps are
                    // written only once.
                    private var chunkCount = 0
                    private var cachedData: SearchResultData? = null
                    private var rankStart = pageIndex
                    private var startTime = 0L
                    private var firstEmit = true

                    // Passes the current rankStart so the items in this chunk are ranked after all
                    // earlier emitted items.
                    private fun parseData(jsonObj: JSONObject): SearchResultData? {
                        return SearchResultData.extractFields(
                            jsonObj,
                            params,
                            "https",
                            "search.video.example",
                            urlPath,
                            query,
                            urlParams,
                            rankStart
                        )
                    }

                    private fun updateRankStart(data: SearchResultData?) {
                        // Moves the rank past the items just emitted; for example, rankStart 0
                        // with 10 items becomes 10. A null result adds 0.
                        rankStart += data?.dataList?.size ?: 0
                    }

                    // On the first emission it copies the parse costs into the predict params and
                    // stamps the parse time. It then moves the rank forward and forwards the data,
                    // even when the data is null.
                    private fun emitData(data: SearchResultData?) {
                        if (firstEmit) {
                            firstEmit = false
                            data?.timeCost?.also {
                                params.commonParams.performanceExtraParams.predictParams?.apply {
                                    byte2StrCost = it.byte2StrCost
                                }
                                params.commonParams.performanceExtraParams.predictParams?.apply {
                                    str2ModelCost = it.str2ModelCost
                                }
                            }
                            params.commonParams.performanceExtraParams.reqDataParsedTs =
                                System.currentTimeMillis()
                        }

                        updateRankStart(data)
                        subscriber?.onNext(data)
                    }

                    // Marks the prediction as used and records when the confirming chunk arrived.
                    private fun recordHitPredictParams() {
                        params.commonParams.performanceExtraParams.predictParams?.apply {
                            hitPredict = 1
                            predictRespRecvedTs = System.currentTimeMillis()
                        }
                    }

                    // After a miss, ranks start again from 0 and the next emission counts as the
                    // first one, so the performance stamps are rewritten. cachedData is cleared by
                    // the caller.
                    private fun reset() {
                        rankStart = 0
                        firstEmit = true
                    }


                    // Stamps when the response started arriving.
                    override fun onStarted() {
                        params.commonParams.performanceExtraParams.reqReceiveTs =
                            System.currentTimeMillis()
                    }

                    override fun onCompleted(response: SsResponse<TypedInput>?) {
                        Logger.d("XGChunkParser", "onCompleted:")
                        var baseHttpRequestInfo: BaseHttpRequestInfo? =
                            response?.raw()?.extraInfo as? BaseHttpRequestInfo
                        // Ends the subscription once the stream finishes. No further onNext
                        // follows from this callback.
                        subscriber?.onCompleted()
                    }

                    // Chunk 1 holds the cached prediction, chunk 2 confirms or drops it,
                    // later chunks hold the remaining results.
                    override fun onParseSuccess(chunk: XGChunk) {
                        Logger.d("XGChunkParser", "onParseSuccess")
                        val currentTime = System.currentTimeMillis()
                        params.commonParams.performanceExtraParams.toStringParsedTs = currentTime
                        chunkCount += 1
                        // Each chunk must be one JSON object. Malformed text throws here, before
                        // chunkCount is used.
                        val jsonObj = JSONObject(chunk.getChunkDataString())
                        val status = jsonObj.optString("status")
                        Logger.d("XGChunkParser", "chunkIndex: $chunkCount status: $status")
                        when (chunkCount) {
                            1 -> {
                                var cacheData = parseData(jsonObj)
                                // startTime comes from onParseStarted; if that was never called,
                                // it stays 0.
                                cacheData?.timeCost?.compute(
                                    startTime,
                                    currentTime,
                                    currentTime,
                                    System.currentTimeMillis()
                                )
                                when (status) {
                                    "PRED_CACHE" -> {
                                        // Emitted at once as predicted data and kept so chunk 2
                                        // can confirm it or drop it.
                                        cacheData?.isPredictData = true
                                        cachedData = cacheData
                                        emitData(cachedData)
                                    }
                                    "PRED_NO_CACHE" -> {
                                        // Undoes the increment, so the next chunk also counts as 1
                                        // and is again read as a first chunk. For example, count 1
                                        // goes to 0, and the next chunk brings it back to 1.
                                        chunkCount--;
                                        emitData(cacheData)
                                    }
                                    else -> throw IOException("未命中:PRED_CACHE, PRED_NO_CACHE")
                                }
                            }
                            2 -> {
                                when (status) {
                                    "PRED_HIT_ACK" -> {
                                        // On a hit, the cached data is sent again with the
                                        // prediction flag cleared. It goes through onNext
                                        // directly, so the rank is not moved forward twice. If
                                        // chunk 1 cached nothing, null is sent.
                                        recordHitPredictParams()
                                        cachedData?.isPredictData = false
                                        subscriber?.onNext(cachedData)
                                    }

                                    "PRED_MISS_ACK" -> {
                                        // On a miss, the prediction is dropped and ranking
                                        // restarts at 0 for the rest chunks that follow. Nothing
                                        // is sent to the subscriber for this chunk.
                                        cachedData = null
                                        reset()
                                    }

                                    else -> throw IOException("未命中:PRED_HIT_ACK, PRED_MISS_ACK")
                                }
                            }
                            else -> {
                                // Chunks from the third on carry the remaining results. They are
                                // parsed with the rank moved past everything emitted so far.
                                var dataX = parseData(jsonObj)
                                dataX?.timeCost?.compute(
                                    startTime,
                                    currentTime,
                                    currentTime,
                                    System.currentTimeMillis()
                                )
                                when (status) {
                                    "PRED_HIT_REST", "PRED_MISS_REST" -> {
                                        emitData(dataX)
                                    }
                                    else -> throw IOException("未命中:PRED_HIT_REST, PRED_MISS_REST")
                                }
                            }
                        }
                    }

                    // Errors from the request are passed to the subscriber without being reported
                    // here.
                    override fun onError(e: Exception) {
                        Logger.d("XGChunkParser", "onError", e)
                        subscriber?.onError(e)
                    }

                    // Sets the base time that each chunk's timeCost is computed from.
                    override fun onParseStarted() {
                        Logger.d("XGChunkParser", "onParseStarted")
                        startTime = System.currentTimeMillis()
                    }

                })
        } else {
            // Blocking single-request path: the body is read, parsed once, emitted, and then the
            // subscription is completed.
            try {
                var response = NetworkUtilsCompat.executeGetRawResponse(
                    -1,
                    url,
                    false
                )
                val resp = response?.body()
                var baseHttpRequestInfo: BaseHttpRequestInfo? =
                    response?.raw()?.extraInfo as? BaseHttpRequestInfo
                params.commonParams.performanceExtraParams.toStringParsedTs =
                    System.currentTimeMillis()

                // An empty or missing body emits null followed by onCompleted, not an error.
                val data = if (StringUtils.isEmpty(resp)) {
                    null
                } else {
                    SearchResultData.extractFields(
                        JSONObject(resp),
                        params,
                        "https",
                        "search.video.example",
                        urlPath,
                        query,
                        urlParams,
                        pageIndex
                    )
                }
                params.commonParams.performanceExtraParams.reqDataParsedTs =
                    System.currentTimeMillis()
                subscriber?.onNext(data)
                subscriber?.onCompleted()
            } catch (e: CronetIOException) {
                if (subscriber == null) {
                    return
                }
                subscriber.onError(e)
            } catch (e: Exception) {
                ErrorReporter.report(e)
                if (subscriber == null) {
                    return
                }
                subscriber.onError(e)
            }
        }
    }

}
