package com.alvabex.common.meteor.touch

import android.view.MotionEvent

/** Gets the MOVE and UP events of a gesture whose DOWN it was found for. */
interface TouchTarget {
    fun handleTouchEvent(event: MotionEvent): Boolean
}
