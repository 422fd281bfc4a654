/*
 * Lets web pages call app functions through a JS bridge. Each @BridgeMethod function gets the
 * page's bridge context and its parameters. getAppInfo is SYNC and returns its BridgeResult
 * directly; the async methods report through bridgeContext.callback, either at once or later from
 * a listener object holding that context (FetchCallback, ThirdAuthListener or the two alert button
 * listeners). getAppInfo builds its payload with addAppInfo, which picks the identifiers to expose
 * from the page URL and a per-host config. thirdAuth sets the shared flag
 * LoginParams.sLogoutJsbridgeAuth, and ThirdAuthListener clears it in each of its three outcomes.
 */
package com.alvabex.landscape.browser.specific.js_bridge.app

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.js.spec.d
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.alvabex.account.IAccountService
import com.alvabex.account.ISpipeData
import com.alvabex.account.constants.LoginParams
import com.alvabex.account.protocol.IAuthListener
import com.alvabex.base.extension.service
import com.alvabex.base.model.JsConfigItem
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.jupiter.FrequentFunctionCache
import com.alvabex.landscape.browser.specific.js_bridge.JsConfigHelper
import com.alvabex.landscape.browser.specific.js_bridge.NetRequestBridge
import com.alvabex.landscape.browser.specific.js_bridge.NetRequestListener
import com.alvabex.landscape.browser.specific.js_bridge.UrlSafetyChecker
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.common.AppContext
import com.ss.android.common.applog.AppLog
import java.util.Timer
import java.util.TimerTask
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AppBridge {

    /**
     * A non-zero cached height is reused only while BaseApplication.sFrequentFunctionOptEnable is
     * on; otherwise the height is read again from UIUtils and stored in the cache. A zero cache
     * value counts as not cached, so a real height of 0 is re-read on every call.
     */
    private fun getStatusBarHeight(context: Context): Int {
        // The post-increment logs the count from before this call, so the first call logs 0.
        Logger.v("immersive_fps_opt", "getStatusBarHeight count" + FrequentFunctionCache.callCount++)
        return if (BaseApplication.sFrequentFunctionOptEnable && FrequentFunctionCache.statusBarHeight != 0) {
            FrequentFunctionCache.statusBarHeight
        } else {
            FrequentFunctionCache.statusBarHeight = UIUtils.getStatusBarHeight(context)
            FrequentFunctionCache.statusBarHeight
        }
    }

    /**
     * Writes the fields into json in place; with a null json nothing is written, but the lookups
     * still run. For example, an unsafe URL whose config infoList is ["device_id"] gets device_id
     * (if the server id is non-empty) but never user_id. An unsafe URL with no config gets neither
     * id.
     */
    private fun addAppInfo(json: JSONObject?, config: JsConfigItem?, isSafeUrl: Boolean) {
        val appContext: AppContext = AbsApplication.getInst() as AppContext
        json?.run {
            put("appName", appContext.appName)
            put("aid", appContext.aid)
        }
        // The custom version from AppLog wins; appContext.version is used only when it is empty.
        var version = AppLog.getCustomVersion()
        if (StringUtils.isEmpty(version)) {
            version = appContext.version
        }
        json?.put("os_version", Build.VERSION.RELEASE)
        json?.put("device_moddle", Build.MODEL)
        json?.put("appVersion", version)
        json?.put("versionCode", appContext.versionCode)
        json?.put("updateVersionCode", appContext.updateVersionCode)
        json?.put("netType", NetworkUtils.getNetworkAccessType(appContext.context))
        // Sent as 1 or 0 rather than a boolean, and 1 if either screen check matches.
        var concaveScreenParam = 0
        if (XGUIUtils.isConcaveScreen(appContext.context) || XGUIUtils.isXiaomiConcaveScreen()) {
            concaveScreenParam = 1
        }
        json?.put("isConcaveScreen", concaveScreenParam)
        json?.put("statusBarHeight", getStatusBarHeight(appContext.context))
        json?.put("channel", appContext.channel)
        json?.put("accessibilityEnabled", if (AccessibilityUtils.isAccessibilityEnabled(appContext.context)) 1 else 0)
        // Safe urls get both ids; other pages only what their config lists
        var isValidDeviceID = false
        var isValidUserID = false
        if (isSafeUrl) {
            isValidDeviceID = true
            isValidUserID = true
        } else if (config != null) {
            isValidDeviceID = config.infoList.contains("device_id")
            isValidUserID = config.infoList.contains("user_id")
        }
        val deviceID = AppLog.getServerDeviceId()
        // The device id is added only when allowed and non-empty, so the key may be absent
        // altogether.
        if (isValidDeviceID && !StringUtils.isEmpty(deviceID)) {
            json?.put("device_id", deviceID)
        }
        val accountService = ServiceManager.getService(IAccountService::class.java)
        val spipeData: ISpipeData = accountService.getISpipeData()
        // user_id needs both a logged-in account and permission for this page.
        if (spipeData.isLogin && isValidUserID) {
            json?.put("user_id", spipeData.userId)
        }
        // The config's callList and infoList are echoed back only when Logger.debug() is on, so
        // the config applied to a page can be inspected.
        if (config != null && Logger.debug()) {
            json?.run {
                val jsConfigArray = JSONArray()
                config.callList.forEach {
                    jsConfigArray.put(it)
                }
                put("callList", jsConfigArray)
            }
            json?.run {
                val jsConfigArray = JSONArray()
                config.infoList.forEach {
                    jsConfigArray.put(it)
                }
                put("infoList", jsConfigArray)
            }
        }
    }

    /**
     * A null context returns without any callback. Otherwise the request runs in NetRequestBridge,
     * and FetchCallback reports the result later.
     */
    @BridgeMethod(value = "app.fetch", sync = "ASYNC", privilege = "private")
    fun fetch(@BridgeContext bridgeContext: IBridgeContext?, @BridgeParam("__all_params__") params: JSONObject) {
        if (bridgeContext == null) {
            return
        }
        // optBoolean gives false when the key is missing, so the response is passed back unencoded
        // by default.
        val isNeedResponseDecode = params.optBoolean("isNeedResponseDecode")
        // Taken before the request starts, so FetchCallback can report native_start and native_end
        // around the whole native round trip.
        val startTime = System.currentTimeMillis()
        NetRequestBridge.startNetRequest(
            params,
            FetchCallback(startTime, isNeedResponseDecode, bridgeContext)
        )
    }

    /**
     * SYNC, so the result is returned to the page rather than sent through callback.
     */
    @BridgeMethod(value = "app.getAppInfo", sync = "SYNC", privilege = "private")
    fun getAppInfo(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject?
    ): BridgeResult {
        // The activity is required because JsConfigHelper is obtained from it as a Context;
        // without one an error result is returned.
        val context = (bridgeContext.activity ?: return BridgeResult.createErrorResult("bridgeContext is null")) as Context
        val manager: JsConfigHelper = JsConfigHelper.getInstance(context)
        var clientId: String? = ""
        if (params != null) {
            // client_id takes precedence over clientID. If neither key exists, optString yields
            // "", and with null params clientId also stays "".
            if (params.has("client_id")) {
                clientId = params.optString("client_id")
            } else {
                clientId = params.optString("clientID")
            }
        }
        var url: String?
        val webView = (bridgeContext as d).webView
        // The URL comes from webView when present, otherwise from iWebView; if both give null, an
        // error result is returned.
        url = if (webView != null) {
            webView.url
        } else {
            bridgeContext.iWebView?.c()
        }
        if (url == null) {
            return BridgeResult.createErrorResult("webView is null")
        }
        var host: String? = null
        // If parsing throws, host stays null and getConfig is still called with a null host.
        try {
            val uri: Uri = Uri.parse(url)
            host = uri.host
        } catch (e: Exception) {
        }
        val config: JsConfigItem? = manager.getConfig(host, clientId)
        val json = JSONObject()
        // If addAppInfo throws, the fields written so far are still returned as a success.
        try {
            // The safety check is made on the full URL, not just the host.
            addAppInfo(json, config, UrlSafetyChecker.isSafeDomain(url))
        } catch (e: Exception) {
        }
        return BridgeResult.createSuccessResult(json, "success")
    }

    @BridgeMethod(value = "app.toast", sync = "ASYNC", privilege = "private")
    fun toast(@BridgeContext bridgeContext: IBridgeContext, @BridgeParam("__all_params__") params: JSONObject?) {
        val activity = bridgeContext.activity
        // Each validation failure sends an error callback and returns, so the page always gets
        // exactly one reply.
        if (activity == null || params == null) {
            bridgeContext.callback(
                BridgeResult.createErrorResult(
                    "activity or params is null",
                    JSONObject()
                )
            )
            return
        }
        val text = params.optString("text")
        if (StringUtils.isEmpty(text)) {
            bridgeContext.callback(
                BridgeResult.createErrorResult(
                    "toast text is null",
                    JSONObject()
                )
            )
            return
        }
        // The delay is in milliseconds. Timer runs its task on its own thread, and cancelling it
        // after the toast ends that thread.
        if (params.has("delay")) {
            val delay = params.optLong("delay")
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    ToastTask(activity, Toast.LENGTH_SHORT, text).run()
                    timer.cancel()
                }
            }, delay)
        } else {
            UIUtils.displayToast(activity, Toast.LENGTH_SHORT, text)
        }
        // Sent right away, so with a delay the page gets success before the toast appears.
        bridgeContext.callback(BridgeResult.createSuccessResult(JSONObject(), "success"))
    }

    /**
     * params is ignored; success is reported as soon as loginOut returns.
     */
    @BridgeMethod(value = "app.logout", sync = "ASYNC", privilege = "private")
    fun logout(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject?
    ) {
        val accountService = service(IAccountService::class.java)
        accountService.loginOut()
        bridgeContext.callback(BridgeResult.createSuccessResult(JSONObject(), "success"))
    }

    @BridgeMethod(value = "app.thirdAuth", sync = "ASYNC", privilege = "private")
    fun thirdAuth(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject?
    ) {
        if (params == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("param is null"))
            return
        }
        if (bridgeContext.activity == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("activity is null"))
            return
        }
        // Set before the authorization activity starts; every ThirdAuthListener outcome sets it
        // back to false.
        LoginParams.sLogoutJsbridgeAuth = true
        val activity: Activity? = bridgeContext.activity
        val platform = params.optString("platform")
        val service: IAccountService = ServiceManager.getService(IAccountService::class.java)
        val iSpipe = service.iSpipeData
        // platformAppId is null if iSpipeData is null or has no id for the platform; it is
        // replaced by "" for the listener.
        val platformAppId = iSpipe?.getThirdPlatformId(platform)
        val securityAuthCallBack = ThirdAuthListener(bridgeContext, platformAppId ?: "", platform)
        // The callback is registered before the activity starts, so the authorization activity can
        // report back to this page.
        service.setAuthorizeActivityOutsideCallBack(securityAuthCallBack)
        val intent = Intent(activity, service.authorizeActivityClass)
        SafeIntentUtils.putStringExtra(intent, "platform", platform)
        activity!!.startActivity(intent)
    }

    /**
     * Shares its JSON object with AlertConfirmListener, so the page's dialog result has code 0 for
     * cancel or code 1 for confirm.
     */
    class AlertCancelListener(
        private val params: JSONObject,
        private val bridgeContext: IBridgeContext
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            params.put("code", 0)
            bridgeContext.callback(BridgeResult.createSuccessResult(params, "success"))
        }
    }

    class AlertConfirmListener(
        private val params: JSONObject,
        private val bridgeContext: IBridgeContext
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            params.put("code", 1)
            bridgeContext.callback(BridgeResult.createSuccessResult(params, "success"))
        }
    }

    /**
     * Wraps UIUtils.displayToast as a TimerTask; toast() calls run() directly from inside its own
     * timer task.
     */
    class ToastTask(
        private val activity: Activity?,
        private val duration: Int,
        private val text: String?
    ) : TimerTask() {
        override fun run() {
            UIUtils.displayToast(activity, duration, text)
        }
    }

    /**
     * Carries the start time, the encode choice and the page context from fetch to the moment the
     * network result arrives.
     */
    class FetchCallback(
        private val startTime: Long,
        private val isNeedResponseDecode: Boolean,
        private val bridgeContext: IBridgeContext
    ) : NetRequestListener {
        override fun onSuccess(response: String?) {
            val resultJson = JSONObject()
            try {
                resultJson.put("native_start", startTime)
                resultJson.put("native_end", System.currentTimeMillis())
                // When isNeedResponseDecode is set, the response is percent-encoded with
                // Uri.encode before it is returned.
                resultJson.put("response", if (isNeedResponseDecode) Uri.encode(response) else response)
                resultJson.put("status", 200)
                // code is 0 for a null or empty body and 1 otherwise; status is fixed at 200 on
                // this path.
                resultJson.put("code", if (StringUtils.isEmpty(response)) 0 else 1)
                bridgeContext.callback(BridgeResult.createSuccessResult(resultJson, "success"))
            } catch (e: JSONException) {
            }
        }

        override fun onError(error: Throwable?) {}
    }

    /**
     * Each outcome first clears LoginParams.sLogoutJsbridgeAuth and then sends exactly one reply
     * to the page.
     */
    class ThirdAuthListener(
        private val bridgeContext: IBridgeContext,
        private val platformAppId: String,
        private val platform: String
    ) : IAuthListener {
        override fun onCancel() {
            LoginParams.sLogoutJsbridgeAuth = false
            bridgeContext.callback(BridgeResult.createErrorResult("cancel"))
        }

        override fun onError(errCode: Int) {
            try {
                LoginParams.sLogoutJsbridgeAuth = false
                val json = JSONObject()
                json.put("errorCode", errCode)
                bridgeContext.callback(BridgeResult.createErrorResult("error", json))
            } catch (e: JSONException) {
            }
        }

        /**
         * The page receives code, access_token, expires_in, platform_app_id and platform, with
         * platform_app_id possibly "".
         */
        override fun onComplete(accessToken: String, expiresTime: String, authCode: String) {
            try {
                LoginParams.sLogoutJsbridgeAuth = false
                val json = JSONObject()
                json.put("code", authCode)
                json.put("access_token", accessToken)
                json.put("expires_in", expiresTime)
                json.put("platform_app_id", platformAppId)
                json.put("platform", platform)
                bridgeContext.callback(BridgeResult.createSuccessResult(json, "success"))
            } catch (e: JSONException) {
            }
        }
    }

    @BridgeMethod(value = "app.alert", sync = "ASYNC", privilege = "private")
    fun alert(@BridgeContext bridgeContext: IBridgeContext, @BridgeParam("__all_params__") params: JSONObject?) {
        // The elvis branch returns the Unit result of callback, ending the method after the error
        // reply.
        val activity = bridgeContext.activity ?: return  bridgeContext.callback(
                BridgeResult.createErrorResult(
                    "activity is null"
                )
            )
        if (params == null) {
            return bridgeContext.callback(BridgeResult.createErrorResult("params is null"))
        }
        // All four keys are required, since org.json getString throws when one is missing.
        val title = params.getString("title")
        val message = params.getString("message")
        val confirmBtnText = params.getString("confirm_text")
        val cancelBtnText = params.getString("cancel_text")
        val resultJson = JSONObject()
        // Nothing is sent to the page until a button is clicked; the reply then comes from the
        // matching listener.
        LandscapeDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .addButton(3, cancelBtnText, AlertCancelListener(resultJson, bridgeContext))
            .addButton(2, confirmBtnText, AlertConfirmListener(resultJson, bridgeContext))
            .create()
            .show()
    }
}
