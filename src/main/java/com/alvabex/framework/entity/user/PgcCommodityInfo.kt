/*
 * Holds a tab URL that extractFromJSONObject reads from the tab_url key, unless the fixer supplies
 * the whole object instead.
 */
package com.alvabex.framework.entity.user

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

/**
 * 作者主页橱窗信息
 */
class PgcCommodityInfo(private val tabUrl: String) {
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        @JvmStatic
        fun extractFromJSONObject(json: JSONObject?): PgcCommodityInfo {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("extractFromJSONObject",
                        "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/user/PgcCommodityInfo;", this,
                        arrayOf<Any?>(json))
                if (result != null) {
                    return result.value as PgcCommodityInfo
                }
            }
            // Never returns null: a null json or a missing key gives an empty URL. JvmStatic lets
            // Java call this on the class itself.
            return PgcCommodityInfo(json?.optString("tab_url") ?: "")
        }
    }
}
