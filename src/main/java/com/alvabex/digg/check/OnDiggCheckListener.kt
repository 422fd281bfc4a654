/*
 * Callback for digg pre-checks: implementers must handle login completion, while a network failure
 * shows a toast by default unless the static hook returns a result.
 */
package com.alvabex.digg.check

import android.content.Context
import com.alvabex.commonui.utils.ToastUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

interface OnDiggCheckListener {
    fun onCheckNetworkFail(context: Context) {
        val fixer = __fixer_ly06__
        // Default interface methods pass a null target to the hook, with the listener itself as
        // the first argument.
        if (fixer != null && fixer.fix(
                "onCheckNetworkFail",
                "(Lcom/alvabex/digg/check/OnDiggCheckListener;Landroid/content/Context;)V",
                null,
                arrayOf<Any>(this, context)
            ) != null
        ) {
            return
        }
        ToastUtils.showToast(context, R.string.aak)
    }

    fun onUserFinishLogin()

    companion object {
        @Volatile
        private var `__fixer_ly06__`: IFixer? = null
    }
}
