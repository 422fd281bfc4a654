/*
 * Maps an UpdateResult to an Observable<Boolean> inside a lightrx chain. The result is stored in
 * the shared Ref, and the chain continues with an Observable created from
 * DefaultInfoCheckOnSubscribe.
 */
package com.alvabex.profile.edit

import android.content.Context

import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.functions.Func1
import com.veldavia.builddependencies.fixer.IFixer

import kotlin.jvm.internal.Ref

internal class ProfileUpdateMapper(
    private val ref: Ref.ObjectRef<UpdateResult?>,
    private val context: Context
) : Func1<UpdateResult, Observable<Boolean>> {

    override fun call(it: UpdateResult): Observable<Boolean> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val __fixerResult = fixer.fix("call", "(Lcom/alvabex/profile/edit/UpdateResult;)Lcom/alvabex/lightrx/Observable;", this, arrayOf<Any?>(it))
            if (__fixerResult != null) {
                return __fixerResult.value as Observable<Boolean>
            }
        }
        // The result must be stored before returning: the returned Observable replaces the
        // UpdateResult in the stream, so the Ref is the only place where other holders of it can
        // read the result.
        ref.element = it
        return Observable.create(DefaultInfoCheckOnSubscribe(context))
    }

    companion object {
        // Hotfix hook, set by the patch framework
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
