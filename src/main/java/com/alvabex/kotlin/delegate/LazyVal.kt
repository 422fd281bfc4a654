/*
 * Read-only property delegate that calls the supplied function on the first read and returns the
 * stored result after that; getValue first lets the fixer take the call.
 */
package com.alvabex.kotlin.delegate

import com.veldavia.builddependencies.fixer.IFixer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyVal<T>(private val getValue: () -> T) : ReadOnlyProperty<Any, T> {

    /**
     * The current value
     */
    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("getValue", "(Ljava/lang/Object;Lkotlin/reflect/KProperty;)Ljava/lang/Object;", this, arrayOf<Any?>(thisRef, property))
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as T)
            }
        }
        // A null result leaves the field null, so when T is nullable and the function returns
        // null, it is called again on every read.
        if (value == null) {
            value = getValue.invoke()
        }
        return value as T
    }

    companion object {
        // Hotfix hook: when set, it may take over a method and supply its result
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
