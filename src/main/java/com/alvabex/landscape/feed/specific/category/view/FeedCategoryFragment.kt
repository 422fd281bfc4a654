/*
 * Shows a feed split into categories: a tab strip inside a title container drives a ViewPager2
 * whose pages come from FeedCategoryTabAdapter. CategoryListManager supplies the category list. It
 * is requested in onActivityCreated and delivered through the listener set in onCreate, then
 * pushed into the adapter by onCategoryListLoaded. Tab clicks, account changes, anti-addiction
 * mode changes, a view model flag and inserted videos all lead to setCurrentCategory, a refresh of
 * the page fragments, or both. Nearly every method first calls the static IFixer hook in the
 * companion object. When that call returns a non-null result, the method returns it instead of
 * running its own body.
 */
package com.alvabex.landscape.feed.specific.category.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.vallaro.ViewInflater
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.service
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.feed.protocol.FeedCategory
import com.alvabex.landscape.feed.protocol.IFeedInsertCallback
import com.alvabex.landscape.feed.protocol.InsertVideoType
import com.alvabex.landscape.feed.protocol.entity.CategoryItem
import com.alvabex.landscape.feed.specific.utils.LandscapeLayout
import com.alvabex.landscape.feed.specific.category.CategoryFragmentFactory
import com.alvabex.landscape.feed.specific.category.model.CategoryListManager
import com.alvabex.landscape.feed.specific.category.model.ItemIdGenerator
import com.alvabex.landscape.feed.specific.category.model.RecommendStatusViewModel
import com.alvabex.landscape.feed.specific.list.quality.CommentVisibilityBlock
import com.alvabex.landscape.feed.specific.list.recommend.RecommendFeedLoader
import com.alvabex.landscape.video.protocol.player.PlayControlView
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape_baselist.protocol.BaseListTitleContainer
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.landscape_baselist.protocol.SwipeRefreshCallback
import com.alvabex.landscape_baselist.protocol.panel.BaseListFragment
import com.alvabex.landscape_baselist.protocol.panel.TextCallback
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.setParentTrackNode
import com.alvabex.utility.getDpInt
import com.alvabex.utility.safeCastActivity
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext

/**
 * Fragment that owns the category pager, answers back presses for it, and reports the current
 * category and click action to the tracking tree as an ITrackNode.
 */
class FeedCategoryFragment : AbsFragment(), IFeedInsertCallback, ITrackNode  {

    /**
     * Assigned in onCreateView before initView runs, because initView looks up the pager and
     * builds the title container from it.
     */
    private lateinit var rootView: ViewGroup
    /**
     * Title view taken from the base list container; initView passes it to LandscapeLayout for
     * landscape adjustment.
     */
    private lateinit var tabContainer: ViewGroup
    private lateinit var tabView: FeedCategoryTabStrip
    /**
     * User swiping is turned off in initView, so pages change only through setCurrentItem calls
     * made by setCurrentCategory.
     */
    private lateinit var tabViewPager: ViewPager2
    private lateinit var tabAdapter: FeedCategoryTabAdapter
    /**
     * Title container from IBaseListService; it holds the tab strip and takes the title,
     * visibility, alpha and collapse calls made by the listeners.
     */
    private var baseListPresenter: BaseListTitleContainer? = null
    private var categoryRefreshViewModel: RecommendStatusViewModel? = null
    /**
     * Kept so bindCategoryRefreshViewModel and onDestroy can remove the observeForever observer,
     * which is not tied to any lifecycle.
     */
    private var titleObserver: Observer<Boolean?>? = null

    /**
     * Layout used by both inflation paths in onCreateView; the hook can supply another id.
     */
    private val layout: Int
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val iFixedResult = fixer.fix("getLayout", "()I", this, arrayOf<Any>())
                if (iFixedResult != null) {
                    return iFixedResult.value as Int
                }
            }
            return            R.layout.fg

        }

    /**
     * Builds the title container, tab strip and pager, then registers the swipe, account and
     * anti-addiction listeners. It returns without doing anything when the fragment has no
     * context.
     */
    private fun initView() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("initView", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        val context = context ?: return
        val baseListService = service(IBaseListService::class.java)
        val defaultChannel = CategoryListManager.defaultChannel
        val container = baseListService.provideBaseListTitleContainer(context, defaultChannel, rootView, true, false)
        tabContainer = container.getTitleView()
        // The non-null assertion throws if the inflated layout has no pager with this id.
        tabViewPager = rootView.findViewById<ViewPager2>(R.id.and)!!
        tabView = FeedCategoryTabStrip(context)
        container.addView(tabView)
        baseListPresenter = container
        tabAdapter = FeedCategoryTabAdapter(this, tabViewPager)

        tabViewPager.apply {
            adapter = tabAdapter
            // Keeps three pages on each side of the current one alive, so their fragments can
            // still be reached through tabAdapter.getFragment for refreshes.
            offscreenPageLimit = 3
            isUserInputEnabled = false
            setParentTrackNode(this@FeedCategoryFragment)
        }


        tabView.apply {
            setAdapter(tabAdapter)
            setOnTabClickListener(tabClickListener)
        }

        // The swipe callback is keyed by the context's hash code, so it is registered per hosting
        // context.
        service(IBaseListService::class).addSwipeRefreshCallback(context.hashCode(), swipeRefreshListener)
        service(IAccountService::class).iSpipeData.addAccountListener(accountRefreshListener)
        service(ILandAntiAddictionService::class).registerAntiAddictionChangeListener(addictionModeChangeListener)
        LandscapeLayout.adjustLandscapeLayout(tabContainer)
        // Runs last, because the observers it adds use tabAdapter, which is set above.
        bindCategoryRefreshViewModel()
    }

    /**
     * Connects the disableRecommendStatus flag of RecommendStatusViewModel to two reactions:
     * closing player title layers and reloading the list.
     */
    private fun bindCategoryRefreshViewModel() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("bindCategoryRefreshViewModel", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        categoryRefreshViewModel = ViewModelProviders.of(this).get(RecommendStatusViewModel::class.java)
        // Removes the observer from an earlier call first, so repeated view creation does not
        // stack permanent observers.
        titleObserver?.let { categoryRefreshViewModel?.disableRecommendStatus?.removeObserver(it) }
        // The permanent observer closes all PlayerTitleView layers with the reason "disrecommend"
        // on every change, even while this fragment's view is gone.
        categoryRefreshViewModel?.disableRecommendStatus?.observeForever(object  : Observer<Boolean?>{
            override fun onChanged(b: Boolean?) {
                val fixer = __fixer_ly06__
                if (fixer != null && fixer.fix("onChanged", "(Ljava/lang/Boolean;)V", this, arrayOf<Any?>(b)) != null) {
                    return
                }
                VideoContext.getVideoContext(context)?.layerHostMediaLayout?.a(PlayerTitleView::class.java)?.onExitAll("disrecommend")
            }
        }.also { titleObserver = it })
        // The view-scoped observer stops with the view. On each change it requests the category
        // list with true and refreshes every live page that implements TextCallback.
        categoryRefreshViewModel?.disableRecommendStatus?.observe(viewLifecycleOwner, object  : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                val fixer = __fixer_ly06__
                if (fixer != null && fixer.fix("onChanged", "(Ljava/lang/Boolean;)V", this, arrayOf<Any?>(b)) != null) {
                    return
                }
                CategoryListManager.requestCategoryList(true)
                tabAdapter.getFragmentList().filterNotNull().forEach {
                    if (it is TextCallback) it.refresh("refresh_auto")
                }
            }
        })

    }

    /**
     * When view preloading is on and the context resolves to an activity, the layout comes from
     * ViewInflater; otherwise the standard inflater is used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val iFixedResult = fixer.fix("onCreateView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;", this, arrayOf<Any?>(inflater,container,savedInstanceState))
            if (iFixedResult != null) {
                return iFixedResult.value as View?
            }
        }
        val ctx = this.context
        val activity = ctx?.safeCastActivity()
        val feedRootView = if (ctx != null
            && activity != null
            && LandscapeSettings.getInstance()
                    .viewPreloadSettings.get().enable()
        ) {
            ViewInflater.inflate(activity,  layout, container, false)
        } else {
            null
        }
        // The standard inflater is also used when the preloaded view is null or not a ViewGroup.
        rootView = (feedRootView as? ViewGroup)
            ?: inflater.inflate(layout, container, false) as ViewGroup
        // initView needs rootView, so it must run after the assignment above.
        initView()
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onActivityCreated", "(Landroid/os/Bundle;)V", this, arrayOf<Any?>(savedInstanceState)) != null) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // Starts the load whose result arrives in the listener set in onCreate.
        CategoryListManager.requestCategoryList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, arrayOf<Any?>(savedInstanceState)) != null) {
            return
        }
        super.onCreate(savedInstanceState)
        // The listener replaces any earlier one on CategoryListManager. If no list model exists it
        // does nothing; otherwise it hands the list and a starting category to
        // onCategoryListLoaded with fromRemoteUpdate set to true.
        CategoryListManager.setDataLoadedListener {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("invoke", "(Ljava/util/List;)V", this, arrayOf<Any?>(it)) != null) {
                return@setDataLoadedListener
            }
            var categoryList = CategoryListManager.getCategoryListModel() ?: return@setDataLoadedListener
            var currentCategory = CategoryListManager.defaultChannel
            // With anti-addiction enabled, the list is rewritten to keep only the addiction tab
            // enabled, that tab becomes the target, and the title is shown.
            if (addictionModeEnable) {
                categoryList = notifyAddictionMode(true)
                currentCategory = FeedCategory.instance.categoryRecommendAddiction
                baseListPresenter?.setTitleVisible(true)
            }
            onCategoryListLoaded(categoryList, currentCategory, true)
        }
    }


    /**
     * Handles tab strip clicks: the concern tab needs a login, a click on the current tab
     * refreshes it, and any other click switches the page.
     */
    private val tabClickListener = object : PageSelectListener {
        override fun onTabClick(position: Int) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onTabClick", "(I)V", this, arrayOf<Any>(position)) != null) {
                return
            }
            // Clicks are ignored while this flag is true; in the shown code the pull-refresh
            // callbacks set it for the length of a pull.
            if (isAddictionMode) {
                return
            }
            val categoryItem = tabAdapter.getCategoryItemByPosition(position)
            val category = categoryItem?.key
            val isLogin = service(IAccountService::class.java).iSpipeData.isLogin

            // Only the concern tab is gated, and only for a logged-out user.
            val isInterceptedByAccountStatus = FeedCategory.instance.categoryConcern == category
                    && !isLogin

            if (isInterceptedByAccountStatus) {
                VideoContext.getVideoContext(context)?.layerHostMediaLayout?.a(PlayControlView::class.java)
                    ?.showPlayControl(false, true, true, true, false, true, true)

                // The non-null assertion on activity throws if the fragment is detached. The page
                // switches only after a successful login, and then the clicked tab is refreshed
                // with "refresh_click_name".
                service(IAccountService::class.java).openLoginDialog(activity!!, 3, LogParams(), object : OnLoginFinishCallback {
                    override fun onFinish(isSuccess: Boolean) {
                        val fixer = __fixer_ly06__
                        if (fixer != null && fixer.fix("onFinish", "(Z)V", this, arrayOf<Any>(isSuccess)) != null) {
                            return
                        }
                        if (isSuccess) {
                            setCurrentCategory(category, false)
                            val currenView = tabAdapter.getFragment(position)
                            if (currenView is TextCallback) currenView.refresh("refresh_click_name")
                        }
                    }
                })

            } else {
                // A click on the tab already shown reloads its page instead of switching.
                if (position == tabViewPager.currentItem) {
                    val fragment = tabAdapter.getFragment(position)
                    if (fragment is TextCallback) {
                        fragment.refresh("refresh_click_name")
                    }
                } else {
                    // Before switching, the play controls are reset and the tracked action is set
                    // to "click".
                    VideoContext.getVideoContext(context)?.layerHostMediaLayout?.a(PlayControlView::class.java)?.resetPlayControl()
                    setCurrentCategory(category, false)
                    trackAction = "click"
                }
                // The title shows the category key, or an empty string when the position has no
                // item.
                baseListPresenter?.setTitle(category ?: "")
            }
        }
    }

    /**
     * Reacts only to changes of login platform; other account refreshes are ignored.
     */
    private val accountRefreshListener = object : OnAccountRefreshListener {
        override fun onAccountRefresh(platformChanged: Boolean, success: Boolean, errorCode: Int) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onAccountRefresh", "(ZZI)V", this, arrayOf<Any>(platformChanged,success,errorCode)) != null) {
                return
            }
            val iSpipeData = service(IAccountService::class).iSpipeData
            if (platformChanged) {
                val concernIndex = tabAdapter.findCategoryPosition(
                    FeedCategory.instance.categoryConcern)
                // After a logout, a user on the concern tab is moved to the default channel. Every
                // other live page that implements TextCallback is then refreshed, while the
                // concern page is skipped.
                if (!iSpipeData.isLogin) {
                    if (tabViewPager.currentItem == concernIndex) {
                        VideoContext.getVideoContext(context)?.layerHostMediaLayout?.a(PlayControlView::class.java)?.resetPlayControl()
                        setCurrentCategory(CategoryListManager.defaultChannel, false)
                        trackAction = "click"
                    }
                    val concernFragment = tabAdapter.getFragment(concernIndex)
                    tabAdapter.getFragmentList().forEach {
                        if (it !== concernFragment && it is TextCallback)
                            it.refresh("refresh_auto")
                    }
                } else {
                    // After a login, only the concern page is refreshed.
                    tabAdapter.getFragment(concernIndex)?.let { fragment ->
                        if (fragment is TextCallback) fragment.refresh("refresh_auto")
                    }
                }
            }
        }
    }

    /**
     * Connects the pull-to-refresh gesture of the base lists to the title container.
     */
    private val swipeRefreshListener = object : SwipeRefreshCallback {
        override fun onPullRefreshStart() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("headerBeginAnimation", "()V", this, arrayOf<Any>()) != null) {
                return
            }
            // Raising the flag makes tabClickListener ignore clicks until the pull ends.
            isAddictionMode = true
        }

        override fun onPullRefreshEnd() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("headerEndAnimation", "()V", this, arrayOf<Any>()) != null) {
                return
            }
            // At the end of a pull, clicks are accepted again and the title container collapses.
            isAddictionMode = false
            baseListPresenter?.setCollapsed(true)
        }

        override fun onPullRefreshOffset(offset: Int) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("headerSwipeOffset", "(I)V", this, arrayOf<Any>(offset)) != null) {
                return
            }
            // Fades the title only while it is expanded. For example, an offset of half
            // TAB_LAYOUT_SWIPE_HIDE_OFFSET gives alpha 0.5, and an offset equal to it gives 0.
            if (baseListPresenter?.isExpanded() == true) {
                baseListPresenter?.setAlpha(1 - offset.toFloat() / TAB_LAYOUT_SWIPE_HIDE_OFFSET)
            }
        }
    }

    /**
     * Returns the adapter position of the category. A negative position, or one equal to the
     * current item, leaves the pager unchanged, and the position is still returned.
     */
    fun setCurrentCategory(category: String?, smooth: Boolean): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val iFixedResult = fixer.fix("setCurrentCategory", "(Ljava/lang/String;Z)I", this, arrayOf<Any?>(category,smooth))
            if (iFixedResult != null) {
                return iFixedResult.value as Int
            }
        }
        val position = tabAdapter.findCategoryPosition(category)
        if (position >= 0 && position != tabViewPager.currentItem) {
            tabViewPager.setCurrentItem(position, smooth)
        }
        return position

    }

    /**
     * Switches to the category of an inserted video and either loads that video into the current
     * list page or stores it for a page created later.
     */
    override fun addInsertVideo(category: String?, groupId: String?, @InsertVideoType insertType: Int, fromLaunch: Boolean, fromScheme: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("handleFromAppJump", "(Ljava/lang/String;Ljava/lang/String;IZZ)V", this, arrayOf<Any?>(category,groupId,insertType, fromLaunch, fromScheme)) != null) {
            return
        }
        // A null category ends the call before anything is switched or stored.
        if(category == null) return


        setCurrentCategory(category,  false)
        val fragment = tabAdapter.getFragment(tabViewPager.currentItem)

        // The current page is read after the switch, so it belongs to the requested category
        // whenever that category has a tab.
        if (fragment is BaseListFragment && groupId != null) {

            // groupId is parsed with toLong, which throws NumberFormatException on non-numeric
            // text. The page's data source is replaced, open title layers are closed with
            // "from_share", and the page reloads.
            fragment.changeDataSource( RecommendFeedLoader(category,  groupId.toLong(), insertType)
            )
            VideoContext.getVideoContext(context)?.layerHostMediaLayout?.a(PlayerTitleView::class.java)?.onExitAll("from_share")
            fragment.refresh("refresh_auto")
        } else {
            // With no list page to load into, the video is handed to CategoryFragmentFactory. A
            // scheme launch also reloads the current page when it is a list page.
            groupId?.apply {
                CategoryFragmentFactory.setFirstVideo(this.toLong(), insertType, fromLaunch)
            }
            if (fromScheme) {
                if (fragment is BaseListFragment) fragment.refresh("refresh_auto")
            }
        }

        // The comment visibility flag follows fromLaunch for every call with a non-null category.
        CommentVisibilityBlock.CommentVisibility.setShouldShowComment(fromLaunch)

    }


    override fun doBackPressed(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val iFixedResult = fixer.fix("doBackPressed", "()Z", this, arrayOf<Any>())
            if (iFixedResult != null) {
                return iFixedResult.value as Boolean
            }
        }
        val fragment = tabAdapter.getFragment(tabViewPager.currentItem)
        // Back is consumed only when the current list page handles it.
        return if (fragment is BaseListFragment && fragment.handleBackPressed()) {
            true
        } else false
    }

    /**
     * Pushes a list into the adapter and selects the target category, falling back to the default
     * channel when category is null. A list that is empty, or arriving while the view is invalid,
     * is dropped.
     */
    private fun onCategoryListLoaded(list: List<CategoryItem>, category: String?, fromRemoteUpdate: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onCategoryListLoaded", "(Ljava/util/List;Ljava/lang/String;Z)V", this, arrayOf<Any?>(list,category,fromRemoteUpdate)) != null) {
            return
        }
        if (!isViewValid || list.isEmpty()) return
        val targetCategory = category ?: CategoryListManager.defaultChannel
        tabAdapter.apply {
            setData(list, targetCategory)
        }
        // For a remote update after data has come from the server, the page moves only when the
        // target is already the current item. For example, with the target at position 0 and the
        // user on position 2, the user stays on position 2.
        if (fromRemoteUpdate && CategoryListManager.dataHasFetchFromRemote) {
            val targetPosition = tabAdapter.findCategoryPosition(targetCategory)
            if (targetPosition != tabViewPager.currentItem) {
                return
            }
        }
        setCurrentCategory(targetCategory, false)
    }

    /**
     * Removes the account and anti-addiction listeners and the permanent view model observer that
     * were added in initView.
     */
    override fun onDestroy() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onDestroy", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        super.onDestroy()
        service(IAccountService::class).iSpipeData.removeAccountListener(accountRefreshListener)
        titleObserver?.let { categoryRefreshViewModel?.disableRecommendStatus?.removeObserver(it) }
        service(ILandAntiAddictionService::class).unRegisterAntiAddictionChangeListener(addictionModeChangeListener)
    }



    /**
     * Action reported in tracking; every assignment in this class sets it to "click".
     */
    private var trackAction = "click"
    /**
     * Adds the action and the current category key to the tracking params; the key is null when
     * the adapter has no current item.
     */
    override fun fillTrackParams(params: TrackParams) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("fillTrackParams", "(Lcom/alvabex/lib/track/TrackParams;)V", this, arrayOf<Any>(params)) != null) {
            return
        }
        val currentCategoryItem = tabAdapter.getCurrentCategoryItem()
        params.put(
                "action" to trackAction,
                "category_name" to  currentCategoryItem?.key
        )
    }

    /**
     * On resume, play control auto-dismiss is cancelled unless the title view is in interactive
     * mode, and the current page gets this fragment's visibility hint.
     */
    override fun onUnionResume() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onUnionResume", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        super.onUnionResume()
        if(VideoContext.getVideoContext(context)?.layerHostMediaLayout?.a(
                PlayerTitleView::class.java
            )?.isInInteractiveModeOn() == false){
            VideoContext.getVideoContext(context)?.layerHostMediaLayout?.a(PlayControlView::class.java)?.cancelAutoDismiss()

        }
        if(isViewValid){
            tabAdapter.getFragment(tabViewPager.currentItem)?.userVisibleHint = userVisibleHint
        }
        // The title container is released on every resume.
        baseListPresenter?.release()
    }

    /**
     * Builds the tab list for anti-addiction mode being on or off, stores it in
     * CategoryListManager and returns it. It starts from a copy of the stored list, or from an
     * empty list when none is stored.
     */
    private fun notifyAddictionMode(isAddictionMode: Boolean): List<CategoryItem> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val iFixedResult = fixer.fix("notifyAddictionMode", "(Z)Ljava/util/List;", this, arrayOf<Any>(isAddictionMode))
            if (iFixedResult != null) {
                return iFixedResult.value as List<CategoryItem>
            }
        }
        val categoryList = CategoryListManager.getCategoryListModel()?.toMutableList() ?: mutableListOf<CategoryItem>()
        // Turning the mode on disables every other tab, and adds the addiction tab at the end when
        // it is missing.
        if (isAddictionMode) {
            var hasAddiction = false
            categoryList.forEach {
                if (it.key == FeedCategory.instance.categoryRecommendAddiction) {
                    hasAddiction = true
                } else {
                    it.enabled = false
                }
            }
            // A list that holds only non-addiction items gains exactly one addiction item here, so
            // it ends up with one enabled entry.
            if (!hasAddiction) {
                categoryList.add(CategoryItem(FeedCategory.instance.categoryRecommendAddiction,"儿童/青少年模式", 4))
            }
        } else {
            // 移除“儿童/青少年模式”
            var target:CategoryItem? = null
            categoryList.forEach{
                if (it.key == FeedCategory.instance.categoryRecommendAddiction) {
                    it.enabled = false
                    target = it
                } else {
                    it.enabled = true
                }
            }
            // The position is looked up in the adapter, which still holds the old data, so the
            // removed tab's fragment can be found. The item id generator is then advanced.
            target?.let {
                categoryList.remove(it)
                val targetPosition =  tabAdapter.findCategoryPosition(it.key)
                tabAdapter.removeFragment(targetPosition)
                ItemIdGenerator.INSTANCE.incrementItemId()
            }
        }
        // Stored before returning, so later getCategoryListModel calls see the rewritten list.
        CategoryListManager.setCategoryListModel(categoryList)
        return categoryList
    }

    /**
     * Read by tabClickListener; set by the pull-refresh callbacks.
     */
    private var isAddictionMode = false
    /**
     * Called by the anti-addiction service whenever the mode changes; the lambda parameter shadows
     * the field of the same name.
     */
    private val addictionModeChangeListener =  { isAddictionMode: Boolean ->
        val fixer = __fixer_ly06__
        if (fixer== null || fixer.fix("invoke", "(Z)V", this, arrayOf<Any>(isAddictionMode)) == null) {
            // Switching on shows the addiction tab with the title visible; switching off returns
            // to the recommend category with the title hidden. The list comes from
            // notifyAddictionMode with fromRemoteUpdate set to false, so the target page is always
            // selected.
            if (isAddictionMode) {
                val list = notifyAddictionMode(true)
                onCategoryListLoaded(list, FeedCategory.instance.categoryRecommendAddiction, false)
                baseListPresenter?.setTitleVisible(true)
            } else {
                val list = notifyAddictionMode(false)
                onCategoryListLoaded(list, FeedCategory.instance.categoryRecommend, false)
                baseListPresenter?.setTitleVisible(false)
            }
            // The current page is reloaded in either case when it is a list page.
            val fragment = tabAdapter.getFragment(tabViewPager.currentItem)
            if (fragment is BaseListFragment) fragment.refresh("refresh_auto")
        }
    }

    /**
     * Read at each access from the anti-addiction service; onCreate's data listener uses it to
     * choose the starting list.
     */
    private val addictionModeEnable: Boolean
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val iFixedResult = fixer.fix("getAddictionModeEnable", "()Z", this, arrayOf<Any>())
                if (iFixedResult != null) {
                    return iFixedResult.value as Boolean
                }
            }
            return service(ILandAntiAddictionService::class).isAntiAddictionEnable()
        }


    companion object{
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Converted from 60 dp to pixels once when the companion is initialised; the getter
         * returns the hook's value when the hook gives one.
         */
        val TAB_LAYOUT_SWIPE_HIDE_OFFSET: Int = 60.getDpInt()
            get() {
                val fixer = __fixer_ly06__
                if (fixer != null) {
                    val iFixedResult = fixer.fix("getTAB_LAYOUT_SWIPE_HIDE_OFFSET", "()I", this, arrayOf<Any>())
                    if (iFixedResult != null) {
                        return iFixedResult.value as Int
                    }
                }
                return field
            }
    }


}
