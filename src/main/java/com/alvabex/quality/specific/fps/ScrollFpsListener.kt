/*
 * Measures scrolling smoothness for a RecyclerView by turning its scroll state into FPS start and
 * end calls. An IFpsMonitor is obtained from the ServiceManager when the listener is built. Each
 * time the scroll state is anything other than idle, the monitor is told to start measuring the
 * listener's single page/SWIPE event. When the list returns to idle, the monitor is told to end
 * that event and is handed the optional callback that receives the resulting FpsValue.
 */
package com.alvabex.quality.specific.fps

import androidx.recyclerview.widget.RecyclerView
import com.alvabex.quality.protocol.fps.Action
import com.alvabex.quality.protocol.fps.FpsEvent
import com.alvabex.quality.protocol.fps.FpsValue
import com.alvabex.quality.protocol.fps.IFpsMonitor
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer

class ScrollFpsListener : RecyclerView.OnScrollListener {
    /**
     * One event object is reused for every start and end pair, so the extra info and
     * refresh-monitoring flag set in the constructor apply to all of them.
     */
    private val pageEvent = FpsEvent("page", Action.SWIPE)
    private val fpsMonitor: IFpsMonitor = ServiceManager.getService(IFpsMonitor::class.java)
    private var endCallback: ((FpsValue) -> Unit)? = null

    constructor()

    constructor(extinfo: String, endCallback: ((FpsValue) -> Unit)?, isDisableRefreshMonitoring: Boolean) : this() {
        pageEvent.setExtInfo(extinfo)
        this.endCallback = endCallback
        pageEvent.setDisableRefreshMonitoring(isDisableRefreshMonitoring)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // When the companion's fixer is set and its fix call returns non-null, the whole handler
        // is skipped, including the start and end calls.
        if (__fixer_ly06__?.fix("onScrollStateChanged", "(Landroidx/recyclerview/widget/RecyclerView;I)V", this, arrayOf(recyclerView, newState)) != null) {
            return
        }
        super.onScrollStateChanged(recyclerView, newState)
        // Both DRAGGING and SETTLING reach the start branch, so a drag that turns into a fling
        // calls start twice before the single end call at IDLE.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fpsMonitor.endWithEventQuietly(pageEvent, endCallback)
        } else {
            fpsMonitor.startWithEventQuietly(pageEvent)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
