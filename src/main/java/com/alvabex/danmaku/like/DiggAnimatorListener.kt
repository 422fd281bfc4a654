package com.alvabex.danmaku.like

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.alvabex.utility.setVisibilityGone

/**
 * Resets a DiggLottieLayout when its digg animation ends or is cancelled, and removes itself so a
 * later animation on the same view does not fire it again. Only a normal end reports the digg.
 */
class DiggAnimatorListener(private val owner: DiggLottieLayout) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        reset()
    }

    override fun onAnimationEnd(animation: Animator) {
        reset()
        owner.diggListener?.invoke()
    }

    private fun reset() {
        owner.isDigging = false
        owner.isAboveItem = false
        owner.lottieView?.removeAnimatorListener(this)
        owner.lottieView?.setVisibilityGone()
    }
}
