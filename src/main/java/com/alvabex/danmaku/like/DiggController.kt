/*
 * Lets the user like one danmaku at a time by tapping it. A tap is posted to the main thread and
 * reaches doDiggDirectly, which stores the item, its rect and the tap point, pins its showDuration
 * to Int.MAX_VALUE, sends engine command 1001 and starts the like animation. When that animation
 * ends, doDigg updates the count, draws the background around the item and calls onDiggFinished. A
 * cancel or the end of the background fade calls resumePausedDanmakuItem, which restores the
 * duration, sends command 1002 and resets the held state so a new tap is accepted. setup must run
 * first, because handler and appearanceConfig are lateinit.
 */
package com.alvabex.danmaku.like

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.common.meteor.control.DanmakuController
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.touch.IItemClickListener
import com.alvabex.danmaku.api.config.AppearanceConfig
import com.alvabex.danmaku.data.DanmakuItem
import com.alvabex.danmaku.digg.DanmakuDiggable
import com.alvabex.danmaku.utils.buildDiggData
import kotlin.text.toIntOrNull

/**
 * Acts as the engine's item-click listener and as the WeakHandler's message target; setup
 * registers it for both.
 */
class DiggController : WeakHandler.IHandler, IItemClickListener {
    private var meteorController: DanmakuController? = null
    internal var diggListener: DanmakuLikeView? = null
    private var itemCallback: DiggLottieLayout? = null
    private var diggAnimator: DiggBackgroundView? = null
    private var bitmapProvider: (() -> Bitmap?)? = null
    private var onDiggFinished: ((DanmakuItem) -> Unit)? = null
    private var onReport: ((DanmakuItem) -> Unit)? = null
    internal var onReset: (() -> Unit)? = null
    internal lateinit var appearanceConfig: AppearanceConfig
    private lateinit var handler: WeakHandler
    private var danmakuData: DanmakuData? = null
    /**
     * The item's showDuration from before it was pinned; reset sets it to -1.
     */
    private var savedDuration = 0
    private var clickPoint: PointF? = null
    private var itemRect: RectF? = null
    var mIsFullscreenSwitchedWhenLogin = false
        private set

    /**
     * Joins the controller to the engine and the like views: the like animation ends in [doDigg],
     * a cancelled one and the end of the background's fade resume the held item.
     */
    fun setup(
        meteorController: DanmakuController,
        itemCallback: DiggLottieLayout?,
        diggAnimator: DiggBackgroundView?,
        appearanceConfig: AppearanceConfig,
        bitmapProvider: (() -> Bitmap?)?,
        onDiggFinished: ((DanmakuItem) -> Unit)?,
        onReport: ((DanmakuItem) -> Unit)?,
        onReset: (() -> Unit)?
    ) {
        this.meteorController = meteorController
        this.itemCallback = itemCallback
        this.diggAnimator = diggAnimator
        this.appearanceConfig = appearanceConfig
        this.bitmapProvider = bitmapProvider
        this.onDiggFinished = onDiggFinished
        this.onReport = onReport
        this.onReset = onReset
        handler = WeakHandler(Looper.getMainLooper(), this)
        itemCallback?.diggListener = DoDiggAction(this)
        itemCallback?.cancelListener = ResumeRetryAction(this)
        diggAnimator?.dismissListener = ResumeAction(this)
        meteorController.itemClickListener = this
    }

    /** A tap on a danmaku likes it where it is; one at a time, until the held one goes on. */
    override fun onItemClick(data: DanmakuData, rect: RectF, point: PointF) {
        // A non-null danmakuData means an item is already held, so further taps are dropped until
        // reset clears it.
        if (danmakuData != null || data !is DanmakuItem) return
        // Copies of rect and point are held, so later changes to the caller's objects don't reach
        // them; invoke(true) posts the like to the main thread.
        DiggDirectAction(this, data, RectF(rect), PointF(point)).invoke(true)
    }

    internal fun doDiggDirectly(
        danmakuData: DanmakuData,
        itemRect: RectF,
        clickPoint: PointF
    ) {
        this.danmakuData = danmakuData
        // Kept so resumePausedDanmakuItem can put the original duration back.
        savedDuration = danmakuData.showDuration
        this.itemRect = itemRect
        this.clickPoint = clickPoint
        // hold the item on screen until it is resumed
        danmakuData.showDuration = Int.MAX_VALUE
        // The engine gets command 1001 with the held item; resumePausedDanmakuItem later sends
        // 1002 for the same item.
        meteorController?.executeCommand(1001, danmakuData)
        itemCallback?.digg(itemRect, clickPoint)
    }

    /**
     * Raises the held item's shown like count. If the text is "12", state 0 gives 13, state 2
     * gives 14, and any other state keeps 12. Style 1 shows "+1" instead. Text that isn't an
     * integer skips this block.
     */
    internal fun addDiggCount(config: AppearanceConfig) {
        val diggItem = danmakuData
        if (diggItem is DanmakuDiggable) {
            // 设置digg文本
            diggItem.danmakuDiggData?.diggText?.text?.toString()?.toIntOrNull()?.let { strNum ->
                var state: Int? = null
                diggItem.danmakuDiggData?.let {
                    state = it.diggState
                }
                var number = strNum
                when (state) {
                    0 -> number++
                    2 -> number += 2
                }
                diggItem.danmakuDiggData?.diggIcon?.tintColor = config.diggColorHighLight
                // From here on the item counts as liked, which resumePausedDanmakuItem checks when
                // spray is enabled.
                diggItem.danmakuDiggData?.diggState = 1
                diggItem.danmakuDiggData?.diggText?.includeFontPadding = true
                diggItem.danmakuDiggData?.diggText?.text =
                    if (diggItem.danmakuDiggStyle == 1) "+1" else number.toString()
                diggItem.danmakuDiggData?.diggText?.textColor = config.diggColorHighLight
                diggItem.danmakuDiggData?.diggText?.apply {
                    setTextDrawColor(textColor)
                }
                // Command 1003 hands the changed item back to the engine.
                meteorController?.executeCommand(1003, danmakuData)
            }
            // An item with no digg data gets new data with a count of 1; an item whose danmakuId
            // is 0 is switched to style 1 first, so clickDelta is 1.
            if (diggItem.danmakuDiggData == null) {
                if (diggItem is DanmakuItem) {
                    if (diggItem.danmakuId == 0L) {
                        diggItem.danmakuDiggStyle = 1
                    }
                }
                diggItem.danmakuDiggData = buildDiggData(
                    actionStatus = 1,
                    bitmap = bitmapProvider?.invoke(),
                    diggCount = 1L,
                    danmakuStyle = config,
                    clickDelta = diggItem.danmakuDiggStyle
                )
                meteorController?.executeCommand(1003, danmakuData)
            }
        }
    }

    /**
     * Keeps itemRect on the held item's new bounds, updated in place, so doDigg draws at its
     * current position.
     */
    fun onDanmakuRemeasure(danmakuData: DanmakuData?, rectF: RectF) {
        if (danmakuData != null && danmakuData == this@DiggController.danmakuData) {
            itemRect?.set(rectF)
        }
    }

    /**
     * Lets the held item go on; if nothing is held, it only resets.
     */
    fun resumePausedDanmakuItem() {
        if (danmakuData != null) {
            // 如果没有执行过喷射的命令，则什么时候都可以取消暂停
            if (meteorController?.config?.digg?.sprayEnabled != true) {
                // A saved duration of 0 or -1 becomes 1.
                danmakuData!!.showDuration = if (savedDuration <= 0) 1 else savedDuration
            } else {
                // 只有喷射点赞之后发生了弹幕位置的变化，才会在此处进行取消暂停
                if ((danmakuData as? DanmakuDiggable)?.danmakuDiggData?.diggState != 1) {
                    danmakuData!!.showDuration = if (savedDuration <= 0) 1 else savedDuration
                }
            }
            // Sent even when the duration stays pinned at Int.MAX_VALUE.
            meteorController?.executeCommand(1002, danmakuData)
        }
        reset()
    }

    /**
     * Drops every pending message and the held item, rect and point, then hides the like view.
     */
    fun reset() {
        diggAnimator?.cancelAnim()
        handler.removeCallbacksAndMessages(null)
        danmakuData = null
        savedDuration = -1
        itemRect = null
        clickPoint = null
        diggListener?.hide()
    }

    /**
     * Runs when the like animation ends. It updates the count if enabled, starts the background
     * around the item, redraws and reports the item.
     */
    internal fun doDigg() {
        val item = danmakuData as? DanmakuItem

        if (item != null) {
            if (appearanceConfig.isDiggNumShowEnable) {
                addDiggCount(appearanceConfig)
            }
            // Works on a copy, so itemRect itself is not changed.
            val xGRectF = RectF(itemRect!!)

            (danmakuData as? com.alvabex.danmaku.data.DanmakuData)?.takeIf {
                !it.hasRoundRectangle
            }?.let {
                // With padding 10, left 100 and right 200 become 90 and 210; with height 40 and
                // round rectangle height 60, heightDiff is 10, so top and bottom each move out by
                // 10.
                xGRectF.left -= it.roundRectanglePaddingHorizental
                xGRectF.right += it.roundRectanglePaddingHorizental
                // grow the rect vertically to the round rectangle height, centred
                val heightDiff = (it.roundRectangleHeight - (xGRectF.bottom - xGRectF.top)) / 2
                xGRectF.bottom += heightDiff
                xGRectF.top -= heightDiff
            }

            if (itemRect != null && clickPoint != null) {
                diggAnimator?.startDiggBgAnim(xGRectF, clickPoint!!, appearanceConfig.diggAnimationBgColor, appearanceConfig.diggAnimationBgAlpha)
            }
            // Redraws so the updated like count appears.
            meteorController?.invalidateView()
            onDiggFinished?.invoke(item)
        }
        // Clears queued messages, such as 1000, so a pending resume doesn't fire after the like.
        handler.removeCallbacksAndMessages(null)
    }

    internal fun doReport() {
        (danmakuData as? DanmakuItem)?.let {
            onReport?.invoke(it)
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Message 1000 resumes the held item and hides the like view; other messages are ignored.
     */
    override fun handleMsg(msg: Message?) {
        if (msg?.what == 1000) {
            resumePausedDanmakuItem()
            diggListener?.hide()
        }
    }
}
