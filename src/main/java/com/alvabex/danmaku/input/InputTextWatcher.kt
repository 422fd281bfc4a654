/*
 * Keeps the dialog's send and clear buttons in step with the edit text after every change, and
 * fires firstInputCallback once, through the dialog's internal fields.
 */
package com.alvabex.danmaku.input

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.toColor
import com.ss.android.article.video.landscape.R

class InputTextWatcher(internal val dialog: DanmakuInputDialog3) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Send is enabled only when trimmed text is non-empty, so "  " keeps it disabled while clear
     * still shows because the raw text is not empty. The first non-empty text fires
     * firstInputCallback and sets hasTypedText, so clearing and retyping does not fire it again.
     */
    override fun afterTextChanged(s: Editable) {
        val inputEditText = dialog.inputEditText
        val hasText = !TextUtils.isEmpty(inputEditText?.text) && !TextUtils.isEmpty(s.toString().trim())
        if (hasText) {
            dialog.sendButton?.isEnabled = true
            dialog.sendButton?.setTextColor(R.color.fq.toColor)
        } else {
            dialog.sendButton?.isEnabled = false
            dialog.sendButton?.setTextColor(R.color.fv.toColor)
        }
        if(TextUtils.isEmpty(dialog.inputEditText?.text)){
            dialog.clearButton?.setVisibilityGone()
        }else{
            dialog.clearButton?.setVisibilityVisible()
        }
        if (!TextUtils.isEmpty(dialog.inputEditText?.text) && !dialog.hasTypedText) {
            dialog.firstInputCallback?.invoke()
            dialog.hasTypedText = true
        }
    }
}
