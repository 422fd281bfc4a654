/*
 * Requests splash-screen runtime permissions at most once per instance, then passes control to the
 * snackbar callbacks. Below Android M, or when the strategy returns no permissions,
 * showPermissionDialog calls depend.onShow directly. Otherwise it builds a runnable that creates
 * an info bar, pauses trace group 10000 and asks PermissionsManager for the list. The runnable is
 * posted to the handler when READ_PHONE_STATE is missing. When that permission is held, the
 * runnable is instead deferred through depend.setOnShowAction after depend.onDismiss. Every result
 * callback dismisses the info bar; grant and deny also resume tracing and report events before
 * depend.onShow runs.
 */
package com.alvabex.landscape.main.specific.splash2

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Handler
import com.bytedance.common.utility.Logger
import com.alvabex.base.monitor.Trace2
import com.alvabex.base.utils.EventReporter
import com.alvabex.commonui.uikit.snackbar.XGSnackBar
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.framework.ui.permission.CustomPermissionsResultAction
import com.alvabex.framework.ui.permission.PermissionsManager
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.protocol.PermissionStrategy
import com.alvabex.utility.ArrayUtils
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.dependency.ServiceManager

class SplashPermissions(
    private val activity: Activity,
    private val depend: SnackBarCallbacks
) {
    /**
     * Set before the list is read, so even an empty list blocks any later request on M and above.
     */
    private var requested = false
    /**
     * Null when IMainService is unavailable; the list is then null and the request step is
     * skipped.
     */
    private val permissionStrategy: PermissionStrategy?
    private val handler = Handler()

    init {
        permissionStrategy = ServiceManager.getService(IMainService::class.java)?.createPermissionStrategy(activity)
    }

    /**
     * Pauses trace group 10000 when show is true and resumes it otherwise.
     */
    private fun onDialogShowOrDismiss(show: Boolean) {
        if (Logger.debug()) Logger.d("Launch", "Splash.onDialogShowOrDismiss: ${if (show) "show" else "dismiss"}")
        if (show) {
            Trace2.tracePauseGroup(10000)
        } else {
            Trace2.traceResumeGroup(10000)
        }
    }

    /**
     * Reports a show event and a done event for each of the three tracked permissions found in the
     * requested list. It uses the current grant state from PermissionsManager rather than the
     * callback result, so a list holding only location reports once.
     */
    private fun permissionGrantOrDeny(permissions: Array<String>) {
        if (ArrayUtils.contains(permissions, Manifest.permission.ACCESS_FINE_LOCATION)) {
            val locationPermission = PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            EventReporter.reportPermissionShow("location")
            EventReporter.reportPermissionDone("location", locationPermission)
        }
        if (ArrayUtils.contains(permissions, Manifest.permission.READ_PHONE_STATE)) {
            val phone = PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE)
            EventReporter.reportPermissionShow("telephone")
            EventReporter.reportPermissionDone("telephone", phone)
        }
        if (ArrayUtils.contains(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val writeStorage = PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EventReporter.reportPermissionShow("storage")
            EventReporter.reportPermissionDone("storage", writeStorage)
        }
    }

    fun showPermissionDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            depend.onShow()
        } else if (!requested) {
            requested = true
            // Null when either the strategy or its list is null; isNullOrEmpty then treats null
            // and empty the same way.
            val permissions = permissionStrategy?.getPermissionList()?.toTypedArray()
            if (permissions.isNullOrEmpty()) {
                depend.onShow()
            } else {
                val runnable: Runnable = object : Runnable {
                    override fun run() {
                        val helper = ServiceManager.getService(IMainService::class.java).getPermissionInfoBarHelper()
                        XGSnackBar.setBottomTabHeight(XGUIUtils.dp2Px(activity, 4f))
                        // infoBar is null when the helper is null, which makes the later dismiss
                        // and show calls do nothing.
                        val infoBar = helper?.createInfoBar(activity, permissions)
                        onDialogShowOrDismiss(true)
                        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                            activity, permissions,
                            object : CustomPermissionsResultAction() {
                                // Tracing stays paused here, and the splash continues only when
                                // the snackbar's dismiss action runs depend.onShow.
                                override fun onCustomAction(permissions: Array<String>) {
                                    if (Logger.debug()) Logger.d("Launch", "SplashActivity.onPermissionCustomAction")
                                    helper?.dismissInfoBar(infoBar)
                                    onDialogShowOrDismiss(true)
                                    depend.setOnDismissAction(object : Runnable {
                                        override fun run() {
                                            depend.onShow()
                                        }
                                    })
                                }

                                // Grant and deny finish the same way: they dismiss the bar, resume
                                // tracing, report, continue the splash and put the top activity
                                // back into full screen.
                                override fun onGranted() {
                                    if (Logger.debug()) Logger.d("Launch", "SplashActivity.onPermissionGranted")
                                    helper?.dismissInfoBar(infoBar)
                                    onDialogShowOrDismiss(false)
                                    permissionGrantOrDeny(permissions)
                                    depend.onShow()
                                    ImmersedStatusBarUtils.enterFullScreenHideNavigation(ActivityStack.getTopActivity())
                                }

                                override fun onDenied(permission: String) {
                                    if (Logger.debug()) Logger.d("Launch", "SplashActivity.onPermissionDenied")
                                    helper?.dismissInfoBar(infoBar)
                                    onDialogShowOrDismiss(false)
                                    permissionGrantOrDeny(permissions)
                                    depend.onShow()
                                    ImmersedStatusBarUtils.enterFullScreenHideNavigation(ActivityStack.getTopActivity())
                                }
                            })
                        // The info bar is shown only after the request has started, and only while
                        // READ_PHONE_STATE is still missing.
                        if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
                            infoBar?.show()
                        }
                    }
                }
                // For example, if READ_PHONE_STATE is missing, the runnable is posted to the
                // looper of the thread that built this object. If it is held, the current snackbar
                // is dismissed and the request waits until depend runs the show action.
                if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
                    handler.post(runnable)
                } else {
                    depend.onDismiss()
                    depend.setOnShowAction(runnable)
                }
            }
        }
    }
}
