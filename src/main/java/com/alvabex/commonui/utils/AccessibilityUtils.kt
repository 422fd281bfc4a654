/*
 * Applies accessibility settings to Android views and sends spoken announcements. Each helper
 * takes nullable inputs and does nothing when a required one is null. Every method except
 * setContentDescription first passes its name, JVM signature and arguments to the IFixer in
 * __fixer_ly06__; a non-null FixerResult replaces the method body or supplies its return value.
 * Most view helpers then check compatEnabled. sendTextEvent also requires isAccessibilityEnabled,
 * which reads the system AccessibilityManager through getAccessibilityManager.
 */
package com.alvabex.commonui.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

object AccessibilityUtils {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * Tri-state switch. Null counts as on, and isAccessibilityCompatEnable reports it as true.
     * Only an explicit false makes the helpers that test it return without touching the view.
     */
    private var compatEnabled: Boolean? = null

    /**
     * Formats text into one of two string resources, chosen by checked, and assigns the result
     * directly. This method does not consult compatEnabled. Any null argument leaves the existing
     * description unchanged.
     */
    @JvmStatic
    fun setContentDescriptionWithCheckBox(context: Context?, view: View?, checked: Boolean, text: CharSequence?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "setContentDescriptionWithCheckBox",
                "(Landroid/content/Context;Landroid/view/View;ZLjava/lang/CharSequence;)V",
                null,
                arrayOf<Any?>(context, view, checked, text)
            ) != null
        ) {
            return
        }
        if (context != null && view != null && text != null) {
            view.contentDescription =
                context.getString(if (checked) R.string.bq else R.string.br, text)
        }
    }

    /**
     * Sends text as a TYPE_ANNOUNCEMENT event. Nothing is sent unless the accessibility manager is
     * enabled and touch exploration is on, so with accessibility off the call ends before an event
     * is created.
     */
    @JvmStatic
    fun sendTextEvent(context: Context?, text: String?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "sendTextEvent",
                "(Landroid/content/Context;Ljava/lang/String;)V",
                null,
                arrayOf<Any?>(context, text)
            ) != null
        ) {
            return
        }
        if (compatEnabled == false || context == null || text == null ||
            !isAccessibilityEnabled(context)
        ) {
            return
        }
        val event = AccessibilityEvent.obtain()
        if (event != null) {
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text?.add(text)
            // The manager is looked up a second time here, and a null result drops the event
            // without notice.
            getAccessibilityManager(context)?.sendAccessibilityEvent(event)
        }
    }

    /**
     * Marks only this view as not important for accessibility, so its children stay reachable by
     * accessibility services. The SDK_INT guard limits the call to API 16 and above.
     */
    @JvmStatic
    fun disableAccessibility(view: View?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "disableAccessibility",
                "(Landroid/view/View;)V",
                null,
                arrayOf<Any?>(view)
            ) != null
        ) {
            return
        }
        if (compatEnabled == false || view == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewCompat.setImportantForAccessibility(
                view,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }
    }

    /**
     * Replaces any delegate already on view with a GroupAccessibilityDelegate. The delegate gets
     * the fully qualified Button class name when clickable is true, and null otherwise. Null
     * strings are passed on unchanged.
     */
    @JvmStatic
    fun setGroupContentDescription(
        view: View?,
        descView: View?,
        description: String?,
        superscript: String?,
        superscriptView: TextView?,
        clickable: Boolean
    ) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "setGroupContentDescription",
                "(Landroid/view/View;Landroid/view/View;Ljava/lang/String;Ljava/lang/String;Landroid/widget/TextView;Z)V",
                null,
                arrayOf<Any?>(view, descView, description, superscript, superscriptView, clickable)
            ) != null
        ) {
            return
        }
        if (compatEnabled == false || view == null || descView == null) {
            return
        }
        ViewCompat.setAccessibilityDelegate(
            view, GroupAccessibilityDelegate(
                descView, description, superscript, superscriptView,
                if (clickable) Button::class.java.name else null
            )
        )
    }

    /**
     * Plain assignment with no fixer check. A null text clears the existing description.
     */
    @JvmStatic
    fun setContentDescription(view: View?, text: CharSequence?) {
        if (compatEnabled == false || view == null) {
            return
        }
        view.contentDescription = text
    }

    /**
     * Returns early on a null CharSequence, otherwise passes its String form to
     * ButtonAccessibilityDelegate, replacing any existing delegate on view.
     */
    @JvmStatic
    fun setContentDescriptionWithButtonType(view: View?, text: CharSequence?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "setContentDescriptionWithButtonType",
                "(Landroid/view/View;Ljava/lang/CharSequence;)V",
                null,
                arrayOf<Any?>(view, text)
            ) != null
        ) {
            return
        }
        if (compatEnabled == false || view == null || text == null) {
            return
        }
        ViewCompat.setAccessibilityDelegate(
            view,
            ButtonAccessibilityDelegate(text.toString(), Button::class.java.name)
        )
    }

    /**
     * From Kotlin, String arguments pick this overload. Unlike the CharSequence version, it passes
     * a null text on to the delegate.
     */
    @JvmStatic
    fun setContentDescriptionWithButtonType(view: View?, text: String?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "setContentDescriptionWithButtonType",
                "(Landroid/view/View;Ljava/lang/String;)V",
                null,
                arrayOf<Any?>(view, text)
            ) != null
        ) {
            return
        }
        if (compatEnabled == false || view == null) {
            return
        }
        ViewCompat.setAccessibilityDelegate(
            view,
            ButtonAccessibilityDelegate(text, Button::class.java.name)
        )
    }

    @JvmStatic
    fun isAccessibilityCompatEnable(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "isAccessibilityCompatEnable",
                "()Z",
                null,
                arrayOf<Any?>()
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return compatEnabled ?: true
    }

    /**
     * True only when the manager exists, is enabled and has touch exploration on. An enabled
     * service without touch exploration gives false, as does a null context.
     */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "isAccessibilityEnabled",
                "(Landroid/content/Context;)Z",
                null,
                arrayOf<Any?>(context)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        return context?.let { getAccessibilityManager(it) }?.let {
            it.isEnabled && it.isTouchExplorationEnabled
        } ?: false
    }

    @JvmStatic
    private fun getAccessibilityManager(context: Context?): AccessibilityManager? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "getAccessibilityManager",
                "(Landroid/content/Context;)Landroid/view/accessibility/AccessibilityManager;",
                null,
                arrayOf<Any?>(context)
            )
            if (result != null) {
                return result.value as AccessibilityManager?
            }
        }
        // The safe cast yields null if the service is missing or of another type, and callers
        // treat that as accessibility off.
        return context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    }

    /**
     * Gives view accessibility focus, then sends TYPE_VIEW_SELECTED from it. This runs whatever
     * compatEnabled holds.
     */
    @JvmStatic
    fun focusInAccessibility(view: View?) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix(
                "focusInAccessibility",
                "(Landroid/view/View;)V",
                null,
                arrayOf<Any?>(view)
            ) != null
        ) {
            return
        }
        view?.let {
            it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }
}
