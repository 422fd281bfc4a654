/*
 * Keeps a feed list's entities in dataSet and publishes the list's state to observers through
 * queryState. openLoad and refresh set isLoading and start requestFeedData. The result returns in
 * one of two ways: in the coroutine itself, or, for a delegating source, through loadCallback. On
 * both paths each item goes through VideoModelFactory, is added to dataSet, and produces a posted
 * ListState. dataSet is lateinit and must be assigned before any load or callback runs. Earlier
 * data sources and data sets can be saved on two stacks and brought back in last-in, first-out
 * order.
 */
package com.alvabex.landscape_baselist.specific

import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.base.feed.FeedDataWasher
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape_baselist.protocol.FeedQueryParams
import com.alvabex.landscape_baselist.protocol.IDataSource
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.alvabex.landscape_baselist.specific.livedata.VersionedLiveData as NoneStickyLiveData
import com.alvabex.landscape_baselist.specific.model.VideoModelFactory
import com.alvabex.landscape_baselist.specific.result.ListState
import java.util.LinkedList
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedListViewModel : ViewModel(), WeakHandler.IHandler {

    /**
     * Every load path and both callbacks read this list, so it must be assigned before the first
     * openLoad or refresh.
     */
    lateinit var dataSet: MutableList<BaseListEntity>
    var categoryName : String? = null
    var tabName: String? = null
    var parentCategoryName: String? = null

    private var loadJob : Job? = null

    /**
     * Assigning a source also registers loadCallback with it, which is how delegating sources
     * report their results into dataSet.
     */
    var dataSource : IDataSource? = null
        set(value) {
            field = value
            value?.setCallback(loadCallback)
        }

    /**
     * Set when a load starts. It is cleared once a result or failure is posted, or when
     * changeDataSourceTo cancels the running job.
     */
    var isLoading = false
        private set

    val queryState = NoneStickyLiveData<ListState>()

    private var loadType = "refresh"

    private val loadCallback = object : DataSource2.CallBack {
        // Appends converted items and reports where they start. For example, with 10 entities and
        // 3 raw items of which 2 convert, it posts LoadMoreResult(10, those 2, true), because the
        // more-data flag comes from the raw list.
        override fun onDataLoaded(list: List<IFeedData>) {
            val oldSize = dataSet.size
            val newData = mutableListOf<BaseListEntity>()
            list.forEachIndexed { index, video ->
                VideoModelFactory.createVideoModel(video)?.run {
                    dataSet.add(this)
                    newData.add(this)
                }
            }
            queryState.postValue(ListState.LoadMoreResult(oldSize, newData,list.isNotEmpty()))
            isLoading = false
        }

        // An empty refresh still clears dataSet but posts Idle rather than Failed.
        override fun onDataRefreshed(list: List<IFeedData>) {
            dataSet.clear()

            if (list.isEmpty()) {
                queryState.postValue(ListState.Idle)
            } else {
                val videos = mutableListOf<BaseListEntity>()
                list.forEachIndexed { index, video ->
                    VideoModelFactory.createVideoModel(video)?.run {
                        dataSet.add(this)
                        videos.add(this)
                    }
                }
                queryState.postValue(ListState.RefreshResult(videos))
            }
            isLoading = false
        }
    }
    /**
     * A pushed entry is null when no source was set before the switch.
     */
    private val dataSourceStack = Stack<IDataSource?>()
    // Saved data sets, each with the list position to go back to
    private val dataSetStack: Stack<Pair<List<BaseListEntity>,Int>> = Stack<Pair<List<BaseListEntity>,Int>>()


    override fun handleMsg(msg: Message?) {

    }

    private fun requestFeedData(queryParams: FeedQueryParams) {
        loadJob = viewModelScope.launch {
            // A delegating source loads by itself and reports through the callback
            if(dataSource?.isDelegateDataSource() == true){
                // A delegating source only receives the refresh flag here; its result comes back
                // later through loadCallback.
                dataSource?.setFlag(queryParams.refresh)
                return@launch
            }

            if(dataSet.isNotEmpty())
                dataSource?.also { source: IDataSource ->
                    source.saveOldData(dataSet)
                }

            var result : List<IFeedData>? = dataSource?.requestFeedData(queryParams)

            // If the job was cancelled, for example by changeDataSourceTo, this stops before any
            // state is posted or dataSet is changed.
            if (!isActive) {
                return@launch
            }

            val oldSize = dataSet.size
            val newData = LinkedList<BaseListEntity>()

            // dataSet and isLoading are changed only on the main thread.
            withContext(Dispatchers.Main) {
                if (!result.isNullOrEmpty()) {
                    if (queryParams.refresh)
                        dataSet.clear()

                    // On a refresh dataSet has already been cleared, so the washer compares
                    // against an empty list and does not filter against the old items.
                    for(item in washResponseData(result!!)) {
                        VideoModelFactory.createVideoModel(item)?.apply {
                            if(!TextUtils.isEmpty(tabName))
                                this.extra?.put("profile_tab_name", tabName)

                            if(!TextUtils.isEmpty(parentCategoryName)) {
                                extra?.put("parent_category_name", parentCategoryName)
                            }
                            newData.add(this)
                        }
                    }
                    // For a load-more with 20 entities and 5 kept items, oldSize is 20 and the new
                    // items fill positions 20 to 24.
                    dataSet.addAll(newData)
                    if(!queryParams.refresh) {
                        queryState.postValue(ListState.LoadMoreResult(oldSize, newData, newData.isNotEmpty()))
                    } else {
                        queryState.postValue(ListState.RefreshResult(newData))
                    }
                } else {
                    // An empty or null result counts as a failure only when the list had nothing.
                    // Otherwise it reports that no more items are available.
                    if (oldSize == 0) {
                        queryState.postValue(ListState.Failed)
                    } else {
                        queryState.postValue(ListState.LoadMoreResult(oldSize, emptyList(), false))
                    }
                }
                isLoading = false
            }
        }
    }

    /**
     * Collects the feed data behind the current entities, skipping entities that have none, as the
     * reference list for FeedDataWasher.
     */
    private fun washResponseData(list: List<IFeedData>): List<IFeedData> {
        val originList = mutableListOf<IFeedData>()
        dataSet.forEach {
            it.feedData?.let {
                originList.add(it)
            }
        }
        return FeedDataWasher.getCleanList(
            originList, list, true
        )
    }

    /**
     * Reuses data already loaded, for example after returning to a screen, and requests only when
     * dataSet is empty.
     */
    fun openLoad(queryParams: FeedQueryParams) {
        isLoading = true
        if (dataSet.isEmpty())
            requestFeedData(queryParams)
        else {
            queryState.postValue(ListState.RefreshResult(dataSet))
            isLoading = false
        }
    }

    /**
     * Posts Loading for a refresh and Finished for a load-more before the request starts.
     */
    fun refresh(feedQueryParams: FeedQueryParams,) {
        isLoading = true
        if(feedQueryParams.refresh) {
            queryState.postValue(ListState.Loading)
        }else {
            queryState.postValue(ListState.Finished)
        }
        requestFeedData(feedQueryParams)
    }


    /**
     * Saves the current source, even when it is null, so restoreDataSource can switch back to it.
     */
    fun changeDataSourceTo(newDataSource: IDataSource) {
        dataSourceStack.push(dataSource)
        loadJob?.cancel()
        isLoading = false
        dataSource = newDataSource
        newDataSource.setCallback(loadCallback)
    }


    /**
     * Replaces the entities without posting any state, so observers are not told about the change.
     */
    fun changeDataSet(newFeedDataList: List<IFeedData>) {

        var data : LinkedList<BaseListEntity> = LinkedList()
        newFeedDataList.forEach {
            var feedModel = VideoModelFactory.createVideoModel(it)
            feedModel?.run {
                data.add(this)
            }
        }

        dataSet.clear()
        dataSet.addAll(data)
    }

    /**
     * Items that fail to convert and indexes outside 0 until dataSet.size are ignored.
     */
    fun replaceItem(newItem: IFeedData, index: Int) {
        val temp = VideoModelFactory.createVideoModel(newItem) ?: return
        if(index >= 0 && index < dataSet.size){
            dataSet[index] = temp
        }
    }

    /**
     * Stores a copy, so the clear that follows does not empty the saved snapshot.
     */
    fun pushCurrentDataSet(currentPosition : Int) {
        dataSetStack.push(Pair(dataSet.toMutableList(),currentPosition))
        dataSet.clear()
    }

    /**
     * Restores the saved entities and returns the list position stored with them. Stack.pop throws
     * if nothing was pushed.
     */
    fun popDataSet(): Int{
        val temp = dataSetStack.pop()
        temp?.run {
            dataSet.clear()
            dataSet.addAll(this.first)
            return this.second
        }
        return -1
    }

    /**
     * Returns false when the saved entry is null. Assigning through the setter registers
     * loadCallback with the restored source again.
     */
    fun restoreDataSource(): Boolean{
        val temp = dataSourceStack.pop()
        temp ?: return false
        dataSource = temp
        return true
    }
}
