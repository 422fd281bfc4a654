/*
 * Drives a danmaku overlay on an Android view. On each draw it pulls pending items from the data
 * manager, passes them to the renderer for typesetting and painting, and then decides whether to
 * schedule the next frame and when. Commands go out to a list of monitors that starts with the
 * controller and its renderer. Touch reaches the dispatcher only after command 1000 turns it on.
 * bindView must run before any path that reads viewRef, because that field is lateinit.
 */
package com.alvabex.common.meteor.control

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.data.DanmakuDataManager
import com.alvabex.common.meteor.render.DanmakuRenderer
import com.alvabex.common.meteor.touch.IItemClickListener
import com.alvabex.common.meteor.touch.ITouchDelegate
import com.alvabex.common.meteor.touch.TouchDispatcher
import com.alvabex.common.meteor.utils.postInvalidateCompat
import java.lang.ref.WeakReference

/**
 * 弹幕控制器类，负责驱动弹幕渲染、命令执行及事件分发等功能。
 *
 * @property config 弹幕配置对象，用于管理各类参数设置。
 */
class DanmakuController(val config: DanmakuConfig) : ICommandMonitor {

    /**
     * This is read once at construction, so later changes to config.common.isEnabled do not switch
     * draw modes.
     */
    private val enabled: Boolean = config.common.isEnabled
    private lateinit var viewRef: WeakReference<View>
    private var touchEnabled: Boolean = false
    /**
     * This holds the count returned by the last typesetting pass. Once it reaches
     * maxTypesettingCount, the next draw skips querying new items so the renderer can work through
     * what it already holds.
     */
    private var typesetCount: Int = 0
    private lateinit var dataManager: DanmakuDataManager
    private lateinit var renderer: DanmakuRenderer
    private lateinit var touchDispatcher: TouchDispatcher
    lateinit var itemClickListener: IItemClickListener
    private lateinit var commandMonitors: MutableList<ICommandMonitor>
    private lateinit var eventListeners: List<PooledMessageListener>

    init {
        dataManager = DanmakuDataManager()
        // Clicks are forwarded only after itemClickListener has been assigned. Clicks that arrive
        // earlier are dropped instead of throwing on the uninitialized lateinit.
        renderer = DanmakuRenderer(this) { data, rect, point ->
            if (::itemClickListener.isInitialized) itemClickListener.onItemClick(data, rect, point)
        }
        touchDispatcher = TouchDispatcher()
        // Order matters here: the controller handles each command before the renderer does, and
        // monitors registered later run after both.
        commandMonitors = mutableListOf(this, renderer)
        eventListeners = emptyList()
    }

    internal fun bindView(view: View) {
        viewRef = WeakReference(view)
    }

    internal fun onLayoutSizeChanged(width: Int, height: Int) {
        renderer.onLayoutSizeChanged(width, height)
    }

    internal fun draw(view: View, canvas: Canvas) {
        val currentTime = dataManager.queryPlayTime()
        if (enabled) {
            val startTime = System.nanoTime()
            var addEndTime = System.nanoTime()
            var typesetStartTime = System.nanoTime()
            if (typesetCount < config.common.maxTypesettingCount) {
                val danmakuList = dataManager.queryDanmaku()
                addEndTime = System.nanoTime()
                renderer.addItems(currentTime, danmakuList)
                typesetStartTime = System.nanoTime()
            } else {
                config.debug.enabled
            }

            typesetCount = renderer.typesetting(currentTime, true)
            val typesetEndTime = System.nanoTime()

            renderer.draw(canvas)

            val drawEndTime = System.nanoTime()

            // In on-demand mode, frames keep coming only while items are still being typeset. When
            // none are, the view wakes up only for the next scheduled item.
            if (config.common.invalidateOnDemand && !config.draw.alwaysInvalidate) {
                if (typesetCount <= 0) {
                    if (dataManager.remainCount() > 0) {
                        if (config.debug.enabled) {
                            "remain count " + dataManager.remainCount()
                            "hasDanmakuInSecond " + dataManager.nextDanmakuDelay()
                        }
                        val nextDanmakuTime = dataManager.nextDanmakuDelay()
                        // 下一条弹幕临近时立即刷新，较远时提前 80ms 延迟刷新
                        when {
                            // For example, a delay of 100 posts a redraw now, while a delay of 500
                            // posts one after 420 ms. A negative delay schedules nothing.
                            nextDanmakuTime in 0L..160L -> {
                                viewRef.get()?.postInvalidateCompat()
                            }
                            nextDanmakuTime >= 0 -> {
                                // The runnable reads the view through viewRef again when it runs,
                                // so it does nothing if the view has been collected by then.
                                viewRef.get()?.postDelayed({ viewRef.get()?.postInvalidateCompat() }, nextDanmakuTime - 80)
                            }
                        }
                    }
                } else {
                    if (config.debug.enabled) {
                        "typesetting count $typesetCount"
                    }
                    view.postInvalidateCompat()
                }
            } else {
                // Outside on-demand mode, or when alwaysInvalidate is set, every frame requests
                // the next one.
                view.postInvalidateCompat()
            }

            if (config.debug.enabled) {
                val queryTime = String.format("%07d", addEndTime - startTime)
                val addTime = String.format("%07d", typesetStartTime - addEndTime)
                val typesetTime = String.format("%07d", typesetEndTime - typesetStartTime)
                val drawTime = String.format("%07d", drawEndTime - typesetEndTime)
                "draw(): query=$queryTime, add=$addTime, typesetting=$typesetTime, draw=$drawTime"
            }
        } else {
            // When disabled, no new items are queried and no further frame is scheduled. Only
            // already-held items are typeset and drawn.
            renderer.typesetting(currentTime, false)
            renderer.draw(canvas)
        }
    }

    fun addFakeData(data: DanmakuData) {
        dataManager.addFakeData(data)
    }

    /**
     * For command 1000, a param that is not a Boolean leaves touchEnabled unchanged. Commands 1001
     * and 1002 only request a redraw.
     */
    override fun onCommand(cmd: DanmakuCommand) {
        when (cmd.what) {
            // 1000：设置是否响应触摸
            1000 -> {
                (cmd.param as? Boolean)?.let {
                    touchEnabled = it
                }
            }
            1001, 1002 -> {
                viewRef.get()?.postInvalidateCompat()
            }
        }
    }

    /**
     * Local listeners receive the event first, and then the global event center receives it.
     */
    internal fun notifyEvent(event: DanmakuEvent) {
        for (listener in eventListeners) {
            listener.onMessage(event)
        }
        DanmakuEventCenter.dispatch(event)
    }

    internal fun registerCmdMonitor(monitor: ICommandMonitor) {
        commandMonitors.add(monitor)
    }

    internal fun unRegisterCmdMonitor(monitor: ICommandMonitor) {
        commandMonitors.remove(monitor)
    }

    fun appendData(dataList: List<DanmakuData>) {
        dataManager.appendData(dataList)
    }

    fun setData(dataList: List<DanmakuData>, duration: Long) {
        dataManager.setData(dataList)
        // A duration of 0 or less skips the seek and keeps whatever position setData leaves.
        if (duration > 0) {
            dataManager.seekTo(duration)
        }
    }

    /** Moves the engine's clock to the player's: a jump is a seek, a paused player stops it. */
    fun syncPlayTime(position: Long, playing: Boolean) {
        dataManager.syncPlayTime(position, playing)
        // Only a playing player triggers a redraw; a paused one keeps the last drawn frame.
        if (playing) {
            invalidateView()
        }
    }

    internal fun onTouchEvent(event: MotionEvent): Boolean {
        // While touch is disabled, this returns false so the event is left for other handlers.
        return if (!touchEnabled) false else touchDispatcher.onTouchEvent(event, renderer as ITouchDelegate)
    }

    fun invalidateView() {
        config.debug.enabled
        viewRef.get()?.postInvalidateCompat()
    }

    fun executeCommand(what: Int, data: DanmakuData? = null, param: Any? = null) {
        executeCommand(DanmakuCommand(what, data, param))
    }

    private fun executeCommand(command: DanmakuCommand) {
        for (monitor in commandMonitors) {
            monitor.onCommand(command)
        }
    }

    /**
     * This reports whether the renderer finds an item under the event, whether or not touch is
     * enabled.
     */
    internal fun hasTarget(event: MotionEvent): Boolean {
        return renderer.findItemAt(event) != null
    }
}
