/*
 * Hosts one WebView that is configured and loaded as soon as the fragment's view is created.
 * onViewCreated runs bindView, then initWebView, then loads the "url" argument. That order matters
 * because initWebView and loadUrl act on the view that bindView finds. Before onViewCreated
 * webView is null, so loadUrl does nothing, getWebView returns null and the back methods report
 * false.
 */
package com.alvabex.landscape.browser.specific

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.alvabex.base.monitor.XiguaUserData
import com.alvabex.landscape.browser.protocol.BrowserFragmentBase
import com.alvabex.landscape.browser.specific.js_bridge.BridgeServiceImpl
import com.alvabex.landscape.browser.specific.webview.BrowserWebViewClient
import com.alvabex.landscape.browser.specific.webview.SSWebSettings
import com.ss.android.article.video.landscape.R

class WebBrowserFragment: BrowserFragmentBase() {
    companion object {
        // Bridge registration is process-wide, so it runs only once.
        private var bridgeSdkInitialized = false

        private fun loadUrlInView(view: WebView, url: String) {
            // The URL is recorded as "LastLoad" before the load starts.
            XiguaUserData.addUserData("LastLoad", url)
            view.loadUrl(url)
        }
    }

    private var webView: WebView? = null
    private var rootView: View? = null

    private fun bindView() {
        val arguments = arguments
        // A missing key or a non-Int value gives null, so the background falls back to 0.
        val valueInt = arguments?.get("browser_background") as? Int
        webView = rootView?.findViewById(R.id.l0)
        webView?.setBackgroundColor(valueInt ?: 0)
        webView?.getBackground()?.setAlpha(0)
    }

    private fun initWebView() {
        SSWebSettings.with(activity).enableHardwareAcceleration(true).enableAutoPlay(true)
            .enableLongClick(true).apply(webView)

        val webViewClient = BrowserWebViewClient()

        webView?.let { view ->
            view.setWebViewClient(webViewClient)
            JsBridgeManager.delegateJavaScriptInterface(view)
            view.settings.apply {
                userAgentString =
                    "${webView?.settings?.userAgentString} ${arguments?.getString("user-agent").orEmpty()} ${UserAgentProvider.getUserAgent()}"
                javaScriptEnabled = true
            }
            // The bridge gets the same client instance that was set on the view.
            JsBridgeManager.delegateWebView(view, webViewClient)
        }
        if (!bridgeSdkInitialized) {
            // The flag is set before the call, so initialisation is attempted at most once per
            // process even if it throws.
            bridgeSdkInitialized = true
            BridgeServiceImpl().initBridgeSDK()
        }
    }

    fun putArguments(args: Bundle) {
        // Must be set before onViewCreated, which is where url, user-agent and background are
        // read.
        arguments = args
    }

    fun loadUrl(url: String?) {
        if (url != null) {
            webView?.let {
                loadUrlInView(it, url)
            }
        }
    }

    override fun getWebView(): WebView? {
        return webView;
    }

    // Goes back in the web history if possible; returns whether it did
    override fun onBackPressed(): Boolean {
        return if (webView?.canGoBack() == true) {
            webView?.goBack()
            true
        } else {
            false
        }
    }

    override fun canGoBack(): Boolean {
        return webView?.canGoBack() == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.co, container, false) as ViewGroup
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
        initWebView()
        // get with a safe cast ignores a "url" that is not a String.
        val url = arguments?.get("url") as? String
        if (url != null) {
            loadUrl(url)
        }
    }


}
