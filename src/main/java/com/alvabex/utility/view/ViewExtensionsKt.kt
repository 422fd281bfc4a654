/*
 * Provides View helpers for visibility checks, padding, margins and size. Int.MIN_VALUE + 1 is the
 * sentinel for "keep this side or dimension as it is". The dp padding variants pass the sentinel
 * through unchanged and convert every other value, then reuse the pixel setters. Margin setters
 * act only on MarginLayoutParams, and size setters act only when layout params exist; both write
 * the params back to the view.
 */
@file:JvmName("ViewExtensionsKt")

package com.alvabex.utility.view

import android.view.View
import android.view.ViewGroup
import com.alvabex.utility.getDpInt

fun View?.isVisible(): Boolean {
    return this != null && this.visibility == View.VISIBLE
}

fun View?.isGone(): Boolean {
    return this != null && this.visibility == View.GONE
}

// Int.MIN_VALUE + 1 marks a value that is left unchanged
fun View.setPaddings(left: Int = Int.MIN_VALUE + 1, top: Int = Int.MIN_VALUE + 1, right: Int = Int.MIN_VALUE + 1, bottom: Int = Int.MIN_VALUE + 1) {
    // The early exit applies only when all four sides are given and equal the current padding.
    // With padding (8,0,0,0), setPaddings(left = 8) still calls setPadding, because the sentinel
    // for top never equals 0.
    if (left != paddingLeft || top != paddingTop || right != paddingRight || bottom != paddingBottom) {
        this.setPadding(left.takeIf { it != Int.MIN_VALUE + 1 } ?: this.paddingLeft,
                top.takeIf { it != Int.MIN_VALUE + 1 } ?: this.paddingTop,
                right.takeIf { it != Int.MIN_VALUE + 1 } ?: this.paddingRight,
                bottom.takeIf { it != Int.MIN_VALUE + 1 } ?: this.paddingBottom)
    }
}

private fun getValidDpInt(int: Int): Int {
    // The sentinel is returned as is so that setPaddings still treats that side as unchanged; any
    // other value is converted by getDpInt.
    return (int == Int.MIN_VALUE + 1).takeIf { it }?.run { int }
            ?: getDpInt(int)
}

fun View.setPaddingsDp(left: Int = Int.MIN_VALUE + 1, top: Int = Int.MIN_VALUE + 1, right: Int = Int.MIN_VALUE + 1, bottom: Int = Int.MIN_VALUE + 1) {
    this.setPaddings(getValidDpInt(left), getValidDpInt(top), getValidDpInt(right),
            getValidDpInt(bottom))
}

fun View.setPaddingLeft(leftPadding: Int) {
    this.setPaddings(left = leftPadding)
}


fun View.setMargins(leftMargin: Int = Int.MIN_VALUE + 1, topMargin: Int = Int.MIN_VALUE + 1, rightMargin: Int = Int.MIN_VALUE + 1, bottomMargin: Int = Int.MIN_VALUE + 1) {
    val lp = this.layoutParams
    // Views with null or non-margin layout params are left untouched, so a margin set before the
    // view has params is dropped.
    if (lp is ViewGroup.MarginLayoutParams) {
        if (leftMargin != Int.MIN_VALUE + 1) {
            lp.leftMargin = leftMargin
        }
        if (topMargin != Int.MIN_VALUE + 1) {
            lp.topMargin = topMargin
        }
        if (rightMargin != Int.MIN_VALUE + 1) {
            lp.rightMargin = rightMargin
        }
        if (bottomMargin != Int.MIN_VALUE + 1) {
            lp.bottomMargin = bottomMargin
        }
        // Assigning the params back is what makes the view apply the changed margins.
        this.layoutParams = lp
    }
}

/**
 * When the params are not MarginLayoutParams the getter returns 0, and the setter does nothing, so
 * reading back after a set still gives 0.
 */
inline var View.leftMargin: Int
    get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    set(value) {
        this.setMargins(leftMargin = value)
    }

inline var View.topMargin: Int
    get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(v) {
        this.setMargins(topMargin = v)
    }

inline var View.rightMargin: Int
    get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    set(value) {
        this.setMargins(rightMargin = value)
    }

inline var View.bottomMargin: Int
    get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    set(value) {
        this.setMargins(bottomMargin = value)
    }

fun View.setPaddingLeftDp(leftPadding: Int) {
    this.setPaddingsDp(left = leftPadding)
}

fun View.setPaddingRight(rightPadding: Int) {
    this.setPaddings(right = rightPadding)
}

fun View.setPaddingRightDp(rightPadding: Int) {
    this.setPaddingsDp(right = rightPadding)
}

fun View.setViewSize(width: Int = Int.MIN_VALUE + 1, height: Int = Int.MIN_VALUE + 1) {
    val lp = this.layoutParams
    // Any LayoutParams type is accepted, and values such as MATCH_PARENT (-1) are applied as
    // given; only the sentinel is skipped.
    if (lp != null) {
        if (width != Int.MIN_VALUE + 1) {
            lp.width = width
        }
        if (height != Int.MIN_VALUE + 1) {
            lp.height = height
        }
        this.layoutParams = lp
    }
}

fun View.setHeight(height: Int) {
    this.setViewSize(height = height)
}

/** Sets only the top margin of the view's MarginLayoutParams (see setMargins). */
@JvmName("setTopMarginOf")
fun View.setTopMargin(topMargin: Int) {
    setMargins(topMargin = topMargin)
}

/**
 * Sets the bottom margin of a view whose layout params are MarginLayoutParams; other views are left
 * as they are.
 */
@JvmName("setBottomMarginOf")
fun View.setBottomMargin(bottom: Int) {
    // Unlike setMargins this takes no sentinel, so every value, including Int.MIN_VALUE + 1, is
    // written.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = bottom
    layoutParams = params
}
