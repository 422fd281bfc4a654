/*
 * Implements the notification service: it starts the push SDK on request, exposes PushNotifyConfig
 * as the message config and opens the system notification settings. setNeedConfigPush arms an
 * atomic flag, and configPush consumes it with getAndSet, so each arming leads to at most one
 * PushBootstrap.startPush. That call runs on a pool thread when configPush is called from the main
 * thread. Every configPush call also registers a new account listener that hands the analytics
 * session key to FrontierClient on login. gotoNotificationSettings picks an intent by an app-data
 * switch and the SDK level, and falls back to the app details screen.
 */
package com.alvabex.push.specific

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import com.bytedance.push.p.PushBootstrap
import com.bytedance.push.frontier.FrontierClient
import com.alvabex.account.IAccountService
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.base.appdata.BaseAppData
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.base.extension.service
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.jupiter.thread.XGThreadPoolManager
import com.alvabex.push.protocol.IMessageConfig
import com.alvabex.push.protocol.INotificationService
import com.veldavia.builddependencies.log.Logger2
import com.veldavia.builddependencies.log.StackTraces
import com.ss.android.common.applog.TeaAgent
import java.util.concurrent.atomic.AtomicBoolean

internal class NotificationServiceImpl(val context: Context) : INotificationService {
    /**
     * Starts false. setNeedConfigPush sets it and configPush clears it.
     */
    private val needConfigPushFlag = AtomicBoolean()

    private val appData = BaseAppData.inst()

    /**
     * provide a loading push config task
     */
    override fun configPush() {
        // The atomic read-and-clear means that when two threads call at once, only one of them
        // starts push.
        if (needConfigPushFlag.getAndSet(false)) {
            // On the main thread, SDK startup goes to the pool so the UI thread is not blocked.
            // Callers on other threads run it inline.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // just do initial push sdk asynchronously
                XGThreadPoolManager.executeNormalTask {
                    startConfigPush()
                }
            } else {
                startConfigPush()
            }
        }
        // This registration runs whether or not the flag was armed.
        val service: IAccountService = service()
        service.iSpipeData.addAccountListener(object : OnAccountRefreshListener {
            override fun onAccountRefresh(
                    loggedIn: Boolean,
                    changed: Boolean,
                    refreshType: Int
            ) {
                if (loggedIn) {
                    // The session key is handed over only when the refresh reports a logged-in
                    // user.
                    FrontierClient.getInstance(context).setSessionKey(TeaAgent.getSessionKey())
                }
            }
        })
    }

    override fun getMessageConfig(): IMessageConfig {
        return PushNotifyConfig
    }

    override fun gotoNotificationSettings(context: Context?) {
        if (context != null) {
            try {
                val intent: Intent
                // When the app-data switch is on, the app details page is used at every SDK level.
                if (!appData.notificationSwitchDialogGoDetailSettings()) {
                    // API 26 and up take the package through the public extra key of the
                    // notification settings screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        SafeIntentUtils.putStringExtra(
                                intent,
                                "android.provider.extra.APP_PACKAGE",
                                context.packageName
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // API 21 to 25 pass the package name and uid under the older extra keys.
                        intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        SafeIntentUtils.putStringExtra(intent, "app_package", context.packageName)
                        SafeIntentUtils.putIntExtra(intent, "app_uid", context.applicationInfo.uid)
                    } else {
                        // Below API 21 there is no per-app notification screen, so the app details
                        // page is opened.
                        intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        val uri = Uri.fromParts("package", context.packageName, null)
                        intent.data = uri
                    }
                } else {
                    intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                }
                context.startActivity(intent)
            } catch (t: Throwable) {
                StackTraces.printStackTrace(t)
                try {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                } catch (throwable: Throwable) {
                    StackTraces.printStackTrace(throwable)
                }
            }
        }
    }

    override fun isNeedConfigedPush(): Boolean {
        // True while a configuration has been requested but not yet consumed.
        return needConfigPushFlag.get()
    }

    override fun setNeedConfigPush() {
        needConfigPushFlag.set(true)
    }

    /**
     * Exceptions from startPush are reported, not rethrown, and the log line runs either way.
     */
    private fun startConfigPush() {
        try {
            PushBootstrap.startPush()
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }

        Logger2.info("xg_push", "start config push")
    }
}
