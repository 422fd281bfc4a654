/*
 * Shorthand for a FindViewByIdWithParent delegate, used with Kotlin's by syntax.
 */
package com.alvabex.kotlin.commonfun

import android.view.View

fun <T : View> Any.fv(parent: View, viewId: Int) = FindViewByIdWithParent<T>(parent, viewId)
