/*
 * Builds Fresco cache keys from image URIs so that requests differing only in their query string
 * share one cached entry. getCacheKeySourceUri strips the query through clearUrlQuery. When the
 * useHandleUriKey flag is on, http and https URIs whose host ends with one of hostSuffixes are
 * keyed by scheme and path alone through toStringWithoutHost. If parsing that key throws, the
 * source URI is kept.
 */
package com.alvabex.base.cache

import android.net.Uri
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory

class ImageCacheKeyFactory : DefaultCacheKeyFactory() {
    private var useHandleUriKey = false
    private var hostSuffixes : Array<String> ?= null
    override fun getCacheKeySourceUri(sourceUri: Uri): Uri {
        if (!useHandleUriKey) {
            clearUrlQuery(sourceUri)?.let { noQueryUri ->
                return Uri.parse(noQueryUri)
            }
            return sourceUri
        }

        var ret: Uri = sourceUri
        try {
            ret = Uri.parse(handleUriKey(sourceUri))
        }catch (e: Throwable){
            // keep the original uri if the key cannot be parsed
        }
        return ret
    }

    private fun clearUrlQuery(uri: Uri) : String ? {
        if (uri.encodedQuery != null) {
            return uri.buildUpon().clearQuery().build().toString()
        }
        return null
    }

    private fun handleUriKey(uri: Uri?) : String {
        var key = ""
        uri?.let {
            when(it.scheme) {
                "http", "https" ->  {
                    hostSuffixes?.let {
                        val host = uri.host
                        for (suffix in it) {
                            if (host != null && host.endsWith(suffix)) {
                                toStringWithoutHost(uri)?.let {
                                    key = it
                                    return key
                                }?: return key
                            }
                        }
                    }
                    key = clearUrlQuery(it) ?: uri.toString()
                }
                else -> {
                    key = uri.toString()
                }
            }
        }
        return key
    }

    private fun toStringWithoutHost(uri: Uri?): String {
        if (uri == null) {
            return ""
        }

        val sb = StringBuilder()
        val scheme = uri.scheme
        sb.append(scheme).append(":")

        var tmp = uri.encodedAuthority
        if (tmp != null) {
            sb.append("//")
        }

        tmp = uri.encodedPath
        if (tmp != null) {
            sb.append(tmp)
        }
        return sb.toString()
    }


}
