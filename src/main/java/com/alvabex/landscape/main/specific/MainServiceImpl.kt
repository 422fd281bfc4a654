/*
 * Implements IMainService: most getters hand out shared objects, and the rest holds permission and
 * privacy callbacks until their condition is met. Permission callbacks are queued until
 * doPermissionCallback marks permission ready and drains the queue. A privacy callback runs at
 * once if the privacy flag is set, goes to the live dialog if one is still reachable, or waits in
 * a list that generateNewUserPrivacyDialog moves onto the new dialog.
 */
package com.alvabex.landscape.main.specific

import android.app.Activity
import android.content.Context
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.router.RouterManager
import com.alvabex.landscape.main.protocol.IActivityLifecycleHook
import com.alvabex.landscape.main.protocol.IAppInitHelper
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.protocol.JsonEventListener
import com.alvabex.landscape.main.protocol.PermissionCallback
import com.alvabex.landscape.main.protocol.PermissionInfoBarHelper
import com.alvabex.landscape.main.protocol.PermissionStrategy
import com.alvabex.landscape.main.protocol.PrivacyCallback
import com.alvabex.landscape.main.protocol.PrivacyDialog
import com.alvabex.landscape.main.specific.command.CommandListenerProvider
import com.alvabex.landscape.main.specific.command.EventListenerFactory
import com.alvabex.landscape.main.specific.privacy.PrivacyAgreementDialog
import com.alvabex.landscape.main.specific.launch.AppInitHelperImpl
import com.alvabex.landscape.main.specific.splash.SplashPermissions
import com.alvabex.landscape.main.specific.splash2.PermissionSnackBarProvider
import java.lang.ref.WeakReference

class MainServiceImpl : IMainService {
    private var privacyDialogRef: WeakReference<PrivacyDialog>? = null
    /**
     * Ready from the start except on a new user's first launch, where it waits for
     * doPermissionCallback.
     */
    private var permissionReady = !AppLaunchMonitor.isNewUserFirstLaunch()
    private val permissionCallbacks = ArrayList<PermissionCallback>()
    private val privacyCallbacks = ArrayList<PrivacyCallback>()
    override fun getAppInitHelper(): IAppInitHelper {
        return AppInitHelperImpl
    }

    override fun getMainActivityLifeCycleHook(): IActivityLifecycleHook {
        return ActivityLifecycleHook
    }

    override fun getCommandListener(): NetworkParams.CommandListener {
        return CommandListenerProvider.get()
    }

    override fun addCommandHandlerForAppData(context: Context) {
        CommandListenerProvider.get().addEventListener(EventListenerFactory.create(context) as JsonEventListener?)
    }

    override fun createPermissionStrategy(context: Context): PermissionStrategy {
        return SplashPermissions()
    }

    /**
     * Once permission is ready, the callback fires synchronously on the caller's thread instead of
     * being stored.
     */
    override fun addPermissionCallback(callback: PermissionCallback) {
        if (permissionReady) {
            callback.onGranted()
        } else {
            permissionCallbacks.add(callback)
        }
    }

    override fun addPrivacyCallback(callback: PrivacyCallback) {
        if (isPrivacyOK()) {
            callback.onPrivacyOK()
        } else if (privacyDialogRef?.get() != null) {
            // The dialog is held only weakly; if it has been collected, the callback goes to
            // privacyCallbacks and waits for the next dialog.
            privacyDialogRef?.get()?.addCallback(callback)
        } else {
            // Held until the privacy dialog is created
            privacyCallbacks.add(callback)
        }
    }

    /**
     * Sets the flag before draining, so callbacks added later fire at once; the queue is cleared
     * after all callbacks have run.
     */
    override fun doPermissionCallback() {
        permissionReady = true
        for (callback in permissionCallbacks) {
            callback.onGranted()
        }
        permissionCallbacks.clear()
    }

    override fun generateNewUserPrivacyDialog(activity: Activity): PrivacyDialog {
        val dialog = PrivacyAgreementDialog(activity)
        for (callback in privacyCallbacks) {
            dialog.addCallback(callback)
        }
        // A weak reference keeps this long-lived service from holding the dialog, and with it the
        // activity, in memory.
        privacyDialogRef = WeakReference<PrivacyDialog>(dialog)
        privacyCallbacks.clear()
        return dialog
    }

    override fun isPrivacyOK(): Boolean =
        LandscapeSettings.instance.grSettings.privacyDialogClickKnown.get()

    override fun getPermissionInfoBarHelper(): PermissionInfoBarHelper = PermissionSnackBarProvider.INSTANCE

    override fun directToMainActivity(context: Context?, categoryName: String): Boolean {
        if (context != null) {
            // For example, categoryName "video" gives "//recommend?enter_category=video"; the name
            // is inserted without encoding.
            val params = "//recommend?enter_category=${categoryName}"
            if (RouterManager.canOpen(params)) {
                RouterManager.open(context, params)
                return true
            }
        }
        // Reached when the context is null or the router cannot open the route.
        return false
    }

}
