/*
 * Builds the landscape list's top bar: a title container with a mask, an optional search view and
 * a "mine" entry, all inflated into the given parent. The header registers a play-control callback
 * with the video holder service. When the player asks to show or hide its controls, that callback
 * runs a three-state machine (shown, expanded, hidden) and returns property animators for the
 * caller to start, rather than starting them itself. setCollapsed drives the same state machine
 * directly and plays the returned animators as one set. The tab state, category name and search
 * click override are shared by these paths and by the click handlers set up at construction.
 */
package com.alvabex.landscape_baselist.specific.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.service
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.alvabex.developer.protocol.BuddyBootstrap
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.feed.protocol.IFeedRefreshable
import com.alvabex.landscape.feed.protocol.IFeedTabService
import com.alvabex.landscape.profile.protocol.ILandProfileService
import com.alvabex.landscape.search.protocol.IFeedTabSearchView
import com.alvabex.landscape.search.protocol.ILandSearchService
import com.alvabex.landscape.video.protocol.playcontrol.PlayControlBase
import com.alvabex.landscape.video.protocol.service.IVideoHolderService
import com.alvabex.landscape_baselist.protocol.BaseListTitleContainer
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.trackEvent
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.alvabex.utility.safeCastActivity
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.isVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext

/**
 * Construction has side effects: the layout is inflated into parentView and the video callback is
 * registered for this context before the constructor returns.
 */
class LandscapeListHeader(
    mContext: Context,
    mCategoryName: String,
    parentView: ViewGroup,
    private val enableSearch: Boolean,
    private val finishOnMine: Boolean
) : BaseListTitleContainer {

    private val context: Context = mContext
    private var categoryName: String = mCategoryName
    private val feedTabService = service<IFeedTabService>()
    /**
     * inflate with a non-null root attaches the layout to parentView and returns parentView
     * itself, so the findViewById lookups below search the whole parent, not just the inflated
     * layout.
     */
    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.fn, parentView)

    private val rootView: ViewGroup = contentView.findViewById(R.id.aec)

    private val titleContainer: ViewGroup = contentView.findViewById(R.id.g0)// 标题列表
    private val maskView: View = contentView.findViewById(R.id.td)// 遮罩View
    private val mineView: View = contentView.findViewById(R.id.te)// 我的（点击）
    /**
     * Starts as STATE_SHOW and moves to STATE_EXPAND or STATE_HIDE through adjustTabStyle; onShow
     * can also reset it from the container's visibility.
     */
    private var tabState = STATE_SHOW// 标题显示状态
    /**
     * Assigned in init before registration; held as a field so the registered instance stays
     * reachable from this header.
     */
    private val videoLayerCallback: PlayControlBase

    /**
     * Fetched before adjustLandscapeLayout runs on the same container and refreshed once at the
     * end of init; null when the feed tab service provides no status bar view.
     */
    private val statusBarView: IFeedRefreshable?

    private var searchController: IFeedTabSearchView? = null// 搜索view控制器
    /**
     * When non-null, replaces the default search-page launch on a search view click; it is set
     * through setOnBackListener.
     */
    private var onSearchClickListener: (() -> Unit)? = null

    init {
        videoLayerCallback = object : PlayControlBase() {
            override fun showPlayControl(
                isShow: Boolean,
                animate: Boolean
            ): MutableList<Pair<String, Animator>>? {
                // The pairs are handed back to the caller unstarted; nothing here runs them.
                return adjustTabStyle(isShow, animate)
            }

            override fun onShow() {
                // Re-derive the state from whether the title container is currently shown
                tabState = if (titleContainer.isVisible()) STATE_SHOW else STATE_HIDE
            }

            // Hiding the controls only hides the search view; tabState and the title container are
            // left unchanged.
            override fun onHide() {
                searchController?.setSearchVisible(false)
            }
        }
        statusBarView = feedTabService.getStatusBarView(context, titleContainer)
        feedTabService.adjustLandscapeLayout(titleContainer)
        service<IVideoHolderService>().addVideoLayerCallback(context, videoLayerCallback)
        initSearchView()
        // The long-press hook on the mine entry is installed only in debug mode, and it consumes
        // the long click by returning true.
        if (SettingDebugUtils.isDebugMode()) {
            mineView.setOnLongClickListener {
                val service = service<BuddyBootstrap>()
                service.launch(context, null)
                true
            }
        }
        mineView.setOnClickListener(object : ThrottledClickListener(500L) {
            override fun onThrottledClick(v: View) {
                // The click is tracked before either branch runs, with is_login set to 1 when the
                // account service reports a logged-in user and 0 otherwise.
                mineView.trackEvent("enter_mine_tab_click") {
                    put(
                        "is_login",
                        if (service<IAccountService>().getISpipeData()
                                .isLogin
                        ) 1 else 0
                    )
                }
                // With finishOnMine, the entry closes the hosting activity, if the context
                // resolves to one, instead of opening the user home page.
                if (finishOnMine) {
                    context.safeCastActivity()?.finish()
                } else {
                    val itrackNode = SimpleTrackNode()
                    itrackNode.params.put(
                        "category_name" to categoryName,
                        "section" to "point_pannel",
                        "from_page" to "mine"
                    )
                    // Log data from the entity currently playing in this context's video context
                    // is merged into the track params, so the profile visit carries the current
                    // video's log data.
                    itrackNode.params.mergePb(PlayEntityUtils.getLogPb(VideoContext.getVideoContext(context).playEntity))
                    service<ILandProfileService>().goUserHome(context, null, null, itrackNode)
                }
            }
        })
        // This runs after initSearchView, so the -10dp offset here replaces the +10dp set there
        // once the mine entry is gone.
        if (finishOnMine) {
            mineView.setVisibilityGone()
            searchController?.getSearchView()?.translationX = getDp(-10).toFloat()
        }
        statusBarView?.onRefresh()
    }

    /**
     * Builds a fade and a slide for one view, both starting from the view's current alpha and
     * translationY, so an interrupted animation continues from where it stopped. Example: hiding a
     * view at alpha 0.6 fades it from 0.6 to 0 over 300 ms while it slides to -40dp over 500 ms.
     */
    private fun buildTabViewAnimator(
        isShow: Boolean,
        view: View
    ): MutableList<Pair<String, Animator>> {
        val alphaAnimator =
            ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, if (isShow) 1f else 0f)
        alphaAnimator.duration = 300L
        val translateAnimator = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            view.translationY,
            if (isShow) shownTranslationY else hiddenTranslationY
        )
        // The elastic interpolator applies only to the slide; the fade keeps the default
        // interpolator.
        translateAnimator.interpolator = ElasticInterpolator(4f)
        translateAnimator.duration = 500L
        return mutableListOf(
            Pair(
                View.ALPHA.name,
                alphaAnimator
            ),
            Pair(View.TRANSLATION_Y.name, translateAnimator)
        )
    }

    /**
     * 根据不同状态调整tab对应的样式
     */
    private fun adjustTabStyle(
        isShow: Boolean,
        animate: Boolean
    ): MutableList<Pair<String, Animator>>? {

        // Transitions: SHOW with show expands the search without animators; EXPAND with show does
        // nothing; HIDE with show reveals the views and may animate; HIDE with hide does nothing;
        // a hide from SHOW or EXPAND falls through to the hide path after the when.
        var animatorMap: MutableList<Pair<String, Animator>>? = null
        when (tabState) {
            // This if has no else, so for isShow false the when finishes and control reaches the
            // hide path below it.
            STATE_SHOW -> if (isShow) {
                searchController?.setSearchVisible(true)
                searchController?.requestSearchFocus()
                tabState = STATE_EXPAND
                return animatorMap
            }

            // Same fall-through: hiding from STATE_EXPAND reaches the hide path below.
            STATE_EXPAND -> if (isShow) {
                return null
            }

            // The views are made visible before the animators are built, so with animate false the
            // container and mask still appear immediately.
            STATE_HIDE -> {
                if (!isShow) {
                    return null
                }
                searchController?.setSearchVisible(true)
                titleContainer.setVisibilityVisible()
                maskView.setVisibilityVisible()
                searchController?.requestSearchFocus()
                animatorMap = buildTabAnimator(isShow, animate)
                tabState = STATE_EXPAND
                return animatorMap
            }

            else -> return animatorMap
        }
        // Hide path reached from STATE_SHOW or STATE_EXPAND; the state becomes STATE_HIDE even
        // when no animators are returned.
        animatorMap = buildTabAnimator(isShow, animate)
        tabState = STATE_HIDE
        return animatorMap
    }

    /**
     * When animating, returns four pairs in order: title alpha, title slide, mask alpha, mask
     * slide; visibility changes hang only on the two alpha animators.
     */
    private fun buildTabAnimator(
        isShow: Boolean,
        animate: Boolean
    ): MutableList<Pair<String, Animator>>? {
        // Animators exist only when animating. Otherwise the caller gets null and no view is
        // moved or faded.
        if (animate) {
            val titleAnimatorList = buildTabViewAnimator(isShow, titleContainer)
            val maskAnimatorList = buildTabViewAnimator(isShow, maskView)
            val animatorList = mutableListOf<Pair<String, Animator>>()
            // Ties the title's visibility to its fade: it becomes visible as a show fade starts
            // and gone once a hide fade ends, so it stays on screen for the whole fade-out.
            titleAnimatorList.forEach {
                if (it.first == View.ALPHA.name) {
                    it.second.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            if (isShow) {
                                titleContainer.setVisibilityVisible()
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (!isShow) {
                                titleContainer.setVisibilityGone()
                            }
                        }
                    })
                }
                animatorList.add(it)
            }
            // Same visibility hooks for the mask, driven by the mask's own fade.
            maskAnimatorList.forEach {
                if (it.first == View.ALPHA.name) {
                    it.second.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            if (isShow) {
                                maskView.setVisibilityVisible()
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (!isShow) {
                                maskView.setVisibilityGone()
                            }
                        }
                    })
                }
                animatorList.add(it)
            }
            return animatorList
        }
        return null
    }


    /**
     * Does nothing when enableSearch is false, leaving searchController null; every later use goes
     * through a safe call.
     */
    private fun initSearchView() {
        if (enableSearch) {
            searchController =
                service<ILandSearchService>().generateFeedTabSearchView(context, "top_bar")
            searchController?.setSearchHintColor(getDpInt(188), Int.MIN_VALUE + 1)
            searchController?.getSearchView()?.apply {
                // The search view is placed inside the title container, its bottom aligned with
                // the container's, its end against the mine entry's start and its top below the
                // R.id.acp view.
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomToBottom = R.id.g0
                    endToStart = R.id.te
                    topToBottom = R.id.acp
                }
                // Baseline horizontal offset; init replaces it with -10dp when finishOnMine hides
                // the mine entry.
                translationX = getDp(10).toFloat()
                titleContainer.addView(this)
            }
            searchController?.getSearchView()?.setOnClickListener {
                // A listener set by setOnBackListener replaces the default search page
                // launch entirely.
                if (onSearchClickListener != null) {
                    onSearchClickListener?.invoke()
                } else {
                    val service = service<ILandSearchService>()
                    val bundle = Bundle()
                    // If the controller yields no cue word or id, the safe call passes null and
                    // the bundle stores null under that key.
                    bundle.putString("suggest_word", searchController?.getCueWord())
                    bundle.putString("suggest_word_id", searchController?.getCueWordId())
                    bundle.putString("search_position", "top_bar")
                    // The current categoryName, which setTitle can change, is logged as the
                    // position value.
                    AppLogCompat.onEventV3(
                        "search_tab_enter",
                        "position",
                        categoryName,
                        "tab_name",
                        "video"
                    )
                    service.startSearchActivity(context, bundle)
                }
            }
        }
    }

    override fun getContainerView(): ViewGroup {
        return rootView
    }

    override fun setAlpha(alpha: Float) {
        titleContainer.alpha = alpha
        maskView.alpha = alpha
    }

    /**
     * Every added title view is 44dp tall with wrap-content width; 0 is ConstraintLayout's parent
     * id, so the view is pinned to the container's bottom and start, with its top below R.id.acp.
     */
    override fun addView(titleView: View) {
        titleView.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            getDpInt(44)
        ).apply {
            bottomToBottom = 0
            startToStart = 0
            topToBottom = R.id.acp
        }
        titleContainer.addView(titleView)
    }

    override fun setTitle(name: String) {
        categoryName = name
    }

    override fun setOnBackListener(onClick: () -> Unit) {
        onSearchClickListener = onClick
    }

    /**
     * The collapsed flag doubles as the animate argument: false updates state and visibility
     * without animators, while true plays the returned animators together. Example: from
     * STATE_HIDE with collapsed true, the title and mask become visible, four animators play, and
     * the search view is focused when the set ends.
     */
    override fun setCollapsed(collapsed: Boolean) {
        // Resets alpha first, since setAlpha may have faded the container.
        titleContainer.alpha = 1f
        if (!collapsed) {
            adjustTabStyle(true, collapsed)
        } else {
            val animatorSet = AnimatorSet()
            val animators = mutableListOf<Animator>()
            // A null result, as from STATE_SHOW or STATE_EXPAND, leaves the animator list empty.
            adjustTabStyle(true, collapsed)?.forEach {
                animators.add(it.second)
            }
            // Focus is requested again after the set ends; adjustTabStyle's own requestSearchFocus
            // runs before the views finish sliding in.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    searchController?.requestSearchFocus()
                }
            })
            animatorSet.playTogether(animators)
            animatorSet.start()
        }
    }

    override fun getTitleView(): ViewGroup {
        return titleContainer
    }

    /**
     * The flag is inverted: search is enabled only while the title is not visible.
     */
    override fun setTitleVisible(visible: Boolean) {
        searchController?.setSearchEnabled(!visible)
    }

    /**
     * STATE_SHOW also counts as expanded, so only STATE_HIDE reports false.
     */
    override fun isExpanded(): Boolean {
        return tabState != STATE_HIDE
    }

    /**
     * Only the search view style is reset, through setInitStyle(false); tabState keeps its value.
     */
    override fun release() {
        searchController?.setInitStyle(false)
    }


    companion object {
        private const val STATE_SHOW = 1
        private const val STATE_EXPAND = 2
        private const val STATE_HIDE = 3
        /**
         * Slide targets of 0dp for shown and -40dp for hidden, converted once when the companion
         * is initialized.
         */
        private val shownTranslationY =
            getDp(0).toFloat()
        private val hiddenTranslationY =
            getDp(-40).toFloat()
    }
}
