package com.alvabex.landscape.action.protocol.digg

import com.alvabex.framework.entity.common.SpipeItem
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

/**
 * Digg request data. Each getter returns its field unchanged unless the hotfix hook supplies
 * another value.
 */
class DiggRequest {
    private var mSpipeItem: SpipeItem? = null
    private var mAid: Long = 0
    private var mLogParam: JSONObject? = null
    private var mSuperDigg: Boolean = false
    private var mOnlyReportClick: Boolean = false
    private var mSkipClick: Boolean = false
    private var mRewardEnable: Boolean = false
    private var mRequestTime: Long = 0
    private var mExtraData: JSONObject? = null

    fun isSuperDiggEvent(): Boolean {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("isSuperDiggEvent", "()Z", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                // The cast throws if the hook result holds null or a non-Boolean.
                return (fix_tmp__tmp.value as Boolean)
            }
        }
        return mSuperDigg
    }

    fun getOnlyReportClickEvent(): Boolean {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("getOnlyReportClickEvent", "()Z", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as Boolean)
            }
        }
        return mOnlyReportClick
    }

    fun getSkipClickEvent(): Boolean {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("getSkipClickEvent", "()Z", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as Boolean)
            }
        }
        return mSkipClick
    }

    fun getRewardEnable(): Boolean {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("getRewardEnable", "()Z", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as Boolean)
            }
        }
        return mRewardEnable
    }

    fun getRequestTime(): Long {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("getRequestTime", "()J", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as Long)
            }
        }
        return mRequestTime
    }

    fun getExtraData(): JSONObject? {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("getExtraData", "()Lorg/json/JSONObject;", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as JSONObject?)
            }
        }
        return mExtraData
    }

    fun getSpipeItem(): SpipeItem? {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("getSpipeItem", "()Lcom/alvabex/framework/entity/common/SpipeItem;", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as SpipeItem?)
            }
        }
        return mSpipeItem
    }

    fun getAid(): Long {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("getAid", "()J", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as Long)
            }
        }
        return mAid
    }

    fun getLogParam(): JSONObject? {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("getLogParam", "()Lorg/json/JSONObject;", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as JSONObject?)
            }
        }
        return mLogParam
    }

    /**
     * Equality uses only the spipe item, aid and log param. Requests that differ only in the
     * flags, request time or extra data are equal.
     */
    override fun equals(other: Any?): Boolean {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("equals", "(Ljava/lang/Object;)Z", this, other)
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as Boolean)
            }
        }
        if (this === other) return true
        if (other !is DiggRequest) return false

        if (mSpipeItem != other.mSpipeItem) return false
        if (mAid != other.mAid) return false
        // JSONObject does not override equals, so two separate objects with the same content count
        // as different.
        if (mLogParam != other.mLogParam) return false

        return true
    }

    /**
     * Must use the same three fields as equals. For example, null item, aid 5 and null log param
     * give (0*31 + 5)*31 + 0 = 155.
     */
    override fun hashCode(): Int {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("hashCode", "()I", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                return (fix_tmp__tmp.value as Int)
            }
        }
        var result = mSpipeItem?.hashCode() ?: 0
        result = 31 * result + mAid.hashCode()
        result = 31 * result + (mLogParam?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var __fixer_ly06__ = Companion.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix_tmp__tmp = __fixer_ly06__.fix("toString", "()Ljava/lang/String;", this, *arrayOf<Any>())
            if (fix_tmp__tmp != null) {
                // A null value from the hook becomes an empty string, so this never returns null.
                return (fix_tmp__tmp.value as String?).orEmpty()
            }
        }
        // Shows only the fields that take part in equality.
        return "DiggRequest(spipeItem=" + mSpipeItem + ", aid=" + mAid + ", logParam=" + mLogParam + ")"
    }

    companion object {
        // Hotfix hook: when set, it may take over a method and supply its result
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
