/*
 * Provides a mutable property reference bound to one StatusItem, exposing its getStatus field
 * under that name, owner class and JVM getter signature so that reflection-style callers can read
 * and replace the supplier. Both get and set consult the fixer first and fall back to the
 * receiver's field.
 */
package com.alvabex.landscape.video.specific.tier.more.item

import com.veldavia.builddependencies.fixer.IFixer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class StatusPropertyReference internal constructor(receiver: StatusItem) :
    MutablePropertyReference0(receiver) {
    override val name: String
        get() = "getStatus"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(StatusItem::class.java)

    override fun getSignature(): String =
        "getGetStatus()Lkotlin/jvm/functions/Function0;"

    override fun get(): Any? {
        val fix = `__fixer_ly06__`
        if (fix != null) {
            val fixValue = fix.fix("get", "()Ljava/lang/Object;", this, arrayOf<Any?>())
            if (fixValue != null) {
                return fixValue.value
            }
        }
        return (this.receiver as StatusItem).getStatus
    }

    override fun set(value: Any?) {
        val fix = `__fixer_ly06__`
        // A non-null fixer result means the fixer handled the write, and the field stays
        // untouched.
        if (fix != null && fix.fix("set", "(Ljava/lang/Object;)V", this, arrayOf<Any?>(value)) != null) {
            return
        }
        (this.receiver as StatusItem).getStatus = value as Function0<Boolean>
    }

    companion object {
        @Volatile
        private var `__fixer_ly06__`: IFixer? = null
    }
}
