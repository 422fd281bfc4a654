package com.alvabex.commonui.utils

import android.view.View
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Makes screen readers read a group of views as one: the description (or the text of descView
 * when there is none) followed by the superscript (or the text of superscriptView), read as the
 * given kind of control when a class name is given.
 */
class GroupAccessibilityDelegate(
    private val descView: View,
    private val description: String?,
    private val superscript: String?,
    private val superscriptView: TextView?,
    private val className: String?
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val main = description ?: (descView as? TextView)?.text?.toString() ?: descView.contentDescription?.toString() ?: ""
        val extra = superscript ?: superscriptView?.text?.toString() ?: ""
        info.contentDescription = if (extra.isEmpty()) main else "$main $extra"
        if (className != null) {
            info.className = className
        }
    }
}
