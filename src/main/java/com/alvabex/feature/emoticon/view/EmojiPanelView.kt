/*
 * Emoji picker panel that shows a grid of emoji, inserts the tapped emoji into a bound edit text,
 * and offers a delete key that removes one emoji per tap and keeps deleting while held. The emoji
 * data comes from an EmojiDataSource: bindViewModel stores it, subscribes to its list, message and
 * page-status LiveData through the context's LifecycleOwner, and then makes the first request
 * once. EmojiListObserver pushes each list into the adapter, and the page-status observer switches
 * the panel between a spinner, the grid and a text page. bindEditText must be called before taps
 * and the delete key have any effect. While the view is attached, a channel update listener
 * reloads the data whenever its success callback fires.
 */
package com.alvabex.feature.emoticon.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.gecko.GeckoManager
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.CommonLoadingView
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.EmoticonBoardView2
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.EmoticonTabCallBack
import com.alvabex.emoticon.protocol.EmoticonViewConfig
import com.alvabex.emoticon.protocol.OnEmojiSelectListener
import com.alvabex.emoticon.protocol.SearchEmotionBoardCallback
import com.alvabex.emoticon.protocol.SmallSticker
import com.alvabex.feature.emoticon.adapter.EmojiViewAdapter
import com.alvabex.feature.emoticon.manager.EmojiManager
import com.alvabex.feature.emoticon.model.EmojiModel
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.feature.emoticon.util.EmoticonReporter
import com.alvabex.feature.emoticon.util.EmojiParser
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.ss.android.agilelogger.ALog
import com.ss.android.article.video.landscape.R

class EmojiPanelView(context: Context) : FrameLayout(context), EmoticonBoardView2 {
    /**
     * 16 dp is only the default; init replaces it with 32 dp on a full-display screen in
     * landscape.
     */
    private var itemSpacing = 16.dpInt
    /**
     * The no-argument Handler uses the constructing thread's looper. Every cancel path calls
     * removeCallbacksAndMessages(null), which clears every pending message on this handler.
     */
    private val handler = Handler()
    private val geckoCallback: GeckoManager.c

    var tabName: String? = null
    /**
     * Recomputed in init before anything reads it, so 7 holds only until construction finishes.
     */
    private var spanCount = 7
    private val deleteCrossBtn: ImageView
    private val deleteFakeBtn: View
    private var loadingView: CommonLoadingView? = null
    private var emptyTextView: TextView? = null
    private val adapter: EmojiViewAdapter
    private val recyclerView: RecyclerView
    private val itemDecoration: EmoticonGridDecoration
    private val deleteBtn: View
    private var inputEditText: AbsEmojiEditText? = null
    private var textWatcher: TextWatcher? = null
    private var onEmojiSelectListener: OnEmojiSelectListener? = null
    private var tabCallBack: EmoticonTabCallBack? = null
    private var viewModel: EmojiDataSource? = null
    /**
     * Guards initData so the first loadData runs only once, even if bindViewModel is called again.
     */
    private var initialized: Boolean = false
    /**
     * Set only by loadData(true) and cleared by the page-status observer once an answer arrives.
     */
    private var isLoading: Boolean = false

    private var darkStyle = false

    /**
     * Read once at construction and used only to choose which show result is reported.
     */
    private var emojiList: List<EmojiModel> = EmojiManager.getInstance().emojiSortList
    init {
        LayoutInflater.from(context).inflate(R.layout.h6, this)

        val res = context.resources
        val configuration = res?.configuration
        val isLand = res != null && configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isFullDisplayScreen = res != null && isLand && EmoticonLayoutUtils.isFullDisPlayScreen(context)
        itemSpacing = 16.dpInt.run { if (isFullDisplayScreen) 32.dpInt else this }
        // Column count depends on the itemSpacing chosen just above, so that order matters. The
        // same spanCount then feeds the adapter, the decoration and the GridLayoutManager, which
        // keeps all three agreed on the number of columns.
        spanCount = EmojiParser.getBestEmojiColumns(
            context,
            6,
            57.dpInt,
            XGUIUtils.dp2Px(context, 32f),
            itemSpacing,
            0
        )

        deleteCrossBtn = findViewById(R.id.l9)
        deleteFakeBtn = findViewById(R.id.la)
        loadingView = findViewById<CommonLoadingView?>(R.id.sb)?.apply {
            setProcessBarColor(R.color.l5)
            setLoadingViewSize(20.dpInt, 20.dpInt)
        }
        emptyTextView = findViewById(R.id.sc)
        // The fake delete button gets a wider end margin on full-display screens, matching the
        // wider item spacing.
        XGUIUtils.updateMarginDp(deleteFakeBtn, -3, -3, if (isFullDisplayScreen) 20 else 12, 20)
        adapter = EmojiViewAdapter(context, spanCount)
        itemDecoration = EmoticonGridDecoration(
            UIUtils.getScreenWidth(context),
            spanCount,
            true,
            itemSpacing,
            XGUIUtils.dp2Px(context, 32f),
            6.dpInt,
            58.dpInt
        )
        recyclerView = findViewById<RecyclerView>(R.id.se).apply {
            // With nested scrolling off, the grid scrolls on its own instead of passing scroll
            // deltas to a scrolling parent.
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, spanCount)
            addItemDecoration(itemDecoration)
            adapter = this@EmojiPanelView.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The overlap pass runs only on vertical movement, since only that brings new
                    // rows under the delete button.
                    if (dy == 0) {
                        return
                    }
                    updateDeleteButtonOverlapEmoji(this@apply, deleteFakeBtn)
                }
            })
        }
        // Reports a failed show with a reason when the manager's sort list is empty at
        // construction, and a successful show otherwise.
        if (emojiList.isEmpty()) {
            EmoticonReporter.reportEmojiDialogShowResult(false, "emoji_data_empty")
        } else {
            if (EmojiManager.useNewConfig == true) {
                AppSettings.inst().mEmojiReplaceSwitchPhase2.get(true)
            }
            AppSettings.inst().mEmojiReplaceSwitch.get(true)
            EmoticonReporter.reportEmojiDialogShowResult(true)
        }
        adapter.setOnEmojiItemClickListener(object : EmojiViewAdapter.OnEmojiClickListener {
            // Order per tap: the select listener gets the position, the emoji code and the tab
            // name (empty when unset), then the emoji goes into the edit text, then the tab
            // callback runs.
            override fun onEmojiClick(position: String, model: EmojiModel) {
                onEmojiSelectListener?.let {
                    it.onSelectEmoji(position, model.code, tabName ?: "")
                }
                inputEditText?.addEmoji(model)
                tabCallBack?.onTabSelected()
            }
        })
        deleteBtn = findViewById(R.id.l_)
        // 删除操作由触摸监听处理
        deleteBtn.setOnClickListener { }
        // Repeat step for a held delete key. It removes one emoji and reschedules itself 50 ms
        // later until the text is empty, then restores the unpressed drawable and clears the
        // handler.
        val deleteRunnable = object : Runnable {
            override fun run() {
                if (inputEditText?.text?.length == 0) {
                    updateDeleteBtnDrawable(false)
                    handler.removeCallbacksAndMessages(null)
                    return
                }
                inputEditText?.deleteEmoji()
                handler.postDelayed(this, 50)

            }
        }
        // Returning true consumes every event, so the empty click listener never receives a click.
        // Example: a press held for 520 ms runs the repeat at 400, 450 and 500 ms, then deletes
        // once more on release, for four deletions.
        deleteBtn.setOnTouchListener { view, event ->
            if (inputEditText?.text?.length == 0) {
                return@setOnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    updateDeleteBtnDrawable(true)
                    handler.removeCallbacksAndMessages(null)
                    // Any earlier repeat is cleared first, so a new press never runs two repeat
                    // chains at once.
                    handler.postDelayed(deleteRunnable, 400)
                }

                MotionEvent.ACTION_UP -> {
                    updateDeleteBtnDrawable(false)
                    handler.removeCallbacksAndMessages(null)
                    inputEditText?.deleteEmoji()
                }
                MotionEvent.ACTION_CANCEL -> {
                    updateDeleteBtnDrawable(false)
                    handler.removeCallbacksAndMessages(null)
                    inputEditText?.deleteEmoji()
                }
            }
            true
        }

        // On the Long callback the manager is forced to refresh, then the panel reloads through
        // updateEmoticonData, which calls loadData(false) and shows no spinner. The Throwable
        // callback does nothing.
        geckoCallback = object : GeckoManager.c {
            // 更新成功回调
            override fun a(value: Long) {
                EmojiManager.getInstance().forceUpdate()
                updateEmoticonData()
            }

            // 更新失败回调
            override fun a(throwable: Throwable) {
            }

        }
    }

    /**
     * Called from bindEditText and the text watcher. With empty text the key is disabled and the
     * cross icon drops to 0.3 alpha; otherwise it is enabled at full alpha.
     */
    private fun updateDeleteBtn(textLength: Int) {
        val alpha: Float
        if (textLength == 0) {
            deleteBtn.isEnabled = false
            alpha = 0.3f
        } else {
            deleteBtn.isEnabled = true
            alpha = 1f
        }
        deleteCrossBtn.alpha = alpha
    }

    /**
     * Walks the grid one row at a time. For each row it picks an index from row times spanCount,
     * shifted by the title slot, and asks the holders at that index, at the same column one row
     * down, and at the slot before each of those to reset their text against the fake delete view.
     * Only holders that are currently laid out are found; the others return null and are skipped.
     * Example with 7 columns and a title: row 0 checks 1, 8, 0 and 7, and row 1 checks 8, 15, 7
     * and 14.
     */
    private fun updateDeleteButtonOverlapEmoji(recycler: RecyclerView, fakeDeleteView: View) {
        val layoutManager = recycler.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val itemCount = adapter.itemCount
        // 逐行检查与删除按钮相邻的emoji
        for (currentRow in 0..itemCount) {
            // 有标题时首位为标题占位
            val currentIndex = currentRow * spanCount + if (adapter.hasTitle()) 1 else -1
            // The loop stops at the first row whose start index passes the adapter's item count,
            // well before the loop bound.
            if (currentIndex >= adapter.itemCount) {
                break
            }

            recycler.findViewHolderForLayoutPosition(currentIndex)?.let {
                (it as? EmojiViewHolder)?.resetEmojiTextView(fakeDeleteView)
            }
            recycler.findViewHolderForLayoutPosition(currentIndex + spanCount)?.let {
                (it as? EmojiViewHolder)?.resetEmojiTextView(fakeDeleteView)
            }
            recycler.findViewHolderForLayoutPosition(currentIndex - 1)?.let {
                (it as? EmojiViewHolder)?.resetEmojiTextView(fakeDeleteView)
            }
            recycler.findViewHolderForLayoutPosition(currentIndex + spanCount - 1)?.let {
                (it as? EmojiViewHolder)?.resetEmojiTextView(fakeDeleteView)
            }
        }
    }

    /**
     * Reloads without a spinner, so the current grid stays visible until the new page status
     * arrives.
     */
    override fun reset() {
        loadData(false)
    }

    /**
     *   当空数据情况 展示文字
     * */
    private fun showEmptyTextPage(text: String, needShowNoNetScene: Boolean) {
        //页面更新
        recyclerView.visibility = View.GONE
        // The text page hides the grid and all three delete views, so no delete is possible while
        // it shows.
        emptyTextView?.text = text
        emptyTextView?.visibility = View.VISIBLE
        deleteBtn.visibility = View.GONE
        deleteFakeBtn.visibility = View.GONE
        deleteCrossBtn.visibility = View.GONE

        //没有网络时，点击文字重新加载
        val clickListener: OnClickListener? =
            if (needShowNoNetScene) {
                object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        loadData(true)
                    }

                }
            } else null

        emptyTextView?.setOnClickListener(clickListener)
    }


    /**
     * @param reloadDataList 是否展示加载状态
     */
    private fun loadData(reloadDataList: Boolean) {
        if(reloadDataList) {
            isLoading = true
            showLoading()
        }

        // The title flag follows whether getEmojis returns anything. That is the same list
        // EmojiListObserver passes as the first argument to adapter.setData, so the spacing and
        // the adapter agree before the response lands.
        itemDecoration.setHasTitle(viewModel?.getEmojis(context).isNullOrEmpty().not())
        viewModel?.requestEmojiList()
    }

    private fun updateDeleteBtnDrawable(pressed: Boolean) {
        // Picks one of four backgrounds from darkStyle and the pressed state.
        val drawableRes: Int = if (darkStyle) {
            if (pressed)
                R.drawable.jl
            else
                R.drawable.jk
        } else {
            if (pressed)
                R.drawable.a0v
            else
                R.drawable.a0u
        }
        val drawable: Drawable? = XGContextCompat.getDrawable(context, drawableRes)
        deleteBtn.background = drawable
    }

    private fun bindLiveData() {
        // If the context yields no LifecycleOwner, nothing is observed and no list, message or
        // status ever reaches the panel.
        val lifecycleOwner = EmoticonLayoutUtils.safeCastLifecycleOwner(context)
        if (lifecycleOwner is LifecycleOwner) {
            viewModel?.run {
                observeEmojiList(lifecycleOwner, EmojiListObserver(this, this@EmojiPanelView, lifecycleOwner))

                observeResponseMessage(lifecycleOwner, Observer {
                    // Every response message from the data source is shown as a toast.
                    ToastUtils.showToast(context, it.message)
                })
                // Only counts 0 (no data) and 2 (no network) switch to the text page. Any other
                // value shows the grid. checkNet runs afterwards, so an offline device always
                // ends on the no-network page, even after a non-zero count.
                observePageStatus(lifecycleOwner, Observer {
                    // isLoading marks that a spinner was shown by loadData(true); a text page left
                    // by an earlier answer gives way to the grid here as well.
                    if (isLoading || emptyTextView?.visibility == View.VISIBLE) {
                        isLoading = false
                        finishLoading()
                    }
                    when(it) {
                    0 -> {
                        ALog.i("error_page_emoji_view", "remote_return_no_data")
                        val text = XGContextCompat.getString(context, R.string.yu)
                        showEmptyTextPage(text, false)
                    }
                    2 -> {
                        ALog.i("error_page_emoji_view", "remote_return_no_net")
                        val text = XGContextCompat.getString(context, R.string.z2)
                        showEmptyTextPage(text, true)
                    }
                    }
                    checkNet()
                })
            }
        }
    }

    /**
     * Shows the spinner and hides every other view, including the empty text.
     */
    private fun showLoading() {
        loadingView?.showLoadingView()
        recyclerView.visibility = View.GONE
        deleteBtn.visibility = View.GONE
        deleteFakeBtn.visibility = View.GONE
        deleteCrossBtn.visibility = View.GONE
        emptyTextView?.visibility = View.GONE
    }

    /**
     * Reverses showLoading and also hides any text page, so the grid and delete views return
     * together.
     */
    private fun finishLoading() {
        loadingView?.dismissView()
        recyclerView.visibility = View.VISIBLE
        emptyTextView?.visibility = View.GONE
        deleteBtn.visibility = View.VISIBLE
        deleteFakeBtn.visibility = View.VISIBLE
        deleteCrossBtn.visibility = View.VISIBLE
    }

    /**
     * Network state is checked only here, after each page status, and never on a timer.
     */
    private fun checkNet() {
        if (!NetworkUtilsCompat.isNetworkOn()) {
            val text = XGContextCompat.getString(context, R.string.z2)
            showEmptyTextPage(text, true)
        }
    }

    private fun initData() {
        if(!initialized) {
            initialized = true
            loadData(false)
        }
    }

    /**
     * The panel keeps only one watcher. Any stored watcher is removed before the new one is
     * created, and the delete state is set from the current text length before attaching, so it is
     * right before the first edit.
     */
    override fun bindEditText(emojiEditText: AbsEmojiEditText) {
        inputEditText = emojiEditText
        textWatcher?.let {
            inputEditText?.removeTextChangedListener(it)
        }
        textWatcher = object : TextWatcher {
            // This flag makes afterTextChanged act only after onTextChanged has run for the same
            // edit, and it is reset each time.
            private var textChanged = false
            private var beforeText: CharSequence? = null
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textChanged = true
            }

            override fun afterTextChanged(s: Editable?) {
                if (textChanged) {
                    // Compares emoji counts before and after the edit. Going from 2 emoji to 1
                    // logs a delete event; typing plain text or adding emoji logs nothing.
                    val beforeEmojiCount = EmojiParser.getEmojiCount(beforeText)
                    val currentEmojiCount = EmojiParser.getEmojiCount(s)
                    if (currentEmojiCount < beforeEmojiCount)
                        AppLogCompat.onEventV3("comment_emoticon_delete")
                    textChanged = false
                    updateDeleteBtn(s?.length ?: 0)
                }
            }
        }
        updateDeleteBtn(inputEditText?.text?.length ?: 0)
        emojiEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Only the tab name is kept; the emoji click handler passes it to the select listener.
     */
    override fun reportShow(data: EmoticonLogData, tabName: String?) {
        this.tabName = tabName
    }

    /**
     * The view model must be stored first because bindLiveData and initData both read it; the
     * adapter gets the same instance.
     */
    fun bindViewModel(viewModel: EmojiDataSource) {
        this.viewModel = viewModel
        adapter.setViewModel(viewModel)
        bindLiveData()
        initData()
    }

    /**
     * Converts each emitted list into EmojiModel rows for the adapter, then rechecks delete-button
     * overlap once the new rows are laid out.
     */
    class EmojiListObserver(
        private val viewModel: EmojiDataSource,
        private val panel: EmojiPanelView,
        private val owner: LifecycleOwner
    ) : Observer<List<*>> {
        override fun onChanged(t: List<*>?) {
            val emojiList: MutableList<EmojiModel> = mutableListOf()
            // A remote list keeps only SmallSticker entries whose display name the manager knows,
            // and drops the rest silently. A local list is taken as EmojiModel entries unchanged.
            if (panel.viewModel?.isDataSoureFromRemote() == true) {
                t?.forEach { smallSticker ->
                    (smallSticker as? SmallSticker)?.displayName?.let { emojiValue ->
                        if (EmojiManager.getInstance().hasEmoji(emojiValue)) {
                            emojiList.add(EmojiManager.getInstance().getEmojiModelByEmojiValue(emojiValue))
                        }
                    }
                }
            } else {
                t!!.forEach {
                    emojiList.add(it as EmojiModel)
                }
            }
            panel.adapter.setData(viewModel.getEmojis(panel.context), emojiList)
            panel.recyclerView.scrollBy(0, 0)
            // One-shot listener: it removes itself first, then runs the overlap pass after the
            // next layout, when the new rows have holders.
            panel.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    panel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    panel.updateDeleteButtonOverlapEmoji(panel.recyclerView, panel.deleteFakeBtn)
                }
            })
        }
    }

    override fun getView(): View {
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows attachment; detaching unregisters by channel alone.
        GeckoManager.inst().registerChannelUpdateListener(GeckoManager.getEmojiChannel(), geckoCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GeckoManager.inst().unRegisterChannelUpdateListener(GeckoManager.getEmojiChannel())
    }

    /**
     * darkStyle is also read by updateDeleteBtnDrawable on the next press, so pressed and released
     * backgrounds follow this setting.
     */
    override fun enableDarkStyle(enabled: Boolean) {
        darkStyle = enabled
        adapter.enableDarkStyle(enabled)
        deleteCrossBtn.setColorFilter((if (enabled) R.color.i else R.color.a4).toColor)
        val drawable: Drawable? = XGContextCompat.getDrawable(context, if (enabled) R.drawable.jj else R.drawable.ji)
        deleteBtn.background = drawable
    }

    override fun release() {
    }

    /**
     * Same as reset: reloads without a spinner.
     */
    fun updateEmoticonData() {
        reset()
    }

    /**
     * The config, the select listener below and the search callback are accepted and ignored.
     */
    override fun setConfig(config: EmoticonViewConfig) {
    }

    override fun setEmoticonSelectListener(listener: EmoticonSelectListener) {
    }

    override fun setEmoticonTabCallBack(callBack: EmoticonTabCallBack) {
        tabCallBack = callBack
    }

    override fun setOnEmojiSelectListener(listener: OnEmojiSelectListener) {
        onEmojiSelectListener = listener
    }

    override fun setSearchEmoticonCallback(callback: SearchEmotionBoardCallback) {

    }
}
