/*
 * Allows a URL only when the app config lists at least one share-cookie host for that URL's host.
 */
package com.alvabex.startup.network

import com.bytedance.bdinstall.a_2
import com.bytedance.ttnet.config.AppConfig
import com.alvabex.framework.ui.AbsApplication
import java.net.URL

class CookieHostChecker : a_2.a {
    private val appConfig by lazy { AppConfig.getInstance(AbsApplication.getAppContext()) }

    override fun allow(urlStr: String?): Boolean {
        // A null or malformed string makes the URL constructor throw MalformedURLException instead
        // of returning false.
        val url = URL(urlStr)
        val list = appConfig.getShareCookieHostList(url.host)
        return !list.isNullOrEmpty()
    }
}
