/*
 * Shows a grid of stickers in a RecyclerView, along with a loading indicator and an empty-hint
 * text that the caller switches between. After construction, initView must run: it builds the
 * adapter, the item decoration and the image-load tracking, and adds scroll listeners only when
 * the config enables paging. Those listeners call onLoadMore, which sets the loadingMore guard and
 * asks the config's listener for a page. The caller then delivers rows through setData and clears
 * the guard with finishLoading or finishLoadingWithView. Sticker clicks send analytics events
 * built from the data passed to bindReportMessage.
 */
package com.alvabex.feature.emoticon.emoticonboard

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.extension.eventV3
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.opt.image.ScrollTracker
import com.alvabex.base.opt.image.SmartImageLoadController
import com.alvabex.commonui.view.CommonLoadingView
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonPanelConfig
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.EmoticonTabCallBack
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.StickerClickCallback
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

class EmoticonBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var adapter: EmoticonAdapter? = null
    private var itemDecoration: EmoticonItemDecoration? = null
    private var recyclerView: EmoticonRecyclerView? = null
    private var loadingView: CommonLoadingView? = null
    private var emptyHintView: TextView? = null
    private var boardConfig: EmoticonPanelConfig? = null

    /**
     * Keeps repeated scroll callbacks from requesting more than one page at a time. It is set in
     * onLoadMore and cleared only by finishLoading and finishLoadingWithView, so a caller that
     * never finishes a load blocks every later page.
     */
    private var loadingMore = false

    private var logData: EmoticonLogData? = null
    private var tabName: String? = null

    /**
     * Starts at 4 but is replaced in initView before the item decoration is built from it.
     */
    private var columnCount = 4
    private val spacing = 10.dpInt
    private val itemHeight = 76.dpInt

    /**
     * Passes scroll changes on to smartImageLoadController once initSmartImageLoadController has
     * attached both to the list.
     */
    private var scrollTracker = ScrollTracker()
    private var smartImageLoadController = SmartImageLoadController()

    /**
     * Call this before any click happens; until then every logged field except the sticker id goes
     * out as null.
     */
    fun bindReportMessage(data: EmoticonLogData, tabName: String?) {
        this.logData = data
        this.tabName = tabName
    }

    init {
        // Adds the layout's children to this view, so initView can find them by id.
        LayoutInflater.from(context).inflate(R.layout.hl, this)
    }

    /**
     * Every view field is null until this runs, so public methods called earlier do nothing
     * because of their safe calls.
     */
    fun initView(config: EmoticonPanelConfig?) {
        boardConfig = config
        columnCount = EmoticonLayoutUtils.getBestEmoticonColumns()

        adapter = EmoticonAdapter(context).apply {
            setConfigData(config)
            setEmoticonSelectCallback(object : StickerClickCallback {
                override fun onStickerClick(sticker: ImSticker?) {
                    // Only the exact tab name "search" switches to the search event, which also
                    // leaves out the emoticon_tab field.
                    if (tabName == "search") {
                        reportSearchEmoticonClick(sticker)
                    } else {
                        reportEmoticonClick(sticker)
                    }
                }
            })
        }

        emptyHintView = findViewById(R.id.sk)
        loadingView = findViewById<CommonLoadingView>(R.id.ny)?.apply {
            setProcessBarColor(R.color.l5)
            setLoadingViewSize(20.dpInt, 20.dpInt)
        }

        recyclerView = findViewById<EmoticonRecyclerView>(R.id.ac4)?.apply {
            setNestedScrollingEnabled(false)
            stopEmptyLoadingView()
            hideLoadMoreFooter()
            setHasFixedSize(true)

            // Removes the list's header wrapper when one is present, so the grid starts with
            // sticker rows.
            val headerEmptyWrapper = headerEmptyWrapper as? View
            headerEmptyWrapper?.let { removeHeaderView(it) }
        }

        // The decoration is sized from the full screen width rather than this view's width, and
        // uses the column count chosen above.
        val screenWidth = UIUtils.getScreenWidth(context)
        itemDecoration = EmoticonItemDecoration(
            screenWidth, columnCount, spacing, itemHeight, spacing, 0
        )
        recyclerView?.apply {
            itemDecoration?.let { addItemDecoration(it) }
            setAdapter(this@EmoticonBoardView.adapter)
            // Item animations are turned off, so replacing the data does not animate rows.
            itemAnimator = null
        }

        initSmartImageLoadController()

        // With a null config or enableLoadMore false, no listener is added and onLoadMore is never
        // reached.
        if (config != null && config.enableLoadMore) {
            recyclerView?.apply {
                addOverScrollListener(OverScrollListener(this, this@EmoticonBoardView))
                addOnScrollListener(BoardScrollListener(this, this@EmoticonBoardView))
            }
        }
    }

    private fun reportEmoticonClick(sticker: ImSticker?) {
        eventV3("emoticon_tab_big_image_click") {
            to("emoticon_tab", tabName)
            to("group_id", logData?.groupId)
            to("author_id", logData?.authorId)
            to("category_name", logData?.categoryName)
            to("trigger_scene", logData?.triggerScene)
            to("big_image_id", sticker?.largeImage?.uri)
            // Extra entries are added last, after the fixed keys.
            logData?.extra?.forEach { (k, v) -> to(k, v) }
        }
    }

    private fun reportSearchEmoticonClick(sticker: ImSticker?) {
        eventV3("emoticon_search_big_image_click") {
            to("group_id", logData?.groupId)
            to("author_id", logData?.authorId)
            to("category_name", logData?.categoryName)
            to("trigger_scene", logData?.triggerScene)
            to("big_image_id", sticker?.largeImage?.uri)
            logData?.extra?.forEach { (k, v) -> to(k, v) }
        }
    }

    // ------------------- 智能图片加载相关 -------------------
    private fun initSmartImageLoadController() {
        recyclerView?.let {
            smartImageLoadController.initTracker(it)
            scrollTracker.addScrollChangeListener(smartImageLoadController)
            scrollTracker.initListener(it)
        }
    }

    // ------------------- 分页相关 -------------------
    private fun onLoadMore() {
        // A second trigger while a page is still loading returns here without calling the
        // listener.
        if (loadingMore) return
        loadingMore = true
        boardConfig?.onLoadMoreListener?.onLoadMore()
    }

    /**
     * When offline, the footer shows a message, and tapping its alternate view calls the load-more
     * listener directly without going through the loadingMore guard. When online, that click
     * handler is removed and the footer shows a loading state instead.
     */
    fun showLoadMore() {
        if (!NetworkUtilsCompat.isNetworkOn()) {
            recyclerView?.loadMoreFooter?.setMoreViewClickable(false)
            recyclerView?.loadMoreFooter?.altView?.setOnClickListener {
                boardConfig?.onLoadMoreListener?.onLoadMore()
            }
            recyclerView?.showFooterMessage(XGContextCompat.getString(context, R.string.z2))
        } else {
            recyclerView?.loadMoreFooter?.setMoreViewClickable(false)
            recyclerView?.loadMoreFooter?.altView?.setOnClickListener(null)
            recyclerView?.showFooterMessage(XGContextCompat.getString(context, R.string.pj))
            recyclerView?.showFooterLoading()
        }
    }

    // ------------------- 加载状态相关 -------------------
    fun showEmptyHintWithoutClick(hint: String) {
        recyclerView?.visibility = GONE
        emptyHintView?.apply {
            text = hint
            visibility = VISIBLE
            setOnClickListener(null)
        }
    }

    fun showEmptyHintWithClick(hint: String) {
        recyclerView?.visibility = GONE
        emptyHintView?.apply {
            text = hint
            visibility = VISIBLE
            // With no config, or no refresh listener in it, the hint is shown but does nothing
            // when tapped.
            setOnClickListener(boardConfig?.refreshClickListener)
        }
    }

    /**
     * Unlike showLoading, this also hides the list, so only the spinner is visible.
     */
    fun showLoadingWithoutView() {
        loadingView?.showLoadingView()
        recyclerView?.visibility = GONE
        emptyHintView?.visibility = GONE
    }

    /**
     * Leaves the list visible, so current rows stay on screen under the spinner.
     */
    fun showLoading() {
        loadingView?.showLoadingView()
        emptyHintView?.visibility = GONE
    }

    /**
     * Also makes the list visible again, undoing showLoadingWithoutView or an empty hint.
     */
    fun finishLoadingWithView() {
        loadingMore = false
        loadingView?.dismissView()
        emptyHintView?.visibility = GONE
        recyclerView?.visibility = VISIBLE
        recyclerView?.hideLoadMoreFooter()
    }

    /**
     * Leaves the list's visibility as it is, pairing with showLoading.
     */
    fun finishLoading() {
        loadingMore = false
        loadingView?.dismissView()
        emptyHintView?.visibility = GONE
        recyclerView?.hideLoadMoreFooter()
    }

    fun showNoMore() {
        recyclerView?.showFooterMessage(XGContextCompat.getString(context, R.string.yy))
    }

    // ------------------- 数据与交互 -------------------
    fun setData(data: List<ImSticker>) {
        // The layout manager's state is saved before the rows are replaced and restored
        // afterwards, so the scroll position survives a page being appended.
        val layoutManager = recyclerView?.layoutManager
        val scrollState = layoutManager?.onSaveInstanceState()
        // The adapter is given a new list rather than the caller's list.
        val list = ArrayList<Any>(data)
        adapter?.setData(list)
        recyclerView?.layoutManager?.onRestoreInstanceState(scrollState)
        recyclerView?.visibility = VISIBLE
        emptyHintView?.visibility = GONE
        recyclerView?.scrollBy(0, 0)
    }

    fun setEmoticonSelectCallback(callback: StickerClickCallback?) {
        adapter?.setExtraEmoticonSelectCallback(callback)
    }

    fun setEmoticonSelectListener(listener: EmoticonSelectListener?) {
        adapter?.setEmoticonSelectListener(listener)
    }

    fun setEmoticonTabCallBack(callBack: EmoticonTabCallBack) {
        adapter?.setTabCallBack(callBack)
    }

    fun dismissPreView() {
        // Closes the preview bubble held by the adapter, if one is showing.
        adapter?.getPreViewBubble()?.dismiss()
    }

    // ------------------- 内部类 -------------------
    /** Asks for the next page once the list has been scrolled to its last rows. */
    private class BoardScrollListener(
        private val recyclerView: EmoticonRecyclerView,
        private val boardView: EmoticonBoardView
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Fires only while scrolling downwards once the list cannot move down any further, for
            // example when a fling reaches the last row.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                boardView.onLoadMore()
            }
        }
    }

    private class OverScrollListener(
        private val recyclerView: EmoticonRecyclerView,
        private val boardView: EmoticonBoardView
    ) : com.alvabex.commonui.view.OverScrollListener {

        override fun overScrollVerticallyBy(i: Int) {
            if (i > 0) {
                // Only a downward overscroll counts, and only once the first visible position is
                // above 1. An overscroll at the end of a short list that still shows its first
                // rows therefore does not request a page.
                if (recyclerView.scrollY >= 0 && recyclerView.firstVisiblePosition > 1) {
                    boardView.onLoadMore()
                }
            }
        }

        /**
         * Horizontal overscroll is ignored.
         */
        override fun overScrollHorizontallyBy(i: Int) {
        }
    }
}
