/*
 * Builds an emoticon panel: a horizontal tab strip (a RecyclerView) above a ViewPager whose pages
 * are tab views built by EmoticonViewPagerAdapter over EmoticonTabRepository.tabModels. Settings
 * from the IEmoticonView setters are not applied to tab views here; each one is queued as a lambda
 * in callbacks, the list handed to the pager adapter. Tab clicks and page swipes both lead to
 * onPageSelected, which updates selectedIndex and lastTab, highlights the tab, scrolls the strip
 * and posts a delayed switch report. Entering the tab named "collect" first checks login. While a
 * login dialog is open, the pager is sent back and loginPending blocks tab clicks. The init block
 * runs initView after all property initializers above it.
 */
package com.alvabex.feature.emoticon.view

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.UIUtils
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.base.extension.eventV3
import com.alvabex.commonui.view.SSViewPager
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.EmoticonViewConfig
import com.alvabex.emoticon.protocol.IEmoticonView
import com.alvabex.emoticon.protocol.OnEmojiSelectListener
import com.alvabex.emoticon.protocol.SearchEmotionBoardCallback
import com.alvabex.emoticon.protocol.EmoticonTabCallBack
import com.alvabex.emoticon.protocol.IEmoticonTabView
import com.alvabex.emoticon.protocol.enableRemoteTab
import com.alvabex.feature.emoticon.adapter.EmoticonViewPagerAdapter
import com.alvabex.feature.emoticon.adapter.EmotionTabAdapter
import com.alvabex.feature.emoticon.model.EmoticonTabModel
import com.alvabex.feature.emoticon.repository.EmoticonTabRepository
import com.alvabex.feature.emoticon.repository.TabDataListener
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

/**
 * config is stored by init before initView runs, because updateTabVisibility and the lambda queued
 * by setConfig both read it.
 */
class EmoticonViewLayout(context: Context, config: EmoticonViewConfig) :
    ConstraintLayout(context), IEmoticonView {
    private lateinit var viewPager: SSViewPager
    private lateinit var viewPagerAdapter: EmoticonViewPagerAdapter
    private lateinit var tabAdapter: EmotionTabAdapter
    private lateinit var tabRecyclerView: RecyclerView
    /**
     * Page currently shown. lastTab holds the page shown before it, so a refused move into collect
     * can return there. They start at 0 and -1 until setInitTab finds the default tab.
     */
    private var selectedIndex = 0
    private var emoticonTabCallBack: EmoticonTabCallBack? = null
    private var tabLayoutManager: CustomizeTabLinearLayoutManager? = null
    /**
     * True from when a logged-out user enters collect until the login dialog reports back.
     * Meanwhile tab clicks are ignored and onPageSelected leaves the highlight alone.
     */
    private var loginPending = false
    private var reportLogData: EmoticonLogData? = null
    private val DEFAULT_TAB = "default"
    /**
     * Action sent with the next switch report. Tab clicks set it to click, and starting a drag
     * sets it to swipe. Programmatic page changes, such as those after login, keep the last value.
     */
    private var triggerAction = "click"
    private var lastTab = -1
    /**
     * Created with no Looper argument, so it posts to the constructing thread's Looper. It is only
     * used to delay switch reports.
     */
    private val handler = Handler()

    /**
     * Every setter call appends another lambda, and this class never removes any, so calling a
     * setter twice leaves two entries.
     */
    private val callbacks: MutableList<(IEmoticonTabView, String) -> Unit> = ArrayList()
    /**
     * The larger offset is set before the strip scrolls on page selection. The smaller one is set
     * when a tab view calls onTabSelected.
     */
    private val minScrollOffset = 25.0f
    private val maxScrollOffset = 200.0f
    private lateinit var config: EmoticonViewConfig

    /**
     * categoryName and triggerScene are null until bindReportMessage stores log data. Extra
     * entries are put after the fixed keys.
     */
    private fun reportEmoticonTabSwitch(action: String, tab: String) {
        eventV3("emoticon_tab_switch") {
            put("action", action)
            put("emoticon_tab", tab)
            put("category_name", reportLogData?.categoryName)
            put("trigger_scene", reportLogData?.triggerScene)
            reportLogData?.extra?.let { extra ->
                for ((key, value) in extra) {
                    put(key, value)
                }
            }
        }
    }

    /**
     * Both backgrounds use c9 when dark and j otherwise; the two conditions are written in
     * opposite order but pick the same colour. The flag is also queued so that tab views receive
     * it.
     */
    private fun enableDarkStyle(enable: Boolean) {
        viewPager.background =
            XGContextCompat.getDrawable(context, if (enable) R.color.c9 else R.color.j)
        tabRecyclerView.background =
            XGContextCompat.getDrawable(context, if (!enable) R.color.j else R.color.c9)
        tabAdapter.setEnableDarkStyle(enable)
        callbacks.add { view, e -> view.enableDarkStyle(enable) }
    }

    private fun initView() {
        // Runs first, so the config lambda is at the head of callbacks, ahead of every entry
        // queued later.
        setConfig()
        LayoutInflater.from(context).inflate(R.layout.h9, this)
        // Replaces the repository's tab list with the filtered one, and both adapters below are
        // built over that same list.
        EmoticonTabRepository.tabModels =
            EmoticonTabRepository.filterTabTypes(config.supportTabTypeList)
        viewPagerAdapter =
            EmoticonViewPagerAdapter(EmoticonTabRepository.tabModels, callbacks)
        tabAdapter =
            EmotionTabAdapter(context, EmoticonTabRepository.tabModels)
        tabRecyclerView = findViewById(R.id.sh)
        val isLandscape = context.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The left padding is 21dp only in landscape on a full-display screen, and 8dp otherwise.
        // The right padding is always 8dp.
        var leftPadding = if (isLandscape && EmoticonLayoutUtils.isFullDisPlayScreen(context)) {
            21.dpInt
        } else {
            8.dpInt
        }
        XGUIUtils.updatePadding(tabRecyclerView, leftPadding, 0, 8.dpInt, 0)

        viewPager = findViewById(R.id.si)
        tabLayoutManager = CustomizeTabLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabRecyclerView.layoutManager = tabLayoutManager
        tabRecyclerView.adapter = tabAdapter
        // Needs the inflated views and tabAdapter, so it must come after findViewById and the
        // adapter setup.
        enableDarkStyle(config.enableDarkStyle)
        updateTabVisibility()
        tabAdapter.setOnItemClickListener(object : EmotionTabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (loginPending) return
                triggerAction = "click"
                // A click on collect goes through the login check, with the current page as the
                // fallback. Other tabs jump without animation and leave the rest to
                // onPageSelected.
                if (EmoticonTabRepository.tabModels.getOrNull(position)?.displayName == "collect") {
                    checkLoginStatusWhenEnterTab(selectedIndex, position)
                } else {
                    viewPager.setCurrentItem(position, false)
                }
            }
        })
        viewPager.adapter = viewPagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // lastTab is captured before selectedIndex changes, so a refused collect entry can
                // go back to it.
                lastTab = selectedIndex
                selectedIndex = position
                if (EmoticonTabRepository.tabModels.getOrNull(position)?.displayName == "collect") {
                    checkLoginStatusWhenEnterTab(lastTab, position)
                } else {
                    // While login is pending, this call comes from the pager being sent back, so
                    // the highlight stays where it already is.
                    if (!loginPending) {
                        tabAdapter.setSelectedItem(position, true)
                    }
                    viewPagerAdapter.tabViewMap[position]?.reset()
                }
                // Cancels the previous pending report, so only a page that stays selected for 500
                // ms is reported. Swiping from 0 to 3 through 1 and 2 within that time reports tab
                // 3 only, with action swipe.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    //延时上报，防止滑到不需要的tab路过的tab埋点的问题
                    EmoticonTabRepository.tabModels.getOrNull(position)?.displayName?.let {
                        reportEmoticonTabSwitch(triggerAction, it)
                    }
                }, 500)
                // The strip follows the pager using the larger offset, then scrolls to the new
                // tab.
                maxScrollOffset.let { tabLayoutManager?.setScrollOffset(it) }
                tabRecyclerView.smoothScrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    triggerAction = "swipe"
                }
            }
        })
        emoticonTabCallBack = object : EmoticonTabCallBack {
            override fun onTabSelected() {
                minScrollOffset.let { tabLayoutManager?.setScrollOffset(it) }
                tabRecyclerView.smoothScrollToPosition(selectedIndex)
            }
        }
        setInitTab()
        setEmoticonTabCallBack()
    }

    private fun setConfig() {
        callbacks.add { view, e -> view.setConfig(config) }
    }

    /**
     * Scans every tab, so if several are named default, the last one wins. If none is,
     * selectedIndex stays 0 and lastTab stays -1. selectedIndex is set before setCurrentItem, so
     * any onPageSelected this triggers sees lastTab equal to the new page.
     */
    private fun setInitTab() {
        for (i in EmoticonTabRepository.tabModels.indices) {
            if (EmoticonTabRepository.tabModels.getOrNull(i)?.displayName == DEFAULT_TAB) {
                //找到默认tab
                selectedIndex = i
                lastTab = i
                viewPager.setCurrentItem(i, false)
                tabAdapter.setSelectedItem(i, false)
                viewPagerAdapter.tabViewMap[i]?.reset()
            }
        }
    }

    private fun setEmoticonTabCallBack() {
        callbacks.add { view, e -> emoticonTabCallBack?.let { view.setEmoticonTabCallBack(it) } }
    }

    /**
     * The strip is hidden only when there is at most one tab and single-tab visibility is off. For
     * example, one tab with the flag off gives GONE. It is called again after remote tab updates.
     */
    fun updateTabVisibility() {
        tabRecyclerView.visibility =
            if (config.enableSingleTabVisible || EmoticonTabRepository.tabModels.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * tab is the page to fall back to and index is the collect page. When logged out, the pager
     * animates back to tab, which fires onPageSelected with loginPending set. The dialog opens
     * only if context is a FragmentActivity. On success the collect view is reset, highlighted and
     * shown; on failure the pager stays on tab. When logged in, the collect tab is highlighted,
     * reset and shown without animation.
     */
    fun checkLoginStatusWhenEnterTab(tab: Int, index: Int) {
        if (!ServiceManager.getService(IAccountService::class.java).iSpipeData.isLogin) {
            requestDisallowInterceptTouchEvent(true)
            loginPending = true
            viewPager.setCurrentItem(tab, true)
            (context as? FragmentActivity)?.let {
                val loginParams = LogParams()
                loginParams.addSourceParams("collect_image")
                ServiceManager.getService(IAccountService::class.java).openLoginDialog(
                    it,
                    1,
                    loginParams,
                    object : OnLoginFinishCallback {
                        override fun onFinish(isSuc: Boolean) {
                            loginPending = false
                            if (isSuc) {
                                viewPagerAdapter.tabViewMap[index]?.reset()
                                tabAdapter.setSelectedItem(index, true)
                                viewPager.setCurrentItem(index, true)
                            }
                        }
                    })
            }
        } else {
            tabAdapter.setSelectedItem(index, true)
            viewPagerAdapter.tabViewMap[index]?.reset()
            viewPager.setCurrentItem(index, false)
        }
    }

    override fun bindEmojiEditText(emojiEditText: AbsEmojiEditText) {
        callbacks.add { view, e ->
            view.bindEditText(emojiEditText)
        }
    }

    /**
     * Stored for reportEmoticonTabSwitch and also queued for tab views, where the lambda's string
     * argument is passed on to reportShow.
     */
    override fun bindReportMessage(logData: EmoticonLogData) {
        reportLogData = logData
        callbacks.add { view, e ->

            view.reportShow(logData, e)
        }
    }

    override fun getView(): View {
        return this
    }

    override fun onDismiss() {
        // Map values may be null, so each is released only if present.
        for (value in viewPagerAdapter.tabViewMap.values) {
            value?.release()
        }
    }

    override fun onViewShow() {
        if (enableRemoteTab(config.supportTabTypeList)) {
            // Lottie playback in the tab strip is turned off before remote tabs are loaded.
            tabAdapter.updateIsPlayLottie(false)
            EmoticonTabRepository.loadTabModels(object : TabDataListener {
                override fun asyncCreateBitMap(tabCount: Int) {
                    // The value passed as tabCount is used as the adapter position to refresh.
                    tabAdapter.notifyItemChanged(tabCount)
                    updateTabVisibility()
                }

                override fun notifyNewTabModelList(tabList: List<EmoticonTabModel>) {
                    // The tab adapter gets the new list, while the pager adapter is only told its
                    // data changed.
                    tabAdapter.setData(tabList)
                    viewPagerAdapter.notifyDataSetChanged()
                    updateTabVisibility()
                }
            }, config.supportTabTypeList)
        }
        // Runs whether or not remote tabs are loaded, so the visible page is reset on every show.
        viewPagerAdapter.tabViewMap[viewPager.currentItem]?.reset()
    }

    override fun setEmoticonSelectListener(listener: EmoticonSelectListener?) {
        callbacks.add { view, e -> view.setEmoticonSelectListener(listener) }
    }

    /**
     * The pager gets the given height minus 44dp when the strip is visible. For example, a 300dp
     * height gives 256dp, and a hidden strip leaves the full 300dp.
     */
    override fun setHeight(height: Int) {
        UIUtils.updateLayout(
            viewPager,
            UIUtils.LAYOUT_PARAMS_KEEP,
            height - if (tabRecyclerView.visibility == View.VISIBLE) 44.dpInt else 0
        )
    }

    override fun setOnEmojiSelectListener(listener: OnEmojiSelectListener) {
        callbacks.add { view, e -> view.setOnEmojiSelectListener(listener) }
    }

    override fun setSearchEmoticonCallback(searchEmotionBoardCallback: SearchEmotionBoardCallback?) {
        callbacks.add { view, e ->
            view.setSearchEmoticonCallback(searchEmotionBoardCallback)
        }

    }

    /**
     * Only the page currently shown is reset; other tab views keep their state.
     */
    override fun updateEmoticonData() {
        viewPagerAdapter.tabViewMap[viewPager.currentItem]?.reset()
    }

    init {
        this.config = config
        initView()
    }

    companion object
}
