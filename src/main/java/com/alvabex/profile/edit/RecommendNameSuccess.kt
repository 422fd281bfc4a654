package com.alvabex.profile.edit

import android.content.Context

/**
 * Hands a recommend-name response to parseRecommendName, which reports the name or the error text.
 */
internal class RecommendNameSuccess(
    private val callback: (Boolean, String?) -> Unit,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(response: String) {
        parseRecommendName(response, callback, context)
    }
}
