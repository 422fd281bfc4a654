package com.alvabex.digg.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touches on the like icon drive the super-like controller: a press arms the long press, a
 * release after it fired is consumed.
 */
class SuperDiggTouchListener(private val controller: SuperDiggAnimationController) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = controller.onTouch(event)
}

/** The same for the like count beside the icon. */
class DiggCountTouchListener(private val controller: SuperDiggAnimationController) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = controller.onTouch(event)
}

/** The same for the row holding both. */
class RootTouchListener(private val controller: SuperDiggAnimationController) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = controller.onTouch(event)
}
