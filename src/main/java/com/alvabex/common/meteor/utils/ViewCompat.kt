/*
 * Schedules a redraw of the receiver view, after first consulting the file-level hook, which gets
 * a null receiver and the view as its only argument.
 */
package com.alvabex.common.meteor.utils

import android.os.Build
import android.view.View

import com.veldavia.builddependencies.fixer.IFixer

// Hotfix hook, looked up by name.
@Volatile
private var __fixer_ly06__: IFixer? = null

fun View.postInvalidateCompat() {
    val fix = __fixer_ly06__
    if (fix != null && fix.fix("postInvalidateCompat", "(Landroid/view/View;)V", null, arrayOf<Any?>(this)) != null) {
        return
    }
    // From API 16 the redraw waits for the next animation frame.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        this.postInvalidateOnAnimation()
    } else this.postInvalidate()
}
