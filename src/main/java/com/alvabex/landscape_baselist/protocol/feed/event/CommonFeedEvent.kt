/*
 * An event that carries an integer type code and an optional argument, compared by value on both.
 * commonArg exposes the argument. Each member first lets a non-null __fixer_ly06__ fix result
 * stand in for its own body.
 */
package com.alvabex.landscape_baselist.protocol.feed.event

import com.alvabex.landscape_baselist.protocol.block.base.ListEvent
import com.veldavia.builddependencies.fixer.IFixer

class CommonFeedEvent(private val type: Int, private val arg: Any? = null) :
        ListEvent(type) {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Returns the constructor argument as is; it is null when the event was built with the type
     * alone.
     */
    val commonArg: Any?
        get() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getCommonArg", "()Ljava/lang/Object;", this, arrayOf())
            if (fix != null) {
                return fix.value
            }
        }
        return this.arg
    }

    override fun equals(other: Any?): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        if (this === other) return true
        if (other !is CommonFeedEvent) return false
        // Equal only to another CommonFeedEvent with the same type and an equal argument, compared
        // with ==. Two events with null arguments and the same type are therefore equal.
        return type == other.type && arg == other.arg
    }

    override fun hashCode(): Int {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("hashCode", "()I", this, arrayOf())
            if (fix != null) {
                return fix.value as Int
            }
        }
        // Combines the same two fields that equals compares, so equal events hash alike. For
        // example, type 5 with a null argument gives 5 * 31 + 0 = 155.
        return type * 31 + (arg?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("toString", "()Ljava/lang/String;", this, arrayOf())
            if (fix != null) {
                return fix.value as String
            }
        }
        // The argument is printed under the label commonArg, matching the public property rather
        // than the constructor name.
        return "CommonFeedEvent(type=$type, commonArg=$arg)"
    }
}
