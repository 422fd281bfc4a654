/*
 * Builds a search bar from ILandSearchService, pins it to the top of the container at topHeight,
 * and slides and fades it in as the coordinator expands. tryCreateView creates at most one widget
 * at a time and is guarded by state, bar sizes and orientation. onBindData resets the widget and
 * remembers the model, and onStateChange rebinds that model after showing or creating the view. On
 * CLOSED the view is removed and searchWidget is cleared, so the next non-closed state builds a
 * fresh widget.
 */
package com.alvabex.landscape_baselist.specific.interact.child

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvabex.base.extension.orientation.isLandscape
import com.alvabex.base.extension.service
import com.alvabex.base.log.AppLogCompat
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.landscape.search.protocol.IFeedTabSearchView
import com.alvabex.landscape.search.protocol.ILandSearchService
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.specific.interact.util.NotchHelper
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.toColor
import com.alvabex.utility.view.setPaddings
import com.ss.android.article.video.landscape.R
import java.lang.ref.WeakReference

class SearchInteractHolder(
    holderItemView: FrameLayout,
    private val interactiveContext: InteractiveContext
) : CoordinatorContainer.Child() {
    private var videoModel: BaseVideoModel? = null
    private var searchWidget: IFeedTabSearchView? = null
    private val container = holderItemView

    private var state: CoordinatorState? = null

    /**
     * Keeps a weak reference to the removed view in WeakViewHolder.viewRef before removing it. The
     * cast holds because the container is always a FrameLayout.
     */
    private fun detachView(group: ViewGroup, view: View) {
        WeakViewHolder.viewRef = WeakReference(view)
        (group as FrameLayout).removeView(view)
    }

    private fun tryCreateView() {
        if (state == CoordinatorState.CLOSED) {
            return
        }
        if (searchWidget != null) {
            return
        }
        // Both bar heights must be positive because the view's height is topHeight.
        if (interactiveContext.topHeight <= 0 || interactiveContext.bottomHeight <= 0) {
            return
        }
        // Creates nothing while the app context is not in landscape, so a later state change or
        // bind retries the creation.
        if (!AbsApplication.getAppContext().isLandscape()) {
            return
        }
        val provideSearchWidget =
            service(ILandSearchService::class.java)
                .generateFeedTabSearchView(
                    container.context, "interact_top"
                )
        provideSearchWidget.setSearchBackgroundColor(R.color.s9.toColor)
        provideSearchWidget.setSearchBorderColor(R.color.l4.toColor)
        provideSearchWidget.setInitStyle(true)
        val provideSearchView = provideSearchWidget.getSearchView()
        provideSearchView?.let { view ->
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            view.setPaddings(16.dpInt, -2147483647, 16.dpInt, -2147483647)
            view.layoutParams = lp
            // Added at the top of the container with a height of topHeight.
            container.addView(
                view, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    interactiveContext.topHeight
                ).also {
                    it.gravity = Gravity.TOP
                }
            )
            // Hidden while expanding, and onSync shows it again once it has been laid out with a
            // height.
            if (state == CoordinatorState.EXPANDING) {
                view.visibility = View.INVISIBLE
            }
        }
        // Stored even when getSearchView returned null, so later calls return early instead of
        // building another widget.
        searchWidget = provideSearchWidget
        // A click opens the search screen with the current cue word and its id, then logs the
        // entry event.
        searchWidget?.getSearchView()?.setOnClickListener {
            container.context?.let { context ->
                val searchService = service(
                    ILandSearchService::class.java
                )
                searchService.startSearchActivity(context, Bundle().also {
                    it.putString("suggest_word", searchWidget?.getCueWord())
                    it.putString("suggest_word_id", searchWidget?.getCueWordId())
                    it.putString("search_position", "interact_top")
                })
                AppLogCompat.onEventV3("search_tab_enter", "position", "interact_top", "tab_name", "video")
            }
        }
    }

    override val view: View?
        get() = searchWidget?.getSearchView()

    override fun onSync(progress: Float) {
        searchWidget?.getSearchView()?.let { view: View ->
            if (view.height <= 0) return

            view.setVisibilityVisible()

            // Example with a height of 40: progress 0 gives translationY -40 and alpha 0, progress
            // 0.5 gives -20 and 0.5, and progress 1 gives 0 and 1.
            view.translationY = -view.height * (1 - progress)
            view.alpha = progress
            NotchHelper.fitConcaveScreen(view, progress)
        }
    }

    /**
     * Calls tryCreateView first, so the reset and hide calls reach a newly created widget as well.
     */
    override fun onBindData(data: BaseVideoModel) {
        tryCreateView()
        searchWidget?.resetSearch()
        searchWidget?.hideSearch()
        videoModel = data
    }

    override fun onStateChange(state: CoordinatorState) {
        this.state = state
        when (state) {
            CoordinatorState.EXPANDED -> {
                tryCreateView()
                view?.setVisibilityVisible()
                // Rebinding calls tryCreateView again, which returns early once a widget exists.
                videoModel?.also {
                    onBindData(it)
                }
                NotchHelper.fitConcaveScreen(view, 1f)
            }
            CoordinatorState.CLOSED -> {
                // Clearing searchWidget also makes the view getter return null.
                view?.also {
                    detachView(container, it)
                    searchWidget = null
                }
                NotchHelper.fitConcaveScreen(view, 0f)
            }
            else -> {
                // Covers any other state, such as EXPANDING, and creates the widget without
                // showing it.
                tryCreateView()
                videoModel?.also {
                    onBindData(it)
                }
            }
        }
    }

    companion object
}
