/*
 * Keeps a list of BaseVideoModel items and reports its state to observers through a
 * MutableLiveData of VideoListState. fetchPage gets a page from a HistoryFeedLoader on the IO
 * dispatcher, converts each raw item through IBaseListService and appends it to dataSet. The
 * delete methods send requests through SorakaClient and also change dataSet locally, posting
 * either a DiffUtil result or RetryState. Each public method first calls the shared iFixer; a
 * non-null result replaces the method's own return value or skips its body. The loading flag is
 * set before a load is launched and cleared when fetchPage ends, so loadMore is refused while a
 * page is in flight.
 */
package com.alvabex.landscape.profile.specific.userhome.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import androidx.recyclerview.widget.DiffUtil
import com.alvabex.base.extension.service
import com.alvabex.landscape.profile.specific.userhome.videolist.VideoListState
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.veldavia.builddependencies.fixer.IFixer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel:ViewModel() {
    // lifecycle-viewmodel-ktx is not on the class path: the same main-thread scope, cancelled in onCleared.
    private val viewModelScope = MainScope()

    override fun onCleared() {
        viewModelScope.cancel()
    }


    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    private val typeSection = 1
    /**
     * Passed as the first argument of getDeleteAll.
     */
    private val typeDelete = 2

    /**
     * Returned by getContentType: an ArticleFeedData gives 1 and any other model gives 2.
     */
    private val typeVideo = 1
    private val typeOther = 2

    private val maxCount = 5
    private val maxRetry = 6
    private val maxItems = 8
    /**
     * Sent as the first argument of getDelete for each single deletion.
     */
    private var listType:Int = 0

    private val dataSet = ArrayList<BaseVideoModel>()
    /**
     * Created on the first fetchPage. hasMore reads it without an isInitialized check, so it must
     * only be called after a fetch has started.
     */
    lateinit var videoListModel:HistoryFeedLoader
    /**
     * Starts as LoadingState, so observers see loading before any request is made.
     */
    private val listState = MutableLiveData<VideoListState>().apply {
        value = VideoListState.LoadingState
    }

    private var loading = false

    // Loads a page on the IO dispatcher, then converts and appends the items on the main thread
    suspend fun fetchPage(refresh:Boolean):Boolean{
        if(!::videoListModel.isInitialized){
            videoListModel = HistoryFeedLoader()
        }
        loading = true
        // postValue can be called from any thread, so it does not matter which dispatcher the
        // caller is on.
        listState.postValue(VideoListState.LoadingState)
        // The network query runs on IO, and the list is changed only inside the nested Main block,
        // so dataSet is touched on the main thread. return@withContext leaves only that inner
        // block, so loading is still cleared afterwards.
        withContext(Dispatchers.IO){
            val response = videoListModel.queryHistoryData(refresh)
            withContext(Dispatchers.Main){
                // A false first element posts EmptyState. A true flag with an empty list posts
                // RetryState.
                if(!response.first){
                    getListState().postValue(VideoListState.EmptyState)
                    return@withContext
                }
                if (response.second.isEmpty()){
                    getListState().postValue(VideoListState.RetryState)
                    return@withContext
                }
                response.second.forEach {
                    // Items that transToVideoModel maps to null are dropped, so a page of 10 raw
                    // items can add fewer than 10 models.
                    service(IBaseListService::class.java).transToVideoModel(it)?.let {
                        getDataSet().add(it)
                    }
                }
            }
        }
        loading = false
        return true
    }

    fun getDataSet():ArrayList<BaseVideoModel>{
        val fix = iFixer?.fix("getDataSet", "()Ljava/util/ArrayList;", this, emptyArray())
        return if(fix != null){
            fix.value as ArrayList<BaseVideoModel>
        }else{
            dataSet
        }
    }

    fun deleteSingleCollection(videoModel: BaseVideoModel){
        val fix = iFixer?.fix("deleteSingleCollection", "(Lcom/alvabex/landscape_baselist/protocol/entity/BaseVideoModel;)V", this, arrayOf(videoModel))
        if(fix != null){
            return
        }
        val response = SorakaClient
                .getService("https://api.example", IHistoryVideoDataListApi::class.java)
                .getDelete(listType,getContentType(videoModel),videoModel.timestamp)
                .build()
        // Neither outcome changes dataSet or listState. The local removal in
        // deleteHistoryCollection goes ahead without waiting for the response.
        response.retry(2)
                .onError { }
                .onSuccess { }
    }

    fun deleteHistoryCollection(videoModelList:Set<BaseVideoModel>){
        val fix = iFixer?.fix("deleteHistoryCollection", "(Ljava/util/Set;)V", this, arrayOf(videoModelList))
        if(fix != null){
            return
        }
        videoModelList.forEach {
            deleteSingleCollection(it)
        }
        // A copy of dataSet is taken before removeAll so DiffUtil can compare the before and after
        // lists. For example, [A,B,C] minus {B} gives one removal at position 1.
        val oldList = ArrayList<BaseVideoModel>()
        oldList.addAll(dataSet)
        // Matching is done with BaseVideoModel equality.
        dataSet.removeAll(videoModelList)
        // If the list is now empty, RetryState is posted instead of a diff.
        if(dataSet.isEmpty()){
            listState.postValue(VideoListState.RetryState)
        }else{
            listState.postValue(
                    VideoListState.DiffResultState(
                            DiffUtil.calculateDiff(HistoryDiffCallback(oldList, dataSet))
                    ))
        }
    }

    fun deleteAllHistory(onFail:(()->Unit)?,onSuccess:(()->Unit)?){
        val fix = iFixer?.fix("deleteAllHistory", "(Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V", this, arrayOf(onFail, onSuccess))
        if(fix != null){
            return
        }
        val response = SorakaClient
                .getService("https://api.example", IHistoryVideoDataListApi::class.java)
                .getDeleteAll(typeDelete,0)
                .build()
        response.retry(2)
                .onError { onFail?.invoke() }
                .onSuccess { onSuccess?.invoke() }
        // The list is cleared and RetryState is posted at once. onFail or onSuccess runs later,
        // when the request finishes.
        dataSet.clear()
        listState.postValue(VideoListState.RetryState)
    }

    fun getContentType(videoModel: BaseVideoModel):Int{
        val fix = iFixer?.fix("getContentType", "(Lcom/alvabex/landscape_baselist/protocol/entity/BaseVideoModel;)I", this, arrayOf(videoModel))
        return if(fix != null){
            fix.value as Int
        }else{
            if(videoModel is ArticleFeedData) typeVideo else typeOther
        }
    }

    fun getListState():MutableLiveData<VideoListState>{
        val fix = iFixer?.fix("getListState", "()Landroidx/lifecycle/MutableLiveData;", this, emptyArray())
        return if(fix != null){
            fix.value as MutableLiveData<VideoListState>
        }else{
            listState
        }
    }

    fun isLoading():Boolean{
        val fix = iFixer?.fix("isLoading", "()Z", this, emptyArray())
        return if(fix != null){
            fix.value as Boolean
        }else{
            loading
        }
    }

    fun hasMore():Boolean{
        val fix = iFixer?.fix("hasMore", "()Z", this, emptyArray())
        return if(fix != null){
            fix.value as Boolean
        }else{
            // Delegates to the loader, which only exists after fetchPage has run.
            videoListModel.hasMore()
        }
    }

    fun loadMore(){
        val fix = iFixer?.fix("loadMore", "()V", this, emptyArray())
        if(fix != null){
            return
        }
        // Any load already in flight, from openLoad or loadMore, makes this call do nothing.
        if(hasMore() && !loading){
            loading = true
            viewModelScope.launch {
                // Posted after any state that fetchPage itself posted. Because postValue is used,
                // observers may receive only this last value.
                getListState().postValue(if(fetchPage(false)){
                    VideoListState.ErrorState
                }else{
                    VideoListState.EmptyState
                })
            }
        }
    }

    fun openLoad(){
        val fix = iFixer?.fix("openLoad", "()V", this, emptyArray())
        if(fix != null){
            return
        }
        // Set before launch so that a loadMore arriving before the coroutine starts is refused.
        loading = true
        viewModelScope.launch {
            getListState().postValue(if(fetchPage(true)){
                // Carries no diff result, unlike the DiffUtil result posted after a deletion.
                VideoListState.DiffResultState(null)
            }else{
                VideoListState.EmptyState
            })
        }
    }

    fun getListAndModel(): Pair<ArrayList<BaseVideoModel>, HistoryFeedLoader?>{
        val fix = iFixer?.fix("getListAndModel", "()Lkotlin/Pair;", this, emptyArray())
        return if(fix != null){
            fix.value as Pair<ArrayList<BaseVideoModel>, HistoryFeedLoader?>
        }else{
            // The second element is null until the first fetchPage has created the loader.
            if(::videoListModel.isInitialized){
                Pair(dataSet, videoListModel)
            }else{
                Pair(dataSet, null)
            }
        }
    }

}
