/*
 * Danmaku behaviour configuration holding one optional LoginBehavior, built on GenericDanmakuBase
 * typed to Int and to itself; its getter defers to the companion's fixer when that returns a
 * result.
 */
package com.alvabex.danmaku.api.base

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

class BehaviorConfig : GenericDanmakuBase<Int, BehaviorConfig>() {

    // 登录引导相关设置
    var loginBehavior: LoginBehavior? = null
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getLoginBehavior",
                        "()Lcom/alvabex/danmaku/api/base/BehaviorConfig\$LoginBehavior;",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as LoginBehavior?
                }
            }
            return field
        }
        /**
         * Only this class can assign it, and it starts null, so callers must handle a missing
         * LoginBehavior.
         */
        private set

    /**
     * 登陆行为类
     */
    interface LoginBehavior {
        /**
         * 登陆弹幕 是否需要登陆；true：需要登陆  false：不需要登陆
         */
        fun isLoginRequired(): Boolean
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
