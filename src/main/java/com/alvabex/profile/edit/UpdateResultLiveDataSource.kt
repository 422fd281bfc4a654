/*
 * Supplies a new LiveDataImpl<UpdateResult> each time it is invoked as a no-argument function, so
 * it can serve as a factory lambda for update results. A non-null fixer result is returned
 * instead.
 */
package com.alvabex.profile.edit

import com.veldavia.builddependencies.fixer.IFixer

internal object UpdateResultLiveDataSource : (() -> LiveDataImpl<UpdateResult>) {

    // Hotfix hook, set by the patch framework
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    override fun invoke(): LiveDataImpl<UpdateResult> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val __fixerResult = fixer.fix("invoke", "()Lcom/alvabex/profile/edit/NoneStickyLiveData;", this, arrayOf<Any?>())
            if (__fixerResult != null) {
                return __fixerResult.value as LiveDataImpl<UpdateResult>
            }
        }
        return LiveDataImpl()
    }
}
