package com.alvabex.landscape.browser.specific.webview

import android.webkit.WebViewClient

/**
 * The in-app browser's page client: pages load inside the web view, so back steps through their
 * history.
 */
open class BrowserWebViewClient : WebViewClient()
