package com.alvabex.commonui.utils

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Makes screen readers read a view as the given text and, with a class name, as that kind of
 * control (a button).
 */
class ButtonAccessibilityDelegate(private val text: String?, private val className: String?) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (text != null) {
            info.contentDescription = text
        }
        if (className != null) {
            info.className = className
        }
    }
}
