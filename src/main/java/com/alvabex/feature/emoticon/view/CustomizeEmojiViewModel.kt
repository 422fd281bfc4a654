/*
 * Loads the user's customized stickers from the server through EmoticonRepository and publishes
 * them to views through three lazily created LiveData holders: the sticker list, the last
 * response, and a numeric page status. requestEmojiList drives everything. Its callback compares
 * the new list with oldStickerList and posts the list only when it differs, then posts the
 * response and page status and reports the outcome. Views subscribe with the observe methods,
 * which bind each LiveData to a LifecycleOwner. Every method first consults the companion hook and
 * returns the hook's result instead of running its own body when one is supplied.
 */
package com.alvabex.feature.emoticon.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.BaseResponse2
import com.alvabex.emoticon.protocol.PackageStickerListResponse
import com.alvabex.emoticon.protocol.ResponseCallback
import com.alvabex.emoticon.protocol.SmallSticker
import com.alvabex.feature.emoticon.customize.EmoticonRepository
import com.alvabex.feature.emoticon.model.EmojiModel
import com.alvabex.feature.emoticon.util.EmoticonReporter
import com.veldavia.builddependencies.fixer.IFixer

/**
 * userId is forwarded as is to getPackageStickers on each request.
 */
class CustomizeEmojiViewModel(private val userId: Long?) : ViewModel(), EmojiDataSource {

    companion object {
        // Patch hook: when set and it returns a result, the method body is skipped.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    private val customizeRequester = EmoticonRepository()
    /**
     * Holds the last list posted to the sticker LiveData. It starts empty and is replaced only
     * after a differing list is posted, so isSameStickerList compares against what observers last
     * received unless setOldStickerList is called from outside.
     */
    private var oldStickerList: List<SmallSticker> = ArrayList()
    /**
     * The success callback clears this before each comparison and sets it back to true only when
     * the new list differs from the old one.
     */
    private var hasUpdateSticker = true
    /**
     * Each LiveData is created on first access through its getter, so posting and observing go
     * through the same instance.
     */
    private val customizeEmojiListLazy = lazy { MutableLiveData<List<SmallSticker>>() }
    private val responseMessageLazy = lazy { MutableLiveData<BaseResponse2>() }
    private val pageStatusLazy = lazy { MutableLiveData<Int>() }

    fun setOldStickerList(list: List<SmallSticker>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setOldStickerList", "(Ljava/util/List;)V", this, arrayOf<Any?>(list)) != null) {
            return
        }
        this.oldStickerList = list
    }

    fun setHasUpdateSticker(hasUpdateSticker: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setHasUpdateSticker", "(Z)V", this, arrayOf<Any?>(hasUpdateSticker)) != null) {
            return
        }
        this.hasUpdateSticker = hasUpdateSticker
    }

    /**
     * Returns the hook's value when one is supplied, otherwise the lazily created holder. Callers
     * still null-check because the hook's value may be null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getCustomizeEmojiList(): MutableLiveData<List<SmallSticker>>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getCustomizeEmojiList", "()Landroidx/lifecycle/MutableLiveData;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as MutableLiveData<List<SmallSticker>>?
            }
        }
        return customizeEmojiListLazy.value
    }

    @Suppress("UNCHECKED_CAST")
    private fun getResponseMessage(): MutableLiveData<BaseResponse2>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getResponseMessage", "()Landroidx/lifecycle/MutableLiveData;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as MutableLiveData<BaseResponse2>?
            }
        }
        return responseMessageLazy.value
    }

    @Suppress("UNCHECKED_CAST")
    private fun getPageStatus(): MutableLiveData<Int>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getPageStatus", "()Landroidx/lifecycle/MutableLiveData;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as MutableLiveData<Int>?
            }
        }
        return pageStatusLazy.value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getEmojis(context: Context): List<EmojiModel>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getRecentEmojiList", "(Landroid/content/Context;)Ljava/util/List;", this, arrayOf<Any?>(context))
            if (result != null) {
                return result.value as List<EmojiModel>?
            }
        }
        // Without a hook value this returns null, and the sticker list reaches views only through
        // observeEmojiList.
        return null
    }

    /**
     * Compares size first and then each element in order using equals. Example: old [a, b] and new
     * [a, c] return false at index 1, and [a, b] against [b, a] is also false. Two empty lists
     * return true, so an empty reply after an empty start posts nothing.
     */
    private fun isSameStickerList(list: List<SmallSticker>): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("makeSickerDiff", "(Ljava/util/List;)Z", this, arrayOf<Any?>(list))
            if (result != null) {
                return result.value as Boolean
            }
        }
        if (oldStickerList.isEmpty() && list.isNotEmpty()) {
            return false
        }
        if (oldStickerList.isNotEmpty() && list.isEmpty()) {
            return false
        }
        if (oldStickerList.size != list.size) {
            return false
        }
        oldStickerList.forEachIndexed { index, sticker ->
            if (sticker != list[index]) {
                return false
            }
        }
        return true
    }

    override fun requestEmojiList() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("requestEmojiList", "()V", this, arrayOf<Any?>()) != null) {
            return
        }
        // All UI state is set inside this callback, and nothing is posted before the repository
        // answers.
        customizeRequester.getPackageStickers(userId, object : ResponseCallback<PackageStickerListResponse> {
            override fun onRequestFail(response: BaseResponse?) {
                // A failure response that is not a BaseResponse2 becomes null here. handleFail
                // then posts a new response with an empty message, and the report gets a null
                // error code.
                val baseResponse = response as? BaseResponse2
                val pageStatus = getPageStatus()
                if (pageStatus != null) {
                    // Status 2 is set on every failure path, both here and when a success reply is
                    // null or not successful.
                    pageStatus.value = 2
                }
                handleFail(baseResponse, "")
                EmoticonReporter.reportPackageStickerListRequest("customize_emoticon_List", baseResponse?.getErrorCode())
            }

            override fun onRequestSuccess(packageStickerListResponse: PackageStickerListResponse?) {
                if (packageStickerListResponse != null) {
                    val baseResponse = packageStickerListResponse.baseResponse
                    if (baseResponse != null && baseResponse.isSuccess()) {
                        // A null sticker list from the server is treated as an empty list for
                        // comparison and posting.
                        val stickers: MutableList<SmallSticker> = ArrayList()
                        val smallStickers = packageStickerListResponse.smallStickers
                        if (smallStickers != null) {
                            stickers.addAll(smallStickers)
                        }
                        // Cleared first so the flag stays false when the list is unchanged.
                        setHasUpdateSticker(false)
                        // Posting only on change spares observers an identical list.
                        // oldStickerList is updated after the post so the next reply is compared
                        // against this one.
                        if (!isSameStickerList(stickers)) {
                            setHasUpdateSticker(true)
                            val customizeEmojiList = getCustomizeEmojiList()
                            if (customizeEmojiList != null) {
                                customizeEmojiList.value = stickers
                            }
                            setOldStickerList(stickers)
                        }
                        val responseMessage = getResponseMessage()
                        if (responseMessage != null) {
                            // The response message is posted on every successful reply, whether or
                            // not the list changed.
                            responseMessage.value = packageStickerListResponse.baseResponse
                        }
                        val smallStickers2 = packageStickerListResponse.smallStickers
                        val pageStatus = getPageStatus()
                        if (pageStatus != null) {
                            // Reads the raw server list, not the copy. An empty list gives 0, a
                            // list with items gives 1, and a null list also gives 1.
                            pageStatus.value = if (smallStickers2 != null && smallStickers2.isEmpty()) 0 else 1
                        }
                        // Successful replies and onRequestFail are reported. A null or
                        // unsuccessful success reply only sets status 2, with no report.
                        EmoticonReporter.reportPackageStickerListRequest("customize_emoticon_List", baseResponse.getErrorCode())
                        return
                    }
                }
                val pageStatus = getPageStatus()
                if (pageStatus != null) {
                    pageStatus.value = 2
                }
            }
        })
    }

    override fun observeEmojiList(lifecycleOwner: LifecycleOwner, observer: Observer<List<Any>>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("observeEmojiList", "(Landroidx/lifecycle/LifecycleOwner;Landroidx/lifecycle/Observer;)V", this, arrayOf<Any?>(lifecycleOwner, observer)) != null) {
            return
        }
        val customizeEmojiList = getCustomizeEmojiList()
        if (customizeEmojiList != null) {
            // An Observer of List<Any> is accepted here because List is covariant, so a
            // List<SmallSticker> value fits it.
            customizeEmojiList.observe(lifecycleOwner, observer)
        }
    }

    override fun observeResponseMessage(lifecycleOwner: LifecycleOwner, observer: Observer<BaseResponse2>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("observeResponseMessage", "(Landroidx/lifecycle/LifecycleOwner;Landroidx/lifecycle/Observer;)V", this, arrayOf<Any?>(lifecycleOwner, observer)) != null) {
            return
        }
        val responseMessage = getResponseMessage()
        if (responseMessage != null) {
            responseMessage.observe(lifecycleOwner, observer)
        }
    }

    override fun observePageStatus(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("observePageStatus", "(Landroidx/lifecycle/LifecycleOwner;Landroidx/lifecycle/Observer;)V", this, arrayOf<Any?>(lifecycleOwner, observer)) != null) {
            return
        }
        val pageStatus = getPageStatus()
        if (pageStatus != null) {
            pageStatus.observe(lifecycleOwner, observer)
        }
    }

    /**
     * Publishes a failure to response observers. The given response is posted unchanged, or, when
     * it is null, a new BaseResponse2 carrying toastMsg as its message. requestEmojiList passes an
     * empty string.
     */
    fun handleFail(baseResponse: BaseResponse2?, toastMsg: String) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("handleFail", "(Lcom/alvabex/emoticon/protocol/BaseResponse;Ljava/lang/String;)V", this, arrayOf<Any?>(baseResponse, toastMsg)) != null) {
            return
        }
        if (baseResponse == null) {
            val responseMessage = getResponseMessage()
            if (responseMessage != null) {
                val failResponse = BaseResponse2()
                failResponse.setMessage(toastMsg)
                responseMessage.value = failResponse
            }
        } else {
            val responseMessage = getResponseMessage()
            if (responseMessage != null) {
                responseMessage.value = baseResponse
            }
        }
    }

    override fun isDataSoureFromRemote(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isDataSoureFromRemote", "()Z", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Without a hook value this is always true; RecentEmojiViewModel returns false.
        return true
    }
}
