/*
 * Carries a weak reference to a target so later code reaches it only while it is alive; getWeakRef
 * returns that reference unless the fixer hook supplies another.
 */
package com.alvabex.utility

import com.veldavia.builddependencies.fixer.IFixer
import java.lang.ref.WeakReference

class AsyncContext<T>(weakRef: WeakReference<T>) {
    private val ref = weakRef

    fun getWeakRef() : WeakReference<T>{
        val fixer = iFixer
        if (fixer != null) {
            val result = fixer.fix("getWeakRef", "()Ljava/lang/ref/WeakReference;", this, emptyArray())
            if (result != null) {
                return result.value as WeakReference<T>
            }
        }
        return ref
    }

    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }
}
