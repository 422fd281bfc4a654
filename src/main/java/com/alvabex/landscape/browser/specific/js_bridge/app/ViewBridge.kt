/*
 * Exposes two synchronous, public bridge calls for page script. "view.open" passes a url from the
 * call parameters to the router, and "view.close" acts as a back press on the host activity. Each
 * returns an error result when the bridge context has no activity, and otherwise returns a success
 * result with an empty JSON object.
 */
package com.alvabex.landscape.browser.specific.js_bridge.app

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.alvabex.router.RouterManager
import org.json.JSONObject

class ViewBridge {
    @BridgeMethod("view.open", privilege = "public", sync = "SYNC")
    fun open(@BridgeContext context: IBridgeContext, @BridgeParam("__all_params__") params: JSONObject?): BridgeResult {
        val activity = context.getActivity()
        if (activity != null) {
            // The url is read only when the key exists, so null params and a missing key both end
            // in the "url is null" error instead of an exception.
            val url: String? = params?.takeIf { it.has("url") }?.getString("url")
            if (url == null) {
                return BridgeResult.createErrorResult("url is null")
            }
            RouterManager.open(activity, url)
            return BridgeResult.createSuccessResult(JSONObject(), "success")
        } else {
            return BridgeResult.createErrorResult("activity is null")
        }
    }

    @BridgeMethod("view.close", privilege = "public", sync = "SYNC")
    fun close(@BridgeContext context: IBridgeContext, @BridgeParam("__all_params__") params: JSONObject?): BridgeResult {
        val activity = context.getActivity()
        if (activity != null) {
            // Closing goes through the back-press path, so any back handling the activity
            // overrides runs first.
            activity.onBackPressed()
            return BridgeResult.createSuccessResult(JSONObject(), "success")
        } else {
            return BridgeResult.createErrorResult("activity is null")
        }
    }
}
