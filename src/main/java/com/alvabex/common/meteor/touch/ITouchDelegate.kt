package com.alvabex.common.meteor.touch

import android.view.MotionEvent

/** Finds what a DOWN event hits, or null. */
interface ITouchDelegate {
    fun findTarget(event: MotionEvent): TouchTarget?
}
