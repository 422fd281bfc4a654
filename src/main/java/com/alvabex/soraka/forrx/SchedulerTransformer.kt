/*
 * Makes an Observable subscribe on the async scheduler and deliver its results on the Android main
 * thread. call is the Transformer entry point and delegates to transform, which sFixer may
 * short-circuit.
 */
package com.alvabex.soraka.forrx

import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

internal class SchedulerTransformer<T> : Observable.Transformer<T, T> {
    fun transform(observable: Observable<T>): Observable<T> {
        val fixer = sFixer
        if (fixer != null) {
            val __fix: FixerResult? = fixer.fix("call", "(Lcom/alvabex/lightrx/Observable;)Lcom/alvabex/lightrx/Observable;", this, arrayOf<Any?>(observable))
            if (__fix != null) {
                return __fix.value as Observable<T>
            }
        }
        // subscribeOn decides where the upstream source runs. observeOn decides where every later
        // operator and the subscriber receive items.
        return observable.subscribeOn(Schedulers.asyncThread()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun call(observable: Observable<T>): Observable<T> {
        return transform(observable)
    }

    companion object {
        @Volatile
        @JvmStatic
        private var sFixer: IFixer? = null
    }
}
