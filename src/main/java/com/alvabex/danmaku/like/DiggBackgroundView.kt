/*
 * Draws a rounded pill behind a liked item that grows out from the tap point and then fades.
 * startDiggBgAnim cancels any running animation, sets the paint, and seeds a zero-width bounds at
 * the click point. It then plays two animators one after the other: one widens the bounds and one
 * lowers the paint alpha. Both mutate the shared bounds and paint and request a redraw, and draw
 * paints the bounds only while they have a positive size. showListener fires when an animation
 * starts, and dismissListener fires when it ends by itself or is stopped through cancelAnim.
 */
package com.alvabex.danmaku.like

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.alvabex.common.meteor.utils.postInvalidateCompat
import com.alvabex.utility.dp

class DiggBackgroundView(context: Context) : View(context) {

    private val paint = Paint()

    private var color: Int = 0
    private var alpha: Int = 255
    private val bounds = RectF()
    private val verticalPadding = 2.dp
    private val horizontalMargin = 6.dp
    private var animatorSet: AnimatorSet? = null

    var dismissListener: (() -> Unit)? = null
    var showListener: (() -> Unit)? = null

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    /**
     * Moves both horizontal edges from the click x toward the item edges plus horizontalMargin.
     * With click x 100, rectF.left 40 and a 6 px margin, left is 100 at progress 0, 67 at 0.5 and
     * 34 at 1.
     */
    private fun buildShowAnimator(rectF: RectF, clickPoint: PointF): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            bounds.left =
                clickPoint.x + ((rectF.left - horizontalMargin) - clickPoint.x) * progress
            bounds.right =
                clickPoint.x + ((rectF.right + horizontalMargin) - clickPoint.x) * progress
            postInvalidateCompat()
        }
        animator.duration = 260
        animator.interpolator = PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1f)
        return animator
    }

    private fun buildDismissAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // Scales the alpha stored by startDiggBgAnim toward zero, so an alpha of 200 gives 100
            // halfway through the fade.
            paint.alpha = (alpha * progress).toInt()
            postInvalidateCompat()
        }
        animator.duration = 150
        // Inside the sequential set, this delay holds the fully expanded pill on screen before the
        // fade begins.
        animator.startDelay = 500
        animator.interpolator = LinearInterpolator()
        return animator
    }

    fun cancelAnim() {
        // The block runs only while a set is active, so dismissListener fires here only if an
        // animation was actually stopped. It is called directly because the cancel callback does
        // not call it.
        animatorSet?.let {
            it.cancel()
            animatorSet = null
            dismissListener?.invoke()
        }
        // The bounds are emptied in every case, so draw skips the pill until the next start.
        bounds.set(0f, 0f, 0f, 0f)
        postInvalidateCompat()
    }

    fun startDiggBgAnim(rectF: RectF, clickPoint: PointF, color: Int, alpha: Int) {
        // Any earlier animation is stopped first, so its dismissListener fires before the new show
        // begins.
        cancelAnim()
        this.color = color
        this.alpha = alpha
        paint.color = this.color
        paint.alpha = this.alpha
        // Zero width at the click x means nothing is drawn until the first show update. The height
        // is the item's height padded by verticalPadding on both sides.
        bounds.set(
            clickPoint.x,
            rectF.top - verticalPadding,
            clickPoint.x,
            rectF.bottom + verticalPadding
        )
        animatorSet = AnimatorSet()
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            // Only a natural end clears the set and reports the dismissal here.
            override fun onAnimationEnd(animation: Animator) {
                animatorSet?.removeListener(this)
                animatorSet = null
                dismissListener?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                animatorSet?.removeListener(this)
                animatorSet = null
            }
        })
        animatorSet?.playSequentially(
            buildShowAnimator(rectF, clickPoint),
            buildDismissAnimator()
        )
        animatorSet?.start()
        showListener?.invoke()
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        bounds.let {
            if (it.width() > 0 && it.height() > 0) {
                // A corner radius of half the height gives the pill fully rounded ends.
                canvas?.drawRoundRect(it, it.height() / 2, it.height() / 2, paint)
            }
        }
    }
}
