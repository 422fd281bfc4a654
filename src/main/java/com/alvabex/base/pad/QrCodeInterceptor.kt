/*
 * Rewrites requests for the QR code login endpoint so they report the pad platform and passes
 * every other request on unchanged. A non-null IFixer answer replaces the whole interception.
 */
package com.alvabex.base.pad

import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.intercept.Interceptor
import com.veldavia.builddependencies.fixer.IFixer

class QrCodeInterceptor : Interceptor {
    private companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val fix = __fixer_ly06__
        if (fix != null) {
            val ret =
                fix.fix(
                    "intercept",
                    "(Lcom/bytedance/retrofit2/intercept/Interceptor\$Chain;)Lcom/bytedance/retrofit2/SsResponse;",
                    this,
                    arrayOf(chain)
                )
            if (ret != null) {
                return ret.value as SsResponse<*>
            }
        }
        val request = chain.request()
        if (request.url.contains("passport/mobile/get_qrcode")) {
            // Example: get_qrcode?device_platform=android&x=1 becomes
            // device_platform=androidpad&x=1. A matching URL without that parameter is rebuilt
            // unchanged.
            val newUrl = request.url.replace("device_platform=android", "device_platform=androidpad")
            val newRequest = request.newBuilder().url(newUrl).build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(request)
    }
}
