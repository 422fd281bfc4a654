/*
 * Starts collect, delete and list requests on an EmoticonServiceApi obtained from SorakaClient,
 * composes each with a SchedulerTransformer, and subscribes a nested Subscriber that turns the
 * emitted response into observer calls. The three nested subscribers share one rule: success needs
 * a non-null response whose base response isSuccess(), and anything else logs code and message and
 * calls onError with the base response. Every request method and callback first consults its own
 * class's volatile IFixer and skips its body when fixer.fix returns non-null. The manager keeps no
 * state besides that companion field, so nothing links one request to another.
 */
package com.alvabex.feature.emoticon.collect

import com.alvabex.emoticon.protocol.CollectEmoticonListResponse
import com.alvabex.emoticon.protocol.EmoticonCollectResponse
import com.alvabex.emoticon.protocol.EmoticonDeleteCollectResponse
import com.alvabex.emoticon.protocol.EmoticonRequestObserver
import com.alvabex.emoticon.protocol.EmoticonServiceApi
import com.alvabex.lightrx.Subscriber
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.forrx.SchedulerTransformer
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.agilelogger.ALog

/**
 * Issues the collect, delete and list requests against api.alvabex.com and reports each result
 * through an EmoticonRequestObserver. Each emitted response or error becomes one observer call:
 * onSuccess with the response, or onError with its base response, or null when there is none.
 */
class EmoticonCollectManager {
    /**
     * Gets a service from SorakaClient on every call and hands the list response to
     * CollectEmoticonListSubscriber; nothing is returned, so results arrive only through the
     * observer.
     */
    fun getCollectEmoticonList(observer: EmoticonRequestObserver<CollectEmoticonListResponse>) {
        var fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "getCollectEmoticonList",
                "(Lcom/alvabex/emoticon/protocol/EmoticonRequestObserver;)V",
                this, arrayOf<Any?>(observer)) == null
        ) {
            EmoticonServiceApi.Defaults.getCollectEmoticonList(SorakaClient.getService2("https://api.alvabex.com", EmoticonServiceApi::class.java), null, 1, null).compose(SchedulerTransformer()).subscribe(CollectEmoticonListSubscriber(observer))
        }
    }

    /**
     * ids is passed to the request as given, null included, and is also kept by
     * DeleteCollectEmoticonSubscriber only for its success log line; unlike the other two methods,
     * the observer's type parameter here is nullable.
     */
    fun deleteCollectEmoticon(ids: String?, observer: EmoticonRequestObserver<EmoticonDeleteCollectResponse?>) {
        var fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "deleteCollectEmoticon",
                "(Ljava/lang/String;Lcom/alvabex/emoticon/protocol/EmoticonRequestObserver;)V",
                this, arrayOf<Any?>(ids, observer)) == null
        ) {
            EmoticonServiceApi.Defaults.deleteCollectEmoticon(
                SorakaClient.getService2(
                    "https://api.alvabex.com",
                    EmoticonServiceApi::class.java
                ), null, ids, 1, null
            ).compose(SchedulerTransformer()).subscribe(DeleteCollectEmoticonSubscriber(observer, ids))
        }
    }

    /**
     * description and createTime go to the request exactly as received, so null values reach
     * EmoticonServiceApi.Defaults.collectEmoticon; CollectResultSubscriber judges the response.
     */
    fun collectEmoticon(
        description: String?,
        createTime: Long?,
        observer: EmoticonRequestObserver<EmoticonCollectResponse>
    ) {
        var fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "collectEmoticon",
                "(Ljava/lang/String;Ljava/lang/Long;Lcom/alvabex/emoticon/protocol/EmoticonRequestObserver;)V",
                this, arrayOf<Any?>(description, createTime, observer)) == null
        ) {
            EmoticonServiceApi.Defaults
                .collectEmoticon(
                    SorakaClient.getService2(
                        "https://api.alvabex.com",
                        EmoticonServiceApi::class.java
                    ), null, description, createTime, 1, null
                ).compose(SchedulerTransformer()).subscribe(CollectResultSubscriber(observer))
        }
    }

    /**
     * onCompleted does nothing, so the observer hears only from onNext or onError, and a stream
     * that emits several responses calls the observer once per response.
     */
    class CollectResultSubscriber internal constructor(
        private val observer: EmoticonRequestObserver<EmoticonCollectResponse>
    ) : Subscriber<EmoticonCollectResponse?>() {
        public override fun onCompleted() {
        }

        public override fun onError(e: Throwable?) {
            var fixer: IFixer? = __fixer_ly06__
            if (fixer == null || fixer.fix(
                    "onError",
                    "(Ljava/lang/Throwable;)V",
                    this, arrayOf<Any?>(e)) == null
            ) {
                ALog.i("emoticon", "collect emoticon error")
                // Stream failures reach the observer as onError(null), which it cannot tell apart
                // from a response lacking a base response.
                observer.onError(null)
            }
        }

        public override fun onNext(emoticonCollectResponse: EmoticonCollectResponse?) {
            var fixer: IFixer? = __fixer_ly06__
            // Here the fixer check is an early return rather than a guarding if, but the effect is
            // the same: a non-null fixer.fix result ends onNext before any logging.
            if (fixer != null) {
                if (fixer.fix(
                        "onNext",
                        "(Lcom/alvabex/emoticon/protocol/EmoticonCollectResponse;)V",
                        this, arrayOf<Any?>(emoticonCollectResponse)) != null
                ) {
                    return
                }
            }
            if (emoticonCollectResponse != null) {
                val baseResp = emoticonCollectResponse.getBaseResp()
                if (baseResp != null && baseResp.isSuccess()) {
                    ALog.i(
                        "emoticon",
                        "collect emoticon " + emoticonCollectResponse.getSticker()?.id + " success"
                    )
                    observer.onSuccess(emoticonCollectResponse)
                    return
                }
            }
            // Reached when the response is null, its base response is null, or isSuccess() is
            // false. For example, code 5 and message "x" log "collect emoticon fail 5 x".
            val sb: StringBuilder = StringBuilder()
            sb.append("collect emoticon fail ")
            val code: Int? = emoticonCollectResponse?.getBaseResp()?.code()
            sb.append(code)
            sb.append(' ')
            sb.append(emoticonCollectResponse?.getBaseResp()?.message())
            ALog.i("emoticon", sb.toString())
            // The base response may be null here, so observers must accept a null error argument.
            observer.onError(emoticonCollectResponse?.getBaseResp())
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Applies the same decision rule as CollectResultSubscriber to delete responses; ids is held
     * only so that success can be logged with the ids that were requested.
     */
    class DeleteCollectEmoticonSubscriber internal constructor(
        private val observer: EmoticonRequestObserver<EmoticonDeleteCollectResponse?>,
        private val ids: String?
    ) : Subscriber<EmoticonDeleteCollectResponse?>() {
        public override fun onCompleted() {
        }

        public override fun onError(error: Throwable?) {
            var fixer: IFixer? = __fixer_ly06__
            if (fixer == null || fixer.fix(
                    "onError",
                    "(Ljava/lang/Throwable;)V",
                    this, arrayOf<Any?>(error)) == null
            ) {
                ALog.i("emoticon", "delete collect emoticon error")
                observer.onError(null)
            }
        }

        public override fun onNext(emoticonDeleteCollectResponse: EmoticonDeleteCollectResponse?) {
            var fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                if (fixer.fix(
                        "onNext",
                        "(Lcom/alvabex/emoticon/protocol/EmoticonDeleteCollectResponse;)V",
                        this, arrayOf<Any?>(emoticonDeleteCollectResponse)) != null
                ) {
                    return
                }
            }
            if (emoticonDeleteCollectResponse != null) {
                val baseResp = emoticonDeleteCollectResponse.getBaseResp()
                if (baseResp != null && baseResp.isSuccess()) {
                    // ids is interpolated as is, so a null ids logs "delete collect emoticon null
                    // success".
                    ALog.i("emoticon", "delete collect emoticon $ids success")
                    observer.onSuccess(emoticonDeleteCollectResponse)
                    return
                }
            }
            val sb: StringBuilder = StringBuilder()
            sb.append("delete collect emoticon fail ")
            val code: Int? = emoticonDeleteCollectResponse?.getBaseResp()?.code()
            sb.append(code)
            sb.append(' ')
            sb.append(emoticonDeleteCollectResponse?.getBaseResp()?.message())
            ALog.i("emoticon", sb.toString())
            // A successful base response returned earlier, so this call only ever carries a null
            // or unsuccessful base response.
            observer.onError(emoticonDeleteCollectResponse?.getBaseResp())
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Passes the list response on whole and never looks inside it, so an empty list with a
     * successful base response still goes to onSuccess.
     */
    class CollectEmoticonListSubscriber internal constructor(
        private val observer: EmoticonRequestObserver<CollectEmoticonListResponse>
    ) : Subscriber<CollectEmoticonListResponse?>() {
        public override fun onCompleted() {
        }

        public override fun onError(throwable: Throwable?) {
            var fixer: IFixer? = __fixer_ly06__
            if (fixer == null || fixer.fix(
                    "onError",
                    "(Ljava/lang/Throwable;)V",
                    this, arrayOf<Any?>(throwable)) == null
            ) {
                ALog.i("emoticon", "get collect emoticon list error")
                observer.onError(null)
            }
        }

        public override fun onNext(collectEmoticonListResponse: CollectEmoticonListResponse?) {
            var fixer: IFixer? = __fixer_ly06__
            if (fixer != null) {
                if (fixer.fix(
                        "onNext",
                        "(Lcom/alvabex/emoticon/protocol/CollectEmoticonListResponse;)V",
                        this, arrayOf<Any?>(collectEmoticonListResponse)) != null
                ) {
                    return
                }
            }
            if (collectEmoticonListResponse != null) {
                val baseResp = collectEmoticonListResponse.getBaseResp()
                if (baseResp != null && baseResp.isSuccess()) {
                    ALog.i("emoticon", "get collect emoticon list success")
                    observer.onSuccess(collectEmoticonListResponse)
                    return
                }
            }
            val sb: StringBuilder = StringBuilder()
            sb.append("get collect emoticon list fail ")
            val code: Int? = collectEmoticonListResponse?.getBaseResp()?.code()
            sb.append(code)
            sb.append(' ')
            sb.append(collectEmoticonListResponse?.getBaseResp()?.message())
            ALog.i("emoticon", sb.toString())
            // The "get collect emoticon list fail " prefix keeps list failures distinct from
            // collect and delete failures under the shared "emoticon" log tag.
            observer.onError(collectEmoticonListResponse?.getBaseResp())
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Each nested subscriber declares its own __fixer_ly06__, which shadows this one, so setting
     * this field affects only the three request methods and not the callbacks.
     */
    companion object {
        // Set by the hot-fix framework; when present, a patched implementation replaces the call.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
