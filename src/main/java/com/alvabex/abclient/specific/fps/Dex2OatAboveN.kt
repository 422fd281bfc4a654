package com.alvabex.abclient.specific.fps

import com.bytedance.dataplatform.g
import com.alvabex.abclient.specific.base.AbClientDates
import com.veldavia.builddependencies.fixer.IFixer

class Dex2OatAboveN : g()  {
    override fun a(): Int? {
        // Read the volatile field once so the null check and the call use the same fixer instance.
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getDefault", "()Ljava/lang/Integer;", this, arrayOf<Any>())
            if (fix != null) {
                // A null value from the fixer is returned as is, since the return type allows
                // null.
                return fix.value as Int?
            }
        }
        return 1
    }

    override fun b(): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("isSticky", "()Z", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        return true
    }

    override fun c(): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("isEnable", "()Z", this, arrayOf<Any>())
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        return enabled
    }

    /**
     * Group ids 1, 2 and 3 differ, and a() falls back to 1, the same id as contrastGroup.
     */
    fun contrastGroup(): Int {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("groupV1", "()I", this, arrayOf<Any>())
            if (fix != null) {
                return (fix.value as Int).toInt()
            }
        }
        return 1
    }

    fun testGroupOne(): Int {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("groupV2", "()I", this, arrayOf<Any>())
            if (fix != null) {
                return (fix.value as Int).toInt()
            }
        }
        return 2
    }

    fun testGroupTwo(): Int {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("groupV3", "()I", this, arrayOf<Any>())
            if (fix != null) {
                return (fix.value as Int).toInt()
            }
        }
        return 3
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
        /**
         * Computed once when the companion is initialized, so c() returns this same value for the
         * life of the process.
         */
        private val enabled: Boolean = AbClientDates.isEnabledByDate(2021,9, 30)
    }
}
