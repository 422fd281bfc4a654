package com.alvabex.profile.edit

import android.content.Context
import com.ss.android.article.video.landscape.R

/**
 * A failed recommend-name request reports the generic network error text.
 */
internal class RecommendNameError(
    private val callback: (Boolean, String?) -> Unit,
    private val context: Context
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback(false, context.getString(R.string.yb))
        ProfileEditLogger.logInteraction("get recommend name:request error")
    }
}
