/*
 * A no-argument factory that creates a new LiveDataImpl<Boolean> on every call and can be passed
 * where such a lambda is expected. A non-null fixer result takes the place of the new instance.
 */
package com.alvabex.profile.edit

import com.veldavia.builddependencies.fixer.IFixer

internal object BooleanLiveDataSource2 : (() -> LiveDataImpl<Boolean>) {

    // Hotfix hook, set by the patch framework
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    override fun invoke(): LiveDataImpl<Boolean> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val __fixerResult = fixer.fix("invoke", "()Lcom/alvabex/profile/edit/NoneStickyLiveData;", this, arrayOf<Any?>())
            if (__fixerResult != null) {
                return __fixerResult.value as LiveDataImpl<Boolean>
            }
        }
        return LiveDataImpl()
    }
}
