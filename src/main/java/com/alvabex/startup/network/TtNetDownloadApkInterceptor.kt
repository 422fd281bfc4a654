/*
 * Detects APK downloads and reports those made without the downloader modules. The request
 * proceeds first, the response headers decide the case, and the response is returned unchanged
 * whether or not a report is made.
 */
package com.alvabex.startup.network

import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.services.apm.api.EnsureManager

class TtNetDownloadApkInterceptor : Interceptor {
    private val tag = "TTNetDownloadApkInterceptor"

    /**
     * Matches header names case-insensitively and returns the first match. A null or empty list,
     * or no match, gives null.
     */
    private fun getHeaderValue(headers: List<Header>?, headerName: String?): String? {
        if (headers.isNullOrEmpty()) {
            return null
        }
        for (header in headers) {
            if (header.name.equals(headerName, true)) {
                return header.value
            }
        }
        return null
    }

    /**
     * 判断是否为下载Apk请求
     */
    private fun isDownloadApk(url: String?, headers: List<Header>?): Boolean {
        val contentType = getHeaderValue(headers, "Content-Type")
        val contentDisposition = getHeaderValue(headers, "Content-Disposition")

        // An exact match on the lowercased value is required here. A generic octet-stream type
        // counts only if the URL also contains ".apk", and a Content-Disposition mentioning ".apk"
        // is enough on its own.
        if (contentType?.toLowerCase() == "application/vnd.android.package-archive") return true
        if (url?.toLowerCase()?.contains(".apk") == true && contentType?.toLowerCase() == "application/octet-stream") return true
        if (contentDisposition?.toLowerCase()?.contains(".apk") == true) return true
        return false
    }

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val request = chain.request()
        val response = chain.proceed(request)

        if (isDownloadApk(request?.url, response?.headers())) {
            val exception = Exception("downloadApk without AppDownloader")
            // 判断条件选择用堆栈里有否出现appDownloader模块
            val downloaderModules = listOf("com.ss.android.socialbase.downloader", "com.ss.android.socialbase.appdownloader", "com.ss.android.downloadlib")
            // The stack trace is captured when the exception is created, so it shows the current
            // call chain. Joining the frames into one string lets a substring check find any frame
            // from the listed packages.
            val stack = exception.stackTrace.joinToString()
            val hasDownloadModule = downloaderModules.any { stack.contains(it) }
            if (!hasDownloadModule) {
                // Reported only when no downloader frame is present; the response is still
                // returned normally.
                EnsureManager.ensureNotReachHere(exception, "isDownloadApk: url = ${request?.url ?: "null"}")
            }
        }

        return response
    }
}
