package com.alvabex.abclient.specific.pad

import com.bytedance.dataplatform.g
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Group ids are 1 vertical, 2 recommend entry and 3 channel entry. a() falls back to 2, the
 * recommend-entry id.
 */
class PadAdapterExperimentNew : g() {

    override fun a(): Int {
        val fix = __fixer_ly06__
        // A non-null hook result replaces the return value. It must hold the declared type, or the
        // cast throws.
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
         * Private and never reassigned in this class, so c() returns true unless the hook supplies
         * another value.
         */
        private var enabled = true
    }
}
