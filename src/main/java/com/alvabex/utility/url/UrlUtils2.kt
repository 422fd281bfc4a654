/*
 * Tells whether a string starts with an HTTP or HTTPS prefix, unless a set __fixer_ly06__ returns
 * a non-null result, whose value is returned instead.
 */
package com.alvabex.utility.url

import com.bytedance.common.utility.StringUtils
import com.veldavia.builddependencies.fixer.IFixer

object UrlUtils2 {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    @JvmStatic
    fun isHttpUrl(value: String?): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("isHttpUrl", "(Ljava/lang/String;)Z", null, arrayOf<Any?>(value))
            if (fixValue != null) {
                return fixValue.value as Boolean
            }
        }
        if (!StringUtils.isEmpty(value) && value != null) {
            return value.startsWith("http://") || value.startsWith("https://")
        }
        return false
    }
}
