/*
 * Supplies a new LiveDataImpl<Int> each time it is invoked as a no-argument function, for use as a
 * factory lambda. A non-null result from the installed fixer is returned in its place.
 */
package com.alvabex.profile.edit

import com.veldavia.builddependencies.fixer.IFixer

internal object IntLiveDataSource : (() -> LiveDataImpl<Int>) {

    // Hotfix hook, set by the patch framework
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    override fun invoke(): LiveDataImpl<Int> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val __fixerResult = fixer.fix("invoke", "()Lcom/alvabex/profile/edit/NoneStickyLiveData;", this, arrayOf<Any?>())
            if (__fixerResult != null) {
                return __fixerResult.value as LiveDataImpl<Int>
            }
        }
        return LiveDataImpl()
    }
}
