/*
 * Sets up SettingsRegistry once and drives settings fetches, wiring in the version query
 * parameters, the AB SDK header callback and crash user data. fetchSettings is the entry point: it
 * lazily runs init, registers the callbacks once, attaches the listener for a single fetch, then
 * fetches at once on a background thread or, from the main thread, after cold startup on a pool
 * thread. format turns a JSONObject into key:value lines and is reused by CrashUserDataProvider.
 * Each method first offers its call to the fixer and returns early on a non-null fix result.
 */
package com.alvabex.base.appdata

import android.content.Context
import android.os.Looper
import com.bytedance.common.utility.concurrent.TTExecutors
import com.bytedance.crash.CrashType
import com.bytedance.crash.Npth
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.storage.sp.ISettingsDepend
import com.alvabex.storage.sp.ISettingsListener
import com.alvabex.storage.sp.SettingsRegistry
import com.alvabex.storage.sp.util.ISettingsLogger
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

object AppDataHelper {
    @Volatile
    private var fixer: IFixer? = null
    /**
     * Set at the start of init, so later init and ensureInit calls skip setup entirely.
     */
    private var inited = false
    /**
     * Guards initCallbacks so the interceptor, header callback and crash data provider are each
     * registered at most once.
     */
    private var settingsCallbackRegistered = false

    private fun ensureInit() {
        val fix = fixer
        if (fix != null && fix.fix("ensureInit", "()V", this, arrayOf<Any?>()) != null) return
        if (!inited) {
            // Uses init's default argument, the global application context.
            init()
        }
    }

    private fun initCallbacks() {
        val fix = fixer
        if (fix != null && fix.fix("initCallbacks", "()V", this, arrayOf<Any?>()) != null) return
        if (settingsCallbackRegistered) {
            return
        }
        // The flag is set before registering, so these three registrations are not retried even if
        // one of them throws.
        settingsCallbackRegistered = true
        SettingsRegistry.addSettingsInterceptor(AppendVersionParams())
        AppLog.registerHeaderCustomCallback(AbSdkVersionCallback)
        // Crash reports of every type get the settings snapshot built by CrashUserDataProvider.
        Npth.addAttachLongUserData(CrashUserDataProvider, CrashType.ALL)
    }

    @JvmStatic
    fun init(context: Context = GlobalContext.getApplication()) {
        val fix = fixer
        if (fix != null && fix.fix("init", "(Landroid/content/Context;)V",
                null, arrayOf<Any?>(context)) != null) return
        if (inited) {
            return
        }
        inited = true
        SettingsRegistry.debugMode = AbsApplication.getInst().isBuildDebug
        // The depend object supplies logging through ALog and performs settings GET requests via
        // NetworkUtilsCompat, with -1 as its first argument.
        SettingsRegistry.init(context, object : ISettingsDepend {
            override fun logger(): ISettingsLogger {
                return AlogSettingsLogger()
            }

            @Throws(Exception::class)
            override fun executeGet(url: String): String {
                return NetworkUtilsCompat.executeGet(-1, url)
            }
        })
    }

    @JvmStatic
    fun fetchSettings(settingsListener: ISettingsListener) {
        val fix = fixer
        if (fix != null && fix.fix("fetchSettings", "(Lcom/alvabex/storage/sp/ISettingsListener;)V",
                null, arrayOf<Any?>(settingsListener)) != null) return
        // Init and callback registration run before the listener is added, so callers need not
        // call init first.
        ensureInit()
        initCallbacks()
        SettingsRegistry.addSettingsListener(settingsListener)
        // Off the main thread fetch right away; on the main thread wait until cold startup is done.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            SettingsRegistry.fetchSettingsSync()
            // The listener stays registered only for this one blocking fetch and is removed once
            // it returns.
            SettingsRegistry.removeSettingsListener(settingsListener)
            return
        }
        // On the main thread the blocking fetch is deferred until cold startup finishes and then
        // moved to the normal executor, keeping it off the main thread; the listener is removed
        // there after the fetch.
        AppLaunchMonitor.runTaskAfterColdStartup(Runnable {
            TTExecutors.getNormalExecutor().execute {
                SettingsRegistry.fetchSettingsSync()
                SettingsRegistry.removeSettingsListener(settingsListener)
            }
        })
    }

    fun format(json: JSONObject?, function: Function3<StringBuilder, String, Any?, Unit> = { _, _, _ -> }): String {
        val fix = fixer
        if (fix != null) {
            val result: FixerResult? = fix.fix("format",
                "(Lorg/json/JSONObject;Lkotlin/jvm/functions/Function3;)Ljava/lang/String;",
                this, arrayOf<Any?>(json, function))
            if (result != null) {
                return result.value as String
            }
        }
        // A null or key-less object yields an empty string before any buffer is allocated.
        if (json == null || json.length() <= 0) {
            return ""
        }
        val sb = StringBuilder(4096)
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = json.opt(key)
            // Each entry becomes key:value, then the callback may append more, then a newline; for
            // {"a":1} with the default callback the result is "a:1\n", and a null from opt is
            // appended as the text null.
            sb.append(key).append(":").append(value?.toString())
            function(sb, key, value)
            sb.append("\n")
        }
        return sb.toString()
    }
}
