package com.alvabex.abclient.specific.fps

import com.bytedance.dataplatform.g
import com.alvabex.abclient.specific.base.AbClientDates
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Same defaults as Dex2OatAboveN with only two groups; a() falls back to 1, the id of
 * contrastGroup.
 */
class Dex2OatBelowN : g()  {
    override fun a(): Int? {
        // Read the volatile field once so the null check and the call see one instance.
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getDefault", "()Ljava/lang/Integer;", this, arrayOf<Any>())
            if (fix != null) {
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

    fun testGroup(): Int {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("groupV2", "()I", this, arrayOf<Any>())
            if (fix != null) {
                return (fix.value as Int).toInt()
            }
        }
        return 2
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
        /**
         * Evaluated once at class load, so c() never sees a later change.
         */
        private val enabled: Boolean = AbClientDates.isEnabledByDate(2021,9, 30)
    }
}
