/*
 * Clickable text span that passes taps to an optional OnAppealClickListener and draws its text in
 * R.color.fq.
 */
package com.alvabex.landscape.antiaddiction.specific.view

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.article.video.landscape.R

class AppealClickableSpan(private val context : Context) : ClickableSpan() {

    private var listener: OnAppealClickListener? = null

    /**
     * Passing null detaches the listener, after which taps do nothing.
     */
    fun setListener(listener: OnAppealClickListener?) {
        this.listener = listener
    }

    override fun onClick(widget: View) {
        listener?.onAppealClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call is skipped, so the text gets only this colour and no underline.
        ds.color = context.resources.getColor(R.color.fq)
    }
}
