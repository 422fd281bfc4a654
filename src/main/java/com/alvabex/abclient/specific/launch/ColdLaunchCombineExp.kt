package com.alvabex.abclient.specific.launch

import com.bytedance.dataplatform.g
import com.alvabex.abclient.specific.base.AbClientDates
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Group ids here are 0 for contrastGroup and 1 for allOpenGroup. The fallback of a() is 0, the
 * same id as contrastGroup.
 */
class ColdLaunchCombineExp : g() {

    override fun a(): Int {
        val fix = __fixer_ly06__
        // A non-null hook result replaces the return value. It must hold an Int, or the cast
        // throws.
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
        return 0
    }

    fun allOpenGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("allOpenGroup", "()I", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }
        return 1
    }

    fun enabledByDate(): Boolean = c()

    companion object {
        // Hot-fix hook checked at the start of each method.
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Evaluated once when the companion loads, so c() keeps that answer for the rest of the
         * process.
         */
        private val enabledByDate = AbClientDates.isEnabledByDate(2021, 11, 30)
    }
}
