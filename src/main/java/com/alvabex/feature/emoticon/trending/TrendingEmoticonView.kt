/*
 * Shows a paged board of trending stickers inside the emoticon panel. Init builds an
 * EmoticonPanelConfig that wires load-more, refresh, preview-collect and search-action callbacks,
 * then subscribes to the view model's LiveData. The first onViewShow triggers the initial request,
 * and TrendingStickerObserver pushes each emitted list into the board. Listeners and config set
 * through EmoticonBoardView2 are kept for the search dialog, which is created lazily and reused.
 */
package com.alvabex.feature.emoticon.trending

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.base.extension.eventV3
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.EmoticonBoardLoadMoreListener
import com.alvabex.emoticon.protocol.EmoticonBoardView2
import com.alvabex.emoticon.protocol.EmoticonItemData
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonPanelConfig
import com.alvabex.emoticon.protocol.EmoticonPreViewClickCallback
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.EmoticonTabCallBack
import com.alvabex.emoticon.protocol.EmoticonViewConfig
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.OnEmojiSelectListener
import com.alvabex.emoticon.protocol.SearchEmotionBoardCallback
import com.alvabex.feature.emoticon.emoticonboard.EmoticonBoardView
import com.alvabex.feature.emoticon.search.SearchEmoticonDialog
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

class TrendingEmoticonView @JvmOverloads constructor(context: Context) : FrameLayout(context),
    EmoticonBoardView2 {

    /**
     * Renders the stickers and the loading, empty, load-more and no-more states; every view model
     * result ends up here.
     */
    private val stickerBoard: EmoticonBoardView
    private var viewModel: ITrendingEmoticonViewModel? = null
    private var selectListener: EmoticonSelectListener? = null
    private var searchCallback: SearchEmotionBoardCallback? = null
    /**
     * Set only by bindReportMessage; until then, requests go out with a null groupId and events
     * carry null fields.
     */
    private var logData: EmoticonLogData? = null
    private var searchDialog: SearchEmoticonDialog? = null
    private var viewConfig: EmoticonViewConfig? = null
    // True until the first display has triggered the initial load.
    private var pendingLoad = true

    init {
        LayoutInflater.from(context).inflate(R.layout.ho, this)
        stickerBoard = findViewById(R.id.afc)
        viewModel = TrendingEmoticonViewModel()
        val config = EmoticonPanelConfig().apply {
            enableLoadMore = true
            onLoadMoreListener = object : EmoticonBoardLoadMoreListener {
                override fun onLoadMore() {
                    // Load-more is ignored once hasMore() is false, so the board shows no spinner
                    // for a page that will not be requested.
                    if (viewModel?.hasMore() == true) {
                        stickerBoard.showLoadMore()
                        // isRefresh follows pendingLoad: a load-more that fires before the first
                        // onViewShow is sent as a refresh, and later ones as appends.
                        viewModel?.requestTrendingEmoticonList(isRefresh = pendingLoad, groupId = logData?.groupId)
                    }
                }
            }
            autoPlay = true
            actionItem = EmoticonItemData(R.drawable.a24)
            // Passes 1000 as the interval to ThrottledClickListener; each accepted tap opens the
            // search dialog and reports a click event.
            stickerActionClickListener = DebouncedClickListener(1000, this@TrendingEmoticonView)
            preViewActionText = XGContextCompat.getString(context, R.string.it)
            preViewOnClickListener = object : EmoticonPreViewClickCallback {
                override fun onPreViewClick(sticker: ImSticker?) {
                    // saveSection is written onto the shared logData before collecting, so it
                    // stays set for later events that use the same object.
                    logData?.saveSection = "emoticon_tab"
                    ServiceManager.getService(IEmoticonService::class.java).collectEmoticonViewModel.collectEmoticon(sticker?.largeImage?.uri, logData = logData)
                }
            }
            refreshClickListener = object : OnClickListener {
                override fun onClick(v: View?) {
                    // A refresh asks for the first page whatever hasMore() says, and the board
                    // stays in its loading state until the observer calls finishLoading.
                    viewModel?.requestTrendingEmoticonList(isRefresh = true, groupId = logData?.groupId)
                    stickerBoard.showLoading()
                }
            }
        }
        stickerBoard.initView(config)
        bindLiveData()
    }


    private fun showSearchDialog() {
        // The dialog is built once and reused, and selectListener, searchCallback and viewConfig
        // are read only here, so later setter calls do not reach an existing dialog.
        if (searchDialog == null) {
            val dialog = SearchEmoticonDialog(context)
            dialog.setEmoticonSelectListener(selectListener)
            dialog.setSearchEmotionBoardCallback(searchCallback)
            dialog.ownerActivity = XGUIUtils.safeCastActivity(dialog.context)
            if (viewConfig?.selectDismiss == false) {
                dialog.setSelectDismiss(false)
            }
            searchDialog = dialog
        }
        // Report data is rebound on every show, so the dialog uses the latest logData even though
        // it was created earlier.
        logData?.let { searchDialog?.bindReportMessage(it) }
        searchDialog?.show()
    }

    private fun bindLiveData() {
        // Without a LifecycleOwner context nothing is observed, so returned lists and response
        // messages never reach the board or a toast.
        val owner = EmoticonLayoutUtils.safeCastLifecycleOwner(context) ?: return
        viewModel?.observeTrendingEmoticonList(
            owner,
            TrendingStickerObserver(viewModel ?: return, this, owner)
        )
        viewModel?.observeResponseMessage(owner = owner, observer = {
            ToastUtils.showToast(context, it.message)
        })
    }

    private fun checkNet() {
        if (!NetworkUtilsCompat.isNetworkOn()) {
            stickerBoard.showEmptyHintWithClick(XGContextCompat.getString(context, R.string.z2))
        }
    }

    private class TrendingStickerObserver(
        private val viewModel: ITrendingEmoticonViewModel,
        private val trendingView: TrendingEmoticonView,
        private val owner: LifecycleOwner
    ) : Observer<List<ImSticker>> {
        override fun onChanged(list: List<ImSticker>) {
            trendingView.stickerBoard.setData(list)
            trendingView.stickerBoard.finishLoading()
            // checkNet runs after setData, so when offline the offline hint is shown whatever the
            // list contained.
            trendingView.checkNet()
            if (list.isEmpty()) {
                trendingView.stickerBoard.showEmptyHintWithClick(XGContextCompat.getString(trendingView.context, R.string.z2))
            }
            // showNoMore follows the empty check, so an empty last page gets both the empty hint
            // and the no-more state.
            if (!viewModel.hasMore()) {
                trendingView.stickerBoard.showNoMore()
            }
        }
    }

    private fun reportSearchClick() {
        eventV3("emoticon_search_click") {
            to("group_id", logData?.groupId)
            to("author_id", logData?.authorId)
            to("category_name", logData?.categoryName)
            to("trigger_scene", logData?.triggerScene)
            if (logData?.extra != null) {
                logData?.extra?.forEach { (key, value) ->
                    to(key, value)
                }
            }
        }
    }


    private class DebouncedClickListener(interval: Long, private val trendingView: TrendingEmoticonView) : ThrottledClickListener(interval) {
        override fun onThrottledClick(view: View) {
            trendingView.showSearchDialog()
            trendingView.reportSearchClick()
        }
    }

    /**
     * Only the first call requests data; later shows keep the current list, and new data comes
     * only from load-more or the refresh button.
     */
    override fun onViewShow() {
        if (pendingLoad) {
            viewModel?.requestTrendingEmoticonList(isRefresh = pendingLoad, groupId = logData?.groupId)
            stickerBoard.showLoading()
            // checkNet runs after showLoading so that, when offline, the hint replaces the
            // spinner.
            checkNet()
            pendingLoad = false
        }
    }

    override fun bindEmojiEditText(emojiEditText: AbsEmojiEditText) {}

    override fun bindReportMessage(logData: EmoticonLogData, reportMessage: String?) {
        this.logData = logData
        stickerBoard.bindReportMessage(logData, reportMessage)
    }

    override fun setBoardEnabled(isEnable: Boolean) {}

    /**
     * Only detaches the search dialog's lifecycle observer and closes the sticker preview; the
     * dialog object is kept for reuse.
     */
    override fun onDismiss() {
        searchDialog?.removeLifecycleObserver()
        stickerBoard.dismissPreView()
    }

    override fun getView(): View {
        return this
    }

    override fun setConfig(config: EmoticonViewConfig) {
        this.viewConfig = config
    }

    /**
     * The listener is stored as well as forwarded so the search dialog can be given the same one
     * when it is first created.
     */
    override fun setEmoticonSelectListener(selectListener: EmoticonSelectListener?) {
        stickerBoard.setEmoticonSelectListener(selectListener)
        this.selectListener = selectListener
    }

    override fun setEmoticonTabCallBack(callBack: EmoticonTabCallBack) {
        stickerBoard.setEmoticonTabCallBack(callBack)
    }

    override fun setOnEmojiSelectListener(listener: OnEmojiSelectListener) {}

    override fun setSearchEmoticonCallback(callback: SearchEmotionBoardCallback?) {
        this.searchCallback = callback
    }
}
