/*
 * Tells whether a Context's current configuration is landscape, returning false when the resources
 * or the configuration is null.
 */
package com.alvabex.base.extension.orientation

import android.content.Context
import android.content.res.Configuration

/**
 *@Desc:  Context倾向的扩展方法
 */

fun Context.isLandscape(): Boolean {
    resources?.configuration?.let {
        return it.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
    return false
}
