package com.alvabex.kotlin.commonfun

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Resolves the view lazily on the first read; onFound runs only on that first lookup.
 */
abstract class FindViewById<T : View>(private val viewId: Int, private val onFound: ((View) -> Unit)?) : ReadOnlyProperty<Any, T> {
    // Filled on the first read and reused afterwards
    private lateinit var cacheV: T

    // The view in which viewId is looked up
    abstract fun getParentView(): View?

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (!::cacheV.isInitialized) {
            // A null parent throws instead of caching anything, so a later read retries.
            val parentView = getParentView() ?: throw NullPointerException("getParent() is null")
            cacheV = parentView.findViewById<T>(viewId)!!
            onFound?.invoke(cacheV)
        }
        return cacheV
    }
}
