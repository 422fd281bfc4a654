/*
 * Keeps one process-wide queue of DelegateRegistry objects. Each incoming JS bridge call is
 * offered to them in queue order, and dispatch stops at the first registry that accepts it.
 */
package com.bytedance.sdk.bridge.js.delegate

import com.bytedance.sdk.bridge.js.spec.JsBridgeContext
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject
import java.util.concurrent.LinkedBlockingDeque

object DelegateManager {
    /**
     * Iteration over this deque is weakly consistent and never throws
     * ConcurrentModificationException, so a dispatch can run while the deque is changing.
     */
    private val delegates = LinkedBlockingDeque<DelegateRegistry>()

    fun interceptJsRequest(name: String, params: JSONObject?, context: JsBridgeContext): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("interceptJsRequest", "(Ljava/lang/String;Lorg/json/JSONObject;Lcom/bytedance/sdk/bridge/js/spec/JsBridgeContext;)Z", this, arrayOf<Any?>(name, params, context))
            if (result != null) {
                return result.value as Boolean
            }
        }
        // The first registry that accepts the request handles it.
        for (delegate in delegates) {
            if (delegate.intercept(name, params, context)) {
                return true
            }
        }
        // Reached when no registry claimed the call, including when the deque is empty.
        return false
    }

    // Hotfix hook: when set, a patched implementation may replace the method above.
    @Volatile
    private var __fixer_ly06__: IFixer? = null
}
