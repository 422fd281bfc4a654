/*
 * Fetches emoticon tab lists and per-package sticker lists from the remote emoticon service and
 * hands each outcome to the caller's EmoticonRequestObserver. Both methods get the service again
 * on every call and report failure as a null result rather than an error, so observers must treat
 * null as failed. Each method defers to the shared IFixer first and returns early when it answers
 * non-null.
 */
package com.alvabex.feature.emoticon.customize

import com.alvabex.emoticon.protocol.EmoticonRequestObserver
import com.alvabex.emoticon.protocol.EmoticonServiceApi
import com.alvabex.emoticon.protocol.EmoticonTabResponse
import com.alvabex.emoticon.protocol.PackageStickerListResponse
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.veldavia.builddependencies.fixer.IFixer

class EmoticonRepository {
    fun getEmoticonTabList(observer: EmoticonRequestObserver<EmoticonTabResponse>) {
        val fixer = __fixer_ly06__
        if (fixer?.fix("getEmoticonTabList", "(Lcom/alvabex/emoticon/protocol/EmoticonRequestObserver;)V", this, arrayOf<Any?>(observer)) != null) return
        SorakaClient.getService("https://api.emoticon-app.example", EmoticonServiceApi::class.java)
            .getEmoticonTabList("json", 0)
            .build()
            .onError {
                // Errors are reduced to null, so the observer cannot tell what went wrong.
                observer.onResult(null)
            }.onSuccess {
                observer.onResult(it)
            }
    }

    fun getPackageStickers(
        packageId: Long?,
        observer: EmoticonRequestObserver<PackageStickerListResponse>
    ) {
        val fixer = __fixer_ly06__
        if (fixer?.fix("getPackageStickers", "(Ljava/lang/Long;Lcom/alvabex/emoticon/protocol/EmoticonRequestObserver;)V", this, arrayOf<Any?>(packageId, observer)) != null) return
        SorakaClient.getService("https://api.emoticon-app.example", EmoticonServiceApi::class.java)
            .getPackagesStickerList("json", packageId)
            .build()
            .onError {
                observer.onResult(null)
            }.onSuccess {
                observer.onResult(it)
            }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
