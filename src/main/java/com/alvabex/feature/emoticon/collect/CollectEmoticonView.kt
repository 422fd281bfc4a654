/*
 * Shows the user's collected stickers inside an emoticon panel. It wraps an inner
 * EmoticonBoardView and an empty-state view, and drives both from the collect view model returned
 * by the emoticon service. Construction inflates the layout, configures the panel, and registers
 * LiveData observers on the context's lifecycle owner; an ON_DESTROY hook later unregisters them.
 * onViewShow starts the first list request, asking for login first when the account is signed out.
 * The sticker observer then switches between the list, the empty view and a network hint. Clicks
 * run through throttled listeners that may open the login dialog before acting.
 */
package com.alvabex.feature.emoticon.collect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.base.extension.eventV3
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.commonui.uikit.dialog2.LoadingDialog
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.CollectEmoticonLoadingData
import com.alvabex.emoticon.protocol.EmoticonBoardView2
import com.alvabex.emoticon.protocol.EmoticonItemData
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonPanelConfig
import com.alvabex.emoticon.protocol.EmoticonPreViewClickCallback
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.EmoticonTabCallBack
import com.alvabex.emoticon.protocol.EmoticonViewConfig
import com.alvabex.emoticon.protocol.ICollectEmoticonViewModel
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.OnEmojiSelectListener
import com.alvabex.emoticon.protocol.SearchEmotionBoardCallback
import com.alvabex.feature.emoticon.collectmanage.CollectEmoticonManageActivity
import com.alvabex.feature.emoticon.emoticonboard.EmoticonBoardView
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

/**
 * Implements EmoticonBoardView2 by forwarding report data, the select listener, the tab callback
 * and preview dismissal to the inner board.
 */
class CollectEmoticonView(context: Context) : FrameLayout(context), EmoticonBoardView2 {
    private val stickerView: EmoticonBoardView
    private val emptyView: LinearLayout
    private val viewModel: ICollectEmoticonViewModel
    /**
     * Set only by bindReportMessage, so it is null until then and every delete, collect and report
     * call passes null or null fields.
     */
    private var logData: EmoticonLogData? = null
    /**
     * The observer instances are kept in fields so the ON_DESTROY hook can unregister exactly the
     * ones that were registered.
     */
    private var lifecycleObserver: LifecycleObserver? = null
    private var stickerObserver: Observer<List<ImSticker>>? = null
    private var loadingObserver: Observer<CollectEmoticonLoadingData>? = null
    /**
     * Built lazily with the text of the first show and set to null on dismiss, so the next show
     * builds a new dialog with the new text.
     */
    private var loadingDialog: LoadingDialog? = null
    // The collect list is requested only once per view
    private var requestSent = false

    init {
        LayoutInflater.from(context).inflate(R.layout.gx, this)
        stickerView = findViewById(R.id.n6)
        emptyView = findViewById(R.id.n3)
        emptyView.visibility = View.GONE
        viewModel = ServiceManager.getService(IEmoticonService::class.java).collectEmoticonViewModel
        // Load-more and autoplay are off; the action item opens management, the preview action
        // deletes the previewed sticker, and refresh retries after login.
        val panelConfig = EmoticonPanelConfig().apply {
            setEnableLoadMore(false)
            setAutoPlay(false)
            setActionItem(EmoticonItemData(R.drawable.yo))
            setStickerActionClickListener(ManageClickListener(1000, this@CollectEmoticonView))
            setPreViewActionText(XGContextCompat.getString(context, R.string.q7))
            setPreViewOnClickListener(object : EmoticonPreViewClickCallback {
                override fun onPreViewClick(sticker: ImSticker?) {
                    // The view model's delete takes a list, so the previewed sticker is wrapped in
                    // a one-element list; a null sticker deletes nothing.
                    val deleteList = mutableListOf<ImSticker>()
                    sticker?.let {
                        // The bound log object is changed in place, so this save section stays set
                        // on it for later uses of that object.
                        logData?.saveSection = "emoticon_tab"
                        deleteList.add(it)
                        viewModel.deleteCollectEmoticon(deleteList, logData)
                    }
                }
            })
            setRefreshClickListener(LoginClickListener(1000, this@CollectEmoticonView))
        }
        stickerView.initView(panelConfig)
        addEmptyClickListener()
        initLiveData()
        addLifeCycleMonitor()
    }

    private fun showLoadingDialog(content: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.buildDialog(context, content, false)
        }
        if (loadingDialog?.isShowing == true) return
        loadingDialog?.show()
    }

    /**
     * showError true comes from the refresh click and always re-requests through retry. False
     * comes from onViewShow and goes through requestCollectList, which sends at most once. If the
     * user is signed out and the context is not a FragmentActivity, nothing happens. A failed
     * login only runs tryShowNetHint.
     */
    private fun getCollectDataTryLogin(showError: Boolean) {
        if (!ServiceManager.getService(IAccountService::class.java).iSpipeData.isLogin) {
            (context as? FragmentActivity)?.let {
                ServiceManager.getService(IAccountService::class.java).openLoginDialog(
                    it, 1, LogParams().apply {
                        addSourceParams("collect_image")
                    }, object : OnLoginFinishCallback {
                        override fun onFinish(isSuccess: Boolean) {
                            if (isSuccess) {
                                if (showError) {
                                    retry()
                                } else {
                                    requestCollectList()
                                }
                            } else {
                                tryShowNetHint()
                            }
                        }
                    })
            }
        } else {
            if (showError) {
                retry()
            } else {
                requestCollectList()
            }
        }
    }

    /**
     * If the context resolves to no LifecycleOwner, no observers are registered and the board
     * never gets data or loading updates.
     */
    private fun initLiveData() {
        val activity = EmoticonLayoutUtils.safeCastLifecycleOwner(context)
        if (activity is LifecycleOwner) {
            // Each emission stops the spinner. Once the view model is initialised, an empty list
            // shows the empty view, and a list of 3 stickers shows the board. When it is not
            // initialised, the network hint is tried and the board is still shown.
            stickerObserver = Observer {
                stickerView.finishLoading()
                if (viewModel.isInit()) {
                    stickerView.setData(it)
                    if (it.isEmpty()) {
                        emptyView.visibility = View.VISIBLE
                        stickerView.visibility = View.GONE
                        return@Observer
                    }
                } else {
                    tryShowNetHint()
                }
                stickerView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
            }
            stickerObserver?.let {
                viewModel.observeCollectEmoticonList(activity, it)
            }
            loadingObserver = Observer {
                if (it.isShowLoading) {
                    showLoadingDialog(it.loadingText)
                } else {
                    dismissLoadingDialog()
                }
            }
            loadingObserver?.let {
                viewModel.observeLoadingStatus(activity, it)
            }
        }
    }

    /**
     * Only a list of exactly zero items opens the local picker. A null list gives null == 0, which
     * is false, so it opens the manage activity instead.
     */
    private fun showCollectManageDialog() {
        if (viewModel.collectEmoticonListData?.size == 0) {
            viewModel.collectEmoticonFromLocal(context, logData = logData)
        } else {
            context.startActivity(CollectEmoticonManageActivity.buildCollectEmoticonManageIntent(context, logData))
        }
    }

    /**
     * Repeats the signed-out login flow of getCollectDataTryLogin. A failed login here does
     * nothing.
     */
    private fun addEmptyClickListener() {
        emptyView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onThrottledClick(v: View?) {
                if (!ServiceManager.getService(IAccountService::class.java).iSpipeData.isLogin) {
                    (context as? FragmentActivity)?.let {
                        ServiceManager.getService(IAccountService::class.java)
                            .openLoginDialog(it, 1, LogParams().apply {
                                addSourceParams("collect_image")
                            }, object : OnLoginFinishCallback {
                                override fun onFinish(isSuccess: Boolean) {
                                    if (isSuccess) {
                                        reportAddClick()
                                        viewModel.collectEmoticonFromLocal(context, logData = logData)
                                    }
                                }

                            })
                    }
                } else {
                    reportAddClick()
                    viewModel.collectEmoticonFromLocal(context, logData = logData)
                }
            }

        })
    }

    /**
     * The spinner shows only when the view model has no data and this view has not yet requested,
     * so reopening the panel after a load sends nothing.
     */
    private fun requestCollectList() {
        if (!viewModel.isInit() && !requestSent) {
            stickerView.showLoading()
        }
        if (!requestSent) {
            viewModel.requestCollectEmoticonList()
            requestSent = true
        }
    }

    /**
     * Ignores and leaves requestSent unchanged, so each refresh click sends a new request and
     * shows the spinner.
     */
    private fun retry() {
        stickerView.showLoading()
        viewModel.requestCollectEmoticonList()
    }

    /**
     * The hint is shown when the network is off, or when the view model is neither initialised nor
     * successfully loaded; otherwise this only stops the spinner.
     */
    private fun tryShowNetHint() {
        stickerView.finishLoading()
        if (!NetworkUtilsCompat.isNetworkOn() || (!viewModel.isInit() && !viewModel.isListLoadSuccess())) {
            stickerView.showEmptyHintWithClick(XGContextCompat.getString(context, R.string.z2))
        }
    }

    /**
     * Clearing the field lets showLoadingDialog create a fresh dialog next time instead of reusing
     * one with stale text.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * collect_num is sent as null when the list data is null. Entries from logData.extra are added
     * after the fixed keys.
     */
    private fun reportAddClick() {
        eventV3("emoticon_add_click") {
            to("group_id", logData?.groupId)
            to("author_id", logData?.authorId)
            to("category_name", logData?.categoryName)
            to("trigger_scene", logData?.triggerScene)
            to("collect_num", viewModel.collectEmoticonListData?.size)
            logData?.extra?.forEach {
                to(it.key, it.value)
            }
        }
    }

    /**
     * The null check prevents a second registration. With no lifecycle owner, no hook is added and
     * the observers are never removed here.
     */
    private fun addLifeCycleMonitor() {
        if (lifecycleObserver == null) {
            val lifecycle = EmoticonLayoutUtils.safeCastLifecycleOwner(context)
            lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun removeObserve() {
                    stickerObserver?.let {
                        viewModel.removeObserveCollectEmoticonList(it)
                    }
                    loadingObserver?.let {
                        viewModel.removeObserveLoadingStatus(it)
                    }
                }
            }
            lifecycle?.lifecycle?.addObserver(lifecycleObserver!!)
        }

    }

    // Reports the add click, then opens the manage page or the local picker
    private class ManageClickListener(interval: Long, private val collectView: CollectEmoticonView) : ThrottledClickListener(interval) {
        override fun onThrottledClick(v: View?) {
            collectView.reportAddClick()
            collectView.showCollectManageDialog()
        }
    }

    /**
     * Passes true so the refresh path re-requests the list even after the one-time request has
     * been sent.
     */
    private class LoginClickListener(interval: Long, private val collectView: CollectEmoticonView) : ThrottledClickListener(interval) {
        override fun onThrottledClick(v: View?) {
            collectView.getCollectDataTryLogin(true)
        }
    }

    /**
     * Has an empty body, like bindEmojiEditText, setConfig, setOnEmojiSelectListener and
     * setSearchEmoticonCallback, so these calls have no effect on this board.
     */
    override fun setBoardEnabled(enabled: Boolean) {

    }

    override fun bindEmojiEditText(emojiEditText: AbsEmojiEditText) {

    }

    /**
     * Keeps the log data for this view's own delete, collect and report calls, and hands it to the
     * inner board for its reports.
     */
    override fun bindReportMessage(logData: EmoticonLogData, eventType: String?) {
        this.logData = logData
        stickerView.bindReportMessage(logData, eventType)
    }

    /**
     * Each show calls getCollectDataTryLogin(false), but requestSent keeps it from sending more
     * than one request per view.
     */
    override fun onViewShow() {
        getCollectDataTryLogin(false)
    }

    override fun onDismiss() {
        stickerView.dismissPreView()
    }

    override fun getView(): View {
        return this
    }

    override fun setConfig(config: EmoticonViewConfig) {

    }

    override fun setEmoticonSelectListener(emoticonListener: EmoticonSelectListener?) {
        stickerView.setEmoticonSelectListener(emoticonListener)
    }

    override fun setOnEmojiSelectListener(listener: OnEmojiSelectListener) {

    }

    override fun setEmoticonTabCallBack(callBack: EmoticonTabCallBack) {
        stickerView.setEmoticonTabCallBack(callBack)
    }

    override fun setSearchEmoticonCallback(callback: SearchEmotionBoardCallback?) {

    }

}
