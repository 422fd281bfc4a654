/*
 * Shows short text toasts, either as a SystemToast or as a WindowManagerToast, which needs an
 * Activity. The many showToast overloads turn resource ids into text and drawables and funnel into
 * the two Drawable overloads. Those ignore empty text and repost themselves to the main thread
 * when called from elsewhere. They store the toast they show in currentToastRef so
 * tryCancelCurrent can cancel it. getActivityOrNull supplies the Activity and falls back to the
 * externally set activitySupplier. Every method first offers its call to the IFixer in
 * __fixer_ly06__ and returns early on a non-null result.
 */
package com.alvabex.commonui.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.uikit.toast.BaseToast
import com.alvabex.commonui.uikit.toast.SystemToast
import com.alvabex.commonui.uikit.toast.WindowManagerToast
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import java.lang.ref.SoftReference
import java.util.Locale

object ToastUtils {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * Lower-case manufacturer names that areSystemToastMobilePhone compares with
     * Build.MANUFACTURER.
     */
    private val passList: ArrayList<String> =
        arrayListOf("xiaomi", "oneplus", "oppo", "vivo")
    /**
     * Soft reference to the most recent toast; each new toast overwrites it. The garbage collector
     * may clear it under memory pressure, after which tryCancelCurrent cancels nothing.
     */
    private var currentToastRef: SoftReference<BaseToast>? = null
    /**
     * Asks NotificationManagerCompat whether the app may post notifications. Any exception goes to
     * Logger.throwException, and if that returns, the result stays false. A false result steers
     * the caller toward WindowManagerToast below API 29.
     */
    private fun areNotificationsEnabled(context: Context): Boolean {
        var bool = false
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "areNotificationsEnabled",
                "(Landroid/content/Context;)Z",
                this,
                arrayOf<Any?>(context)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        val compat = NotificationManagerCompat.from(context)
        try {
            bool = compat.areNotificationsEnabled()
        } catch (e: Exception) {
            Logger.throwException(e)
        }
        return bool
    }

    /**
     * Lowercases Build.MANUFACTURER with Locale.CHINA before the lookup, so a mixed-case value
     * still matches its entry. A null manufacturer gives false.
     */
    private fun areSystemToastMobilePhone(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "areSystemToastMobilePhone",
                "()Z",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return Build.MANUFACTURER?.lowercase(Locale.CHINA)?.let {
            // This return leaves the whole function, so this one entry counts only from API 21
            // onward.
            if (it == "oppo" && Build.VERSION.SDK_INT < 21) return false
            passList.contains(it)
        } ?: false
    }

    /**
     * Lets the host app provide an Activity when the given Context cannot be cast to one.
     */
    interface ActivitySupplier {
        public fun getActivity(): Activity?
    }

    /**
     * Set from outside and read only as the last fallback in getActivityOrNull. If it is null,
     * calls with a non-Activity context that need WindowManagerToast show nothing.
     */
    @JvmField
    var activitySupplier: ActivitySupplier? = null

    /**
     * Show a toast.
     */
    @JvmStatic
    fun showToast(context: Context?, resId: Int) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;I)V",
                null,
                arrayOf<Any?>(context, resId)
            ) != null
        ) {
            return
        }
        showToast(context, resId, -1, 0)
    }

    /**
     * Show a toast.
     */
    @JvmStatic
    fun showToast(context: Context?, resId: Int, layoutId: Int) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;II)V",
                null,
                arrayOf<Any?>(context, resId, layoutId)
            ) != null
        ) {
            return
        }
        showToast(context, resId, layoutId, 0)
    }

    /**
     * Show a toast.
     */
    @JvmStatic
    fun showToast(context: Context?, resId: Int, layoutId: Int, @DrawableRes iconId: Int) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;III)V",
                null,
                arrayOf<Any?>(context, resId, layoutId, iconId)
            ) != null
        ) {
            return
        }
        // A null context gives null text, which the core overload drops as empty. iconId 0 means
        // no icon and skips the drawable lookup.
        showToast(context, context?.getString(resId), layoutId, if (iconId != 0) context?.let { XGContextCompat.getDrawable(it, iconId) } else null)
    }

    /**
     * Show a toast.
     */
    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;Ljava/lang/CharSequence;)V",
                null,
                arrayOf<Any?>(context, text)
            ) != null
        ) {
            return
        }
        // -1 is the layoutId default that the short overloads share.
        showToast(context, text, -1, 0)
    }

    /**
     * Show a toast.
     */
    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?, layoutId: Int) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;Ljava/lang/CharSequence;I)V",
                null,
                arrayOf<Any?>(context, text, layoutId)
            ) != null
        ) {
            return
        }
        showToast(context, text, layoutId, 0)
    }

    /**
     * Show a toast.
     */
    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?, layoutId: Int, @DrawableRes iconId: Int) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;Ljava/lang/CharSequence;II)V",
                null,
                arrayOf<Any?>(context, text, layoutId, iconId)
            ) != null
        ) {
            return
        }
        showToast(context, text, layoutId, if (iconId != 0) context?.let { XGContextCompat.getDrawable(it, iconId) } else null)
    }

    /**
     * Show a toast.
     */
    @JvmStatic
    fun showToast(
        context: Context?, text: CharSequence?, layoutId: Int, @DrawableRes iconId: Int,
        toastShouldShowOnlyOnBgChange: Boolean
    ) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;Ljava/lang/CharSequence;IIZ)V",
                null,
                arrayOf<Any?>(context, text, layoutId, iconId, toastShouldShowOnlyOnBgChange)
            ) != null
        ) {
            return
        }
        showToast(
            context, text, layoutId,
            if (iconId != 0) context?.let { XGContextCompat.getDrawable(it, iconId) } else null,
            toastShouldShowOnlyOnBgChange
        )
    }

    /**
     * Show a toast.
     *
     * @param    text    The text to show. Can be formatted text.
     */
    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?, layoutId: Int,
                  icon: Drawable?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;Ljava/lang/CharSequence;ILandroid/graphics/drawable/Drawable;)V",
                null,
                arrayOf<Any?>(context, text, layoutId, icon)
            ) != null
        ) {
            return
        }
        // Null or empty text stops here, which is also why text!! below cannot fail.
        if (TextUtils.isEmpty(text)) {
            return
        }
        // Calls from other threads re-enter this same overload through the main handler, so the
        // fixer is consulted again and the toast is built on the UI thread.
        if (!UIUtils.isInUIThread()) {
            GlobalHandler.getMainHandler().post { showToast(context, text, layoutId, icon) }
            return
        }
        (context?.applicationContext ?: getActivityOrNull(context))?.let {
            // The application context is preferred. getActivityOrNull runs here only when context
            // is null or has no application context, and a null from both skips the toast.
            val finalToast: BaseToast
            // Below Android 10 a system toast needs notifications enabled or a vendor from passList
            if (!(Build.VERSION.SDK_INT < 29 && !areNotificationsEnabled(it) && !areSystemToastMobilePhone())) {
                finalToast = SystemToast.makeText(it, text!!, layoutId, icon).apply { createView(); show() }
            } else {
                // An application context is not an Activity, so this branch normally resolves one
                // through getActivityOrNull. The bare return leaves showToast, showing nothing and
                // keeping the old currentToastRef.
                val activity = if (it is Activity) {
                    it
                } else {
                    getActivityOrNull(context) ?: return
                }
                finalToast = WindowManagerToast.makeText(activity, text!!, layoutId, icon).apply { createView(); show() }
            }
            // Reached only after a toast was shown.
            currentToastRef = SoftReference<BaseToast>(finalToast)
        }
    }

    /**
     * Follows the same flow as the four-argument Drawable overload, but the flag alone picks the
     * type. True always gives SystemToast and false always gives WindowManagerToast, with no SDK,
     * notification or manufacturer check.
     */
    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?, layoutId: Int,
                  icon: Drawable?, toastShouldShowOnlyOnBgChange: Boolean) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;Ljava/lang/CharSequence;ILandroid/graphics/drawable/Drawable;Z)V",
                null,
                arrayOf<Any?>(context, text, layoutId, icon, toastShouldShowOnlyOnBgChange)
            ) != null
        ) {
            return
        }
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (!UIUtils.isInUIThread()) {
            GlobalHandler.getMainHandler().post { showToast(context, text, layoutId, icon, toastShouldShowOnlyOnBgChange) }
            return
        }
        (context?.applicationContext ?: getActivityOrNull(context))?.let {
            val finalToast: BaseToast = if (toastShouldShowOnlyOnBgChange) {
                SystemToast.makeText(it, text!!, layoutId, icon).apply { createView(); show() }
            } else {
                val activity = if (it is Activity) {
                    it
                } else {
                    // If no Activity is found, this leaves the method without showing a toast or
                    // updating currentToastRef.
                    getActivityOrNull(context) ?: return
                }
                WindowManagerToast.makeText(activity, text!!, layoutId, icon).apply { createView(); show() }
            }
            currentToastRef = SoftReference<BaseToast>(finalToast)
        }
    }

    /**
     * Show a toast.
     *
     * @param    text    The text to show. Can be formatted text.
     */
    @JvmStatic
    fun showToast(
        context: Context?,
        text: CharSequence?,
        icon: Drawable?,
    ) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "showToast",
                "(Landroid/content/Context;Ljava/lang/CharSequence;Landroid/graphics/drawable/Drawable;)V",
                null,
                arrayOf<Any?>(context, text, icon)
            ) != null
        ) {
            return
        }
        showToast(context, text, -1, icon)
    }

    /**
     * Cancels the toast in currentToastRef if it is still referenced. With no earlier toast or a
     * cleared reference nothing happens, and toasts shown before the latest one are out of reach.
     */
    @JvmStatic
    fun tryCancelCurrent() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "tryCancelCurrent",
                "()V",
                null,
                arrayOf<Any?>()
            ) != null
        ) {
            return
        }
        currentToastRef?.get()?.cancel()
    }

    /**
     * Tries XGUIUtils.safeCastActivity on context first, then asks activitySupplier. If both give
     * null, the result is null.
     */
    internal fun getActivityOrNull(context: Context?): Activity? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "getActivityOrNull\$commonui_release",
                "(Landroid/content/Context;)Landroid/app/Activity;",
                this,
                arrayOf<Any?>(context)
            )
            if (result != null) {
                return result.value as Activity?
            }
        }
        return XGUIUtils.safeCastActivity(context) ?: activitySupplier?.getActivity()
    }
}
