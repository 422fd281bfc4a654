package com.alvabex.abclient.specific.pad

import com.bytedance.dataplatform.g
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Ids match the other entry-layout configs: 1 vertical, 2 recommend entry, 3 channel entry. The
 * fallback of a() is 2.
 */
class PadAdapterExperimentTestNewV2 : g() {

    override fun a(): Int {
        val fix = __fixer_ly06__
        // The hook's non-null result overrides the constant. A value of the wrong type makes the
        // cast throw.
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
            if ((fixValue != null)) return fixValue.value as Boolean
        }

        return enabled
    }

    fun verticalGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("verticalGroup", "()I", this, arrayOf<Any>())
            if ((fixValue != null)) return fixValue.value as Int
        }
        return 1
    }

    fun horizontalRecommendEntryGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("horizontalRecommendEntryGroup", "()I", this, arrayOf<Any>())
            if ((fixValue != null)) return fixValue.value as Int
        }
        return 2
    }

    fun horizontalChannelEntryGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("horizontalChannelEntryGroup", "()I", this, arrayOf<Any>())
            if ((fixValue != null)) return fixValue.value as Int
        }
        return 3
    }

    fun enabled(): Boolean = c()

    companion object {
        // Hot-fix hook checked at the start of each method.
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * No code in this class writes this field, so c() returns true unless the hook answers
         * first.
         */
        private var enabled = true
    }
}
