package com.alvabex.utility.view.margin

import android.view.View
import android.view.ViewGroup

/**
 * Margins of a view whose layout params are MarginLayoutParams; other views read 0 and ignore
 * setMargins.
 */
private val View.marginParams: ViewGroup.MarginLayoutParams?
    get() = layoutParams as? ViewGroup.MarginLayoutParams

fun View.getLeftMargin(): Int = marginParams?.leftMargin ?: 0

fun View.getTopMargin(): Int = marginParams?.topMargin ?: 0

fun View.getRightMargin(): Int = marginParams?.rightMargin ?: 0

fun View.getBottomMargin(): Int = marginParams?.bottomMargin ?: 0

val View.leftMargin: Int
    @JvmName("leftMarginOf") get() = getLeftMargin()

val View.topMargin: Int
    @JvmName("topMarginOf") get() = getTopMargin()

val View.rightMargin: Int
    @JvmName("rightMarginOf") get() = getRightMargin()

val View.bottomMargin: Int
    @JvmName("bottomMarginOf") get() = getBottomMargin()

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = marginParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
