/*
 * Builds Retrofit service proxies for a base URL, all sharing one Gson that an optional
 * SorakaConfig can customise. getService goes through getRetrofit, which reuses an LRU-cached
 * Retrofit with response and Gson converters and metric and Rx call adapters. getServiceWithRx
 * instead builds a fresh Retrofit on every call. init keeps only the first config and rebuilds the
 * Gson, so it must run before the first getService, because Retrofits already cached keep the Gson
 * they were built with. Each method first offers its call to an IFixer, and a non-null fix result
 * replaces its own work.
 */
package com.alvabex.soraka

import androidx.collection.LruCache
import com.bytedance.frameworks.baselib.network.http.retrofit.converter.gson.GsonConverterFactory
import com.bytedance.retrofit2.CallAdapter
import com.bytedance.retrofit2.Converter
import com.bytedance.retrofit2.Retrofit
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.ttnet.utils.RetrofitUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alvabex.soraka.converter.ResponseConverterFactory
import com.alvabex.soraka.exception.ExceptionTypeAdapterFactory
import com.alvabex.soraka.forrx.RxJavaCallAdapterFactory
import com.alvabex.soraka.metric.MetricCallAdapterFactory
import com.alvabex.soraka.metric.MetricManager
import com.alvabex.soraka.metric.MonitorFactory
import com.veldavia.builddependencies.fixer.IFixer

object SorakaClient {
    @Volatile
    private var __fixer_ly06__: IFixer? = null
    @Volatile
    private var config: SorakaConfig? = null
    /**
     * Holds at most 10 Retrofits keyed by base URL. When an 11th distinct URL is added, the least
     * recently used one is evicted.
     */
    private val retrofitCache: LruCache<String, Retrofit> = LruCache(10)
    /**
     * config is still null when this runs, so this first Gson has only the exception adapter
     * factory. generateGson replaces it once init supplies a config.
     */
    private var gson: Gson = GsonBuilder().run {
        config?.gsonRegisterAction?.invoke(this)
        registerTypeAdapterFactory(ExceptionTypeAdapterFactory())
        create()
    }
    private fun getRetrofit(baseUrl: String, interceptors: List<Interceptor?>?): Retrofit {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val result = iFixer.fix(
                "getRetrofit",
                "(Ljava/lang/String;Ljava/util/List;)Lcom/bytedance/retrofit2/Retrofit;",
                this,
                arrayOf(baseUrl, interceptors)
            )
            if (result != null) return result.value as Retrofit
        }
        // The cache key is only the base URL, so interceptors passed for a URL that is already
        // cached are ignored.
        var retrofit = retrofitCache[baseUrl]
        if (retrofit == null) {
            // Retrofit tries factories in list order, so ResponseConverterFactory is asked before
            // Gson, and MetricCallAdapterFactory before the Rx adapter.
            retrofit = RetrofitUtils.createRetrofit(
                interceptors,
                arrayListOf<Converter.Factory>(ResponseConverterFactory(), GsonConverterFactory.create(gson)),
                arrayListOf<CallAdapter.Factory>(
                    MetricCallAdapterFactory(),
                    RxJavaCallAdapterFactory.create()
                ),
                null,
                baseUrl
            )
            retrofitCache.put(baseUrl, retrofit)
        }
        return retrofit!!
    }

    private fun generateGson() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix(
                "generateGson",
                "()V",
                this,
                arrayOf<Any>()
            ) == null
        ) {
            val builder = GsonBuilder()
            // The config's action runs first, and then the exception factory is added whatever the
            // action registered.
            config?.gsonRegisterAction?.invoke(builder)
            builder.registerTypeAdapterFactory(ExceptionTypeAdapterFactory())
            // Replacing gson does not clear retrofitCache, so Retrofits built earlier keep the
            // previous Gson.
            gson = builder.create()
        }
    }

    /**
     * Synchronized on SorakaClient, so the cache lookup and insert in getRetrofit happen for one
     * caller at a time.
     */
    @Synchronized
    fun <S> getService(baseUrl: String, serviceClass: Class<S>?): S {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val result = iFixer.fix(
                "getService",
                "(Ljava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;",
                this,
                arrayOf<Any?>(baseUrl, serviceClass)
            )
            if (result != null) return result.value as S
        }
        // No interceptors are passed, so a cached Retrofit for this URL is reused when one exists.
        val retrofit = getRetrofit(baseUrl, null)
        return RetrofitUtils.createService(retrofit, serviceClass)
    }

    /** getService under the names some callers use. */
    fun <S> getService2(baseUrl: String, serviceClass: Class<S>?): S = getService(baseUrl, serviceClass)

    /**
     * Same result as getService, kept under another name.
     */
    fun <S> create(baseUrl: String, serviceClass: Class<S>?): S = getService(baseUrl, serviceClass)

    fun <S> createApi(baseUrl: String, serviceClass: Class<S>?): S = getService(baseUrl, serviceClass)

    fun <S> createService(baseUrl: String, serviceClass: Class<S>?): S = getService(baseUrl, serviceClass)

    @Synchronized
    @Deprecated("use replace method instead", replaceWith = ReplaceWith("getService(baseUrl: String?, serviceClass: Class<S>?)"))
    fun <S> getServiceWithRx(baseUrl: String?, serviceClass: Class<S>?, withRx: Boolean): S {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val result = iFixer.fix(
                "getService",
                "(Ljava/lang/String;Ljava/lang/Class;Z)Ljava/lang/Object;",
                this,
                arrayOf<Any?>(baseUrl, serviceClass, withRx)
            )
            if (result != null) return result.value as S
        }
        // Unlike getService, this skips retrofitCache and the response and metric factories,
        // creating a new Retrofit on each call. When withRx is false, null is passed in place of a
        // call adapter factory.
        val retrofit = RetrofitUtils.createSsRetrofit(
            baseUrl, null,
            GsonConverterFactory.create(gson),
            if (withRx) RxJavaCallAdapterFactory.create() else null
        )
        return RetrofitUtils.createService(retrofit, serviceClass)
    }

    @Synchronized
    fun init(config: SorakaConfig) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix(
                "init",
                "(Lcom/alvabex/soraka/Soraka\$SorakaConfig;)V",
                this,
                arrayOf<Any>(config)
            ) == null
        ) {
            // Only the first config is kept, and later calls are ignored even when they pass a
            // different config.
            if (this.config == null) {
                this.config = config
                // Rebuilding gson makes the config's registration action apply to Retrofits
                // created after this point.
                generateGson()
            }
        }
    }

    @Synchronized
    fun registerMonitorFactory(monitorFactory: MonitorFactory) {
        val iFixer = __fixer_ly06__
        // The monitor factory is passed to MetricManager under this object's lock, and only when
        // the fixer does not return a result.
        if (iFixer == null || iFixer.fix(
                "registerMonitorFactory",
                "(Lcom/alvabex/soraka/metric/IMonitorFactory;)V",
                this,
                arrayOf<Any>(monitorFactory)
            ) == null
        ) MetricManager.registerMonitorFactory(monitorFactory)
    }

    /**
     * Same as registerMonitorFactory, kept under another name.
     */
    fun setMonitorFactory(monitorFactory: MonitorFactory) = registerMonitorFactory(monitorFactory)

    /**
     * Carries an optional action that generateGson applies to the GsonBuilder before the exception
     * adapter factory is registered.
     */
    class SorakaConfig(
        gsonRegisterAction: (GsonBuilder.() -> Unit)? = null,
    ) {
        // The getter returns a non-null fix result when there is one, and otherwise the
        // constructor argument.
        val gsonRegisterAction: Function1<GsonBuilder, Unit>? = gsonRegisterAction
            get() {
                val iFixer = __fixer_ly06__
                if (iFixer != null) {
                    val result = iFixer.fix(
                        "getGsonRegisterAction",
                        "()Lkotlin/jvm/functions/Function1;",
                        this,
                        arrayOf<Any>()
                    )
                    if (result != null) return result.value as Function1<GsonBuilder, Unit>?
                }
                return field
            }

        override fun equals(other: Any?): Boolean {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val result = iFixer.fix(
                    "equals",
                    "(Ljava/lang/Object;)Z",
                    this,
                    arrayOf<Any?>(other)
                )
                if (result != null) return result.value as Boolean
            }
            if (this === other) return true
            if (other !is SorakaConfig) return false

            // The actions are compared with !=, which for lambda objects without their own equals
            // means identity. Two configs made from separate but identical lambdas are therefore
            // not equal.
            if (gsonRegisterAction != other.gsonRegisterAction) return false

            return true
        }

        override fun hashCode(): Int {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val result = iFixer.fix(
                    "hashCode",
                    "()I",
                    this,
                    arrayOf<Any>()
                )
                if (result != null) return result.value as Int
            }
            // A null action hashes to 0, which matches equals treating two null actions as equal.
            return gsonRegisterAction?.hashCode() ?: 0
        }

        override fun toString(): String {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val result = iFixer.fix(
                    "toString",
                    "()Ljava/lang/String;",
                    this,
                    arrayOf<Any>()
                )
                if (result != null) return result.value as String
            }
            return "SorakaConfig(gsonRegisterAction=$gsonRegisterAction)"
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null

            @JvmStatic
            fun init(config: SorakaConfig) = SorakaClient.init(config)
        }
    }
}
