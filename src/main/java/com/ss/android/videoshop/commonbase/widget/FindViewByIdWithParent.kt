package com.ss.android.videoshop.commonbase.widget

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Looks the view up under the given parent on first access and caches it.
class FindViewByIdWithParent<T : View>(private val parent: View, private val vid: Int, private val onFound: ((View) -> Unit)? = null): ReadOnlyProperty<Any, T> {

    private lateinit var cacheV: T

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The parent is searched once, so onFound runs only on the first read and later view
        // changes go unseen.
        if (!this::cacheV.isInitialized) {
            cacheV = parent.findViewById<T>(vid) as T
            onFound?.invoke(cacheV)
        }
        return cacheV
    }
}
