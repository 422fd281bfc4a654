package com.alvabex.abclient.specific.network

import com.bytedance.dataplatform.g
import com.alvabex.abclient.specific.base.AbClientDates
import com.veldavia.builddependencies.fixer.IFixer

/**
 * contrastGroup is -1, optGroup 1 and optWithOutTTNETGroup 2, so the three ids stay distinct.
 */
class WifiLteExp : g() {

    override fun a(): Int {
        val fix = __fixer_ly06__
        // A non-null hook result wins. Its value must be an Int, or the cast throws.
        if (fix != null) {
            val fixValue = fix.fix("getDefault", "()Ljava/lang/Integer;", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }
        return 0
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

        return enabledByDate
    }

    fun contrastGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("contrastGroup", "()I", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }

        // The contrast id is negative here, unlike the 0 used by the coldlaunch configs.
        return -1
    }

    fun optGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("optGroup", "()I", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }
        return 1
    }

    fun optWithOutTTNETGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("optWithOutTTNETGroup", "()I", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }
        return 2
    }

    fun enabledByDate(): Boolean = c()

    companion object {
        // Hot-fix hook checked at the start of each method.
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Evaluated once at companion load, with different date arguments than the coldlaunch
         * configs, so each switches off on its own.
         */
        private val enabledByDate = AbClientDates.isEnabledByDate(2021, 9, 30)
    }
}
