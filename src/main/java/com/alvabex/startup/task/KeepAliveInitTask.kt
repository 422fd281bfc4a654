/*
 * Startup task that, when the privacy-audit keep-alive setting is on, initializes the audit hook
 * with the application and gives it a policy object. The policy answers the hook's questions. It
 * reports exceptions through Ensure and allows Google keep-alive interception and sticky-service
 * handling by default. It also decides whether the device brand is listed as a Google brand in
 * settings. Every method first asks its static fixer holder and uses a non-null result in place of
 * its own body.
 */
package com.alvabex.startup.task

import android.os.Build
import android.text.TextUtils
import com.bytedance.bdauditsdkbase.AntiSurvivalHook
import com.bytedance.bdauditsdkbase.AntiSurvivalPolicy
import com.bytedance.crash.Ensure
import com.bytedance.startup.Task2
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer
import java.util.Locale

class KeepAliveInitTask(async: Boolean) : Task2(async) {

    companion object {

        @Volatile
        @JvmStatic
        private var fixerHolder: IFixer? = null
    }

    private fun initKeepAlive() {
        if (fixerHolder?.fix("initKeepAlive", "()V", this, arrayOf<Any?>()) != null) return

        // init runs before setPolicy, and both calls go to the same singleton instance.
        AntiSurvivalHook.getInstance().init(GlobalContext.getApplication())
        AntiSurvivalHook.getInstance().setPolicy(KeepAliveAuditCallback())
    }

    override fun run() {
        if (fixerHolder?.fix("run", "()V", this, arrayOf<Any?>()) != null) return

        // When the setting is off, the hook is never initialized and the policy is never
        // installed.
        if (LandscapeSettings.instance.privacyAuditSettings.keepAliveEnable.get()) {
            initKeepAlive()
        }
    }

    internal class KeepAliveAuditCallback : AntiSurvivalPolicy() {

        companion object {

            @Volatile
            @JvmStatic
            private var callbackFixerHolder: IFixer? = null
        }

        override fun reportException(e: Throwable) {
            if (callbackFixerHolder?.fix(
                    "reportException",
                    "(Ljava/lang/Throwable;)V",
                    this,
                    arrayOf<Any?>(e)
                ) != null
            ) return

            Ensure.ensureNotReachHere(e, "BDAuditSDKException")
        }

        /**
         * Answers true unless the fixer supplies a value, which is then cast to Boolean.
         */
        override fun enableInterceptGoogleKeepAlive(): Boolean {
            val value = callbackFixerHolder?.fix(
                "enableInterceptGoogleKeepAlive",
                "()Z",
                this,
                arrayOf<Any?>()
            )
            return if (value != null) value.value as Boolean else true
        }

        /**
         * Ignores className and answers true for every service unless the fixer supplies a value.
         */
        override fun isHandleStickyService(className: String): Boolean {
            val value = callbackFixerHolder?.fix(
                "isHandleStickyService",
                "(Ljava/lang/String;)Z",
                this,
                arrayOf<Any?>(className)
            )
            return if (value != null) value.value as Boolean else true
        }

        /**
         * Lowercases the device brand with the default locale and compares it exactly against each
         * comma-separated entry. For example, the list "abc,xyz" with BRAND "Xyz" gives true.
         * Entries are neither trimmed nor lowercased, so " xyz" or "Xyz" in settings never match,
         * and a null BRAND gives false.
         */
        override fun isGoogle(): Boolean {
            val value1 = callbackFixerHolder?.fix("isGoogle", "()Z", this, arrayOf<Any?>())
            if (value1 != null) return value1.value as Boolean

            val brand: String = Build.BRAND ?: return false
            // Comma-separated brand list from the settings
            val brands = LandscapeSettings.instance.privacyAuditSettings.googleBrands.get()
                .split(Regex(","))
                .toTypedArray()
            for (s in brands) {
                if (TextUtils.equals(
                        s,
                        brand.toLowerCase(Locale.getDefault())
                    )
                ) return true
            }
            return false
        }
    }
}
