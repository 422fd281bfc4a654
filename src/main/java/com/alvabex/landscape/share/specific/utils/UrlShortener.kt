/*
 * Wraps the callback-based shortener request in a suspending call that always resumes with a
 * usable URL.
 */
package com.alvabex.landscape.share.specific.utils

import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.soraka.build
import com.alvabex.soraka.SorakaClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object UrlShortener {

    suspend fun shortenUrl(longUrl: String): String {
        return suspendCoroutine { res ->
            SorakaClient.getService("https://short.video-app.example", IShortenApi::class.java)
                .shortenUrl(longUrl, "video_share")
                .build()
                .retry(1)
                .onError {
                    // Once the single retry has also failed, the error is reported and the
                    // original URL is returned.
                    ErrorReporter.report(it)
                    res.resume(longUrl)
                }
                .onSuccess {
                    // A null response and a null data field both fall back to longUrl.
                    res.resume(it?.getData() ?: longUrl)
                }
        }
    }
}
