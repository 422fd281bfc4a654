/*
 * Handles exit on back press. onPrivacyDeclined quits at once when the one-press flag is set;
 * otherwise it needs two calls no more than 2000 ms apart and shows a toast after the first call.
 * lastBackPressTime is the only state kept between calls. doQuit notifies the main lifecycle hook,
 * syncs cookies, cancels two notifications and sends a package-scoped exit broadcast. It then
 * saves app data, finishes the context if it is an Activity, and logs an exit event.
 */
package com.alvabex.landscape.main.specific.exit

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.webkit.CookieSyncManager
import com.bytedance.common.utility.Logger
import com.alvabex.base.appdata.BaseAppData
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.protocol.IMainHelper
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import com.ss.android.common.lib.MobClickCombiner

class ExitHandler(private val context: Context) : IMainHelper {
    private var lastBackPressTime: Long = 0
    /**
     * Read once when the object is built, so later changes to BaseAppData.sExitByOnePress do not
     * affect this instance.
     */
    private var exitByOnePress = BaseAppData.sExitByOnePress
    private var appData: BaseAppData? = BaseAppData.inst()
    override fun onPrivacyAgreed() {
    }

    override fun onPrivacyDeclined() {
        if (exitByOnePress) {
            doQuit()
        } else {
            // A second back press within two seconds quits the app
            if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                doQuit()
                // Set back to 0 so the next call starts a new window. For example, a call 1500 ms
                // after the previous one quits, while a call 2500 ms after it only shows the
                // toast.
                lastBackPressTime = 0
            } else {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtils.showToast(context, R.string.la)
            }
        }
    }

    private fun doQuit() {
        try {
            ServiceManager.getService(IMainService::class.java).getMainActivityLifeCycleHook().onQuit()
            CookieSyncManager.getInstance().sync()
        } catch (e: Throwable) {
            // ignore
        }
        // Each cleanup block catches its own errors, so a failure here does not stop the
        // broadcast, the save or the finish.
        try {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also {
                it.cancel(R.id.a30)
                it.cancel(R.id.a2z)
            }
        } catch (e: Exception) {
            // no op
        }
        val ctx: Context = context.getApplicationContext()
        sendBackPressExitBroadcast(ctx)
        appData?.saveData(context)
        (context as? Activity)?.finish()
        MobClickCombiner.onEvent(context, "app_exit", "back_key")
    }

    companion object {
        fun sendBackPressExitBroadcast(context: Context) {
            try {
                val intent = Intent("xigua.intent.action.BACK_PRESS_EXIT")
                // Setting the package limits delivery to receivers in this app.
                intent.`package` = context.getPackageName()
                context.sendBroadcast(intent)
            } catch (e: Throwable) {
                Logger.throwException(e)
            }
        }
    }
}
