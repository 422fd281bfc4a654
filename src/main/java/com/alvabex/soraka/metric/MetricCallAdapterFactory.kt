/*
 * Supplies call adapters that wrap calls in MetricCall, for service methods whose declared return
 * type has raw type MetricCall. get checks the raw type, takes the upper bound of its first type
 * argument as the response type, and builds a MetricCallAdapter holding that type and the method
 * annotations. adapt later wraps each Call with a monitor created from those annotations. Each
 * method first asks its own class's static sFixer and returns the value of a non-null FixerResult
 * instead.
 */
package com.alvabex.soraka.metric

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.CallAdapter
import com.bytedance.retrofit2.Retrofit
import com.alvabex.soraka.createMonitor
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class MetricCallAdapterFactory : CallAdapter.Factory() {
    /**
     * Holds responseType and annotations fixed for one service method. createMonitor runs again
     * with those same annotations on every adapt call.
     */
    class MetricCallAdapter constructor(private val responseType: Type, private val annotations: Array<Annotation?>?) : CallAdapter<Any?> {
        fun <T> adaptCall(call: Call<T>): Call<T> {
            val fixer = sFixer
            if (fixer != null) {
                val fix = fixer.fix("adapt", "(Lcom/bytedance/retrofit2/Call;)Lcom/bytedance/retrofit2/Call;", this, arrayOf<Any?>(call))
                if (fix != null) {
                    return fix.value!! as Call<T>
                }
            }
            return MetricCall(call, this.createMonitor(annotations))
        }

        override fun <R> adapt(call: Call<R>): Any? {
            return adaptCall(call)
        }

        override fun responseType(): Type {
            val fixer = sFixer
            if (fixer != null) {
                val fix = fixer.fix("responseType", "()Ljava/lang/reflect/Type;", this, arrayOf<Any?>())
                if (fix != null) {
                    return fix.value!! as Type
                }
            }
            return responseType
        }

        companion object {
            @Volatile
            @JvmStatic
            private var sFixer: IFixer? = null
        }
    }

    override fun get(returnType: Type?, annotations: Array<Annotation?>?, retrofit: Retrofit?): CallAdapter<*>? {
        val fixer: IFixer? = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("get", "(Ljava/lang/reflect/Type;[Ljava/lang/annotation/Annotation;Lcom/bytedance/retrofit2/Retrofit;)Lcom/bytedance/retrofit2/CallAdapter;", this, arrayOf<Any?>(returnType, annotations, retrofit))
            if (fix != null) {
                return fix.value as CallAdapter<*>?
            }
        }
        // Returning null declines the method. For example, a method returning Call<User> has raw
        // type Call, not MetricCall, so this factory does not handle it.
        if (rawTypeOf(returnType) != MetricCall::class.java) {
            return null
        }
        // For a return type of MetricCall<User>, index 0 yields User, which becomes the adapter's
        // responseType.
        val internalType = upperBoundOf(0, returnType as ParameterizedType)
        return MetricCallAdapter(internalType, annotations)
    }

    companion object {
        @Volatile
        @JvmStatic
        private var sFixer: IFixer? = null
        @JvmStatic
        fun rawTypeOf(type: Type?): Class<*> {
            return CallAdapter.Factory.getRawType(type)
        }

        /**
         * Upper bound of the type argument at [index] of [parameterizedType].
         */
        @JvmStatic
        fun upperBoundOf(index: Int, parameterizedType: ParameterizedType): Type {
            return CallAdapter.Factory.getParameterUpperBound(index, parameterizedType)
        }
    }
}
