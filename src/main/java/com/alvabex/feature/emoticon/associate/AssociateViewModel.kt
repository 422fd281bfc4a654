/*
 * Loads stickers associated with a keyword through SearchEmoticonRepository and publishes them in
 * a lazily created LiveData, which views watch through observeAssociateEmoticonList. Each request
 * records keyWord and takes a new generation number, and only the reply to the newest request may
 * update the list. clearData empties the list and invalidates any request still running. Success
 * and failure are both reported to EmoticonReporter with the status code.
 */
package com.alvabex.feature.emoticon.associate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.EmoticonListResponse
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.ResponseCallback
import com.alvabex.feature.emoticon.search.SearchEmoticonRepository
import com.alvabex.feature.emoticon.util.EmoticonReporter

class AssociateViewModel : ViewModel() {

    var keyWord = ""
        private set
        get() = field

    private val searchRequester: SearchEmoticonRepository =
        SearchEmoticonRepository()

    /**
     * Counter of issued requests. For example, asking for "a" and then "ab" gives generations 1
     * and 2, so a late reply for "a" is dropped.
     */
    private var requestGeneration = 0

    private val associateEmoticonListHolder: Lazy<MutableLiveData<List<ImSticker>>> = lazy { MutableLiveData() }

    val associateEmoticonList: MutableLiveData<List<ImSticker>>
        get() = associateEmoticonListHolder.value

    fun getAssociateEmoticonList(keyWord: String) {
        this.keyWord = keyWord
        val generation = ++requestGeneration
        searchRequester.getSearchEmoticonList(
            keyWord = keyWord,
            observer = object : ResponseCallback<EmoticonListResponse> {
                // A failure leaves the current list unchanged and only reports the status code,
                // which is null when response is null.
                override fun onRequestFail(response: BaseResponse?) {
                    EmoticonReporter.reportSearchRequest(
                        "associate_emoticon",
                            response?.statusCode)
                }

                override fun onRequestSuccess(result: EmoticonListResponse?) {
                    val dataList = ArrayList<ImSticker>()
                    // A null result or null stickers yields an empty list rather than null.
                    result?.stickers?.let {
                        dataList.addAll(it)
                    }
                    if (generation == requestGeneration) {
                        associateEmoticonList.value = dataList
                    }
                    // Reporting happens even for stale replies whose data was dropped.
                    EmoticonReporter.reportSearchRequest(
                        "associate_emoticon",
                            result?.baseResp?.statusCode
                    )
                }

            })
    }

    fun observeAssociateEmoticonList(lifecycleOwner: LifecycleOwner, observer: Observer<in List<ImSticker>>) {
        associateEmoticonList.observe(lifecycleOwner, observer)
    }

    fun clearData() {
        // Bumping the generation makes any pending reply fail the check in onRequestSuccess, so it
        // cannot refill the list after clearing.
        requestGeneration++
        associateEmoticonList.value = ArrayList()
    }

}
