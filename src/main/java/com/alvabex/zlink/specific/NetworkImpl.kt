/*
 * Adapts the deep-link SDK's network interface to the app's default NetworkClient. GET passes its
 * parameter map straight through with a request context. Form POST flattens the map into key/value
 * pairs. The byte-body POST forwards the body and its encoding flags. Most failures turn into a
 * null result, but an HTTP response error in form POST is thrown again.
 */
package com.alvabex.zlink.specific

import android.util.Pair
import com.bytedance.common.utility.CommonHttpException
import com.bytedance.common.utility.NetworkClient
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork

class NetworkImpl : INetwork {
    override fun get(
        url: String?,
        params: MutableMap<String, String>?,
        addCommonparams: Boolean,
        timeout: Long
    ): String? {
        val reqContext = NetworkClient.ReqContext()
        // The common-params choice reaches NetworkClient inside the request context, not as a call
        // argument.
        reqContext.addCommonParams = addCommonparams
        return NetworkClient.getDefault().get(url, params, reqContext)
    }

    override fun post(
        url: String?,
        params: MutableMap<String, String>?,
        isApiUrl: Boolean
    ): String? {
        val list = ArrayList<Pair<String, String>>()
        // Null params gives an empty pair list, so the POST is sent with no form fields. Pairs
        // follow the map's iteration order.
        params?.let {
            for (entry in it) {
                list.add(Pair(entry.key, entry.value))
            }
        }
        return try {
            NetworkClient.getDefault().post(url, list)
        } catch (e: java.lang.Exception) {
            // HTTP response errors are rethrown as a new HttpResponseException with the same
            // status code and message, so the caller still sees the status. Any other exception
            // ends up as null.
            if (e is HttpResponseException) {
                throw com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException(
                    e.statusCode,
                    e.message
                )
            }
            null
        }
    }

    override fun post(
        url: String?,
        headers: MutableMap<String, String>?,
        body: ByteArray?,
        timeout: Long,
        withCommonParams: Boolean,
        requestType: String?,
        needEnCode: Boolean
    ): String? {
        return try {
            NetworkClient.getDefault().post(
                url,
                body,
                withCommonParams,
                requestType,
                needEnCode
            )
        } catch (e: CommonHttpException) {
            null
        }
    }
}
