/*
 * Wraps a network Call in a chainable builder that runs it in a coroutine and hands the extracted
 * result to a caller block. Setters fill in the callbacks and retry settings, then execute or
 * executeOnIO starts the work, either under the bound activity's lifecycle or in GlobalScope.
 * doExecute runs the retried call, passes the response to the subclass's extractResult, and sends
 * any failure to the exception callbacks. onComplete runs last in every case.
 */
package com.alvabex.soraka.builder

import androidx.fragment.app.FragmentActivity
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.bytedance.retrofit2.Call
import com.alvabex.soraka.LifecycleHelper
import com.alvabex.soraka.exception.GsonResolveException
import com.alvabex.soraka.retryCall
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * F is the raw response type of the call and T is the value extractResult produces from it; if
 * call is null, both execute methods return null and do nothing.
 */
abstract class BaseSorakaBuilder<T, F>(private var call: Call<F>? = null){

    private var retryCount = 1

    /**
     * The value -1 selects the tryExecute branch that has no timeout.
     */
    private var retryInterval: Long = -1

    private var activity: FragmentActivity? = null

    private var onComplete: (() -> Unit)? = null

    private var onGsonResolveException: ((GsonResolveException) -> Unit)? = null

    private var onException: ((Throwable) -> Unit)? = null

    /**
     * A null condition counts as passing in the pre-run check.
     */
    private var checkCondition: (() -> Boolean)? = null

    private var checkEnabled = true

    protected fun getRetryCount(): Int {
        return retryCount
    }

    /**
     * The count is stored without validation and later passed to retryCall as its first argument.
     */
    fun setRetryCount(retryCount: Int): BaseSorakaBuilder<T, F> {
        this.retryCount = retryCount
        return this
    }

    /**
     * A non-null activity makes execute use LifecycleHelper.launch in place of GlobalScope.
     */
    fun bind(activity: FragmentActivity?): BaseSorakaBuilder<T, F> {
        this.activity = activity
        return this
    }

    fun exception(onException: ((Throwable) -> Unit)?): BaseSorakaBuilder<T, F> {
        this.onException = onException
        return this
    }

    /**
     * Returning null is treated as a failure: doExecute throws a GsonResolveException, which
     * reaches both exception callbacks.
     */
    abstract fun extractResult(
        response: F
    ) : T?

    fun execute(block: (suspend (T) -> Unit)?): Job? {
        return call?.let { call ->
            // runs only when the check is enabled and the condition (if any) passes
            if (checkEnabled && checkCondition?.invoke() != false) {
                if (activity != null) {
                    activity?.let { LifecycleHelper.bindLifecycle(it) }
                    activity?.let {
                        LifecycleHelper.launch(it) {
                            doExecute(call, block)
                        }
                    }
                } else
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            doExecute(call, block)
                        }
                    }
            } else {
                // A failed check calls only onException, never onComplete, and no Job is returned.
                onException?.invoke(GsonResolveException(message = "before check failed"))
                null
            }
        }
    }

    /**
     * Same flow as execute, except the request runs on Dispatchers.IO, so the block is also
     * invoked on an IO thread.
     */
    fun executeOnIO(block: (suspend (T) -> Unit)?): Job? {
        return call?.let { call ->
            if (checkEnabled && checkCondition?.invoke() != false) {
                if (activity != null) {
                    activity?.let { LifecycleHelper.bindLifecycle(it) }
                    activity?.let {
                        LifecycleHelper.launch(it) {
                            withContext(Dispatchers.IO) {
                                doExecute(call, block)
                            }
                        }
                    }
                } else
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            doExecute(call, block)
                        }
                    }
            } else {
                onException?.invoke(GsonResolveException(message = "before check failed"))
                null
            }
        }
    }

    /**
     * Runs the retried call, then extraction, then the block, in that order. Cancellation is
     * swallowed without calling onException.
     */
    internal suspend fun doExecute(call: Call<F>, block: (suspend (T) -> Unit)?) {
        try {
            val res = tryExecute(call)
            val extracted = extractResult(res)
            if (extracted != null) {
                block?.invoke(extracted)
            } else {
                throw GsonResolveException(0, "extract error : response null", "")
            }
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            when (e) {
                is GsonResolveException -> onGsonResolveException?.invoke(e)
                is TimeoutCancellationException -> {}
                is CronetIOException -> {}
                else -> {}
            }
            // A GsonResolveException reaches onGsonResolveException first and then onException as
            // well.
            onException?.invoke(e)
        } finally {
            // Runs after success, failure or cancellation alike.
            onComplete?.invoke()
        }
    }

    private suspend fun tryExecute(call: Call<F>): F {
        // With retryInterval at -1, retryCall(1, 400, call) runs without a time limit. Any other
        // value wraps the whole retry loop in a 300 ms timeout.
        return if (retryInterval == -1L) {
            retryCall(retryCount, 400L, call)
        } else {
            withTimeout(300L) {
                retryCall(getRetryCount(), 400L, call)
            }
        }
    }

    companion object

}
