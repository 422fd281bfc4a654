/*
 * Instruments feed startup. Once prepared, it watches the feed's ExtendRecyclerView for the first
 * non-header child. That child ends an FPS monitor event, and on its first pre-draw it posts a
 * task to the front of the main queue that closes the startup trace sections. On event 100102 it
 * hooks one pre-draw on the recycler view that reports app boot as fully drawn. On test channels
 * it then toasts the device tier, first-install state, network quality and total startup time. Its
 * video listener marks the first render start.
 */
package com.alvabex.landscape.feed.specific.list.quality

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bytedance.catower.DeviceSituation
import com.bytedance.catower.NetworkSituation
import com.bytedance.catower.SituationDispatcher
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.StartupTimer
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.quality.protocol.fps.Action
import com.alvabex.quality.protocol.fps.FpsEvent
import com.alvabex.quality.protocol.fps.IFpsMonitor
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity

class FeedQualityBlock(context: Context) : BaseBlock(context) {

    /**
     * Set before the listener is added, so only the first 100102 event installs the pre-draw hook,
     * even if more events come before a draw.
     */
    private var qualityToastShown = false

    private fun showQualityToastInner() {
        var text = StringBuilder()
        // Low and MiddleLow share one label, and every other device situation gets the second
        // label.
        text.append(if (SituationDispatcher.situation.deviceSituation == DeviceSituation.Low || SituationDispatcher.situation.deviceSituation == DeviceSituation.MiddleLow) "➡中低端 " else "➡中高端 ")
        text.append(if (AppLaunchMonitor.isNewUserFirstLaunch()) "➡首装 " else "➡非首装 ")
        // A situation outside these four adds no network label, and the toast goes straight to the
        // timing line.
        when (SituationDispatcher.situation.networkSituation) {
            NetworkSituation.Excellent -> {
                text.append("➡网络极好 ")
            }
            NetworkSituation.Good -> {
                text.append("➡网络良好 ")
            }
            NetworkSituation.General -> {
                text.append("➡网络一般 ")
            }
            NetworkSituation.Slow -> {
                text.append("➡弱网 ")
            }
            else -> {}
        }
        text.append("\n")
        val duration = StartupTimer.getTotalTime()
        ToastUtils.showToast(AbsApplication.getAppContext(), "$text" + "首刷时间:$duration")
    }

    override fun getSupportedEvent(): List<Int> {
        return listOf(100102)
    }

    override fun handleCustomEvent(event: BaseFeedEvent) {
        if (event.eventType == 100102) {
            if (!qualityToastShown) {
                qualityToastShown = true
                var recyclerView = feedContext.getRecyclerView()
                if (recyclerView is ExtendRecyclerView) {
                    var obs = recyclerView.viewTreeObserver
                    obs.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // Removing a listener from an observer that is no longer alive throws.
                            // In that case the view's current observer is fetched and the listener
                            // is removed from it instead.
                            if (obs.isAlive) {
                                obs.removeOnPreDrawListener(this)
                            } else {
                                obs = recyclerView.viewTreeObserver
                                obs.removeOnPreDrawListener(this)
                            }
                            // The toast is shown only when the monitor's report call returns true.
                            if (AppLaunchMonitor.reportAppBootWithFullDrawnAfterFeedDrawn(recyclerView)) {
                                showQualityToast()
                            }
                            // Returning true lets this frame draw as normal.
                            return true
                        }
                    })
                }
            }
        }
    }

    class ChildHierarchyListener constructor(private val recyclerView: ExtendRecyclerView) : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewRemoved(parent: View, child: View) {
        }

        override fun onChildViewAdded(parent: View, child: View?) {
            val childView = child ?: return
            // when there is header layout for feed, childView is header view.
            if (recyclerView.headerViewsCount > recyclerView.indexOfChild(childView)) {
                return
            }
            // If no IFpsMonitor service is registered, nothing is ended.
            ServiceManager.getService(IFpsMonitor::class.java)?.endWithEventQuietly(FpsEvent("app_launcher", Action.CHANGE), null)

            childView.viewTreeObserver.addOnPreDrawListener(ChildPreDrawListener(childView))
            // Clearing the listener makes this run for the first non-header child only, because
            // header additions return early and leave it installed.
            recyclerView.setOnHierarchyChangeListener(null)
        }

        class ChildPreDrawListener(var view: View) : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                // Posting at the front of the queue runs the trace closing before any other
                // pending main-thread messages.
                AbsApplication.getMainHandler().postAtFrontOfQueue(FeedInitLogTask())
                return true
            }
        }
    }

    /**
     * If the recycler view is not an ExtendRecyclerView, no hierarchy listener is installed and
     * the first-child timing never runs.
     */
    override fun onPrepared() {
        super.onPrepared()
        (feedContext.getRecyclerView() as? ExtendRecyclerView)?.let { it.setOnHierarchyChangeListener(ChildHierarchyListener(it)) }
    }

    class FeedInitLogTask : Runnable {
        override fun run() {
            StartupTrace.endSection("AB_MODULE", "Feed.init")
            StartupTrace.endSection("AB_MODULE", "SPLASH_TO_FEED_PERIOD")
            StartupTrace.endLaunchTrace()
        }
    }

    fun showQualityToast() {
        // Only test channels get the toast. It is posted to the main handler because the toast is
        // built and shown from there.
        if (SettingDebugUtils.isTestChannel()) {
            AbsApplication.getMainHandler().post(Runnable {
               showQualityToastInner()
            })
        }
    }

    class PlayStartListener: IVideoPlayListener.Stub() {
        override fun onRenderStart(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
            StartupTrace.markVideoRenderStart()
        }
    }

    override fun getVideoPlayListener(): IVideoPlayListener? {
        // Each call returns a new listener.
        return PlayStartListener()
    }
}
