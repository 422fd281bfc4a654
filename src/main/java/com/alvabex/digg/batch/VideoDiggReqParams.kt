/*
 * Carries an optional reward flag and an optional JSON extra for a video digg request, with
 * hand-written equality, hashing and string form. Each member first asks the static
 * `__fixer_ly06__` hook and otherwise uses the stored fields.
 */
package com.alvabex.digg.batch

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class VideoDiggReqParams(private val rewardEnable: Boolean?, private val extra: JSONObject?) {
    companion object {
        @JvmStatic
        @Volatile
        private var `__fixer_ly06__`: IFixer? = null
    }

    fun isRewardEnable(): Boolean? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("isRewardEnable", "()Ljava/lang/Boolean;", this, arrayOfNulls<Any>(0))
            if (fix != null) return fix.value as Boolean?
        }
        return rewardEnable
    }

    fun getExtra(): JSONObject? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("getExtra", "()Lorg/json/JSONObject;", this, arrayOfNulls(0))
            if (fix != null) return fix.value as JSONObject?
        }
        return extra
    }

    override operator fun equals(other: Any?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf<Any?>(other))
            if (fix != null) return fix.value as Boolean
        }
        // The two fields are compared with ==, so two null rewardEnable values count as equal.
        return this === other || other is VideoDiggReqParams && rewardEnable == other.rewardEnable && extra == other.extra
    }

    override fun hashCode(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("hashCode", "()I", this, arrayOfNulls(0))
            if (fix != null) return fix.value as Int
        }
        // The hash combines the same two fields that equals uses, with null counting as 0; for
        // example, rewardEnable true and extra null gives 31 * 1231 = 38161.
        return 31 * (rewardEnable?.hashCode() ?: 0) + (extra?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix("toString", "()Ljava/lang/String;", this, arrayOfNulls(0))
            if (fix != null) return fix.value as String
        }
        return "VideoDiggReqParams(isRewardEnable=$rewardEnable, extra=$extra)"
    }
}
