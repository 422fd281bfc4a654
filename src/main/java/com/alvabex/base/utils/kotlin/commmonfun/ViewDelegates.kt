package com.alvabex.base.utils.kotlin.commmonfun

import android.view.View
import com.alvabex.kotlin.commonfun.FindViewByIdWithParent
import kotlin.properties.ReadOnlyProperty

/**
 * `val title: TextView by ViewDelegates.findView(this, itemView, R.id.title)`: the view with the
 * id inside parent, looked up on first read.
 */
object ViewDelegates {
    fun <T : View> findView(owner: Any, parent: View, id: Int): ReadOnlyProperty<Any, T> =
        FindViewByIdWithParent(parent, id)

    fun <T : View> findViewDelegate(owner: Any, parent: View, id: Int): ReadOnlyProperty<Any, T> =
        findView(owner, parent, id)

    fun <T : View> applyView(owner: Any, parent: View, id: Int): ReadOnlyProperty<Any, T> =
        findView(owner, parent, id)
}

/**
 * `val title by lazyView<TextView>(root, R.id.title)`: the view with the id inside parent, looked
 * up on first read.
 */
fun <T : View> lazyView(parent: View, id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { parent.findViewById<T>(id) }

/**
 * `val title by findView<TextView>(itemView, R.id.title)`: the view with the id inside parent,
 * looked up on first read.
 */
fun <T : View> Any.findView(parent: View, id: Int): ReadOnlyProperty<Any, T> =
    FindViewByIdWithParent(parent, id)

/**
 * `findView<Owner, TextView>(this, R.id.title)`: a delegate for a view inside the owner view.
 */
fun <R : View, T : View> findView(owner: R, id: Int): ReadOnlyProperty<Any, T> =
    FindViewByIdWithParent(owner, id)

/**
 * Same as findView: the view with the id inside parent, looked up on first read.
 */
fun <T : View> Any.bindView(parent: View, id: Int): ReadOnlyProperty<Any, T> =
    FindViewByIdWithParent(parent, id)
