/*
 * Builds the list of Android runtime permissions to request from three flags. It returns an empty
 * list on MIUI devices outside a new user's first launch, or when the shared skip flag is set.
 */
package com.alvabex.landscape.main.specific.splash

import android.Manifest
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.landscape.main.protocol.PermissionStrategy
import com.ss.android.common.util.ToolUtils

class SplashPermissions : PermissionStrategy {

    /**
     * Lazy, so it is read once at the first getPermissionList() call and then cached.
     */
    private val askForPhoneState by lazy { AppLaunchMonitor.isNewOrUpgradeUserFirstLaunch() }
    /**
     * Both start false, so location and storage are left out unless these flags are set to true.
     */
    private var needsLocation = false
    private var needsStorage = false

    override fun getPermissionList(): List<String> {
        // Because && binds tighter than ||, this reads as (MIUI and not new-user first launch) or
        // skipPermissions. On MIUI during a new user's first launch, the code continues.
        if (ToolUtils.isMiui() && !AppLaunchMonitor.isNewUserFirstLaunch() || skipPermissions) {
            return emptyList()
        }
        // The list keeps this order: phone state, location, storage.
        val result = ArrayList<String>()
        if (askForPhoneState) {
            result.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (needsLocation) {
            result.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (needsStorage) {
            result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return result
    }

    companion object {
        /**
         * Held in the companion object, so one value is shared by all instances.
         */
        private var skipPermissions = false
    }
}
