/*
 * Reacts to a failed recommended-name request by passing false and a localized error string to the
 * callback, then logging a network error through ProfileEditLogger.
 */
package com.alvabex.profile.edit

import android.content.Context

import com.veldavia.builddependencies.fixer.IFixer

import com.ss.android.article.video.landscape.R

/**
 * 错误处理回调
 */
internal class NetworkErrorHandler(
    private val callback: (Boolean, String) -> Unit,
    private val context: Context
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("invoke", "(Ljava/lang/Throwable;)V", this, arrayOf<Any?>(throwable)) != null) {
            return
        }
        // The throwable's own message is not shown. The same string resource is the fallback text
        // in parseRecommendName, so both failure paths show one message.
        callback(
            false,
            context.getString(R.string.yb)
        )
        ProfileEditLogger.logInteraction("get recommend name:net error")
    }

    companion object {
        // Hotfix hook, set by the patch framework
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
