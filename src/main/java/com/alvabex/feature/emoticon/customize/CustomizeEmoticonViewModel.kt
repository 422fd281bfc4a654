/*
 * Loads a user's sticker list through EmoticonRepository and publishes the outcome on three
 * LiveData streams: the stickers, the last BaseResponse and a page status code.
 * requestCustomizeEmoticonList is the only method that starts a load. Its callback sets all three
 * streams, and the observe methods only attach observers. Every success or failure is also
 * reported to EmoticonReporter with its status code. Values are assigned through setValue, which
 * LiveData only allows on the main thread.
 */
package com.alvabex.feature.emoticon.customize

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.PackageStickerListResponse
import com.alvabex.emoticon.protocol.ResponseCallback
import com.alvabex.feature.emoticon.util.EmoticonReporter

class CustomizeEmoticonViewModel(private val userId: Long?) : ViewModel(),
    CustomizeEmoticonListener {
    private val repository = EmoticonRepository()
    private val customizeEmoticonList by lazy { MutableLiveData<List<ImSticker>>() }
    private val responseMessage by lazy { MutableLiveData<BaseResponse>() }
    // Page status: 0 = empty, 1 = has content, 2 = request failed
    private val pageStatus by lazy { MutableLiveData<Int>() }

    override fun requestCustomizeEmoticonList() {
        repository.getPackageStickers(userId, object : ResponseCallback<PackageStickerListResponse> {
            override fun onRequestSuccess(packageStickerListResponse: PackageStickerListResponse?) {
                val baseResponse = packageStickerListResponse?.baseResponse
                // A null response, a missing baseResponse or a non-success flag all give status 2
                // and leave the sticker list untouched, so observers keep the previous list.
                if (packageStickerListResponse == null || baseResponse == null || !baseResponse.isSuccess) {
                    pageStatus.value = 2
                } else {
                    // Copying into a fresh list turns a null sticker field into an empty list with
                    // status 0, while three stickers would give status 1.
                    val imStickers = mutableListOf<ImSticker>()
                    packageStickerListResponse.stickers?.let {
                        imStickers.addAll(it)
                    }
                    customizeEmoticonList.value = imStickers
                    if (imStickers.isEmpty()) {
                        pageStatus.value = 0
                    } else {
                        pageStatus.value = 1
                    }
                }

                // This runs on both branches, so a rejected response still publishes its
                // baseResponse, or null when the whole response was null.
                responseMessage.value = packageStickerListResponse?.baseResponse

                EmoticonReporter.reportPackageStickerListRequest(
                    "customize_emoticon_List",
                    packageStickerListResponse?.baseResponse?.statusCode)
            }

            override fun onRequestFail(baseResponse: BaseResponse?) {
                pageStatus.value = 2
                handleFail(baseResponse, "")

                EmoticonReporter.reportPackageStickerListRequest(
                    "customize_emoticon_List", baseResponse?.statusCode)
            }
        })
    }

    /**
     * An Observer<List<Any>> is accepted for the ImSticker stream because observe takes a consumer
     * of the element's supertype.
     */
    override fun observeCustomizeEmoticonList(lifecycleOwner: LifecycleOwner, observer: Observer<List<Any>>) {
        customizeEmoticonList.observe(lifecycleOwner, observer)
    }

    /**
     * Observers always get a non-null response from this method, because a null input is replaced
     * by a new BaseResponse that carries toastMsg as its message.
     */
    fun handleFail(baseResponse: BaseResponse?, toastMsg: String) {
        if (baseResponse == null) {
            responseMessage.value = BaseResponse().apply { message = toastMsg }
        } else {
            responseMessage.value = baseResponse
        }
    }

    override fun observeResponseMessage(lifecycleOwner: LifecycleOwner, observer: Observer<BaseResponse>) {
        responseMessage.observe(lifecycleOwner, observer)
    }

    override fun observePageStatus(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        pageStatus.observe(lifecycleOwner, observer)
    }
}
