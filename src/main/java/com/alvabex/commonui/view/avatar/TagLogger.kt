/*
 * Wraps Logger so that debug and info messages go out under the tag fixed at construction, with
 * instances coming from the create factory. Each method first consults the companion's IFixer
 * hook. A non-null result from the hook either ends the call or, in create, supplies the logger
 * that is returned.
 */
package com.alvabex.commonui.view.avatar

import com.bytedance.common.utility.Logger
import com.veldavia.builddependencies.fixer.IFixer

class TagLogger(private val tag: String) {
    fun debug(msg: String) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "d",
                "(Ljava/lang/String;)V",
                this,
                arrayOf<Any?>(msg)
            )
            if (fixValue != null) {
                return
            }
        }
        Logger.d(tag, msg)
    }

    fun info(msg: String) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "i",
                "(Ljava/lang/String;)V",
                this,
                arrayOf<Any?>(msg)
            )
            if (fixValue != null) {
                return
            }
        }
        Logger.i(tag, msg)
    }

    companion object Factory {
        /**
         * Shared by all instances; while it is unset, each call falls straight through to its
         * normal body.
         */
        @Volatile
        @JvmStatic
        private var __fixer_ly06__: IFixer? = null
        @JvmStatic
        fun create(tag: String): TagLogger {
            val fix = __fixer_ly06__
            if (fix != null) {
                val fixValue = fix.fix(
                    "createLogger",
                    "(Ljava/lang/String;)Lcom/alvabex/commonui/view/avatar/TagLogger;",
                    this,
                    arrayOf<Any?>(tag)
                )
                if (fixValue != null) {
                    return fixValue.value as TagLogger
                }
            }
            // Each call builds a fresh logger; nothing is cached per tag.
            return TagLogger(tag)
        }
    }
}
