/*
 * Wraps an optional router result callback: every event first goes to the callback set through
 * setRealCallback, and then, unless silent is set, failures get a fallback. A failed route, an
 * unregistered url or an unsuccessful result triggers downGrade. downGrade launches the app named
 * by the url's package, or this app's own launcher entry if that app is not found. Interceptions
 * only show a toast. Toasts appear only while RouterManager.isDebug is on.
 */
package com.alvabex.route.fallback

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.bytedance.router.AbsOpenResultCallback
import com.bytedance.router.RouteManager
import com.bytedance.router.RouteResult
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.router.PackageUtils
import com.alvabex.router.RouterManager
import java.io.IOException

class RouteFallbackCallback : AbsOpenResultCallback() {
    /**
     * The context is read from the router singleton once, when this callback is constructed.
     */
    private val context = RouteManager.getInstance().context
    private var realCallback: AbsOpenResultCallback? = null
    /**
     * When true, events are still forwarded, but no toast or fallback launch happens.
     */
    private var silent = false

    // Opens the package named by the url if it is installed, otherwise this app's own launch intent.
    private fun downGrade(url: String?) {
        var intent: Intent? = null
        // runCatching turns a parse or lookup failure into a null package name, which leads to the
        // own-app branch below.
        val packageName = runCatching { with(PackageUtils) { Uri.parse(url).getPkgName() } }.getOrNull()
        intent = if (!packageName.isNullOrEmpty() && PackageUtils.getLaunchIntentForPackage(context, packageName) != null) {
            PackageUtils.getLaunchIntentForPackage(context, packageName)
        } else {
            // A missing or blank package name, or one with no launch intent, lands here on this
            // app's own package.
            PackageUtils.getLaunchIntentForPackage(context, context.packageName)
        }
        // The from_notification extra is added only when both the url and the chosen intent are
        // non-null.
        if (url != null && intent != null) {
            val uri = Uri.parse(url)
            SafeIntentUtils.putBooleanExtra(
                intent,
                "from_notification",
                with(PackageUtils) { uri.isFromPush() }
            )
        }
        context.startActivity(intent)
    }

    internal fun setRealCallback(callback: AbsOpenResultCallback?) {
        realCallback = callback
    }

    @Throws(IOException::class)
    override fun onActionResult(url: String?, routeResult: RouteResult) {
        // The wrapped callback is told first, even when silent mode then skips the fallback.
        realCallback?.onActionResult(url, routeResult)
        if (silent) {
            return
        }
        // A completed action counts as a failure only when its result reports not successful.
        if (!routeResult.isSuccess()) {
            downGrade(url)
        }
    }

    override fun onFail(url: String?, exception: String?) {
        realCallback?.onFail(url, exception)
        if (silent) {
            return
        }
        if (RouterManager.isDebug) {
            Toast.makeText(context, "打开$url 失败，error：$exception", Toast.LENGTH_SHORT).show()
        }
        // A failure always ends in the fallback launch; the toast before it is debug-only.
        downGrade(url)
    }

    override fun onMatched(url: String?) {
        realCallback?.onMatched(url)
    }

    /**
     * An intercepted route gets no fallback launch, unlike a failed or missed one.
     */
    override fun onIntercept(url: String?) {
        realCallback?.onIntercept(url)
        if (silent) {
            return
        }
        if (RouterManager.isDebug) {
            Toast.makeText(context, "$url${"被拦截"}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onMissed(url: String?) {
        realCallback?.onMissed(url)
        if (silent) {
            return
        }
        if (RouterManager.isDebug) {
            Toast.makeText(context, "本地未注册${url},重定向到主页", Toast.LENGTH_SHORT).show()
        }
        // An unregistered url is also sent to the fallback.
        downGrade(url)
    }

    override fun onSuccess(intent: Intent?) {
        realCallback?.onSuccess(intent)
    }

    override fun onStart(url: String?) {
        realCallback?.onStart(url)
    }

    override fun onOpen(intent: Intent?) {
        realCallback?.onOpen(intent)
    }
}
