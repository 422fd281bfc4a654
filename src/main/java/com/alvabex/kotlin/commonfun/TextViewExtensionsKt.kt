/*
 * Shows a drawable on the left of a TextView at an explicit size; a null drawable leaves the view
 * unchanged.
 */
package com.alvabex.kotlin.commonfun

import android.graphics.drawable.Drawable
import android.widget.TextView

fun TextView.setDrawableLeft(drawable: Drawable?, width: Int, height: Int) {
    drawable?.let {
        drawable.setBounds(0, 0, width, height)
        setCompoundDrawables(drawable, null, null, null)
    }
}
