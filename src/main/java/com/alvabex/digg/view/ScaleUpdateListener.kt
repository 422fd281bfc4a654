/*
 * Copies a ValueAnimator's current Float value into both scale axes of one view, routing X through
 * setScaleXSafely.
 */
package com.alvabex.digg.view

import android.animation.ValueAnimator
import android.view.View

internal class ScaleUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        setScaleXSafely(view, animation.animatedValue as Float)
        view.scaleY = animation.animatedValue as Float
    }
}
