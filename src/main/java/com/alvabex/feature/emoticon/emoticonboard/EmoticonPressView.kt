/*
 * Shows a pressed-state drawable as this FrameLayout's background on touch down and removes it on
 * up, cancel or pointer up, then leaves the rest of touch handling to FrameLayout.
 */
package com.alvabex.feature.emoticon.emoticonboard

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class EmoticonPressView : FrameLayout {
    constructor(context:Context) : super(context)
    constructor(context:Context, attr:AttributeSet?) : super(context, attr)
    constructor(context:Context, attr:AttributeSet?, defStyle:Int) : super(context, attr, defStyle)

    override fun onTouchEvent(event:MotionEvent?):Boolean {
        // Show the pressed background while touched, clear it when the touch ends
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                background = XGContextCompat.getDrawable(context, R.drawable.d2)
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Clearing sets no background at all, rather than restoring one set earlier.
                background = null
            }
        }
        // Returning super's result keeps the normal click and long-click handling.
        return super.onTouchEvent(event)
    }
}
