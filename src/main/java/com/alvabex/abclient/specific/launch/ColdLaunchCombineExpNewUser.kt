package com.alvabex.abclient.specific.launch

import com.bytedance.dataplatform.g
import com.alvabex.abclient.specific.base.AbClientDates
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Group ids are 0, 1 and 2 for contrastGroup, testGroup and preloadGroup. a() falls back to 0,
 * the contrast id.
 */
class ColdLaunchCombineExpNewUser : g() {

    override fun a(): Int {
        val fix = __fixer_ly06__
        // When the hook gives a non-null result, that value is returned instead of the constant
        // below.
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

    fun testGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("allOpenGroup", "()I", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }
        return 1
    }

    fun preloadGroup(): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("preloadGroup", "()I", this, arrayOf<Any>())
            if (fixValue != null) return fixValue.value as Int
        }
        // Reads the same field as launchTypePreload, so both report 2 unless the hook overrides
        // one of them.
        return LAUNCH_TYPE_PRELOAD
    }

    companion object {
        // Hot-fix hook checked at the start of each method.
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Private and never reassigned in this class, so it stays 2.
         */
        private var LAUNCH_TYPE_PRELOAD = 2

        /**
         * Evaluated once at companion load. c() does not change while the process runs.
         */
        private val enabledByDate = AbClientDates.isEnabledByDate(2021, 11, 30)

        val launchTypePreload: Int
            get() {
                val fix = __fixer_ly06__
                if (fix != null) {
                    val fixValue = fix.fix("getLAUNCH_TYPE_PRELOAD", "()I", this, arrayOf<Any>())
                    if (fixValue != null) return fixValue.value as Int
                }
                return LAUNCH_TYPE_PRELOAD
            }
    }
}
