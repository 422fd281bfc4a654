package com.bytedance.sdk.bytebridge.web.url

import android.webkit.WebView
import com.bytedance.sdk.bytebridge.base.utils.ThreadUtils
import com.bytedance.sdk.bytebridge.web.context.IWebView
import com.veldavia.builddependencies.fixer.IFixer
import kotlin.jvm.internal.Ref

object UrlResolver {

    @Volatile
    private var __fixer_ly06__: IFixer? = null

    fun resolveUrl(view: WebView?, iWebView: IWebView?): String? {
        val __fixer_ly06__ = __fixer_ly06__
        if (__fixer_ly06__ != null) {
            // When a fixer is set and returns a non-null result, its value is returned and the
            // lookup below is skipped.
            val fix =
                __fixer_ly06__.fix(
                    "getUrlFromWebViewOrIWebView",
                    "(Landroid/webkit/WebView;Lcom/bytedance/sdk/bytebridge/web/context/IWebView;)Ljava/lang/String;",
                    this,
                    arrayOf(view, iWebView)
                )
            if (fix != null) {
                return (fix.value as String?)
            }
        }

        val isMainThread = ThreadUtils.isMainThread()
        if (isMainThread) {
            // The WebView's url takes precedence over the IWebView's; null comes back when neither
            // yields one.
            return view?.url ?: iWebView?.getUrl()
        }

        // read the url on the main thread and wait for it here
        val lock = java.lang.Object()
        val result = Ref.ObjectRef<String?>()
        result.element = null
        val urlRunnable = Runnable {
            result.element = view?.url ?: iWebView?.getUrl()
            synchronized(lock) {
                lock.notify()
            }
        }
        val handler = ThreadUtils.getMainHandler()
        // Posting at the front of the queue keeps the read from waiting behind pending main-thread
        // work. The post is made while holding the lock, so the runnable's notify cannot come
        // before the wait starts.
        synchronized(lock) {
            handler.postAtFrontOfQueue(urlRunnable)
            //3000ms time out
            lock.wait(3000L)
        }
        // Stays null if the runnable has not run within the 3000 ms wait.
        return result.element
    }
}
