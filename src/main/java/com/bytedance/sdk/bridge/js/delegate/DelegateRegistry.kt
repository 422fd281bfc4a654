/*
 * Looks up a JsApiDelegate by call name in one of two concurrent tables, picked by whether the
 * context has a WebView. If a delegate is found, it is scheduled on the main thread. intercept
 * returns true as soon as the task is posted, before the delegate runs, so the delegate's outcome
 * never reaches the caller.
 */
package com.bytedance.sdk.bridge.js.delegate

import android.text.TextUtils
import com.bytedance.sdk.bridge.js.spec.JsBridgeContext
import com.bytedance.sdk.bridge.js.util.MainThreadExecutor
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

open class DelegateRegistry {
    private val webViewDelegates = ConcurrentHashMap<String, JsApiDelegate>()
    private val globalDelegates = ConcurrentHashMap<String, JsApiDelegate>()

    open fun intercept(name: String, params: JSONObject?, context: JsBridgeContext): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("intercept", "(Ljava/lang/String;Lorg/json/JSONObject;Lcom/bytedance/sdk/bridge/js/spec/JsBridgeContext;)Z", this, arrayOf<Any?>(name, params, context))
            if (result != null) {
                return result.value as Boolean
            }
        }
        // An empty name is refused before any lookup, so neither table is ever queried with it.
        if (TextUtils.isEmpty(name)) {
            return false
        }
        // Contexts backed by a WebView use their own delegate table.
        val delegate: JsApiDelegate? = if (context?.getWebView() != null) {
            webViewDelegates[name]
        } else {
            globalDelegates[name]
        }
        if (delegate == null) {
            return false
        }
        // Posting defers the delegate to a later main-thread turn, even when intercept is already
        // running on the main thread.
        MainThreadExecutor.getMainHandler().post(InterceptTask(delegate, params, context))
        return true
    }

    /**
     * Carries the delegate, params and context to the main thread; a null params is passed through
     * unchanged.
     */
    private class InterceptTask(private val delegate: JsApiDelegate?, private val params: JSONObject?, private val context: JsBridgeContext?) : Runnable {

        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }
            delegate?.handle(params, context)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    companion object {
        // Hotfix hook: when set, a patched implementation may replace the methods above.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
