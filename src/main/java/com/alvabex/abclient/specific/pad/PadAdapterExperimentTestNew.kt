package com.alvabex.abclient.specific.pad

import com.bytedance.dataplatform.g
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Same ids as the first config: 1 vertical, 2 recommend entry, 3 channel entry. a() returns 2, the
 * recommend-entry id, when not hooked.
 */
class PadAdapterExperimentTestNew : g() {

    override fun a(): Int {
        val fix = __fixer_ly06__
        // Each method returns the hook's value when it is non-null. The value must be of the
        // declared type, or the cast fails.
        if (fix != null) {
            val fixValue = fix.fix("getDefault", "()Ljava/lang/Integer;", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }
        return 2
    }

    override fun b(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isSticky", "()Z", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Boolean
        }
        return true
    }

    override fun c(): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isEnable", "()Z", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Boolean
        }

        return enabled
    }

    fun verticalGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("verticalGroup", "()I", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }

        return 1
    }

    fun horizontalRecommendEntryGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("horizontalRecommendEntryGroup", "()I", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }

        return 2
    }

    fun horizontalChannelEntryGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("horizontalChannelEntryGroup", "()I", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }
        return 3
    }

    fun enabled(): Boolean = c()

    companion object {
        // Hot-fix hook checked at the start of each method.
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Never reassigned in this class, so without the hook c() always returns true.
         */
        private var enabled = true
    }
}
