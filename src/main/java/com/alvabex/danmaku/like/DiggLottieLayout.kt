/*
 * Positions and plays a Lottie like animation next to a tapped item. digg decides whether the
 * animation goes above or below the item and takes the matching composition from the helper
 * supplied through setLottieHelper. It then moves the single child view to the tap by its margins
 * and starts playback. isDigging blocks a second digg, and while it is set onTouchEvent consumes
 * down events. If setup throws, the state is reset and diggListener is invoked instead of playing.
 */
package com.alvabex.danmaku.like

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.alvabex.danmaku.api.IDiggLottieJsonHelper
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible

class DiggLottieLayout(context: Context) : FrameLayout(context) {

    private var diggSize = 38.dpInt
    private var diggOffset = 20.dpInt
    // The like animation's view, placed at each digg by its margins; hidden until then.
    internal var lottieView: LottieAnimationView? = LottieAnimationView(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(diggSize, diggSize))
    }
    internal var isDigging = false
    internal var isAboveItem = false

    var diggListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    private var lottieHelper: IDiggLottieJsonHelper? = null

    fun setLottieHelper(lottieHelper: IDiggLottieJsonHelper?) {
        // Errors while releasing the previous helper are swallowed, so the new helper is still
        // stored.
        runCatching { this.lottieHelper?.release() }
        this.lottieHelper = lottieHelper
    }

    fun digg(itemRect: RectF, clickPoint: PointF) {
        // A digg that arrives while isDigging is set is ignored.
        if (isDigging) return
        // When there is no room above the item, the animation is placed below it. At density 1, an
        // item top of 50 is below 38 + 20 = 58, so targetY becomes itemRect.bottom.
        isAboveItem = itemRect.top < diggSize + diggOffset
        val targetY = if (isAboveItem) itemRect.bottom else itemRect.top - diggSize
        runCatching {
            // This return leaves digg entirely when the helper gives no composition, leaving
            // isDigging false and calling no listener.
            val composition = (if (isAboveItem) lottieHelper?.getExitAnimation()
            else lottieHelper?.getEnterAnimation()) ?: return
            isDigging = true
            val lp = lottieView?.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null) {
                lp.width = diggSize
                lp.height = diggSize
                // This centres the animation horizontally on the tap point.
                lp.leftMargin = clickPoint.x.toInt() - diggSize / 2
                lp.topMargin = targetY.toInt()
                lottieView?.layoutParams = lp
            }
            lottieView?.setComposition(composition)
            lottieView?.setVisibilityVisible()
            lottieView?.addAnimatorListener(DiggAnimatorListener(this))
        }.onFailure {
            isAboveItem = false
            isDigging = false
            lottieView?.removeAllAnimatorListeners()
            lottieView?.setVisibilityGone()
            diggListener?.invoke()
            return
        }
        lottieView?.playAnimation()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                // Returning isDigging consumes the gesture while an animation is active; otherwise
                // the down event is not consumed here.
                return isDigging
            }
            return super.onTouchEvent(it)
        } ?: return super.onTouchEvent(event)
    }
}
