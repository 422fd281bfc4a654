/*
 * Holds a private-chat card's jump URL and default-text flag, which parseFromJson fills in place
 * from a JSON object.
 */
package com.alvabex.framework.entity.user

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

/**
 * 用户私聊卡信息
 */
class UserLinkInfo {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * 跳转链接地址
     */
    private var url: String = ""

    /**
     * 是否是默认文案
     */
    private var isDefault: Int = 0

    fun parseFromJson(json: JSONObject?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("parseFromJson", "(Lorg/json/JSONObject;)V", this, arrayOf<Any?>(json)) != null) {
            return
        }
        // A null json leaves the earlier values unchanged. Missing keys give an empty string and
        // 0.
        json?.let {
            url = it.optString("url")
            isDefault = it.optInt("is_default")
        }
    }
}
