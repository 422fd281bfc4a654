/*
 * Handles http/https app links opened from outside the app. A link whose host matches `host` is
 * fetched on a background thread without following redirects. Its Location header is read, and the
 * "schema" query parameter found there is routed through RouterManager. Any other link starts the
 * app's launcher activity, which carries the link data. The launch is logged before
 * super.onCreate. If the privacy check fails, the intent is saved in savedIntent, the launcher is
 * started and the activity closes. shouldFinish lets the async lookup, rather than onCreate, close
 * the activity, and onDestroy cancels a lookup that is still pending.
 */
package com.alvabex.zlink.specific

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import com.alvabex.base.extension.service
import com.alvabex.base.framework.BaseModuleMSD
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.ActivityLaunchTracker
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.TransAnimActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.Subscriber
import com.alvabex.lightrx.Subscription
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import com.alvabex.router.RouterManager
import com.alvabex.utility.UriParams
import com.ss.alog.middleware.ALogService
import java.net.HttpURLConnection
import java.net.URL

/**
 * 手动点击和渠道投放走applinks的跳转，扒开跳转链接，分发到app内对应的页面
 */
@Suppress("NullableProblems")
class AppLinkActivity : TransAnimActivity() {

    private val tag = "AppLinkActivity"
    private val httpScheme = "http"
    private val httpsScheme = "https"
    /**
     * Only links whose host equals this value, ignoring case, take the redirect lookup path.
     */
    private val host = "applink.example"
    val SCHEME_KEY_IN_APPLINK = "schema"

    /**
     * Kept so onDestroy can cancel a lookup that is still running.
     */
    private var subscription: Subscription? = null
    /**
     * parseZlink clears this flag when it starts a lookup, and SubscriberInstance then finishes
     * the activity instead of onCreate.
     */
    private var shouldFinish = true

    /**
     * Receives the Location value on the main thread, because parseZlink subscribes with
     * observeOn(mainThread). Each outcome ends by finishing the activity.
     */
    private inner class SubscriberInstance : Subscriber<String>() {
        override fun onCompleted() {
            ALogService.iSafely(tag,"onCompleted")
        }

        /**
         * Network or parsing errors are logged, and the activity closes without routing.
         */
        override fun onError(e: Throwable) {
            ALogService.eSafely(tag, e)
            if (!isFinishing) {
                finish()
            }
        }

        /**
         * A null or empty location, such as a response with no Location header, closes the
         * activity without routing.
         */
        override fun onNext(location: String?) {
            if (TextUtils.isEmpty(location)) {
                if (!isFinishing) {
                    finish()
                }
                return
            }

            val uri = Uri.parse(location)
            // A missing parameter gives null, and a lookup exception gives "". Either one skips
            // routing.
            val scheme = getParameterString(uri, SCHEME_KEY_IN_APPLINK)
            if (!TextUtils.isEmpty(scheme)) {
                RouterManager.buildRoute(this@AppLinkActivity, scheme).open()
            }
            if (!isFinishing) {
                finish()
            }
        }

    }

    /**
     * Uri.getQueryParameter throws UnsupportedOperationException for opaque URIs such as
     * "mailto:x". Those cases return "" here.
     */
    private fun getParameterString(uri: Uri, key: String): String? {
        return try {
            uri.getQueryParameter(key)
        } catch (e: Exception) {
            ""
        }
    }

    // Reads the redirect target from the Location header without following it
    private fun parseUrl(schemaUrl: String): String? {
        // This is a blocking network call, so parseZlink runs it on Schedulers.asyncThread.
        // Exceptions propagate to the caller, which passes them to onError.
        val url = URL(schemaUrl)
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.setRequestProperty("accept", "*/*")
        conn.setRequestProperty("connection", "Keep-Alive")
        // With redirects disabled, a 3xx response keeps its Location header readable instead of
        // being followed.
        conn.instanceFollowRedirects = false
        val location = conn.getHeaderField("Location")
        // we should disconnect HttpURLConnection manually.
        conn.disconnect()
        return location
    }


    /**
     * Returns true only when the host matches and an async lookup has been started. It returns
     * false for a null URI or a different host.
     */
    private fun parseZlink(uri: Uri?): Boolean {
        uri ?: return false
        if(host.equals(uri.host,true)) {
            shouldFinish = false
            subscription = Observable.create<String>(object : Observable.OnSubscribe<String> {
                override fun call(subscriber: Subscriber<in String>) {
                    try {
                        subscriber.onNext(parseUrl(uri.toString()))
                    } catch (e: Exception) {
                        subscriber.onError(e)
                    }

                }
            }
            ).subscribeOn(Schedulers.asyncThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubscriberInstance())
            return true
        }
        return false
    }

    /**
     * Accepts only intents whose data has an http or https scheme and a non-empty host, then
     * delegates to parseZlink. A false result makes onCreate open the launcher.
     */
    private fun parseIntent(intent: Intent?): Boolean {
        intent ?: return false
        var uri = intent.data
        var scheme: String? = null
        if (uri != null) {
            scheme = uri.scheme
            if (TextUtils.isEmpty(scheme)) {
                return false
            } else if (!scheme.equals(httpScheme, ignoreCase = true) && !scheme.equals(httpsScheme, ignoreCase = true)) {
                return false
            }
        } else {
            return false
        }
        if (TextUtils.isEmpty(uri.host)) {
            return false
        }
        if (!parseZlink(uri)) return false
        return true
    }

    /**
     * Builds the launcher intent in a new task and marks it with the "quick_launch" extra. If the
     * package has no launch intent, nothing starts.
     */
    private fun goLaunchActivity() {
        val launcherActivity = packageManager.getLaunchIntentForPackage(packageName)
        if (launcherActivity != null) {
            run mainLabel@{
                if (!launcherActivity.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    launcherActivity.addCategory(Intent.CATEGORY_LAUNCHER)
                }
                launcherActivity.setPackage(null)
                launcherActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A missing intent or missing data skips only the data copy. The extra is still
                // added and the launcher still starts.
                val received = intent ?: return@mainLabel
                received.data ?: return@mainLabel
                // The read-URI grant is passed on only when the received intent had it.
                if (received.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0) {
                    launcherActivity.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                launcherActivity.data = received.data
            }
            SafeIntentUtils.putBooleanExtra(launcherActivity, "quick_launch", true)

            startActivity(launcherActivity)
        }
    }

    /**
     * Unlike the once-a-day report in AdsActivity, this runs on every launch and uses "unknown" as
     * the only fallback for gd_label. It shares the same "launch_log_first_gd_label" key.
     */
    private fun reportLaunchLog() {
        ActivityLaunchTracker.setFirstGDLabel("AppLinkActivity")
        // Without an intent, only the tracker label is set.
        val intent: Intent = intent ?: return
        val uri: Uri? = intent.data
        var groupSource = UriParams.getString(uri, "gd_label")
        if (TextUtils.isEmpty(groupSource)) {
            groupSource = "unknown"
        }
        var launchLogFirstGdLabel = BaseModuleMSD.inst().get("launch_log_first_gd_label") as String?
        if (TextUtils.isEmpty(launchLogFirstGdLabel)) {
            launchLogFirstGdLabel = groupSource
            BaseModuleMSD.inst().put("launch_log_first_gd_label", groupSource)
        }
        AppLogCompat.onEventV3("launch_log", "gd_label", groupSource,
                "scheme", "",
                "skip_from", UriParams.getString(uri, "skip_from"),
                "entrance", "AppLinkActivity",
                "code_launch_mode", launchLogFirstGdLabel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and the privacy check, so launches blocked by privacy
        // are logged too.
        reportLaunchLog()
        mActivityAnimType = 1
        super.onCreate(savedInstanceState)
        // When privacy is not accepted, the intent is saved, and the launcher opens with the link
        // data instead of routing.
        if (!service(IMainService::class.java).isPrivacyOK()) {
            savedIntent = intent
            goLaunchActivity()
            finish()
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        if (intent != null) {
            // An exception during parsing is swallowed, and in that case goLaunchActivity is not
            // called.
            try {
                if (!parseIntent(intent)) {
                    goLaunchActivity()
                }
            } catch (ignored: Exception) {
            }
        }

        // This stays false while a lookup is pending, leaving the activity open until
        // SubscriberInstance finishes it.
        if (shouldFinish) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing keeps a late lookup result from routing after the activity is destroyed.
        subscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    companion object {

        /**
         * Assigned in onCreate when the privacy check fails.
         */
        var savedIntent: Intent? = null
    }
    /**
     * Any touch posts a finish to the main handler.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isFinishing) {
            AbsApplication.getMainHandler().post { finish() }
        }
        return super.onTouchEvent(event)
    }

}
