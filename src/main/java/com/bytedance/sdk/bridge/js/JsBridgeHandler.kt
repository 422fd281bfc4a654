/*
 * Adapts a legacy JsBridgeContext to the bytebridge WebBridgeContext. The superclass receives the
 * call info and a WebViewAdapter around the context's IWebView. The WebView is read from the
 * context, and sync results are handed back to the context's callback. Each override first
 * consults the companion fixer and returns the fixer's result whenever it is non-null.
 */
package com.bytedance.sdk.bridge.js

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsBridgeContext
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult
import com.bytedance.sdk.bytebridge.web.context.WebBridgeContext
import com.bytedance.sdk.bytebridge.web.widget.JsCallInfo
import com.veldavia.builddependencies.fixer.IFixer

class JsBridgeHandler(info: JsCallInfo, private val bridgeContext: JsBridgeContext) : WebBridgeContext(info, WebViewAdapter(bridgeContext.getIWebView())) {

    override fun getWebView(): WebView? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getWebView", "()Landroid/webkit/WebView;", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as WebView?
            }
        }
        return bridgeContext?.webView
    }

    override fun callback(result: BridgeSyncResult) {
        val fixer = __fixer_ly06__
        // A non-null fix result counts as handled, so no conversion or callback happens in that
        // case.
        if (fixer != null && fixer.fix("callback", "(Lcom/bytedance/sdk/bytebridge/base/result/BridgeSyncResult;)V", this, arrayOf<Any>(result)) != null) {
            return
        }
        // Convert the bytebridge result into the legacy bridge result before delivering it.
        bridgeContext.callback(BridgeResultConverter.toBridgeResult(BridgeResult, result))
    }

    companion object {
        // Hotfix hook: when set, a patched implementation may replace the methods above.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
