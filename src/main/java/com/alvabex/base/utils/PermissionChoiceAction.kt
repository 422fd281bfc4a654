/*
 * JsonObjBuilder callback that writes the "choice" field as "agree" when isGranted is true and
 * "disagree" otherwise.
 */
package com.alvabex.base.utils

import com.alvabex.base.extension.JsonObjBuilder
import com.veldavia.builddependencies.fixer.IFixer

class PermissionChoiceAction(private val isGranted: Boolean) : (JsonObjBuilder) -> Unit {

    override fun invoke(builder: JsonObjBuilder) {
        // A non-null hook result skips the write and leaves the builder unchanged.
        if (__fixer_ly06__?.fix("invoke", "(Lcom/alvabex/base/extension/JsonObjBuilder;)V", this, arrayOf<Any>(builder)) != null) return

        builder.to("choice", if (isGranted) "agree" else "disagree")
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
