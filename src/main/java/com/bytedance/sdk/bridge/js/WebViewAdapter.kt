/*
 * Exposes a BridgeWebView, which may be null, as a bytebridge IWebView by forwarding activity,
 * URL, script evaluation and URL loading to it. With no view, the getters return null and the two
 * actions do nothing. Equality and hash code follow the wrapped view, so two adapters around the
 * same view compare equal. Every method can be overridden by the companion fixer when it returns a
 * result.
 */
package com.bytedance.sdk.bridge.js

import android.app.Activity
import android.webkit.ValueCallback
import com.bytedance.sdk.bridge.js.webview.BridgeWebView
import com.bytedance.sdk.bytebridge.web.context.IWebView
import com.veldavia.builddependencies.fixer.IFixer

class WebViewAdapter(private val webViewContext: BridgeWebView?) : IWebView {

    override fun getActivity(): Activity? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getActivity", "()Landroid/app/Activity;", this, arrayOf<Any>())
            if (result != null) {
                return result.value as Activity?
            }
        }
        return webViewContext?.getActivity()
    }

    override fun getUrl(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getUrl", "()Ljava/lang/String;", this, arrayOf<Any>())
            if (result != null) {
                return result.value as String?
            }
        }
        return webViewContext?.getUrl()
    }

    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        val fixer = __fixer_ly06__
        // When the view is null or the fixer handles the call, evaluateJavascript is never
        // reached, so the callback is never invoked and gets no value.
        if (fixer != null && fixer.fix("evaluateJavascript", "(Ljava/lang/String;Landroid/webkit/ValueCallback;)V", this, arrayOf<Any?>(script, callback)) != null) {
            return
        }
        webViewContext?.evaluateJavascript(script, callback)
    }

    override fun loadUrl(url: String) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("loadUrl", "(Ljava/lang/String;)V", this, arrayOf<Any?>(url)) != null) {
            return
        }
        webViewContext?.loadUrl(url)
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("hashCode", "()I", this, arrayOf<Any>())
            if (result != null) {
                return result.value as Int
            }
        }
        // Hashes the wrapped view to match equals: an adapter around view v hashes to
        // v.hashCode(), and an adapter with no view hashes to 0.
        return webViewContext?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Compares the wrapped view against other, or against other's wrapped view when other is
        // an adapter. With no view, it is equal only to null or to an adapter with no view.
        return if (other is WebViewAdapter) webViewContext == other.webViewContext else webViewContext == other
    }

    companion object {
        // Hotfix hook: when set, a patched implementation may replace the methods above.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
