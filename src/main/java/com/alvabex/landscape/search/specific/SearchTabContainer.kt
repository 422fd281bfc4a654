/*
 * Builds a landscape search result panel: on first attach it inflates a layout, wires the header
 * controls to the host search context and creates one SearchResultPage for each configured tab
 * inside a pager that cannot be swiped. Query parameters are rebuilt each time a search starts,
 * from the keyword, the search word and the values read by initArguments. Every page is then
 * reset, and only the current page is asked to search. playingTabPosition is shared state: it
 * becomes -1 after a new search or a switch to a tab with no data, is set from outside, and is
 * used by bindEpisodeHeader to jump back to that tab. initArguments must run before attachTo for
 * its values to reach the first parameters. search, onDestroy and the header listeners need
 * searchMainContext, which is only set when initData finds a host context.
 */
package com.alvabex.landscape.search.specific

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.commonui.uikit.bar.XGTabLayout
import com.alvabex.commonui.view.SSViewPager
import com.alvabex.feature.network.SearchQueryParams
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.search.protocol.SearchResultCardView
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape.search.protocol.SearchTabCell
import com.alvabex.landscape.search.specific.result.SearchCancelReason
import com.alvabex.landscape.search.specific.result.SearchResultProviderRegistry
import com.alvabex.landscape.search.specific.resultpage.SearchResultPageConfigManager
import com.alvabex.landscape.search.specific.utils.AppLaunchState
import com.alvabex.longvideo.entity.Episode
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext
import org.json.JSONException
import org.json.JSONObject

/**
 * 横版视频搜索结果容器
 *
 * @see SearchResultPage 搜索结果内容区域视图
 */
class SearchTabContainer(
    /**
     * 宿主Activity上下文
     */
    private val context: Context,
    /**
     * 搜索结果交互数据代理者
     */
    private val searchDelegate: SearchResultListCtx?
) : SearchPanelCallback.SearchPanelCallbackAdapter(), SearchResultCardView {

  /**
   * 根视图
   */
  private lateinit var rootView: View

  /**
   * 真正的根视图
   */
  private lateinit var realRootView: View

  /**
   * 返回按钮
   */
  private lateinit var backView: View

  /**
   * 搜索内容加载分发器
   */
  private lateinit var viewPager: SSViewPager

  /**
   * 子Tab切换容器
   */
  private lateinit var tabStrip: XGTabLayout

  /**
   * 搜索输入上固定文字区域
   */
  private lateinit var searchEditView: TextView

  /**
   * 清空按钮
   */
  private lateinit var clearView: ImageView

  /**
   * 点击开启搜索按钮
   */
  private lateinit var searchActionView: TextView

  /**
   * 查询参数
   */
  private var queryParams: SearchQueryParams.CommonParams? = null

  /**
   * 是否已经添加到视图
   */
  private var attached = false

  /**
   * 宿主groupID
   */
  private var groupId: Long = 0

  /**
   * 视频itemID
   */
  private var itemId: Long = 0

  /**
   * 聚合类型
   */
  private var aggrType: Int = 0

  /**
   * 搜索上下文
   */
  private lateinit var searchMainContext: SearchActivityHost

  /**
   * 搜索Tab配置
   */
  private val resultTabs: List<SearchTabCell> = SearchResultPageConfigManager.getInstance().getTabConfig()

  /**
   * 搜索Tab页面集合
   */
  private val tabChildViews: MutableList<SearchResultPage> = mutableListOf()

  /**
   * 正在播放视频所在的Tab位置
   */
  private var playingTabPosition: Int = -1

  /**
   * 搜索内容适配器
   */
  private val pagerAdapter =
    LandSearchResultPagerAdapter(context, tabChildViews, resultTabs)

  /**
   * 搜索数据管理者
   */
  private val dataManager = SearchResultProviderRegistry()

  /**
   * 视频上下文
   */
  private val videoContext: VideoContext

  /**
   * 输入框的固定搜索词
   */
  private var keyword: String = ""

  /**
   * 搜索词
   */
  private var searchWord: String = ""

  /**
   * 报告参数 来源页面
   */
  private var from: String = "video"

  /**
   * 报告参数 搜索附加参数
   */
  private var searchExtra: String = ""

  /**
   * 搜索Tab参数
   */
  private var tabName: String = ""

  /**
   * Fetched once at construction and released in onDestroy, so a container must not be reused
   * after it is destroyed.
   */
  init {
    videoContext = VideoContext.getVideoContext(context)
  }

  /**
   * Both callers in this class pass null, so forceParams and recomTab come out null; with a map
   * such as {"recom_tab": "music"}, recomTab would be "music", and a non-String value would give
   * null.
   */
  private fun createSearchQueryCommonParams(forceParams: Map<String, Any>?): SearchQueryParams.CommonParams {
    return SearchQueryParams.CommonParams(keyword).let { params ->
      params.keywordType = searchWord
      params.groupId = groupId
      params.itemId = itemId
      params.aggrType = aggrType
      params.from = from
      params.schemeExtra = searchExtra
      params.extraParams = SearchQueryParams.ExtraParams(tabName)
      params.forceParams = forceParams
      params.recomTab = params.forceParams?.get("recom_tab") as? String
      params
    }
  }

  /**
   * 构建视图结构
   */
  private fun initView() {
    // Runs only from attachTo after inflation; every later member that touches these views depends
    // on these lookups.
    realRootView = rootView.findViewById(R.id.a6q)
    viewPager = rootView.findViewById(R.id.and)
    backView = rootView.findViewById(R.id.a96)
    clearView = rootView.findViewById(R.id.iy)
    tabStrip = rootView.findViewById(R.id.a9g)
    searchEditView = rootView.findViewById(R.id.a94)
    // With sliding disabled, pages change only through the tab strip or code that sets
    // currentItem.
    viewPager.setCanSlide(false)
    viewPager.setCanSideslip(false)
    searchEditView.setOnClickListener {
      searchMainContext.onSearchEditTextClick()
    }
    backView.setOnClickListener {
      searchMainContext.onSearchPanelBackClick()
    }
    searchActionView = rootView.findViewById(R.id.a9j)
    searchActionView.setOnClickListener {
      search(false)
    }
    ImmersedStatusBarUtils.setFullScreenSafeZone(
      realRootView,
      8.getDpInt(),
      false,
      true
    )
    // Only the displayed text is cleared; the keyword field keeps its old value until setKeyword
    // is called, so getKeyword and new query params still use it.
    clearView.setOnClickListener {
      searchEditView.setText("")
      searchMainContext.onClearSearchEditTextClick()
    }
  }

  /**
   * 构建整体的数据和结构
   */
  private fun initData() {
    // On success this container registers itself as the host's result view before any tab page is
    // created.
    SearchSessionHelper.getSearchMainContext(context)?.let { searchTabContext ->
      searchTabContext.setResultView(this)
      // Built here so getSearchQueryCommonParams has a value before the first search, using
      // whatever initArguments stored.
      queryParams = createSearchQueryCommonParams(null)
      searchMainContext = searchTabContext
      // Pages are added in config order, so tabChildViews[position] in the page listener matches
      // the pager position.
      resultTabs.forEachIndexed { index, tabCell ->
        val tabChildView =
          SearchResultPage(
            context,
            tabCell,
            index,
            searchMainContext,
            searchDelegate
          )
        tabChildViews.add(tabChildView)
      }
      viewPager.adapter = pagerAdapter
      tabStrip.setOnTabClickListener(object : XGTabLayout.OnTabClickListener {
        override fun onTabClick(position: Int) {
          if (position >= pagerAdapter.count) {
            return
          }
        }
      })

      viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        // Reselecting the playing tab changes nothing; otherwise a page that already has data
        // shows the header and replaces the host list, while a page without data clears the
        // playing position and hands the host an empty list for that position.
        override fun onPageSelected(position: Int) {
          if (playingTabPosition != position) {
            if (tabChildViews[position].hasRequestData()) {
              searchMainContext.setVideoListHeader(true, false)
              tabChildViews[position].replaceVideoList()
            } else {
              playingTabPosition = -1
              searchMainContext.notifyDataListChange(position, emptyList(), true)
              searchMainContext.setVideoListHeader(
                false,
                tabChildViews[position].isHasFirstQuery()
              )
            }
          }
          viewPager.currentItem = position
        }
      })
      // Starts on the first tab before the tab strip is bound to the pager.
      viewPager.currentItem = 0
      tabStrip.setupWithViewPagerMode(viewPager)
      pagerAdapter.notifyDataSetChanged()
    } ?: run {
      if (SettingDebugUtils.isDebugMode()) {
        throw RuntimeException("search main context can't be null")
      }
      XGUIUtils.safeCastActivity(context)?.finish()
    }
  }

  /**
   * 获取当前搜索Tab视图
   */
  private fun getCurrentTab(): SearchResultPage? {
    // May be null, so every caller guards the result.
    return pagerAdapter.getCurrentPage()
  }

  /**
   * 获取播放视频对应的Tab 位置
   */
  fun getPlayingTabPosition(): Int {
    return playingTabPosition
  }

  /**
   * 更新正在播放的Tab位置
   */
  fun setPlayingTabPosition(position: Int) {
    playingTabPosition = position
  }

  /**
   * 设置搜索透传参数
   *
   * @param arguments 参数载体
   */
  fun initArguments(arguments: Bundle?) {
    // A null bundle keeps the defaults (0 ids, "video" source, empty extra and tab name); missing
    // string keys fall back to the same defaults.
    if (arguments != null) {
      groupId = arguments.getLong("group_id")
      itemId = arguments.getLong("item_id")
      aggrType = arguments.getInt("aggr_type")
      from = arguments.getString("from", "video")
      searchExtra = arguments.getString("search_extra", "")
      tabName = arguments.getString("m_tab", "")
    }
  }

  /**
   * 将整体的搜索结果添加到视图上
   *
   * @param container 被添加到的容器
   */
  override fun attachTo(container: ViewGroup) {
    if (!attached) {
      // inflate with a non-null root attaches the layout to container and returns container
      // itself, so rootView is the container and the findViewById calls search inside it.
      rootView = LayoutInflater.from(context).inflate(R.layout.kc, container)
      initView()
      initData()
      attached = true
    } else {
      // Later attaches reuse realRootView; it must first be removed from its previous parent,
      // since addView rejects a view that already has one.
      container.addView(realRootView)
    }
  }

  /**
   * 更新当前播放的视频
   *
   * @param article            视频对应的视频模型
   * @param episode            视频对应的分集模型
   * @param user               视频用户数据
   * @param videoPlayStateType 视频播放状态
   */
  override fun bindEpisode(
    article: Article?,
    episode: Episode?,
    user: PgcUser?,
    videoPlayStateType: Int
  ) {
    // Only the current tab is told about the playing item; other pages keep their previous state.
    getCurrentTab()?.updatePlayingItem(article, episode, user, videoPlayStateType)
  }

  /**
   * 设置当前输入框的搜索内容
   *
   * @param keyword 搜索内容
   */
  fun setKeyword(keyword: String) {
    // Updates both the stored keyword and the displayed text; it does not start a search.
    this.keyword = keyword
    this.searchEditView.text = keyword
  }

  /** 首次搜索耗时上报
   * @param queryWord 搜索词
   * @param source 来源
   */
  fun reportFirstSearchEvent(queryWord: String, source: String) {
    val curTime = System.currentTimeMillis()
    val appLaunchTimeStamp = AppLaunchState.getSAppLaunchTime()
    // Milliseconds since launch, for example a launch at 1000 and a current time of 6000 give
    // 5000.
    val passedTime = curTime - appLaunchTimeStamp
    val jsonObject = JSONObject()
    try {
      jsonObject.put("query", queryWord)
      jsonObject.put("search_subtab_name", getCurrentTab()?.mTabCell?.tabType ?: "")
      jsonObject.put("source", source)
      jsonObject.put(
        "first_search_event_id",
        AppLaunchState.getFirstSearchEventId(queryWord)
      )
      jsonObject.put("first_search_time", passedTime)
    } catch (e: JSONException) {
    }
    // The event is sent even if a put failed, carrying whatever fields were added before the
    // failure.
    AppLogCompat.onEventV3("first_search", jsonObject)
  }

  /**
   * 允许子搜索视图开始进行搜索请求
   *
   * @param resetSubTab 是否重新设置第一个Tab为搜索区域
   * @param searchWord  搜索词汇
   */
  fun search(resetSubTab: Boolean, searchWord: String? = null) {
    if (resetSubTab) {
      viewPager.currentItem = 0
    }
    // Cleared before the notify call, so the host receives position -1 with an empty list.
    playingTabPosition = -1
    // A null or empty argument keeps the previous search word, so a search from the action button
    // reuses it.
    if (!searchWord.isNullOrEmpty()) {
      this.searchWord = searchWord
    }
    queryParams = createSearchQueryCommonParams(null)
    searchMainContext.notifyDataListChange(playingTabPosition, emptyList(), true)
    // Every page is reset with the current keyword, but only the current page is asked to search.
    tabChildViews.forEach {
      it.reset(
        SearchCancelReason.NEXT_SEARCH,
        keyword
      )
    }
    getCurrentTab()?.search()
  }

  /**
   * 定位到当前播放的条目
   *
   * @param article            视频对应的视频模型
   * @param episode            视频对应的分集模型
   * @param user               视频用户数据
   * @param videoPlayStateType 视频播放状态
   */
  override fun bindEpisodeHeader(
    article: Article?,
    episode: Episode?,
    user: PgcUser?,
    videoPlayStateType: Int
  ) {
    // Jumps to the tab recorded as playing, then refreshes its adapter.
    viewPager.currentItem = playingTabPosition
    getCurrentTab()?.mAdapter?.notifyDataSetChanged()
    // Posting delays the update until the recycler view has handled the refresh; the current tab
    // is read again inside the runnable.
    getCurrentTab()?.mRecyclerView?.post {
      getCurrentTab()?.updatePlayingItem(article, episode, user, videoPlayStateType)
    }
  }

  /**
   * 获取搜索数据提供者
   */
  fun getSearchDataManager(): SearchResultProviderRegistry {
    return dataManager
  }

  /**
   * 获取搜索Input固定值
   */
  fun getKeyword(): String {
    return keyword
  }

  /**
   * 获取必要的搜索参数
   */
  fun getSearchQueryCommonParams(): SearchQueryParams.CommonParams? {
    // Returns the result of copyNecessary rather than the stored object; it is null until initData
    // has built params.
    return queryParams?.copyNecessary()
  }

  /**
   * 上滑加载更多
   */
  fun requestMoreSearchResult() {
    // Does nothing when there is no current page.
    val tab = getCurrentTab()
    tab?.let {
      it.loadMoreQuery()
    }
  }

  /**
   * 退出搜索界面，移除所有结果
   */
  fun onDestroy() {
    // Pauses only the current page, then releases the video context and gives the host an empty
    // list at position -1.
    getCurrentTab()?.onPause()
    videoContext.release()
    searchMainContext.notifyDataListChange(-1, emptyList(), true)
  }

  /**
   * 是否可以进行上拉加载更多
   *
   * @return true 如果有更多内容加载，否则不能进行上拉加载
   */
  fun hasMoreSearchResult(): Boolean {
    // Reports false when no current page exists.
    return getCurrentTab()?.hasMoreSearchResult() ?: false
  }
}
