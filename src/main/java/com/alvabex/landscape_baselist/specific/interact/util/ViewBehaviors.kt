/*
 * Returns the CoordinatorLayout behavior on a view, or null when its layout params are not
 * CoordinatorLayout params.
 */
package com.alvabex.landscape_baselist.specific.interact.util

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

fun View.getBehavior(): CoordinatorLayout.Behavior<out View>? {
    return (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
}
