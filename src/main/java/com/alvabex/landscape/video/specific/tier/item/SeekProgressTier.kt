/*
 * Shows a drag-to-adjust progress panel at the bottom-right of the video layer, with a title, an
 * optional Lottie icon and a ProgressBar. The content view's touch listener drives the cycle.
 * Touch-down removes the pending auto-hide and records the current progress, and each move turns
 * the accumulated upward drag into an offset from that recorded value. Touch-up or cancel clears
 * the drag and posts message 1000 to arrive three seconds later, and handleMsg answers it by
 * calling dismiss, which also removes any hide still pending. Each method first offers the call to
 * the static iFixer and uses its non-null result instead of the body.
 */
package com.alvabex.landscape.video.specific.tier.item

import android.content.Context
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.utility.MathUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

open class SeekProgressTier : TierLayerView, WeakHandler.IHandler {
    companion object Companion {
        @Volatile
        private var iFixer: IFixer? = null
    }

    override fun getLayoutId(): Int {
            val iFixer = iFixer
            if (iFixer != null) {
                val result = iFixer.fix("getLayoutId", "()I", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return R.layout.ii
        }

    open fun getTitle(): String {
            val iFixer = iFixer
            if (iFixer != null) {
                val result = iFixer.fix("getTitle", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as String
                }
            }
            return ""
        }

    open fun getIconFileName(): String {
            val iFixer = iFixer
            if (iFixer != null) {
                val result = iFixer.fix("getIconFileName", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as String
                }
            }
            return ""
        }

    /**
     * Scales how much progress a drag produces. With the default 1, dragging the full bar height
     * changes progress by 100, while a subclass returning 2 would need only half that height.
     */
    open fun getProgressRatio(): Float {
            val iFixer = iFixer
            if (iFixer != null) {
                val result = iFixer.fix("getProgressRatio", "()F", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Float
                }
            }
            return 1f
        }
    private val progressBarDelegate = findView<ProgressBar>(R.id.amj)
    val progressBar by progressBarDelegate
    private val titleViewDelegate = findView<TextView>(R.id.a5j)
    val titleView by titleViewDelegate
    private val iconViewDelegate = findView<LottieAnimationView>(R.id.a5h)
    val iconView by iconViewDelegate
    /**
     * Set true on ACTION_DOWN and false on ACTION_UP or ACTION_CANCEL, so it tells whether a
     * finger is currently on the panel.
     */
    var isTouched: Boolean = false
        get() {
            val iFixer = iFixer
            if (iFixer != null) {
                val result = iFixer.fix("isTouched", "()Z", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return field
        }
        set(value) {
            val iFixer = iFixer
            if (iFixer == null || iFixer.fix("setTouched", "(Z)V", this, arrayOf<Any>(value)) == null) {
                field = value
            }
        }
    /**
     * Holds the y of the previous touch event. It is written at the end of every onTouch call so
     * the next ACTION_MOVE can compute its per-event delta.
     */
    var lastY = 0f
        get() {
            val iFixer = iFixer
            if (iFixer != null) {
                val result = iFixer.fix("getLastY", "()F", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Float
                }
            }
            return field
        }
        set(value) {
            val iFixer = iFixer
            if (iFixer == null || iFixer.fix("setLastY", "(F)V", this, arrayOf<Any>(value)) == null) {
                field = value
            }
        }
    var lastFocusY = 0f
        set(value) {
            val iFixer = iFixer
            if (iFixer == null || iFixer.fix("setLastFocusY", "(F)V", this, arrayOf<Any>(value)) == null) {
                field = value
            }
        }
    /**
     * Net upward movement in pixels since the last touch-up; it is negative when the net drag is
     * downward.
     */
    private var pendingDrag = 0f
    /**
     * Progress captured at touch-down. Each move adds its offset to this value rather than to the
     * bar's current progress, so rounding does not build up across events.
     */
    private var savedProgress = -1

    //超时消失消息
    private val autoHideHandler = WeakHandler(this)

    /**
     * Gravity is set and addToRoot is called right away, so the panel is placed as soon as it is
     * constructed.
     */
    constructor(context: Context, root: ViewGroup, layer: BaseVideoLayer) : super(
        context,
        root,
        layer
    ) {
        setGravity(Gravity.BOTTOM or Gravity.RIGHT)
        addToRoot()
    }

    override fun initViews() {
        val iFixer = iFixer
        if (iFixer == null || iFixer.fix("initViews", "()V", this, arrayOfNulls<Any>(0)) == null) {
            super.initViews()
            titleView.text = getTitle()
            // The icon animation is set only when getIconFileName returns a non-empty name;
            // otherwise the view keeps what its layout gives it.
            iconView.takeIf { getIconFileName().isNotEmpty() }?.setAnimation(getIconFileName())

            contentView?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val iFixer = iFixer
                    if (iFixer != null) {
                        val fix = iFixer.fix(
                            "onTouch",
                            "(Landroid/view/View;Landroid/view/MotionEvent;)Z",
                            this,
                            arrayOf<Any>(v, event)
                        )
                        if (fix != null) {
                            return fix.value as Boolean
                        }
                    }
                    val y = event.y
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            // Asking the parent not to intercept keeps the following MOVE and UP
                            // events coming to this listener, so they are not taken as the
                            // parent's own scroll or gesture.
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            handleProgressTouchdown()
                            isTouched = true
                            lastFocusY = y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // lastY still holds the previous event's y here, because it is updated
                            // only after the when block. A finger moving up gives a negative
                            // yDiff.
                            val yDiff = y - lastY
                            handleProgressTouchMove(yDiff)
                        }
                        MotionEvent.ACTION_UP -> {
                            isTouched = false
                            handleProgressTouchUp()
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            isTouched = false
                            handleProgressTouchUp()
                        }
                    }
                    lastY = y
                    // Returning true consumes every event, including actions not handled above, so
                    // the panel receives the whole gesture.
                    return true
                }

            })
        }
    }

    override fun prepareShow() {
        // do nothing
    }

    /**
     * return 处理后的progress
     */
    open fun handleProgressTouchMove(yDiff: Float): Int {
        val iFixer = iFixer
        if (iFixer != null) {
            val fix = iFixer.fix("handleProgressTouchMove", "(F)I", this, arrayOf<Any>(yDiff))
            if (fix != null) {
                return fix.value as Int
            }
        }
        // Example: bar height 200 px, ratio 1, savedProgress 40. Moves of yDiff -30 and then -20
        // make pendingDrag 50, so deltaProgress = round(50 / 200 * 100 * 1) = 25 and the new
        // progress is 65. If yDiff is 0 or the height is not positive, nothing changes and the
        // current progress is returned.
        var newProgress = progressBar.progress
        if (yDiff != 0f && getProgressBarHeight() > 0) {
            pendingDrag += (-yDiff)
            val deltaProgress =
                Math.round(
                    (pendingDrag / getProgressBarHeight()
                            * 100 * getProgressRatio())
                )
            newProgress = MathUtils.limit(savedProgress + deltaProgress, 0, 100)
            progressBar.progress = newProgress
        }
        return newProgress
    }

    fun getProgressBarHeight(): Int {
        val iFixer = iFixer
        if (iFixer != null) {
            val result = iFixer.fix("getProgressBarHeight", "()I", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as Int
            }
        }
        return progressBar.height
    }

    open fun handleProgressTouchdown() {
        val iFixer = iFixer
        if (iFixer == null || iFixer.fix("handleProgressTouchdown", "()V", this, arrayOfNulls<Any>(0)) == null) {
            cancelAutoHide()
            savedProgress = progressBar.progress
        }
    }

    protected fun cancelAutoHide() {
        val iFixer = iFixer
        if (iFixer == null || iFixer.fix("cancelAutoHide", "()V", this, arrayOfNulls<Any>(0)) == null) {
            autoHideHandler.removeMessages(1000)
        }
    }

    override fun dismiss() {
        val iFixer = iFixer
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, arrayOfNulls<Any>(0)) == null) {
            cancelAutoHide()
            // The pending hide is removed before the base dismiss, so a timer started by an
            // earlier touch-up cannot call dismiss again afterward.
            super.dismiss()
        }
    }

    open fun handleProgressTouchUp() {
        val iFixer = iFixer
        if (iFixer == null || iFixer.fix("handleProgressTouchUp", "()V", this, arrayOfNulls<Any>(0)) == null) {
            // Each touch-up schedules a new hide 3000 ms away, and touch-down removes it. The
            // panel therefore stays open while dragging and closes three seconds after the last
            // release.
            autoHideHandler.sendEmptyMessageDelayed(1000, 3000)
            pendingDrag = 0f
            savedProgress = 0
        }
    }

    /**
     * WeakHandler delivers the delayed message here. A null message, or any what other than 1000,
     * is ignored.
     */
    override fun handleMsg(msg: Message?) {
        val iFixer = iFixer
        if (iFixer == null || iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, arrayOf<Any?>(msg)) == null) {
            if (msg != null) {
                if (msg.what == 1000) {
                    dismiss()
                }

            }
        }
    }
}
