/*
 * Builds the swipe-up guide overlay on top of SwipeIndicator by supplying its text, Lottie view
 * and static image, then adjusting the container once it exists. The base class calls
 * onViewCreated and onContainerReady as hooks and the create methods as factories. The text shown
 * is the string passed to the constructor.
 */
package com.alvabex.landscape.feed.specific.list.guide

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.alvabex.commonui.view.indicator.SwipeIndicator
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.alvabex.utility.getToColor
import com.alvabex.utility.view.setTopMargin
import com.ss.android.article.video.landscape.R

class GuideIndicatorView(context: Context, private val indicatorText: String) : SwipeIndicator(
    context,
    SwipeIndicator.SwipeAnimatorParams(500L, 4000L, 1, 0.getDpInt(), 580L)
) {

    override fun onViewCreated() {
        // Content sits at the bottom centre of the container, and the negative top margin lifts
        // the text 240 dp above where it would otherwise sit.
        animContainer.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        text.setTopMargin((-240).getDpInt())
    }

    override fun onContainerReady() {
        animContainer.setIntercept(false)
        animContainer.setFromFeedGuide(true)
        animContainer.setOnTouchListener(object : View.OnTouchListener {
            // Returning false leaves the event unconsumed here, so the container's own touch
            // handling still runs after the guide is cancelled.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Any touch cancels the guide but lets the event pass through
                cancel(true)
                return false
            }

        })
    }

    override fun createText(): TextView {
        return TextView(context).apply {
            text = indicatorText
            // The blur radius is 2 dp converted to pixels, but the vertical offset of 2 is raw
            // pixels, with no horizontal offset.
            setShadowLayer(2.getDp().toFloat(), 0f, 2f, R.color.l5.getToColor())
            setTextColor(ContextCompat.getColor(context, R.color.i))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun createLottieView(): LottieAnimationView {
        return AsyncLottieAnimationView(context).apply {
            // Int.MAX_VALUE repeats keep the gesture looping while the guide is visible. The
            // static image below uses the same 360 by 264 dp box, so either view fills the same
            // area.
            repeatCount = Int.MAX_VALUE
            setAnimationAsync("gesture_swipe_up_landscape.json", -1)
            layoutParams = ViewGroup.LayoutParams(360.getDpInt(), 264.getDpInt())
        }
    }

    override fun createImageView(): ImageView {
        return ImageView(context).apply {
            setImageResource(R.drawable.a0o)
            layoutParams = ViewGroup.LayoutParams(360.getDpInt(), 264.getDpInt())
        }
    }
}
