/*
 * Implements ISchemaService mostly with fixed default answers. Each method with a body first asks
 * the companion fixer and, if it gets a non-null result, casts result.value to the method's return
 * type and returns it. Without such a result, the start and startDp overloads, isFromPush,
 * isFromSkip and isSchemaActivity return false, and the entrance getters return "unknown".
 * getPopWindowTab returns an empty string, and the intent, component, scheme-conversion and
 * tab-event lookups return null. Only init, getCustomScheme, isSelfScheme and isAppInstalled
 * delegate elsewhere, and isAdsOptEnable defaults to true; the empty-bodied methods never consult
 * the fixer.
 */
package com.alvabex.schema.impl

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alvabex.framework.entity.schema.SwitchTabEvent
import com.alvabex.router.IRouterConfig
import com.alvabex.router.RouterManager
import com.alvabex.schema.protocol.ISchemaService
import com.alvabex.schema.service.scheme.SchemeInstallChecker
import com.alvabex.schema.service.scheme.SchemeUtils
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class SchemaServiceImpl : ISchemaService {

    /**
     * The fixer sits in the companion, so one hook serves every instance; `this` is still passed
     * to fix, which lets the hook see the calling instance.
     */
    companion object {
        // Hotfix hook; a non-null fix result replaces the method's own behavior.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Empty body: no fixer check and no effect, so url, timeout, ban and hookData are ignored.
     */
    override fun padStartHomePageWithCheckBan(context: Context?, url: String?, timeout: Long, ban: String?, hookData: JSONObject?) {}

    override fun updateUnknownSchemaConfigs() {}

    override fun startDp(context: Context?, scheme: String?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            // The second argument is the JVM method descriptor: parameter types go in parentheses,
            // then the return type, with Z meaning boolean, so here the descriptor reads (Context,
            // String) returning boolean.
            val result = fixer.fix(
                "startDp",
                "(Landroid/content/Context;Ljava/lang/String;)Z",
                this,
                arrayOf<Any?>(context, scheme)
            )
            if (result != null) {
                // value is cast to Boolean, so a hook that answers this method must supply a
                // Boolean.
                return result.value as Boolean
            }
        }
        // Without a hook result, nothing is opened and false is reported.
        return false
    }

    /**
     * delay only reaches the hook; the default path ignores it.
     */
    override fun start(context: Context?, scheme: String?, delay: Long): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            // The trailing J marks the long delay, which tells this overload apart from the
            // two-argument start in the hook's lookup.
            val result = fixer.fix(
                "start",
                "(Landroid/content/Context;Ljava/lang/String;J)Z",
                this,
                arrayOf<Any?>(context, scheme, delay)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return false
    }

    override fun start(context: Context?, scheme: String?, source: String?, hasModules: Boolean): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            // Here Z appears twice: once inside the parentheses for hasModules and once after them
            // for the boolean return.
            val result = fixer.fix(
                "start",
                "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Z)Z",
                this,
                arrayOf<Any?>(context, scheme, source, hasModules)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return false
    }

    /**
     * source only reaches the hook; the default result is false.
     */
    override fun start(context: Context?, scheme: String?, source: String?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "start",
                "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Z",
                this,
                arrayOf<Any?>(context, scheme, source)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return false
    }

    /**
     * Same name as the other start overloads; only the descriptor passed to fix distinguishes them
     * for the hook.
     */
    override fun start(context: Context?, scheme: String?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "start",
                "(Landroid/content/Context;Ljava/lang/String;)Z",
                this,
                arrayOf<Any?>(context, scheme)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return false
    }

    /**
     * This overload has five parameters, so its descriptor lists two Strings and a J after Context
     * and the scheme String.
     */
    override fun start(context: Context?, scheme: String?, source: String?, entrance: String?, delay: Long): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "start",
                "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J)Z",
                this,
                arrayOf<Any?>(context, scheme, source, entrance, delay)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return false
    }

    override fun startHomePageWithCheckBan(context: Context?, url: String?, timeout: Long, ban: String?) {}

    /**
     * Takes no arguments, so fix gets an empty array and the descriptor ()Z.
     */
    override fun isFromPush(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "isFromPush",
                "()Z",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return false
    }

    override fun isFromSkip(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "isFromSkip",
                "()Z",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return false
    }

    /**
     * No-op: no flag is stored, so isFromPush and isFromSkip keep returning false unless the hook
     * answers.
     */
    override fun resetIsFromSkipFlag() {}

    override fun resetIsFromPushFlag() {}

    override fun getFirstEntrance(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getFirstEntrance",
                "()Ljava/lang/String;",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                // The cast is to a nullable String, so a hook value of null is returned as null
                // rather than replaced by "unknown".
                return result.value as String?
            }
        }
        // The default is the non-null string "unknown", never null.
        return "unknown"
    }

    override fun getLastEntrance(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getLastEntrance",
                "()Ljava/lang/String;",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                return result.value as String?
            }
        }
        return "unknown"
    }

    override fun tryConvertScheme(scheme: String?): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "tryConvertScheme",
                "(Ljava/lang/String;)Ljava/lang/String;",
                this,
                arrayOf<Any?>(scheme)
            )
            if (result != null) {
                return result.value as String?
            }
        }
        // null is the default, so without a hook no scheme is ever converted.
        return null
    }

    override fun getCustomScheme(): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getCustomScheme",
                "()Ljava/lang/String;",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                return result.value as String?
            }
        }
        // Without a hook result, the answer comes straight from SchemeUtils.
        return SchemeUtils.getCustomScheme()
    }

    override fun isSelfScheme(scheme: String?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "isSelfScheme",
                "(Ljava/lang/String;)Z",
                this,
                arrayOf<Any?>(scheme)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Also delegates to SchemeUtils, passing scheme unchanged, including null.
        return SchemeUtils.isSelfScheme(scheme)
    }

    override fun handleWebviewBrowser(context: Context?, uri: Uri?): Intent? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "handleWebviewBrowser",
                "(Landroid/content/Context;Landroid/net/Uri;)Landroid/content/Intent;",
                this,
                arrayOf<Any?>(context, uri)
            )
            if (result != null) {
                // Without a hook the method returns no intent, so callers get null for every uri.
                return result.value as Intent?
            }
        }
        return null
    }

    /**
     * Returns Unit, so the early return and reaching the end have the same visible effect; the
     * activity is not read on the default path.
     */
    override fun saveEntrance(activity: Activity) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "saveEntrance",
                "(Landroid/app/Activity;)V",
                this,
                arrayOf<Any?>(activity)
            ) != null
        ) return
    }

    override fun getSchemaComponentName(activity: Activity?): ComponentName? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getSchemaComponentName",
                "(Landroid/app/Activity;)Landroid/content/ComponentName;",
                this,
                arrayOf<Any?>(activity)
            )
            if (result != null) {
                return result.value as ComponentName?
            }
        }
        // The default is null, meaning no component name for any activity.
        return null
    }

    override fun isSchemaActivity(activity: Activity?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "isSchemaActivity",
                "(Landroid/app/Activity;)Z",
                this,
                arrayOf<Any?>(activity)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Every activity, including null, counts as not a schema activity by default.
        return false
    }

    override fun getSchemaIntent(context: Context?): Intent? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getSchemaIntent",
                "(Landroid/content/Context;)Landroid/content/Intent;",
                this,
                arrayOf<Any?>(context)
            )
            if (result != null) {
                return result.value as Intent?
            }
        }
        // The default is null for every context.
        return null
    }

    /**
     * Empty body: no fixer check and no effect.
     */
    override fun tryReportCost() {}

    /**
     * Ignores the bundle and uri entirely; nothing is started.
     */
    override fun startSavedIntent(context: Context?, intent: Bundle?, uri: Uri?) {}

    override fun handleBrowserActivityIntentBundle(intent: Intent?, uri: Uri?) {}

    /**
     * Default is "" rather than null, so callers get a non-null, empty tab name.
     */
    override fun getPopWindowTab(url: String?): String? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getPopWindowTab",
                "(Ljava/lang/String;)Ljava/lang/String;",
                this,
                arrayOf<Any?>(url)
            )
            if (result != null) {
                return result.value as String?
            }
        }
        return ""
    }

    override fun init(debug: Boolean, appContext: Context, routerConfig: IRouterConfig) {
        val fixer = __fixer_ly06__
        // The descriptor begins with Z because the first parameter, debug, is a boolean.
        if (fixer != null && fixer.fix(
                "init",
                "(ZLandroid/content/Context;Lcom/alvabex/router/IRouterConfig;)V",
                this,
                arrayOf<Any?>(debug, appContext, routerConfig)
            ) != null
        ) return
        // All three arguments pass to RouterManager.init unchanged; this is the only place this
        // class sets up the router.
        RouterManager.init(debug, appContext, routerConfig)
    }

    override fun getChangeCategoryEvent(url: String?): SwitchTabEvent? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getChangeCategoryEvent",
                "(Ljava/lang/String;)Lcom/alvabex/framework/entity/schema/SwitchTabEvent;",
                this,
                arrayOf<Any?>(url)
            )
            if (result != null) {
                return result.value as SwitchTabEvent?
            }
        }
        return null
    }

    override fun isAppInstalled(context: Context?, scheme: String?, packageName: String?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "isAppInstalled",
                "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Z",
                this,
                arrayOf<Any?>(context, scheme, packageName)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Without a hook result, the check goes to SchemeInstallChecker with the same three
        // arguments, nulls included.
        return SchemeInstallChecker.isAppInstalled(context, scheme, packageName)
    }

    override fun isAdsOptEnable(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isAdsOptEnable", "()Z", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Boolean
            }
        }
        // The only Boolean method here whose default is true instead of false.
        return true
    }
}
