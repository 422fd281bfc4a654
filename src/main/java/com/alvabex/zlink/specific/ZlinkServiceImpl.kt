/*
 * Sets up the deep-link SDK once and then drives its checks. init builds the dependency bundle
 * from the sibling adapters with auto-check turned off. If privacy is accepted, init registers a
 * foreground listener at once. Otherwise it waits for a permission grant, which runs checkZlink
 * and then registers the listener. checkZlink is gated by clipboard control and privacy, calls
 * init, and starts the async scheme check and, when a device id exists, the Huawei referrer
 * upload.
 */
package com.alvabex.zlink.specific

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.common.utility.Logger
import com.bytedance.ug.sdk.deeplink.DeepLinkApi
import com.bytedance.ug.sdk.deeplink.DeepLinkDependAbility
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork
import com.alvabex.base.helper.ClipboardControlHelper
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.protocol.PermissionCallback
import com.alvabex.utility.GlobalHandler
import com.alvabex.zlink.protocol.IZlinkService
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.common.applog.TeaAgent

class ZlinkServiceImpl : IZlinkService {
    /**
     * Set true only at the end of init; every later init call returns at once.
     */
    private var initialized = false
    private var foregroundListener: ActivityStack.OnAppBackGroundListener? = null

    // Re-checks deep links each time the app comes back to the foreground.
    private fun addAppForegroundListener() {
        foregroundListener = object : ActivityStack.OnAppBackGroundListener {
            override fun onAppBackground() {}

            override fun onAppForeground() {
                // Posting to the main handler runs checkZlink on the main thread after the
                // callback returns. If there is no main handler, the check is skipped.
                GlobalHandler.getMainHandler()?.post(object : Runnable {
                    override fun run() {
                        checkZlink()
                    }
                })
            }
        }
        ActivityStack.addAppBackGroundListener(foregroundListener)
    }

    private fun isPrivacyOk(): Boolean {
        // A missing main service counts as privacy not accepted.
        return ServiceManager.getService(IMainService::class.java)?.isPrivacyOK
            ?: false
    }

    fun checkZlink() {
        // When clipboard control returns true, the whole check is skipped, including the scheme
        // check.
        if (ClipboardControlHelper.clipboardControl()) {
            return
        }
        if (!isPrivacyOk()) {
            return
        }
        init()
        DeepLinkApi.checkSchemeAsync()
        val deviceId = TeaAgent.getServerDeviceId()
        // The Huawei referrer upload needs a non-empty server device id; null or empty skips only
        // this step.
        if (deviceId?.isNotEmpty() == true) {
            val activity = ActivityStack.getTopActivity()
                ?: AbsApplication.getInst().applicationContext
            DeepLinkApi.referrerAndUploadForHuaWeiAsync(activity, true)
        }
    }

    override fun init() {
        if (initialized) return
        // Auto-check is turned off; here, checks are started through checkZlink.
        val ability = DeepLinkDependAbility.Builder()
            .withApplication(AbsApplication.getInst())
            .withAutoCheck(false)
            .withDeepLinkDepend(DeepLinkDependImpl())
            .withService(IExecutor::class.java, ZlinkExecutor())
            .withService(INetwork::class.java, NetworkImpl())
            .withCallBackForAppLink(SchemeCallback())
            .withCallbackForHost(ConfirmedPrivacyCallback)
            .build()
        DeepLinkApi.init(ability)
        if (isPrivacyOk()) {
            Logger.d("xg_zlink", "privacy is Ok")
            addAppForegroundListener()
        } else {
            Logger.d("xg_zlink", "privacy is not Ok")
            ServiceManager.getService(IMainService::class.java).addPermissionCallback(object :
                PermissionCallback {
                override fun onGranted() {
                    Logger.d("xg_zlink", "privacy Ok callback")
                    // Runs one check immediately on grant, then listens for later returns to the
                    // foreground.
                    checkZlink()
                    addAppForegroundListener()
                }
            })
        }
        initialized = true
    }

    // Replays the intent saved by AppLinkActivity, then clears it.
    override fun startSavedIntent(context: Context?) {
        val savedIntent = AppLinkActivity.savedIntent
        if (savedIntent != null && context != null) {
            // The saved intent is cleared before startActivity, so a later call does not replay
            // it.
            AppLinkActivity.savedIntent = null
            val intent = Intent(context, AppLinkActivity::class.java)
            val extras = SafeIntentUtils.getExtras(savedIntent)
            SafeIntentUtils.putExtras(intent, extras ?: Bundle())
            intent.setDataAndType(savedIntent.data, savedIntent.type)
            intent.clipData = savedIntent.clipData
            intent.action = savedIntent.action
            intent.flags = savedIntent.flags
            context.startActivity(intent)
        }
    }
}
