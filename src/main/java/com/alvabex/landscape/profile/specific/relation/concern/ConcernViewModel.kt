/*
 * Pages through the current user's following list, asking the relation service for one page per
 * call and building up the results. loadData is the entry point. Its callbacks update offset,
 * hasMore and the stored list, then publish the list through followListResponse and a footer state
 * through pageStatus. The loading flag and loadedOffset together stop overlapping requests and
 * repeated requests for the same nonzero offset.
 */
package com.alvabex.landscape.profile.specific.relation.concern

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvabex.landscape.profile.specific.relation.api.FollowingItemData
import com.alvabex.landscape.profile.specific.relation.api.RelationApiService
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build

class ConcernViewModel : ViewModel() {

    private var offset = 0

    /**
     * Offset of the last request sent; it is compared with offset to skip a page that was already
     * requested.
     */
    private var loadedOffset = 0

    private var hasMore = false

    private var loading = false

    val followListResponse by lazy {
        MutableLiveData<List<FollowingItemData>>()
    }

    val pageStatus by lazy {
        MutableLiveData<FollowPageStatus>()
    }

    /**
     * Number of items asked for in each request, so each page holds one item.
     */
    private var pageSize = 1

    private var commonFollowList : List<FollowingItemData>? = ArrayList()

    fun setOffset(newOffset: Int) {
        offset = newOffset
    }

    /**
     * 加载我关注的人数据
     * @param userId 我自己的uid
     */
    fun loadData(userId: Long?) {
        // With offset 0 this check never blocks, so the first page can be asked for again. Once a
        // reply sets offset to 1 and that page is requested, a second call while offset is still 1
        // returns at once.
        if ((loadedOffset == offset && offset != 0) || loading) {
            return
        }
        loading = true
        loadedOffset = offset

        SorakaClient.getService("https://ib.service.example", RelationApiService::class.java)
            .getMyFollowingData(userId.toString(), false, SortType.TIME_ORDER.value, offset, pageSize)
            .build()
            .onError {
                pageStatus.value = FollowPageStatus.PAGE_STATUS_ERROR_CODE
                loading = false
            }
            .onSuccess { response ->
                if (response.isSuccess) {
                    setHasMore(response.hasMore)
                    // A reply with no next offset keeps the current one, so a later call at that
                    // offset is skipped by the guard.
                    setOffset(response.nextOffset ?: offset)
                    // A null or empty stored list counts as the first page, so the reply replaces
                    // it instead of being appended.
                    if (commonFollowList.isNullOrEmpty()) {
                        setCommonFollowList(response.followingList)
                        followListResponse.value = commonFollowList
                        pageStatus.value = if (!hasMore) {
                            FollowPageStatus.PAGE_STATUS_NO_MORE
                        } else {
                            FollowPageStatus.PAGE_STATUS_HIDE_FOOTER
                        }
                    } else {
                        if (!hasMore) {
                            response.followingList?.let {
                                setCommonFollowList(updateFollowList(it))
                                followListResponse.value = commonFollowList
                            }
                            pageStatus.value = FollowPageStatus.PAGE_STATUS_NO_MORE
                        } else {
                            setCommonFollowList(response.followingList?.let {
                                updateFollowList(it)
                            })
                            followListResponse.value = commonFollowList
                            pageStatus.value = FollowPageStatus.PAGE_STATUS_HIDE_FOOTER
                        }
                    }
                } else {
                    pageStatus.value = FollowPageStatus.PAGE_STATUS_ERROR_CODE
                }
                loading = false
            }
    }

    fun setCommonFollowList(list: List<FollowingItemData>?) {
        commonFollowList = list
    }

    fun getOffset() = offset

    fun setHasMore(h: Boolean) {
        hasMore = h
    }

    fun getHasMore() = hasMore

    /**
     * Returns a new list with the stored items first and newList after them.
     */
    private fun updateFollowList(newList: List<FollowingItemData>) : List<FollowingItemData> {
        val result = mutableListOf<FollowingItemData>()
        commonFollowList?.forEach {
            result.add(it)
        }
        result.addAll(newList)
        return result
    }

    fun getCommonFollowList(): List<FollowingItemData>? {
        return commonFollowList
    }

    companion object
}
