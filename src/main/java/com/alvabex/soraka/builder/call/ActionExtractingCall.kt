/*
 * Wraps a Call so that the builder base class returns the response body itself as the result, with
 * the same type T for input and output.
 */
package com.alvabex.soraka.builder.call

import com.bytedance.retrofit2.Call
import com.alvabex.soraka.builder.BaseSorakaBuilder
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

class ActionExtractingCall<T> internal constructor(call: Call<T>) : BaseSorakaBuilder<T, T>(call) {
    /**
     * If sFixer is set and returns a non-null FixerResult, its value is returned instead.
     * Otherwise the body passes through untouched, so a null body stays null.
     */
    override fun extractResult(body: T): T {
        var fixer: IFixer? = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("extractAction", "(Ljava/lang/Object;)Ljava/lang/Object;", this, arrayOf<Any?>(body))
            if (fix != null) {
                return fix.value as T
            }
        }
        return body
    }

    companion object {
        @Volatile
        @JvmStatic
        private var sFixer: IFixer? = null
    }
}
