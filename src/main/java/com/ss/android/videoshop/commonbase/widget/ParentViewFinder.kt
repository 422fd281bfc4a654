/*
 * Lazy view delegate where subclasses supply the parent, and the first read finds the child by id
 * and caches it.
 */
package com.ss.android.videoshop.commonbase.widget

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Looks the view up under the parent on first access and caches it.
abstract class ParentViewFinder<T : View>(private val vid: Int, private val onFound: ((View) -> Unit)? = null) : ReadOnlyProperty<Any, T> {
    private lateinit var cacheV: T

    abstract fun getParentView(): View?

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (!this::cacheV.isInitialized) {
            // A null parent throws before anything is cached, so a later read tries the lookup
            // again.
            val parent = getParentView() ?: throw NullPointerException("getParent() is null")
            cacheV = parent.findViewById<T>(vid) as T
            onFound?.invoke(cacheV)
        }
        // Later reads return this same view even if the parent view changes.
        return cacheV
    }
}
