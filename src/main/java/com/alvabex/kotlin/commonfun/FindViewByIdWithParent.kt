/*
 * Property delegate that finds a view by ID inside a fixed parent on first read, caches it, and
 * runs the optional onFound callback once with that view.
 */
package com.alvabex.kotlin.commonfun

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FindViewByIdWithParent<T : View>(private val parent: View, private val viewId: Int, private val onFound: ((View) -> Unit)? = null) : ReadOnlyProperty<Any, T> {
    // Filled on the first read and reused afterwards
    private lateinit var cacheV: T

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (!::cacheV.isInitialized) {
            val parentView = parent ?: throw NullPointerException("getParent() is null")
            // A missing ID throws here and leaves the cache unset, so a later read tries the
            // lookup again.
            cacheV = parentView.findViewById<T>(viewId)!!
            onFound?.invoke(cacheV)
        }
        return cacheV
    }
}
