/*
 * Decides whether a tap on a comment entry is blocked and shows a toast with the entry's status
 * text when it is.
 */
package com.alvabex.feature.comment.comment2

import android.content.Context
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.comment.protocol.comment2.CommentEntryInfo
import com.alvabex.commonui.utils.ToastUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

object CommentBanChecker {

    @Volatile
    private var iFixer: IFixer? = null

    /**
     * Returns true when the click is consumed. That happens only if entryInfo is non-null, the
     * mBanVideoToDetailView setting is enabled and the entry is marked banned, so a null entry is
     * never blocked.
     */
    @JvmStatic
    fun banClick(context: Context, entryInfo: CommentEntryInfo?): Boolean {
        // The volatile field is copied to a local so the null check and the call use the same
        // value; a non-null result replaces the whole check with its Boolean.
        val iFixer = iFixer
        if (iFixer != null) {
            val fix = iFixer.fix(
                "banClick",
                "(Landroid/content/Context;Lcom/alvabex/comment/protocol/comment2/BusinessParam;)Z",
                null,
                arrayOf(context, entryInfo)
            )
            if (fix != null) return (fix.value as Boolean)
        }
        if (entryInfo != null
            && AppSettings.inst().mBanVideoToDetailView.enable()
            && entryInfo.isBan) {
            ToastUtils.showToast(context, context.getString(R.string.ks, entryInfo.statusText))
            return true
        }
        return false
    }
}
