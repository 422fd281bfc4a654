/*
 * Answers, re-checked on each call, whether BOE is on: always for a BOE build, otherwise only in
 * debug mode while the flag file exists in filesDir.
 */
package com.alvabex.network

import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.utility.GlobalContext
import java.io.File

internal object IsEnabledLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return if (GlobalContext.getBuildConfig().isBoeBuild()) true else if (SettingDebugUtils.isDebugMode()) File(
            AbsApplication.getAppContext().filesDir,
            "ttnet_boe.flag"
        ).exists() else false
    }
}
