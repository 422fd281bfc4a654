/*
 * Property delegate that computes its value on the first read and lets writes replace it. getValue
 * runs initializer only while no value is stored, so after a setValue the initializer is not
 * called. Both methods first let the fixer take the call.
 */
package com.alvabex.kotlin.delegate

import com.veldavia.builddependencies.fixer.IFixer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyInitVar<T : Any>(private val initializer: () -> T) : ReadWriteProperty<Any, T> {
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
        if (value == null) {
            value = initializer()
        }
        // The elvis only converts the nullable field to T, since initializer's result type T : Any
        // keeps it non-null in Kotlin code.
        return value?:throw UninitializedPropertyAccessException("value")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("setValue", "(Ljava/lang/Object;Lkotlin/reflect/KProperty;Ljava/lang/Object;)V", this, arrayOf<Any?>(thisRef, property, value))
            if (fix_tmp__tmp != null) {
                return
            }
        }
        this.value = value
    }

    companion object {
        // Hotfix hook: when set, it may take over a method and supply its result
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
