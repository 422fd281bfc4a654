/*
 * Handles the keyboard action from the search field of SearchEmoticonDialog. For action id 3 it
 * either shows a toast for a blank query or starts a search, puts the board into its loading state
 * and moves the dialog to status 2.
 */
package com.alvabex.feature.emoticon.search

import android.view.KeyEvent
import android.widget.TextView
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.feature.emoticon.view.EmojiEditText
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

internal class SearchEditorActionListener(
    private val editText: EmojiEditText,
    private val dialog: SearchEmoticonDialog
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixerResult = iFixer.fix("onEditorAction", "(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z", this, arrayOf<Any?>(textView, actionId, keyEvent))
            if (fixerResult != null) {
                return fixerResult.value as Boolean
            }
        }
        // Returning false leaves every other action to the default handling. The true returned
        // below consumes action 3 even for a blank query, so the only effect in that case is the
        // toast.
        if (actionId != 3) {
            return false
        }
        val text: CharSequence? = this.dialog.getEditText()?.text
        if (text == null || text.isBlank()) {
            ToastUtils.showToast(this.editText.context, R.string.a42)
        } else {
            this.dialog.viewModel.requestSearchEmoticonList((this.dialog.getEditText()?.text).toString())
            val emoticonBoard = this.dialog.emoticonBoard
            if (emoticonBoard != null) {
                emoticonBoard.showLoading()
            }
            this.dialog.setStatus(2)
        }
        return true
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
