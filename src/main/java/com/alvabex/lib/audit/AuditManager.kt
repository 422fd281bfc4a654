/*
 * Stores the sticky-service whitelist in a lateinit field, then starts the StickyServiceHook
 * singleton.
 */
package com.alvabex.lib.audit

import android.app.Application
import com.alvabex.lib.audit.core.StickyServiceHook

object AuditManager {

    lateinit var config: StickyServiceWhitelist

    fun init(application: Application, config: StickyServiceWhitelist) {
        this.config = config
        StickyServiceHook.getInstance().init()
    }
}
