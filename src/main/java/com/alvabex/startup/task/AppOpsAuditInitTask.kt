/*
 * Startup task that initializes AuditManager, but only on devices whose manufacturer contains
 * "xiaomi" and that run API 29 or higher.
 */
package com.alvabex.startup.task

import android.os.Build
import com.bytedance.startup.Task2
import com.alvabex.lib.audit.AuditManager
import com.ss.android.article.base.app.BaseApplication

class AppOpsAuditInitTask internal constructor(
    isBehindMainLooper: Boolean
) : Task2(isBehindMainLooper) {
    override fun run() {
        // The ignoreCase flag lets "Xiaomi" and "XIAOMI" match as well.
        if (!Build.MANUFACTURER.contains("xiaomi", true)) return
        // API 29 is Android 10.
        if (Build.VERSION.SDK_INT < 29) return
        AuditManager.init(BaseApplication.getInst(), StickyServicesProvider())
    }

}
