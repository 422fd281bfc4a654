/*
 * Keeps one user's video list for a screen: it fetches pages from a provider, converts the
 * returned items into list entities and reports progress through a LiveData state. userId must be
 * set first, because the lazily built provider and every fetch read it. openLoad and loadMore
 * launch on a main-thread scope. Both go through fetchNextPage, which guards against overlapping
 * fetches, queries off the main thread and appends to the shared dataSet back on Main.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import com.alvabex.base.extension.service
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserHomeVideoListViewModel: ViewModel() {
    // lifecycle-viewmodel-ktx is not on the class path: the same main-thread scope, cancelled in onCleared.
    private val viewModelScope = MainScope()

    override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * Reading this before assignment throws IllegalStateException; the lazy provider captures the
     * value present at its first access, so later reassignment doesn't reach it.
     */
    var userId: Long by Delegates.notNull<Long>()
    private val videoListModel : UserVideoListProvider by lazy { UserVideoListProvider(userId) }
    private var isLoading = false
    /**
     * Grows across fetches and is handed out directly by getDataSet and getListAndModel, so
     * callers see the same list instance.
     */
    private val dataSet = ArrayList<BaseListEntity>()
    private val listState = MutableLiveData<VideoListState>().apply {
        value = VideoListState.LoadingState
    }


    fun getDataSet() = dataSet
    fun getListState() = listState
    fun hasMore() = videoListModel.hasMore()

    /**
     * Returns true only for a successful, non-empty page; a zero userId or a fetch already in
     * progress returns false without posting any state.
     */
    private suspend fun fetchNextPage():Boolean{
        if (userId == 0L){
            return false
        }
        if (isLoading){
            return false
        }
        isLoading = true
        var isSuccess = true
        withContext(Dispatchers.IO){
            val pair = videoListModel.queryVideoList(userId, "0", 0)
            // Switching back to Main keeps every dataSet append on the main thread.
            withContext(Dispatchers.Main){
                if(!pair.first){
                    listState.postValue(VideoListState.EmptyState)
                    isSuccess = false
                }else{
                    // A successful query with no items posts RetryState, unlike a failed query,
                    // which posts EmptyState.
                    if (pair.second.isEmpty()){
                        listState.postValue(VideoListState.RetryState)
                        isSuccess = false
                        return@withContext
                    }
                    pair.second.forEach { iFeedData ->
                        val item = service(IBaseListService::class.java).transToVideoModel(iFeedData)
                        // Items the service can't convert come back null and are skipped, so
                        // dataSet may grow by fewer entries than the page held.
                        item?.let {
                            dataSet.add(it)
                        }
                    }
                }
            }
        }
        isLoading = false
        return isSuccess
    }

    fun loadMore(){
        //防止同时触发多次加载更多
        if (hasMore() && !isLoading){
            viewModelScope.launch {
                if (fetchNextPage()){
                    listState.postValue(VideoListState.ErrorState)
                }
            }
        }else{
            listState.postValue(VideoListState.ErrorState)
        }
    }

    fun openLoad(){
        viewModelScope.launch {
            // Failures already posted their own state inside fetchNextPage, so only success posts
            // here.
            if (fetchNextPage()){
                listState.postValue(VideoListState.DiffResultState(null))
            }
        }
    }

    fun getListAndModel() = Pair(dataSet, videoListModel)

}
