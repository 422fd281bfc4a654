/*
 * Shorthand for a cached view-by-id delegate; the receiver is unused.
 */
package com.ss.android.videoshop.commonbase.widget

import android.view.View

fun <T : View> Any.fv(parent: View, viewId: Int): FindViewByIdWithParent<T> = FindViewByIdWithParent(parent, viewId)
