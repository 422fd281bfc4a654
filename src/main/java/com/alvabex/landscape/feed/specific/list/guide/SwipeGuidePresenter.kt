/*
 * Shows the swipe-up guide the first time a video starts playing in the feed while the activity is
 * active and focused. A play callback checks that gate, then builds a GuideIndicatorView, attaches
 * it to the feed container and RecyclerView, and starts it. It then stores a persisted flag so the
 * gate stays closed afterwards. A scroll listener and a state observer both send the guide's end
 * to onDismiss, which clears the shown field.
 */
package com.alvabex.landscape.feed.specific.list.guide

import android.content.Context
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.catower.protocol.ICatowerService
import com.alvabex.commonui.view.indicator.SwipeIndicator
import com.alvabex.commonui.view.indicator.SwipeIndicatorState
import com.alvabex.framework.ui.AbsActivity
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity

class SwipeGuidePresenter(private val context: Context) : BaseBlock(context) {

    private var indicatorView: SwipeIndicator? = null
    private var shown = false

    override fun getSupportedEvent(): List<Int> {
        return emptyList()
    }

    override fun getVideoPlayListener(): IVideoPlayListener.Stub {
        return object : IVideoPlayListener.Stub() {
            override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                super.onVideoPlay(videoStateInquirer, playEntity)
                // This runs on every play event. After the first display the persisted flag makes
                // canShowGuide false, so later plays do nothing.
                if (canShowGuide()) {
                    performShow()
                }
            }
        }
    }

    private fun canShowGuide(): Boolean {
        // Contexts that are not an AbsActivity skip the foreground check and depend only on the
        // persisted flag.
        if (context is AbsActivity && !(context.isActive && context.hasWindowFocus())) {
            // 界面不在前台则不展示
            return false
        }
        return !LandscapeSettings.instance.userRetainSettings.swipeGuideShown.get()
    }

    private fun performShow() {
        val container = feedContext.getContainerView()
        val lifecycleOwner = feedContext.getLifeCycleOwner()
        val text = XGContextCompat.getString(context, R.string.so)
        indicatorView = GuideIndicatorView(context, text).apply {
            if (ServiceManager.getService(ICatowerService::class.java).isDemotionEnable) {
                setDemotion(true)
            }
        }
        val recyclerView = feedContext.getRecyclerView()
        indicatorView?.attach(container, recyclerView)
        // When a scroll settles to idle the guide is cancelled, so scrolling the list ends it.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    indicatorView?.cancel(true)
                    onDismiss()
                }
            }
        })

        indicatorView?.getState()?.observe(lifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            // Null values are skipped. Only the three end states clear the shown field, and any
            // other state leaves it unchanged.
            when (it) {
                SwipeIndicatorState.CANCELED,
                SwipeIndicatorState.CANCEL_BY_CLICK,
                SwipeIndicatorState.FINISHED -> {
                    onDismiss()
                }
                else -> Unit
            }
        })
        indicatorView?.start()
        // The flag is written right after starting, so the guide counts as shown even if a scroll
        // or touch cancels it at once.
        shown = true
        LandscapeSettings.instance.userRetainSettings.swipeGuideShown.set(true)
    }

    private fun onDismiss() {
        shown = false
    }
}
