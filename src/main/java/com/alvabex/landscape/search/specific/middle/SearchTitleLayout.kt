/*
 * Inflates the search title layout into the parent view and gets a base-list title container from
 * IBaseListService to use for fullscreen mode. The interactive title's visibility and alpha are
 * driven by the enter, exit, closing, expanding and sync calls, while the fullscreen container is
 * shown and hidden on its own. The close and back controls forward to callbacks on the
 * ISearchPageControl config. Alpha transition animators for the interactive title are created the
 * first time they are collected, then reused, and onDestroy pauses them.
 */
package com.alvabex.landscape.search.specific.middle

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.standard.tools.ui.UIUtils
import com.alvabex.base.extension.service
import com.alvabex.landscape.search.specific.SearchPanelCallback.SearchPanelCallbackAdapter
import com.alvabex.landscape_baselist.protocol.BaseListTitleContainer
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.setPaddingLeft
import com.alvabex.utility.view.setPaddingRight
import com.ss.android.article.video.landscape.R

class SearchTitleLayout(mContext: Context, mParentView: ViewGroup, mSearchTitleConfig: ISearchPageControl) : SearchPanelCallbackAdapter() {
    private val context: Context
    private val realContent: ViewGroup
    private val parentView: ViewGroup
    private val rootView: View
    private val interactiveTitleContainer: ViewGroup
    private val searchTitleContainer: View
    private val searchTitleMask: View
    private val interactiveCloseIv: ImageView
    private val interactiveTitleTv: TextView
    private val baseListHolder: BaseListTitleContainer
    private val config: ISearchPageControl
    private val fullscreenContainer: ViewGroup
    /**
     * Filled on the first collectDismissSearchTransitViewAnimators call; later calls return this
     * same list and animators, so nothing is rebuilt per transition.
     */
    private val dismissAnimators: MutableList<ValueAnimator> = ArrayList()
    private val showAnimators: MutableList<ValueAnimator> = ArrayList()
    private val fullScreenBackBtn: ImageView
    private val fullScreenTitle: TextView
    /**
     * Guards the one-time right padding in onEnterInteractive and is never reset in this class.
     */
    private var colorApplied = false
    private fun createDismissSearchTransitViewAnimators() {
        // Animates the interactive title's alpha from 0 to 1.
        dismissAnimators.add(ObjectAnimator.ofFloat(interactiveTitleContainer, View.ALPHA, 0f, 1f))
    }

    private fun createShowSearchTransitViewAnimators() {
        // Animates the interactive title's alpha from 1 to 0.
        showAnimators.add(ObjectAnimator.ofFloat(interactiveTitleContainer, View.ALPHA, 1f, 0f))
    }

    /**
     * Pauses every animator created so far but keeps the lists, so a later collect call returns
     * these same paused animators.
     */
    fun onDestroy() {
        for (animator in dismissAnimators) {
            animator.pause()
        }
        for (animator in showAnimators) {
            animator.pause()
        }
    }

    /**
     * Sets the alpha directly, with no animator, for a caller that tracks progress itself;
     * View.alpha expects 0 to 1.
     */
    fun onInteractiveSync(alpha: Float) {
        interactiveTitleContainer.alpha = alpha
    }

    fun onEnterInteractive(searchKeywords: String) {
        // The right padding from config.getDrawerWidth() is applied only on the first entry.
        // Later entries keep that padding.
        if (!colorApplied) {
            interactiveTitleContainer.setPaddingRight(config.getDrawerWidth())
            colorApplied = true
        }
        interactiveTitleContainer.setVisibilityVisible()
        // bringToFront moves realContent to the end of its parent's child order, so it draws above
        // its siblings.
        realContent.bringToFront()
        // Fills the keywords into string resource a3v, the same format the fullscreen title uses.
        interactiveTitleTv.text = context.getString(R.string.a3v, searchKeywords)
    }

    fun onEnterFullscreen(searchKeywords: String) {
        fullScreenTitle.text = context.getString(R.string.a3v, searchKeywords)
        fullscreenContainer.setVisibilityVisible()
    }

    fun onExitInteractive() {
        interactiveTitleContainer.setVisibilityGone()
    }

    fun onInteractiveClosing() {
        // A transparent background and a gone mask let the content behind the title show while the
        // panel closes.
        searchTitleContainer.setBackgroundColor(Color.TRANSPARENT)
        searchTitleMask.setVisibilityGone()
    }

    fun onInteractiveExpanding() {
        searchTitleContainer.setBackgroundColor(Color.BLACK)
        searchTitleMask.setVisibilityVisible()
        // Resets alpha to 1 in case an earlier sync call or animator left the title partly
        // transparent.
        interactiveTitleContainer.alpha = 1f
        realContent.bringToFront()
    }

    fun onExitFullscreen() {
        fullscreenContainer.setVisibilityGone()
    }

    fun collectShowSearchTransitViewAnimators(): List<ValueAnimator> {
        // The empty check means the animators are created only once; the mutable list is returned
        // as a read-only List.
        if (showAnimators.isEmpty()) createShowSearchTransitViewAnimators()
        return showAnimators
    }

    fun collectDismissSearchTransitViewAnimators(): List<ValueAnimator> {
        if (dismissAnimators.isEmpty()) createDismissSearchTransitViewAnimators()
        return dismissAnimators
    }

    init {
        context = mContext
        parentView = mParentView
        config = mSearchTitleConfig
        // With a root and no attach flag, inflate attaches the layout to parentView and returns
        // parentView, so every later lookup searches the whole parent.
        rootView = LayoutInflater.from(context).inflate(R.layout.gq, parentView)
        realContent = rootView.findViewById(R.id.a6p)
        interactiveTitleContainer = rootView.findViewById(R.id.xo)
        searchTitleContainer = rootView.findViewById(R.id.a9h)
        searchTitleMask = rootView.findViewById(R.id.a9i)
        interactiveCloseIv = rootView.findViewById(R.id.xh)
        interactiveTitleTv = rootView.findViewById(R.id.xp)
        baseListHolder = service(IBaseListService::class.java).provideBaseListTitleContainer(context, "search", realContent, false, false)
        fullscreenContainer = baseListHolder.getContainerView()
        // Inflates the fullscreen title into the container's title view; the returned view is that
        // title view, which the next lookups search.
        val titleView = LayoutInflater.from(context).inflate(R.layout.fx, baseListHolder.getTitleView())
        // The container's back listener and fullScreenBackBtn both call onFullScreenCloseClick.
        baseListHolder.setOnBackListener({ config.onFullScreenCloseClick() })
        // Stays hidden until onEnterFullscreen.
        fullscreenContainer.setVisibilityGone()
        fullScreenBackBtn = titleView.findViewById(R.id.us)
        fullScreenTitle = titleView.findViewById(R.id.ut)
        // Left padding equals the status bar height.
        searchTitleContainer.setPaddingLeft(UIUtils.getStatusBarHeight(context))
        interactiveCloseIv.setOnClickListener { config.onInteractiveCloseClick() }
        fullScreenBackBtn.setOnClickListener { config.onFullScreenCloseClick() }
    }
}
