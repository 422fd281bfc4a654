/*
 * Immutable event value carrying a group id, a count and a type, with equality, hashing and text
 * written out by hand instead of left to the data class; each of the three asks the companion's
 * fixer first.
 */
package com.alvabex.danmaku.action

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

data class DanmakuCountChangeEvent(private val groupId: Long, private val count: Int, private val type: Int) {

    override fun equals(other: Any?): Boolean {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            // The argument array carries other, so the fixer can decide equality on its own.
            val result: FixerResult? = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
            if (result != null) {
                return result.value as Boolean
            }
        }
        return if (this === other)
            true
        else if (other !is DanmakuCountChangeEvent)
            false
        else
            groupId == other.groupId && count == other.count && type == other.type
    }

    override fun hashCode(): Int {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("hashCode", "()I", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as Int
            }
        }
        // A 31-multiplier fold over the same three fields equals uses, so equal events hash alike:
        // groupId=1, count=2, type=3 gives 1*31+2=33, then 33*31+3=1026.
        var result: Int = groupId.hashCode()
        result = 31 * result + count
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("toString", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as String
            }
        }
        // Output looks like DanmakuCountChangeEvent(groupId=1, count=2, type=3).
        return "DanmakuCountChangeEvent(groupId=" + groupId + ", count=" + count + ", type=" + type + ")"
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
