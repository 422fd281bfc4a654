/*
 * Pages through a user's fans with a cursor and publishes the results through lazily created
 * LiveData. loadData sends the stored cursor to the relation service. On success it updates the
 * cursor, hasMore and the anonymous-fans text, then either seeds or extends commonFansList, which
 * backs the list LiveData. loadedCount and totalCount track the last requested cursor, and loading
 * blocks overlapping calls.
 */
package com.alvabex.landscape.profile.specific.relation.fans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvabex.landscape.profile.specific.relation.api.FansConnectItem
import com.alvabex.landscape.profile.specific.relation.api.FollowingItemData
import com.alvabex.landscape.profile.specific.relation.api.RelationApiService
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build

class FansListViewModel : ViewModel() {

    /**
     * Cursor last sent to the service; it is set before the request and put back on any failure so
     * that cursor can be retried.
     */
    private var loadedCount = 0
    /**
     * Next cursor, taken from FansCursor.cursorOf on each successful response, or 0 when absent;
     * e.g. from 0/0 the first call passes, a cursor of 20 makes the next call request 20, and
     * later calls stop until a new cursor arrives.
     */
    private var totalCount = 0
    private var hasMore = false
    private var visitorFansDesc: String? = null
    private var loading = false
    /**
     * Each LiveData is created on its getter's first call.
     */
    private val fansList = lazy { MutableLiveData<List<FollowingItemData>>() }
    private val fansConnectData = lazy { MutableLiveData<List<FansConnectItem>>() }
    private val pageStatus = lazy { MutableLiveData<PageStatus>() }

    private var commonFansList: List<FollowingItemData>? = null

    init {
        commonFansList = mutableListOf()
    }

    /**
     * Builds a new list of commonFansList followed by the response items; EMPTY is set only when
     * both are empty, and loadData then overwrites it with HIDE_FOOTER.
     */
    private fun updateFansList(responseList: List<FollowingItemData>): MutableList<FollowingItemData> {
        val newFollowingList = mutableListOf<FollowingItemData>()
        commonFansList?.forEach {
            newFollowingList.add(it)
        }
        newFollowingList.addAll(responseList)
        if (newFollowingList.size == 0) {
            getPageStatus().value = PageStatus.EMPTY
        }
        return newFollowingList
    }

    fun getFansList(): MutableLiveData<List<FollowingItemData>> {
        return fansList.value
    }

    fun setVisitorFansDesc(desc: String?) {
        visitorFansDesc = desc
    }

    fun setCommonFansList(list: List<FollowingItemData>?) {
        commonFansList = list
    }

    fun setHasMore(more: Boolean) {
        hasMore = more
    }

    fun getFansConnectData(): MutableLiveData<List<FansConnectItem>> {
        return fansConnectData.value
    }

    fun loadData(userId: String) {
        // Skip when this cursor was already requested or a request is still running
        if (loadedCount == totalCount && totalCount != 0) {
            return
        }
        if (loading) {
            return
        }
        loading = true
        val previousCount = loadedCount
        loadedCount = totalCount
        SorakaClient.createService("https://api.example", RelationApiService::class.java)
            .getMyFansData(userId, totalCount)
            .build()
            .onFailure {
                loadedCount = previousCount
                getPageStatus().value = PageStatus.ERROR
                loading = false
            }
            .onSuccess {
                loading = false
                if (it.isSuccess()) {
                    hasMore = it.hasMore == true
                    visitorFansDesc = it.anonymousFansCountDesc ?: ""
                    totalCount = FansCursor.cursorOf(it) ?: 0
                    // The first page is taken when nothing has been published yet and the response
                    // has items.
                    if (getFansList().value.isNullOrEmpty() && !it.fansList.isNullOrEmpty()) {
                        setCommonFansList(it.fansList)
                        getFansList().value = it.fansList
                        getPageStatus().value = PageStatus.HIDE_FOOTER
                    }else
                    if (hasMore) {
                        // Stops appending once the stored list reaches the total count reported by
                        // the server.
                        if (getCommonFansList()?.size == it.totalNumber) {
                            getPageStatus().value = PageStatus.NO_MORE
                        } else {
                            getFansList().value = it.fansList?.let { responseList -> updateFansList(responseList) }
                            // Built again from the old commonFansList, so it holds the same items
                            // as the published list.
                            setCommonFansList(it.fansList?.let { responseList -> updateFansList(responseList) })
                            getPageStatus().value = PageStatus.HIDE_FOOTER
                        }
                    } else {
                        getPageStatus().value = PageStatus.NO_MORE
                    }
                    getFansConnectData().value = it.fansConnectData
                } else {
                    // loading was already cleared above, so only the cursor and the status are
                    // reset.
                    loadedCount = previousCount
                    getPageStatus().value = PageStatus.ERROR
                }
            }
    }

    fun getPageStatus(): MutableLiveData<PageStatus> {
        return pageStatus.value
    }

    fun getCommonFansList(): List<FollowingItemData>? {
        return commonFansList
    }

    fun getHasMore(): Boolean {
        return hasMore
    }

    fun getVisitorFansDesc(): String? {
        return visitorFansDesc
    }
}
