/*
 * Builds the app's own user-agent token, which WebBrowserFragment appends to the web view's
 * default user agent.
 */
package com.alvabex.landscape.browser.specific

import com.alvabex.base.utils.PremiumUtils
import com.alvabex.framework.ui.AbsApplication

public object UserAgentProvider {
    private fun appendUA(stringBuilder: StringBuilder, string: String): StringBuilder {
        stringBuilder.append(string)
        stringBuilder.append(" ")
        return stringBuilder
    }
    public fun getUserAgent(): String {
        val stringBuilder = StringBuilder()
        // Gives, for example, "VideoArticle_landscape_standard/<manifest version> " when isPremium
        // is false, always with one trailing space.
        return appendUA(stringBuilder, ("${if (PremiumUtils.isPremium()) "VideoArticle_landscape_premium" else  "VideoArticle_landscape_standard"}/"  + AbsApplication.getInst().manifestVersion)).toString();
    }
}
