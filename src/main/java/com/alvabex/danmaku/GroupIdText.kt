/*
 * Provides the presenter's groupId as a decimal string each time it is invoked, reading the
 * presenter anew so later groupId changes show up; the companion's fixer can return a replacement
 * string.
 */
package com.alvabex.danmaku

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

internal class GroupIdText(
        private val mPresenter: DanmakuPresenter,
) : () -> String {
    override fun invoke(): String {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("invoke", "()Ljava/lang/String;", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as String
            }
        }
        return mPresenter.groupId.toString()
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
