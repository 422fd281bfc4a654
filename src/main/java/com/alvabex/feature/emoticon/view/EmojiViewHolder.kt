package com.alvabex.feature.emoticon.view

import android.view.View

/**
 * An emoji cell that fades while the floating delete button covers it. The panel calls
 * resetEmojiTextView after a scroll or a data change; the cell works out the overlap in onScroll.
 */
interface EmojiViewHolder {
    fun onScroll(deleteBtn: View)

    fun resetEmojiTextView(deleteBtn: View) = onScroll(deleteBtn)
}
