/*
 * Supplies SMS-verification parameters to BaseParams: three query fields appended to a URL
 * builder, a type of 1 and a service type of "sms". Each override first passes the call to the
 * fixer field and uses its result when that result is non-null.
 */
package com.bytedance.bdturing.sms

import com.bytedance.bdturing.utils.UrlUtils
import com.veldavia.builddependencies.fixer.IFixer

class SmsVerifyParams(private val scene: String? = null, private val showSuccessToast: Boolean = false, private val uid: String? = null) : BaseParams() {
    companion object {
        // Hotfix hook, looked up by name
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    init {
        setFlag(true)
    }

    override fun buildUrl(queryBuilder: StringBuilder) {
        val fix = __fixer_ly06__
        // A non-null result from the fixer means it handled the call, so the default query fields
        // are not appended.
        if (fix != null && fix.fix("buildUrl", "(Ljava/lang/StringBuilder;)V", this, arrayOf(queryBuilder)) != null) {
            return
        }

        UrlUtils.appendParam(queryBuilder, "scene", scene)
        // The boolean goes out as an integer, true as 1 and false as 0.
        UrlUtils.appendIntParam(queryBuilder, "show_success_toast", if (showSuccessToast) 1 else 0)
        UrlUtils.appendParam(queryBuilder, "uid", uid)
    }

    override val type: Int get() {
        val fix = __fixer_ly06__
        if (fix != null) {
            val ret = fix.fix("getType", "()I", this, arrayOf())
            if (ret != null) {
                // The fixer's value replaces the default 1 and is cast to Int.
                return ret.value as Int
            }
        }
        return 1
    }

    override val serviceType: String get() {
        val fix = __fixer_ly06__
        if (fix != null) {
            val ret = fix.fix("getServiceType", "()Ljava/lang/String;", this, arrayOf())
            if (ret != null) {
                return ret.value as String
            }
        }
        return "sms"
    }
}
