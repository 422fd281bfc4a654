/*
 * Creates FPS helpers for callers: RecyclerView scroll listeners backed by ScrollFpsListener, and
 * runnables that end a monitored event when they run.
 */
package com.alvabex.quality.specific.fps

import androidx.recyclerview.widget.RecyclerView
import com.alvabex.quality.protocol.fps.FpsEvent
import com.alvabex.quality.protocol.fps.FpsValue
import com.alvabex.quality.protocol.fps.IFpsAdapterCreateService
import com.alvabex.quality.protocol.fps.IFpsMonitor

class FpsAdapterCreateService : IFpsAdapterCreateService {

    /**
     * This overload adds startQuietly, and the interface overload below always passes false to it.
     */
    fun createRecyclerViewScrollStateChanged(extinfo: String ,callBack: ((FpsValue) -> Unit)? ,startQuietly: Boolean) : RecyclerView.OnScrollListener? {
        return ScrollFpsListener(extinfo, callBack, startQuietly)
    }

    override fun createFpsMonitorRunnable(fpsMonitor: IFpsMonitor, event: FpsEvent): Runnable? {
        return EndEventRunnable(fpsMonitor, event)
    }

    /**
     * Keeps the monitor and the event so the end can be posted or scheduled later; it ends quietly
     * and passes no callback.
     */
    private class EndEventRunnable(private val monitor: IFpsMonitor, private val event: FpsEvent) : Runnable {
        override fun run() {
            monitor.endWithEventQuietly(event, null)
        }
    }

    override fun createRecyclerViewScrollStateChanged(extinfo: String ,callBack: ((FpsValue) -> Unit)?) :  RecyclerView.OnScrollListener?{
        return createRecyclerViewScrollStateChanged(extinfo ,callBack ,false)
    }

}
