/*
 * Extension and top-level helpers that turn a Call into builders and suspend results. await
 * enqueues the call with AwaitCallback on the IO dispatcher. retryAwait clones a call that has
 * already run so it can run again, and retryCall repeats retryAwait with a delay after each failed
 * attempt. Every function first consults the shared iFixer hook and returns that hook's value
 * instead whenever it gives a non-null result.
 */
package com.alvabex.soraka

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.CallAdapter
import com.alvabex.soraka.builder.normalresponse.NormalResponseBuilder
import com.alvabex.soraka.metric.SorakaMonitor
import com.veldavia.builddependencies.fixer.IFixer
import java.io.Closeable
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Volatile
private var iFixer: IFixer? = null

/**
 * 基于[Call]默认实例对象构建器
 *
 * 默认的构建器实例为[NormalResponseBuilder]
 */
fun <T> Call<T>.build(): NormalResponseBuilder<T> {
    val fixer = iFixer
    if (fixer != null) {
        val ret = fixer.fix("build", "(Lcom/bytedance/retrofit2/Call;)Lcom/alvabex/soraka/builder/normalresponse/NormalResponseBuilder;", null, arrayOf<Any>(this))
        if (ret != null) {
            return ret.value as NormalResponseBuilder<T>
        }
    }
    return NormalResponseBuilder(this)
}

/** build() in function-call form, as some callers write it. */
@JvmName("buildCall")
fun <T> build(call: Call<T>): NormalResponseBuilder<T> = call.build()

fun <T> CallAdapter<T>.createMonitor(annotations: Array<Annotation?>?) : SorakaMonitor? {
    val fixer = iFixer
    if (fixer != null) {
        val ret = fixer.fix("create", "(Lcom/bytedance/retrofit2/CallAdapter;[Ljava/lang/annotation/Annotation;)Lcom/alvabex/soraka/metric/SorakaMonitor;", null, arrayOf<Any?>(this, annotations))
        if (ret != null) {
            return ret.value as SorakaMonitor?
        }
    }
    // Returns the first SorakaMonitor among the annotations, or null when the array is null or
    // empty or holds none.
    if (annotations == null) return null
    for (annotation in annotations) {
        if (annotation is SorakaMonitor) return annotation
    }

    return null
}

/**
 * 带重试的网络请求
 * @param retryCount 重试次数
 * @param delayMillis 延时时间(毫秒)
 * @param call 网络请求实例
 */
suspend fun <F> retryCall(retryCount: Int, delayMillis: Long, call: Call<F>): F {
    val fixer = iFixer
    if (fixer != null) {
        val ret = fixer.fix("retryCall", "(IJLcom/bytedance/retrofit2/Call;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", null, arrayOf<Any>(retryCount, delayMillis, call))
        if (ret != null) {
            return ret.value as F
        }
    }

    // The loop makes retryCount - 1 guarded attempts, and the last attempt runs outside it so its
    // exception reaches the caller; for example, retryCount 3 gives two caught failures, each
    // followed by a delay, then a third call. With retryCount 1 or less the loop is skipped and
    // exactly one attempt runs.
    val count = retryCount - 1
    for (i in 0 until count) {
        try {
            return retryAwait(call)
        } catch (e: Exception) {
            delay(delayMillis)
        }
    }
    return retryAwait(call)
}

/**
 *  如果当前网络请求已经执行过了，clone在执行
 */
suspend fun <T> retryAwait(call: Call<T>): T {
    val fixer = iFixer
    if (fixer != null) {
        val ret = fixer.fix("retryAwait", "(Lcom/bytedance/retrofit2/Call;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", null, arrayOf<Any>(call))
        if (ret != null) {
            return ret.value as T
        }
    }

    // Clones an already executed call so that each retry sends a fresh request instead of reusing
    // the spent instance.
    return await(if (call.isExecuted) call.clone() else call)
}

/**
 *  安全关闭资源，如果关闭过程中有异常，不抛出。
 */
fun Closeable.safeClose() {
    val fixer = iFixer
    if (fixer != null) {
        val ret = fixer.fix("safeClose", "(Ljava/io/Closeable;)V", null, arrayOf<Any>(this))
        if (ret != null) {
            return
        }
    }
    try {
        close()
    } catch (ignore: IOException) {
    }
}

/**
 * 协程方式的异步await
 */
suspend fun <T> await(call: Call<T>): T {
    val fixer = iFixer
    if (fixer != null) {
        val ret = fixer.fix("await", "(Lcom/bytedance/retrofit2/Call;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", null, arrayOf<Any>(call))
        if (ret != null) {
            return ret.value as T
        }
    }

    // suspendCoroutine suspends until AwaitCallback resumes it, and the enqueue is issued from
    // Dispatchers.IO.
    return withContext(Dispatchers.IO) {
        suspendCoroutine<T> {
            call.enqueue(AwaitCallback(it))
        }
    }
}

private val ignoreErrorHandler: (Throwable) -> Unit = { }
