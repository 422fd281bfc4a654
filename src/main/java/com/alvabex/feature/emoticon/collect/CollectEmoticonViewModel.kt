/*
 * Holds the user's collected emoticon list and a loading status as LiveData, and updates both from
 * the results of server add, delete and list requests. Collecting first checks login, then shows
 * loading, calls the repository, puts the returned sticker at the front of the list and shows the
 * server message in a toast. Local pictures go through the media chooser and the upload service
 * first, and the first URL that comes back is collected. Deleting sends the ids joined by commas,
 * removes the matching stickers from the local list and evicts their thumbnails from the Fresco
 * cache. The flags notInitialized and listLoadSucceeded track whether a full list has loaded, and
 * an account refresh that ends logged out resets both and empties the list.
 */
package com.alvabex.feature.emoticon.collect

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.bytedance.scene.interfaces.PushResultCallback
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.base.extension.eventV3
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.CollectEmoticonListResponse
import com.alvabex.emoticon.protocol.EmoticonCollectResponse
import com.alvabex.emoticon.protocol.EmoticonDeleteCollectResponse
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.ICollectEmoticonViewModel
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.LoadingStatus
import com.alvabex.emoticon.protocol.ResponseCallback
import com.alvabex.feature.emoticon.util.EmoticonReporter
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils.getUrl
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.mediachooser.protocol.Attachment
import com.alvabex.mediachooser.protocol.IMediaChooserService
import com.alvabex.mediachooser.protocol.IPluginInstallCallback
import com.alvabex.upload.protocol.UploadCallback
import com.alvabex.upload.protocol.UploadProtocol
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

/**
 * Listens for account refreshes so that a logout can clear the cached list. Views read state only
 * through the observe and remove-observer pairs and through collectEmoticonListData, and all
 * changes happen on the main-thread LiveData setters in the callbacks.
 */
class CollectEmoticonViewModel : ViewModel(), OnAccountRefreshListener,
    ICollectEmoticonViewModel {
    /**
     * Runs the network requests. Each result comes back through the success or fail method of a
     * ResponseCallback.
     */
    private val repository = EmoticonCollectManager()
    /**
     * Filled on first use by mediaChooseCallback, so every chooser launch gets the same callback
     * instance.
     */
    private var cachedMediaChooseCallback: PushResultCallback? = null
    /**
     * Stays true until a list fetch succeeds, and becomes true again after a logout. After collect
     * and delete it decides whether a full list fetch follows.
     */
    private var notInitialized = true
    /**
     * Starts true, so isListLoadSuccess reports success before any request is made. It turns false
     * only when a fetch fails before any fetch has succeeded, or after a logout.
     */
    private var listLoadSucceeded = true
    /**
     * Set by collectEmoticonFromLocal and read once the upload returns, because neither the
     * chooser callback nor the upload callback carries it.
     */
    private var emoticonLogData: EmoticonLogData? = null

    private val collectEmoticonListDelegate by lazy {
        MutableLiveData<List<ImSticker>>()
    }

    private val loadingStatusDelegate by lazy {
        MutableLiveData<LoadingStatus>()
    }

    init {
        ServiceManager.getService(IAccountService::class.java).iSpipeData.addAccountListener(this)
        // Seeds an empty mutable list, so the first successful collect can insert into it through
        // the MutableList cast in doCollectEmoticon.
        collectEmoticonList.value = mutableListOf()
    }

    /**
     * Checks the upload plugin first. The chooser opens only when the plugin reports success, and
     * a null service at either lookup means nothing happens.
     */
    private fun showMediaChooser(context: Context, requestCode: Int) {
        val service = ServiceManager.getService(IMediaChooserService::class.java)
        if (service != null) {
            service.checkUploadPlugin(context, object : IPluginInstallCallback {
                override fun onResult(successed: Boolean) {
                    if (successed) {
                        val service = ServiceManager.getService(IMediaChooserService::class.java)
                        if (service != null) {
                            // The chosen files are delivered to mediaChooseCallback, not to this
                            // method.
                            service.startMediaChooserActivity(
                                context,
                                requestCode,
                                mediaChooseCallback,
                                null
                            )
                        }
                    }
                }
            })
        }
    }

    private fun reportEmoticonDeleteResult(data: EmoticonLogData?, successCount: Int) {
        eventV3("emoticon_delete_done") {
            put("delete_num", successCount)
        }
    }

    private fun reportEmoticonCollectResult(data: EmoticonLogData?, result: BaseResponse?, downLoadFrom: String?) {
        eventV3("emoticon_add_result") {
            put("error_code", result?.code)
            put("download_from", downLoadFrom)
        }
    }

    private fun logCollectEmoticon(url: String?, data: EmoticonLogData?) {
    }

    private fun doCollectEmoticon(
        url: String?,
        id: Long?,
        data: EmoticonLogData?,
        downloadFrom: String?
    ) {
        val savingMessage = XGContextCompat.getString(GlobalContext.getApplication(), R.string.mr)
        // Loading stays visible until one of the repository callbacks below calls dismissLoading.
        showLoading(savingMessage)
        repository.collectEmoticon(url, id, object : ResponseCallback<EmoticonCollectResponse> {
            override fun onRequestSuccess(response: EmoticonCollectResponse?) {
                dismissLoading()
                // 更新列表
                val currentValue = collectEmoticonList.value as MutableList<ImSticker>?
                response?.sticker?.let { sticker ->
                    prefetchToDiskCache(sticker)
                    // Index 0 puts the most recently collected sticker first.
                    currentValue?.add(0, sticker)
                }
                // The add changes the list in place, so this assignment is what notifies
                // observers. It is still made when the response has no sticker.
                collectEmoticonList.value = currentValue
                // 展示下保存结果
                showResponseMessageToast(response?.baseResp)

                reportEmoticonCollectResult(data, response?.baseResp, downloadFrom)

                // Until a full list has loaded, the local list holds only stickers added in this
                // session, so a full fetch follows.
                if (notInitialized) {
                    requestCollectEmoticonList()
                }
                EmoticonReporter.reportCollectRequest(
                    "collect_emoticon", response?.baseResp?.code, data
                )
            }

            override fun onRequestFail(response: BaseResponse?) {
                dismissLoading()
                // Code 10005 skips the failure toast and goes to logCollectEmoticon instead. The
                // result is still reported either way.
                if (response?.code == 10005) {
                    logCollectEmoticon(url, data)
                } else {
                    handleFail(response, "添加失败", url)
                }
                reportEmoticonCollectResult(data, response, downloadFrom)
                EmoticonReporter.reportCollectRequest(
                    "collect_emoticon", response?.code, data
                )
            }
        })
    }

    /**
     * Builds a copy that leaves out every sticker whose id is a key in stickerMap. For [A,B,C,D]
     * with B and D marked, B is removed at index 1 - 0 = 1, then D at index 3 - 1 = 2, which
     * leaves [A,C]. A null current value does nothing.
     */
    private fun handleDeleteData(stickerMap: HashMap<Long, ImSticker>) {

        collectEmoticonList.value?.let { stickerList ->
            val resultList = mutableListOf<ImSticker>()
                .apply {
                    addAll(stickerList)
                }
            var deletedCount = 0
            stickerList.forEachIndexed { index, imSticker ->
                if (stickerMap.containsKey(imSticker.id)) {
                    // Each earlier removal shifts the later items one place left in the copy, so
                    // the original index is reduced by the number already removed.
                    val removeIndex = index - deletedCount
                    if (removeIndex >= 0 && removeIndex < resultList.size) {
                        resultList.removeAt(removeIndex)
                        deletedCount++
                    }
                }
            }
            // A new list instance is assigned, so observers always get a list separate from the
            // one they held before.
            collectEmoticonList.value = resultList
        }
    }
    private fun logDeleteEmoticon(stickers: List<ImSticker>, data: EmoticonLogData?) {
    }
    /**
     * Backed by the lazy delegate. The first access, in init, creates the LiveData.
     */
    private val collectEmoticonList: MutableLiveData<List<ImSticker>>
        get() = collectEmoticonListDelegate

    private val loadingStatus: MutableLiveData<LoadingStatus>
        get() = loadingStatusDelegate

    private fun zipAndUploadImage(list: List<Uri>) {
        val savingMessage = XGContextCompat.getString(GlobalContext.getApplication(), R.string.mr)
        showLoading(savingMessage)
        ServiceManager.getService(UploadProtocol::class.java)
            .upload(GlobalContext.getApplication(), list, object : UploadCallback {
                override fun onGetUrl(error: Int, urls: MutableList<String>?) {
                    super.onGetUrl(error, urls)
                    // Only error 200 with at least one URL goes on to collect. Loading is not
                    // dismissed on that path, because doCollectEmoticon shows it again and
                    // dismisses it when its response arrives.
                    if (error == 200) {
                        if (!urls.isNullOrEmpty()) {
                            collectEmoticon(urls[0], null, emoticonLogData)
                        } else {
                            dismissLoading()
                            ToastUtils.showToast(
                                GlobalContext.getApplication(),
                                GlobalContext.getApplication().getString(R.string.ms)
                            )
                        }
                    } else {
                        dismissLoading()
                        ToastUtils.showToast(
                            GlobalContext.getApplication(),
                            GlobalContext.getApplication().getString(R.string.ms)
                        )
                    }
                }
            })
    }

    private val mediaChooseCallback: PushResultCallback
        get() {
            if (cachedMediaChooseCallback == null) {
                cachedMediaChooseCallback = object : PushResultCallback {
                    override fun onResult(result: Any?) {
                        // Only the first Attachment's path is uploaded. A result that is not a
                        // list, an empty list, or a list whose first item is not an Attachment is
                        // ignored, and no loading is shown.
                        if (result is List<*> && result.size > 0 && result[0] is Attachment) {
                            val list: MutableList<Uri> = mutableListOf()
                            list.add((result[0] as Attachment).attachmentPath)
                            zipAndUploadImage(list)
                        }
                    }
                }
            }
            // The field was assigned just above if it was null, so this returns the cached object.
            return cachedMediaChooseCallback as PushResultCallback
        }

    fun dismissLoading() {
        loadingStatus.value = LoadingStatus(show = false, msg = "")
    }

    /**
     * Single-sticker form, used after a collect, so the new thumbnail is already on disk when the
     * list shows it.
     */
    fun prefetchToDiskCache(sticker: ImSticker?) {
        sticker?.let {
            Fresco.getImagePipeline().prefetchToDiskCache(
                ImageRequest.fromUri(Uri.parse(sticker.thumbImage?.getUrl())),
                null
            )
        }
    }

    fun showResponseMessageToast(response: BaseResponse?) {
        ToastUtils.showToast(GlobalContext.getApplication(), response?.message)
    }

    /**
     * Builds the toast source: a null response becomes a new BaseResponse whose message is
     * toastMsg, and matchWord, when given, is stored as errorDetail. For example, handleFail(null,
     * "添加失败", url) shows "添加失败", while any response with code 10005 shows no toast.
     */
    fun handleFail(response: BaseResponse?, toastMsg: String, matchWord: String? = null) {
        var error = response
        if (error == null) {
            error = BaseResponse()
            error.message = toastMsg
        }
        if (matchWord != null) {
            error.errorDetail = matchWord
        }
        if (error.code != 10005) {
            showResponseMessageToast(error)
        }
    }

    fun showLoading(text: String) {
        loadingStatus.value = LoadingStatus(show = true, msg = text)
    }

    /**
     * Warms the disk cache for every thumbnail in a fetched list. A null list does nothing.
     */
    fun prefetchToDiskCache(list: List<ImSticker>?) {
        list?.forEach {
            Fresco.getImagePipeline().prefetchToDiskCache(
                ImageRequest.fromUri(Uri.parse(it.thumbImage?.getUrl())), null
            )
        }
    }

    /**
     * Evicts by the same thumbnail URL used for prefetching, so deleted or logged-out stickers
     * leave the cache.
     */
    fun evictFromCache(list: List<ImSticker>?) {
        list?.forEach {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(it.thumbImage?.getUrl()))
        }
    }

    override fun collectEmoticon(url: String?, id: Long?, logData: EmoticonLogData?) {
        // When logged out, opens the login dialog over the top activity, if it is a
        // FragmentActivity. The collect is retried only after a successful login.
        if (ServiceManager.getService(IAccountService::class.java).iSpipeData.isLogin) {
            // "save" is passed as download_from in the result report for both the direct path and
            // the path after login.
            doCollectEmoticon(url, id, logData, "save")
        } else {
            val params = LogParams().apply {
                addSourceParams("collect_image")
            }
            (ActivityStack.getValidTopActivity() as? FragmentActivity)?.let {
                ServiceManager.getService(IAccountService::class.java).openLoginDialog(
                    it,
                    1,
                    params,
                    object : OnLoginFinishCallback {
                        override fun onFinish(success: Boolean) {
                            if (success) {
                                doCollectEmoticon(url, id, logData, "save")
                            }
                        }
                    }
                )
            }
        }
    }

    override fun collectEmoticonFromLocal(
        context: Context,
        maxFiles: Int?,
        data: EmoticonLogData?
    ) {
        emoticonLogData = data
        // maxFiles is passed as the chooser request code, with 1 when it is null.
        showMediaChooser(context, maxFiles ?: 1)
    }

    override fun deleteCollectEmoticon(dataList: List<ImSticker>, data: EmoticonLogData?) {
        val idsBuilder = StringBuilder()
        val stickerMap = hashMapOf<Long, ImSticker>()
        // Joins the ids with commas and no trailing comma, so ids 5 and 7 give "5,7".
        dataList.forEachIndexed { index, imSticker ->
            idsBuilder.append(imSticker.id)
            // A sticker with a null id is stored in the map under 0L.
            stickerMap[imSticker.id ?: 0L] = imSticker

            if (index < dataList.size - 1) {
                idsBuilder.append(",")
            }
        }


        showLoading(XGContextCompat.getString(GlobalContext.getApplication(), R.string.q8))
        repository.deleteCollectEmoticon(
            idsBuilder.toString(),
            object : ResponseCallback<EmoticonDeleteCollectResponse> {
                override fun onRequestSuccess(response: EmoticonDeleteCollectResponse?) {
                    dismissLoading()
                    showResponseMessageToast(response?.baseResp)

                    // Thumbnails are evicted for every requested sticker, whether or not it is
                    // still in the local list.
                    evictFromCache(dataList)
                    handleDeleteData(stickerMap)

                    // The reported count is the number of stickers requested for deletion, not the
                    // number found locally.
                    reportEmoticonDeleteResult(data, dataList.size)
                    if (notInitialized) {
                        requestCollectEmoticonList()
                    }
                    EmoticonReporter.reportCollectRequest(
                        "delete_collect_emoticon", response?.baseResp?.code, data
                    )
                }

                override fun onRequestFail(response: BaseResponse?) {
                    dismissLoading()
                    // Same branching as for collect: code 10005 goes to logDeleteEmoticon with no
                    // toast, and other failures show the retry message.
                    if (response?.code == 10005) {
                        logDeleteEmoticon(dataList, data)
                    } else {
                        handleFail(
                            response,
                            "删除失败，请重试"
                        )
                    }
                    EmoticonReporter.reportCollectRequest(
                        "delete_collect_emoticon", response?.code, data
                    )
                }
            }
        )
    }

    /**
     * A snapshot of the current value. It is null only if a list response carried no stickers.
     */
    override val collectEmoticonListData get() = collectEmoticonList.value

    override fun isInit(): Boolean {
        return !notInitialized
    }

    override fun isListLoadSuccess(): Boolean {
        return listLoadSucceeded
    }

    override fun observeCollectEmoticonList(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<List<ImSticker>>
    ) {
        collectEmoticonList.observe(lifecycleOwner, observer)
    }

    override fun observeLoadingStatus(lifecycleOwner: LifecycleOwner, observer: Observer<LoadingStatus>) {
        loadingStatus.observe(lifecycleOwner, observer)
    }


    override fun onAccountRefresh(online: Boolean, success: Boolean, error: Int) {
        // An offline or failed refresh leaves everything unchanged.
        if (!online || !success) {
            return
        }
        val isLogin = ServiceManager.getService(IAccountService::class.java).iSpipeData.isLogin
        // A refresh that is still logged in leaves the list as it is. Reloading it is left to
        // whoever calls requestCollectEmoticonList.
        if (!isLogin) {
            notInitialized = true
            listLoadSucceeded = false
            evictFromCache(collectEmoticonList.value)
            collectEmoticonList.value = mutableListOf()
        }
    }

    override fun removeObserveCollectEmoticonList(observer: Observer<List<ImSticker>>) {
        collectEmoticonList.removeObserver(observer)
    }

    override fun removeObserveLoadingStatus(observer: Observer<LoadingStatus>) {
        loadingStatus.removeObserver(observer)
    }

    override fun requestCollectEmoticonList() {
        repository.getCollectEmoticonList(object : ResponseCallback<CollectEmoticonListResponse> {
            override fun onRequestFail(response: BaseResponse?) {
                // If no list has loaded yet, the load is marked failed and emptied. After an
                // earlier success, the old list stays and the state still counts as loaded.
                if (notInitialized) {
                    listLoadSucceeded = false
                    collectEmoticonList.value = mutableListOf()
                } else {
                    listLoadSucceeded = true
                }
                // The empty fallback message is used only when the response itself is null.
                handleFail(
                    response,
                    ""
                )
                EmoticonReporter.reportCollectRequest(
                    "collect_emoticon_list", response?.code, null
                )
            }

            override fun onRequestSuccess(response: CollectEmoticonListResponse?) {
                // Any successful response marks the list as loaded, including one with no
                // stickers.
                notInitialized = false
                listLoadSucceeded = true
                prefetchToDiskCache(response?.stickers)
                // Replaces the whole list with the server's copy, which discards stickers that
                // were only added locally.
                collectEmoticonList.value = response?.stickers
                showResponseMessageToast(response?.baseResp)
                EmoticonReporter.reportCollectRequest(
                    "collect_emoticon_list", response?.baseResp?.code, null
                )
            }
        })
    }

    companion object
}
