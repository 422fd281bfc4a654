/*
 * Refreshes the AB SDK version whenever the log header is built, routing it through
 * SettingsRegistry and writing the result both into the header and back to AppLog.
 */
package com.alvabex.base.appdata

import com.alvabex.storage.sp.SettingsRegistry
import com.veldavia.builddependencies.fixer.IFixer
import com.service.middleware.applog.IHeaderCustomTimelyCallback
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

object AbSdkVersionCallback : IHeaderCustomTimelyCallback {
    @Volatile
    private var fixer: IFixer? = null

    override fun updateHeader(json: JSONObject?) {
        val fix = fixer
        if (fix != null && fix.fix("updateHeader", "(Lorg/json/JSONObject;)V",
                this, arrayOf<Any?>(json)) != null) return
        val abSdkVersion = SettingsRegistry.getExposedVid(AppLog.getAbSDKVersion())
        // With a null header nothing is written here, but the next line still stores the exposed
        // value in AppLog.
        json?.put("ab_sdk_version", abSdkVersion)
        AppLog.setAbSDKVersion(abSdkVersion)
    }
}
