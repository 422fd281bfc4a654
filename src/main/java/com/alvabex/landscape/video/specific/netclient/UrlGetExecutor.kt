package com.alvabex.landscape.video.specific.netclient

import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.feature.video.loader.TextLoader

/**
 * Loads a url's text with a GET through the app's network stack, at most maxLength bytes.
 */
class UrlGetExecutor : TextLoader {
    override fun loadText(maxLength: Int, url: String): String? = NetworkUtilsCompat.executeGet(maxLength, url)
}
