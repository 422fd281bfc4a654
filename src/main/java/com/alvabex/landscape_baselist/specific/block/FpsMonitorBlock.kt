/*
 * Collects FPS data for the feed when the FPS monitor setting is on; an enable() result of false
 * or null turns both paths off. In onPrepared, it attaches a scroll-state listener from
 * IFpsAdapterCreateService to the feed's RecyclerView, tagged with the category name. In each
 * onUnionResume, it starts a static "page" FpsEvent for the same category scene and posts a
 * runnable built from the monitor and that event.
 */
package com.alvabex.landscape_baselist.specific.block

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.quality.protocol.fps.Action
import com.alvabex.quality.protocol.fps.FpsEvent
import com.alvabex.quality.protocol.fps.IFpsAdapterCreateService
import com.alvabex.quality.protocol.fps.IFpsMonitor
import com.alvabex.utility.GlobalHandler
import com.veldavia.builddependencies.dependency.ServiceManager

class FpsMonitorBlock(context: Context) : BaseBlock(context) {

    private fun initFpsSwipeMonitor(view: RecyclerView?, tag: String?) {
        if (view != null) {
            if (LandscapeSettings.getInstance().qualitySettings.fpsMonitorSettings.enable() != true) {
                return
            }
            val service = ServiceManager.getService(IFpsAdapterCreateService::class.java)
            // If the adapter service is not available, no scroll listener is added and scroll FPS
            // goes unrecorded.
            if (service != null) {
                val scrollStateChanged = service.createRecyclerViewScrollStateChanged(tag, null)
                view.addOnScrollListener(scrollStateChanged)
            }
        }
    }

    private fun startFpsStaticMonitor(monitorScene: String?) {
        if (LandscapeSettings.getInstance().qualitySettings.fpsMonitorSettings.enable() != true) {
            return
        }
        val fpsEvent = FpsEvent("page", Action.STATIC)
        fpsEvent.scene = monitorScene
        // If IFpsMonitor is not registered, no event is started and no runnable is posted.
        ServiceManager.getService(IFpsMonitor::class.java)?.apply {
            startWithEventQuietly(fpsEvent)
            // 1e4 converts to 10000, so the runnable runs on the main thread 10000 ms after the
            // event starts.
            GlobalHandler.getMainHandler().postDelayed(
                ServiceManager.getService(IFpsAdapterCreateService::class.java).
                    createFpsMonitorRunnable(this, fpsEvent), 1e4.toLong()
            )
        }
    }

    override fun getSupportedEvent(): List<Int> {
        return emptyList()
    }

    override fun onPrepared() {
        super.onPrepared()
        //fps监听
        initFpsSwipeMonitor(feedContext.getRecyclerView(), "category_" + feedContext.getCategoryName())
    }


    override fun onUnionResume() {
        super.onUnionResume()
        // This runs on every resume, so each resume starts a new event and posts another runnable.
        startFpsStaticMonitor("category_${feedContext.getCategoryName()}")
    }

}
