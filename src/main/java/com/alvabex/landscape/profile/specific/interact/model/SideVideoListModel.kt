/*
 * Requests a side list of items around a reference id and parses its forward_list and
 * backward_list JSON arrays into CellRef items on a computation thread. It then merges them into
 * dataList on the main thread and reports the outcome to registered listeners. listCount,
 * forwardHasMore and backwardHasMore are overwritten from each response. Backward items always go
 * in front of the existing list and forward items after it. A first query rebuilds the list, while
 * later queries de-duplicate against it before wrapping it.
 */
package com.alvabex.landscape.profile.specific.interact.model

import com.bytedance.common.utility.collection.WeakContainer
import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.base.extension.service
import com.alvabex.base.model.CellRef
import com.alvabex.base.model.CellRefExtractor
import com.alvabex.commonui.view.avatar.TagLogger
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.entity.feed.Article
import com.alvabex.landscape.profile.specific.ITabDataListApi
import com.alvabex.landscape.profile.specific.interact.merge.FeedDataCleaner
import com.alvabex.landscape.profile.specific.interact.query.TabDataListResponse
import com.alvabex.landscape.profile.specific.interact.view.InteractCountListener as IQueryDataListener
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.Subscriber
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import com.alvabex.soraka.SorakaClient
import com.alvabex.utility.forEach
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 侧滑列表数据
 */

class SideVideoListModel {

    private val logger: TagLogger by lazy {
        TagLogger.create("dev_author_list")
    }

    private val listeners = WeakContainer<IQueryDataListener>()

    /**
     * Holds total_count from the latest response, or 0 when the field is absent; a non-numeric
     * value makes toLong throw inside map.
     */
    var listCount: Long = 0

    var currentItem: Article? = null

    /**
     * Both has-more flags become false when the response lacks them or its data could not be
     * parsed.
     */
    var forwardHasMore: Boolean = false

    var backwardHasMore: Boolean = false

    var dataList: MutableList<IFeedData> = ArrayList()

    /**
     * Only cell type 0 yields an item. The article must extract successfully, and an item whose
     * stickStyle is above 0 is dropped by returning null.
     */
    private fun extractDataItem(cellType: Int, behotTime: Long, data: JSONObject): IFeedData? {
        if (cellType == 0) {
            val cellRef = CellRef(cellType, "", behotTime)
            if (CellRefExtractor.extractArticle(cellRef, data)) {
                if (cellRef.stickStyle > 0) {
                    return null
                }
                CellRefExtractor.extractCellData(cellRef, data, true)
                return cellRef
            }
        }
        return null
    }

    /**
     * Skips null elements and entries with a negative behot_time. An entry without cell_type is
     * dropped if is_ad is above 0 and is otherwise treated as type 0.
     */
    private fun parseRawDataList(array: JSONArray): List<IFeedData> {
        val resultList = ArrayList<IFeedData>()
        array.forEach { rawData ->
            if (rawData != null) {
                var cellType = rawData.optInt("cell_type", -1)
                if (cellType == -1) {
                    if (rawData.optInt("is_ad") > 0) {
                        return@forEach
                    }
                    cellType = 0
                }
                var ptTime = rawData.optString("behot_time", "0").toLong()
                if (ptTime < 0) {
                    return@forEach
                }
                val item = extractDataItem(cellType, ptTime, rawData)
                item?.let {
                    resultList.add(it)
                }
            }
        }
        return resultList
    }

    /**
     * Null or malformed data becomes an empty object, so the caller's opt lookups fall back to
     * count 0, empty lists and false flags.
     */
    private fun getResponseData(response: TabDataListResponse): JSONObject {
        return try {
            val data = response.getData()
            if (data != null) JSONObject(data) else JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    // 列表接口数据和当前列表中的数据核对，有则替换
    private fun replaceResponseData(list: List<IFeedData>): Boolean {
        var replace = false
        val cacheMap = HashMap<Long, Int>()
        dataList.filterIsInstance<CellRef>().forEachIndexed { index, data ->
            cacheMap[data.article.mGroupId] = index
        }
        list.filterIsInstance<CellRef>().forEach { data ->
            if (cacheMap.containsKey(data.article.mGroupId)) {
                val index = cacheMap[data.article.mGroupId]
                dataList[index!!] = data
                replace = true
            }
        }
        return replace
    }

    /**
     * @param offsetId            参考id
     * @param listCount           乘以1000后作为请求参数
     * @param isFirstQuery        是否为第一次请求数据
     * @param isPullMore          是否请求 backward 列表
     * @param isLoadMore          是否请求 forward 列表
     * @param version             回调给listener的version
     */
    fun fetchSideDataList(offsetId: Long, listCount: Long,isFirstQuery: Boolean,isPullMore: Boolean,isLoadMore:Boolean,version:Int) {
        // listCount is sent multiplied by 1000, so 3 becomes "3000". Each requested direction asks
        // for 10 items and an unrequested one for 0.
        SorakaClient.getService2(
            "https://api.example",
            ITabDataListApi::class.java
        )
            .getSideVideoList(
                service(IArticleBaseService::class.java).getPlayParamForRequest(),
                offsetId.toString(),
                (listCount * 1000).toString(),
                if (isLoadMore) 10 else 0,
                if (isPullMore) 10 else 0
            )
            .map { response ->
                val dataJson = getResponseData(response)
                // These fields are written on the computation thread, before onNext runs on the
                // main thread.
                this.listCount = dataJson.optString("total_count", "0").toLong()
                val frontList = parseRawDataList(dataJson.optJSONArray("forward_list") ?: JSONArray())
                val behindList = parseRawDataList(dataJson.optJSONArray("backward_list") ?: JSONArray())
                this.forwardHasMore = dataJson.optBoolean("forward_has_more")
                this.backwardHasMore = dataJson.optBoolean("backward_has_more")
                return@map Pair(frontList, behindList)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Pair<List<IFeedData>, List<IFeedData>>>() {

                // Listeners get code 2 when the first query fails and code 3 for any later
                // failure.
                override fun onError(e: Throwable?) {
                    logger.debug("request fail")
                    if (isFirstQuery) {
                        listeners.forEach {
                            it.showCount(2)
                        }
                    } else {
                        listeners.forEach {
                            it.showCount(3)
                        }
                    }
                }

                override fun onNext(pair: Pair<List<IFeedData>, List<IFeedData>>?) {
                    logger.debug("request success")
                    // A null result is treated as two empty lists, so the merge below still runs.
                    val safePair = pair ?: Pair(listOf(), listOf())
                    val frontList = safePair.first
                    val behindList = safePair.second
                    // 用接口返回的内容替换 dataList 中旧数据
                    val isContentChanged = replaceResponseData(frontList) or replaceResponseData(behindList)
                    if (isFirstQuery) {
                        // If any entry was replaced, the old list is discarded and the result is
                        // backward plus forward only. Otherwise, with old [A], backward [B] and
                        // forward [C], the result is [B, A, C].
                        val mergeList = if(isContentChanged) ArrayList<IFeedData>().apply { addAll(behindList) } else ArrayList<IFeedData>().apply { addAll(behindList); addAll(dataList) }
                            mergeList.addAll(frontList)
                            dataList = mergeList
                            listeners.forEach {
                                it.hideCount(version)
                            }
                    } else { // 加载更早或更晚的数据
                        // New items are filtered against the current dataList, so items already
                        // shown are not added twice.
                        val deDupFrontList = FeedDataCleaner.getCleanList(dataList, frontList)
                        val deDupBehindList = FeedDataCleaner.getCleanList(dataList, behindList)
                        val mergeList = ArrayList<IFeedData>().apply { addAll(deDupBehindList); addAll(dataList); addAll(deDupFrontList) }
                        dataList = mergeList
                        // Both callbacks can fire in one response, each reporting how many
                        // de-duplicated items were added on its side.
                        if (isLoadMore) {
                            listeners.forEach {
                                it.showCountAt(deDupFrontList.size, version)
                            }
                        }
                        if (isPullMore) {
                            listeners.forEach {
                                it.hideCountAt(deDupBehindList.size, version)
                            }
                        }
                    }

                }

                // Results are handled entirely in onNext and onError.
                override fun onCompleted() {
                }
            })
    }

    /**
     * 注册当前listener
     */
    fun registerDataListener(listener: IQueryDataListener) {
        // The container is read only when a callback fires, so a listener added while a request is
        // pending still receives that request's result.
        listeners.add(listener)
    }

    /**
     * 取消注册当前listener
     */
    fun unRegisterDataListener(listener: IQueryDataListener) {
        listeners.remove(listener)
    }

    companion object
}
