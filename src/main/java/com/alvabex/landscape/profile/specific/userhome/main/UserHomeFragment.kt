/*
 * A profile page for one user: a header with user info, a follow button and a blurred avatar
 * background, above a tab bar that drives a pager of content pages. onViewCreated binds the views,
 * builds an empty pager, creates the view model, starts its query, emits an enter event and
 * subscribes to account refreshes. The view model's query state switches the skeleton and header
 * visibility; on success or network error, updateTab refills the tabs from the view model.
 * ProfileTabChangeCallback turns tab switches into stay and enter events and can open a login
 * panel. The fragment is also a track node, so the events it emits carry parameters taken from its
 * referrer.
 */
package com.alvabex.landscape.profile.specific.userhome.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.common.utility.NetworkUtils
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.account.PanelModel
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.base.extension.service
import com.alvabex.base.utils.PremiumUtils
import com.alvabex.base.utils.VUIUtils
import com.alvabex.base.utils.kotlin.commmonfun.setUrlWithBlur
import com.alvabex.commonui.uikit.bar.LandscapeTabLayout2
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.follow.button.XGFollowButton
import com.alvabex.follow.button.state.FollowState
import com.alvabex.follow.button.state.OnFollowSubscribeProgress
import com.alvabex.follow.button.state.FollowSubscribeResult
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.framework.entity.util.JsonUtil
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.profile.specific.cache.SkeletonUtils
import com.alvabex.landscape.profile.specific.userhome.BaseTrackFragment
import com.alvabex.landscape.profile.specific.userhome.GroupCounter
import com.alvabex.landscape.profile.specific.view.UserInfoView
import com.alvabex.lib.track.Event2
import com.alvabex.lib.track.IPageTrackNode
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.getFullTrackParams
import com.alvabex.lib.track.getReferrerTrackNode
import com.alvabex.lib.track.getReferrerTrackParams
import com.alvabex.lib.track.onEvent
import com.alvabex.lib.track.trackEvent
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.alvabex.utility.getToColor
import com.alvabex.utility.safeCastActivity
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import java.util.LinkedList

/**
 * reloadAction is passed to the view model as its reload. It is also called here when the header
 * is tapped after a network error, or when an account refresh logs in as the viewed user.
 */
class UserHomeFragment(
    private val reloadAction: () -> Unit
) : AbsFragment(), OnAccountRefreshListener, IPageTrackNode {

    private lateinit var rootView: ViewGroup

    private lateinit var viewModel: UserHomeViewModel

    private lateinit var userInfoView: UserInfoView

    private lateinit var userFollowBtn: XGFollowButton

    private lateinit var tabLayout: LandscapeTabLayout2

    private lateinit var viewPager: ViewPager2

    private lateinit var pagerAdapter: UserHomePagerAdapter

    private lateinit var closeIcon: View

    private lateinit var antiTagView: View

    private lateinit var container: View

    private lateinit var backgroundView: AsyncImageView

    /**
     * Holds the skeleton placeholder that runs while the query is LOADING; it is stopped and
     * hidden on FAIL, SUCCESS and NETERR.
     */
    private lateinit var skeletonContainer: ViewGroup

    /**
     * Set in sendUserHomeEvent and read in sendLeaveUserHomeEvent to get the page stay time in
     * milliseconds.
     */
    private var startTime = 0L

    /**
     * Set to true only in the NETERR branch; the header tap handler in updateTab then calls
     * reloadAction instead of opening the login panel.
     */
    private var loggedIn = false

    /**
     * Computed once in initViewModel, so it reflects the account that was signed in when the view
     * was created.
     */
    private var isSelf = false

    /**
     * Fetched when the fragment is constructed and read for login status and the account user id
     * throughout.
     */
    private val spipeData = ServiceManager.getService(IAccountService::class.java).iSpipeData

    /**
     * One instance for the fragment's lifetime; updateTab registers it with the pager each time it
     * runs.
     */
    private val pageChangeCallback = ProfileTabChangeCallback()

    /**
     * Does nothing for a null user. The follow state's track node puts the premium or standard
     * homepage category, plus the referrer's category and its log_pb group fields, under the
     * follow event's keys.
     */
    private fun initFollowState(user: PgcUser?) {
        if (user == null) return
        user.entry.let {
            // For example, an entry that is already subscribed gives subscribeType 0, and one that
            // is not gives 1.
            val subscribeType = if (it.isSubscribed) 0 else 1
            val followState = FollowState(
                subscribeType,
                SimpleTrackNode(this, null).updateParams {
                    it.put(
                        "category_name" to if (PremiumUtils.isPremium()) {
                            "vertical_high_homepage"
                        } else {
                            "vertical_standard_homepage"
                        },
                        "parent_category_name" to this@UserHomeFragment.getReferrerTrackParams()?.optString("category_name"),
                        "from_group_id" to this@UserHomeFragment.getReferrerTrackParams()?.getLogPb()?.get("group_id"),
                        "from_group_source" to this@UserHomeFragment.getReferrerTrackParams()?.getLogPb()?.get("group_source"),
                        "enter_method" to "pgc"
                    )
                }
            )
            // The subscribe item is built from the user's name, avatar and auth info before the
            // entry is attached to the follow state.
            it.buildSubscribeItem(
                user.name,
                user.avatarUrl,
                user.userAuthInfo
            )
            followState.entry = it
            followState.related = false
            followState.obj = JsonUtil.buildJsonObject(
                "from", "user_home",
                "new_source", "200017"
            )
            followState.followClickListenerNew = FollowSubscribeListener()
            // Binding comes last so that the button sees the entry, flags, extra JSON and click
            // listener already set.
            userFollowBtn.bindData(followState)
        }
    }

    /**
     * Returns without doing anything when the context cannot be cast to a FragmentActivity. The
     * callback may be null, as it is for the header tap; tab switches pass tabLoginCallback.
     */
    private fun showLoginPanel(subSourceParam: String, callback: OnLoginFinishCallback?) {
        val fragmentActivity = context?.safeCastActivity() as? FragmentActivity
            ?: return
        val panelModel = PanelModel()
        panelModel.isHideMask = false
        //构建LogParams，设置埋点所需参数
        val logParams = LogParams().apply {
            addPosition("mine_tab")
            addSourceParams("login_button")
            addSubSourceParams(subSourceParam)
        }
        ServiceManager.getService(IAccountService::class.java).openLoginDialog(
            fragmentActivity,
            3,
            logParams,
            panelModel,
            callback
        )
    }

    // 根据‘青少年模式’（即防沉迷模式）变更，调整UI显示
    private fun notifyAddictionMode(isAddictionEnable: Boolean) {
        // Only the enabled case changes views: the anti-addiction tag is shown, and the header is
        // hidden when nobody is logged in. With the mode off, nothing is shown or hidden here.
        if (isAddictionEnable) {
            antiTagView.setVisibilityVisible()
            if (!spipeData.isLogin) {
                userInfoView.setVisibilityGone()
            }
        }
    }

    private fun isAddictionModeEnabled(): Boolean {
        return service<ILandAntiAddictionService>().isAntiAddictionEnable()
    }

    /**
     * Only the four listed states act; a null value or any other state is ignored. bindUser runs
     * only on SUCCESS, while NETERR goes through showNetErr.
     */
    private val stateObserver = object : Observer<QueryState> {
        override fun onChanged(state: QueryState?) {
            when (state) {
                QueryState.LOADING -> {
                    userInfoView.setVisibilityGone()
                    tabLayout.setVisibilityGone()
                    SkeletonUtils.startSkeleton(skeletonContainer)
                }

                QueryState.FAIL -> {
                    userInfoView.setVisibilityVisible()
                    tabLayout.setVisibilityVisible()
                    SkeletonUtils.stopSkeleton(skeletonContainer)
                    skeletonContainer.setVisibilityGone()
                }

                QueryState.SUCCESS -> {
                    userInfoView.setVisibilityVisible()
                    tabLayout.setVisibilityVisible()
                    SkeletonUtils.stopSkeleton(skeletonContainer)
                    skeletonContainer.setVisibilityGone()
                    bindUser()
                }

                QueryState.NETERR -> {
                    SkeletonUtils.stopSkeleton(skeletonContainer)
                    skeletonContainer.setVisibilityGone()
                    userInfoView.setVisibilityVisible()
                    tabLayout.setVisibilityVisible()
                    showNetErr()
                    // After a network error this makes a header tap retry through reloadAction
                    // rather than open the login panel.
                    loggedIn = true
                }

                else -> {}
            }
        }
    }

    /**
     * Must run before anything touches the lateinit views. The close icon's touch area is widened
     * by 44dp and closes the activity. The background's height is set to the screen's real width.
     */
    private fun bindView() {
        userInfoView = findViewById(R.id.yj) as UserInfoView
        userFollowBtn = findViewById(R.id.aks) as XGFollowButton
        userFollowBtn.setFollowTextShadow(getDp(1), 0f, 1f, getToColor(R.color.l0))
        tabLayout = findViewById(R.id.aif) as LandscapeTabLayout2
        viewPager = findViewById(R.id.ain) as ViewPager2
        closeIcon = findViewById(R.id.ahx)
        XGUIUtils.expandViewTouchArea(closeIcon, getDpInt(44), getDpInt(44))
        antiTagView = findViewById(R.id.ib)
        backgroundView = findViewById(R.id.ahu) as AsyncImageView
        container = findViewById(R.id.yl)
        ImmersedStatusBarUtils.setFullScreenSafeZone(container, getDpInt(8))
        backgroundView.layoutParams.height = XGUIUtils.getScreenRealWidth(context)
        skeletonContainer = findViewById(R.id.ai5) as ViewGroup
        closeIcon.setOnClickListener { finishActivity() }
    }

    /**
     * Swiping is disabled, so pages change only through the tab layout. If there is no activity,
     * this returns before pagerAdapter is created. The adapter starts with an empty list that
     * updateTab fills.
     */
    private fun initViewPager() {
        viewPager.offscreenPageLimit = 3
        val activity = activity ?: return
        pagerAdapter = UserHomePagerAdapter(activity, LinkedList())
        viewPager.isUserInputEnabled = false
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * The uid argument is used only when it is a String, which is then parsed to Long; otherwise
     * the logged-in account's id is used. The observer is tied to viewLifecycleOwner, and it
     * touches views and pagerAdapter, so bindView and initViewPager must run before this.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(UserHomeViewModel::class.java)
        viewModel.userId = (arguments?.get("uid") as? String)?.toLong() ?: spipeData.userId
        viewModel.reload = reloadAction
        viewModel.queryState.observe(viewLifecycleOwner, stateObserver)
        isSelf = viewModel.userId == spipeData.userId
    }

    /**
     * The empty header is shown only for a nonzero user id; the tabs are refreshed either way.
     */
    private fun showNetErr() {
        if (viewModel.userId != 0L) {
            userInfoView.showEmpty(viewModel.userId)
        }
        updateTab()
    }

    /**
     * Binds the header from the loaded user and uses the avatar, blurred and drawn at 20% alpha,
     * as the background. The follow button is hidden when a logged-in user views their own id, or
     * when nobody is logged in and the id is 0. For example, logged out and viewing id 42 shows
     * the button and binds the follow state.
     */
    private fun bindUser() {
        viewModel.userInfo?.apply {
            userInfoView.bindPgcUser(this)
            // 背景高斯模糊
            this.getAvatarInfo()?.avatarUrl?.let {
                backgroundView.setUrlWithBlur(it, 1, 32)
                backgroundView.alpha = 0.2f
            }
        }
        updateTab()
        val iSpipe = service<IAccountService>().iSpipeData
        val hideFollow = iSpipe.isLogin && (viewModel.userId == iSpipe.userId)
                || !iSpipe.isLogin && (viewModel.userId == 0L)
        if (hideFollow) {
            userFollowBtn.visibility = View.GONE
            return
        }
        userFollowBtn.visibility = View.VISIBLE
        initFollowState(viewModel.userInfo)
    }

    /**
     * Tab names are bound before the adapter list is replaced, and the default tab is selected
     * without animation. The first onPageSelected this causes only records the start time.
     */
    private fun updateTab() {
        val tabNodes = viewModel.getTabList()
        val tabNames = viewModel.getTabNameList()
        tabLayout.bindNames(tabNames)
        pagerAdapter.replaceList(tabNodes.toMutableList())
        pagerAdapter.notifyDataSetChanged()
        tabLayout.updateLayout()
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // 设置默认选中项
        viewPager.setCurrentItem(viewModel.defaultIndex, false)

        // The tap handler is installed only while no user info has loaded. With no network it
        // shows a toast; after a network error it reloads; otherwise it opens the login panel.
        if (viewModel.userInfo == null) {
            userInfoView.setOnClickListener {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, R.string.ac1)
                } else if (loggedIn) {
                    reloadAction()
                } else {
                    showLoginPanel("login_button", null)
                }
            }
        }
        // Anti-addiction mode is checked again on every tab refresh.
        notifyAddictionMode(isAddictionModeEnabled())
    }

    /**
     * Records the entry time used later for the stay duration, and emits enter_pgc.
     */
    private fun sendUserHomeEvent() {
        startTime = System.currentTimeMillis()
        trackEvent("enter_pgc")
    }

    /**
     * The duration is sent as a string of milliseconds together with the shared group count. The
     * count is then reset to 0, so the next page visit starts counting from zero.
     */
    private fun sendLeaveUserHomeEvent() {
        val endTime = System.currentTimeMillis()
        val sumDuration = (endTime - startTime).toString()
        onEvent("stay_pgc_page_for_rec") {
            put(
                "sum_duration" to sumDuration,
                "group_cnt" to GroupCounter.INSTANCE.groupCnt
            )
        }
        GroupCounter.INSTANCE.groupCnt = 0
    }

    /**
     * Clicks are ignored, and progress is left to the interface's default handling.
     */
    class FollowSubscribeListener : FollowState.FollowClickListenerNew {
        override fun onFollowClick(onFollowSubscribeResult: FollowSubscribeResult) {
        }

        override fun onSubscribeProgress(onFollowSubscribeProgress: OnFollowSubscribeProgress) {
            super.onSubscribeProgress(onFollowSubscribeProgress)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.lo, container, false) as ViewGroup
        return rootView
    }

    /**
     * The order matters: views are bound first, then the pager, then the view model whose observer
     * uses both. Only then is the data query started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
        initViewPager()
        initViewModel()
        viewModel.getUserData()
        sendUserHomeEvent()
        spipeData.addAccountListener(this)
    }

    /**
     * Reloads only on a login where the viewed user is the signed-in one. That is either isSelf
     * from creation, or a current match, such as viewing id 42 and then logging in as 42.
     */
    override fun onAccountRefresh(isLogin: Boolean, isDataUpdated: Boolean, source: Int) {
        if (isLogin && (isSelf || viewModel.userId == spipeData.userId)) {
            reloadAction()
        }
    }

    /**
     * The leave event and listener removal happen in onDestroy, not onDestroyView, so they run
     * once per fragment instance.
     */
    override fun onDestroy() {
        sendLeaveUserHomeEvent()
        spipeData.removeAccountListener(this)
        super.onDestroy()
    }

    /**
     * Pairs referrer parameter names with the names used on this page; a referrer's category_name
     * is paired with parent_category_name.
     */
    override fun referrerKeyMap(): Map<String, String> {
        return mapOf(
            "category_name" to "parent_category_name",
            "from_page" to "from_page",
            "section" to "section"
        )
    }

    override fun referrerTrackNode(): ITrackNode? {
        return activity?.getReferrerTrackNode()
    }

    /**
     * The referrer fills params first, and then this page's values are put. is_self is 1 when the
     * viewed id is 0 or equals the account id. is_following is 1 only when user info has loaded
     * and is following.
     */
    override fun fillTrackParams(params: TrackParams) {
        referrerTrackNode()?.run {
            this.fillTrackParams(params)
        }
        params.put(
            "from_group_id" to getReferrerTrackParams()?.getFromPb("group_id", "0"),
            "from_group_source" to getReferrerTrackParams()?.getFromPb("group_source", "0"),
            "from_page" to getReferrerTrackParams()?.get("from_page", ""),
            "parent_category_name" to getReferrerTrackParams()?.get("category_name", ""),
            "category_name" to if (PremiumUtils.isPremium()) {
                "vertical_high_homepage"
            } else {
                "vertical_standard_homepage"
            },
            "to_user_id" to viewModel.userId,
            "is_following" to if (viewModel.userInfo?.isFollowing == true) 1 else 0,
            "is_self" to if (viewModel.userId == 0L || viewModel.userId == spipeData.userId) 1 else 0
        )
    }

    /**
     * Tracks the selected tab to emit stay_profile_tab for the tab being left and
     * enter_profile_tab for the new one. It can also send the user back to the previous tab when a
     * tab needs login and login fails.
     */
    private inner class ProfileTabChangeCallback : ViewPager2.OnPageChangeCallback() {

        private var lastSwitchTime = 0L
        private var currentPosition = 0
        /**
         * The tab to return to when the login opened for a login-only tab does not succeed.
         */
        private var loginPendingPosition = 0

        /**
         * Created once on first use. On a failed login it jumps back to loginPendingPosition
         * without animation; on success the new tab stays selected.
         */
        private val tabLoginCallback by lazy {
            object : OnLoginFinishCallback {
                override fun onFinish(isSuccess: Boolean) {
                    if (!isSuccess) {
                        viewPager.setCurrentItem(loginPendingPosition, false)
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // The first selection only stores the time. For example, a switch from tab 0 to tab 2
            // five seconds later emits a stay_time of 5000 for tab 0, then the enter event for tab
            // 2.
            if (lastSwitchTime == 0L) {
                lastSwitchTime = System.currentTimeMillis()
            } else {
                Event2("stay_profile_tab").run {
                    this.chain(this@UserHomeFragment)
                    this.params.put(
                        "stay_time" to (System.currentTimeMillis() - lastSwitchTime),
                        "profile_tab_name" to pagerAdapter.getPageName(currentPosition),
                        "category_name" to this@UserHomeFragment.getFullTrackParams().get("category_name"),
                        "enter_from" to "click_pgc",
                        "impr_type" to "__pgc__",
                        "to_user_id" to viewModel.userId,
                        "is_following" to if (viewModel.userInfo?.isFollowing == true) 1 else 0,
                        "is_self" to if (viewModel.userId == 0L || viewModel.userId == spipeData.userId) 1 else 0
                    )
                    this.emit()
                }

                // When the new tab's fragment requires login, the previous position is remembered
                // and the login panel opens with that tab's name as the sub source.
                pagerAdapter.getList()[position].let { node ->
                    if (node is BaseTrackFragment && node.shouldLogin()) {
                        loginPendingPosition = currentPosition
                        showLoginPanel(node.getName(), tabLoginCallback)
                    }
                }

                lastSwitchTime = System.currentTimeMillis()
                Event2("enter_profile_tab").run {
                    this.chain(this@UserHomeFragment)
                    this.params.put(
                        "action" to "click",
                        "profile_tab_name" to pagerAdapter.getPageName(position),
                        "category_name" to this@UserHomeFragment.getFullTrackParams().get("category_name"),
                        "enter_from" to "click_pgc",
                        "impr_type" to "__pgc__",
                        "to_user_id" to viewModel.userId,
                        "is_following" to if (viewModel.userInfo?.isFollowing == true) 1 else 0,
                        "is_self" to if (viewModel.userId == 0L || viewModel.userId == spipeData.userId) 1 else 0
                    )
                    this.emit()
                }
            }
            // Updated on every call, including the first, so the next stay event names the tab
            // that was being shown.
            currentPosition = position
        }
    }
}
