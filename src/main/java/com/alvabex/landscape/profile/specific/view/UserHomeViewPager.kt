/*
 * Blocks page swiping by touch. Both touch overrides return false, so the pager never steals
 * gestures from its children and never consumes touches itself.
 */
package com.alvabex.landscape.profile.specific.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.alvabex.commonui.view.SSViewPager

class UserHomeViewPager : SSViewPager {

    constructor(context: Context) : super(context){}

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
