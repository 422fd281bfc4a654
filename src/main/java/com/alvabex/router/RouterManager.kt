/*
 * Sets up the router once and then opens URLs through it. init stores the config and debug flag
 * and passes the context, debug flag, schemas, RouteInterceptor, rewrite entries from the config,
 * RouterMonitor and a RouterPluginProvider to p's setup calls. Routes built here always get a
 * RouteFallbackCallback. routerConfig is lateinit, so init must run before any code that reads it.
 * routeMap holds per-module callbacks that RouterPluginProvider looks up.
 */
package com.alvabex.router

import android.content.Context
import com.bytedance.router.AbsOpenResultCallback
import com.bytedance.router.SmartRoute
import com.bytedance.router.g
import com.bytedance.router.i
import com.bytedance.router.p
import com.alvabex.route.fallback.RouteFallbackCallback
import com.alvabex.route.fallback.RouterCallback
import com.alvabex.route.fallback.RouterMonitor
import com.alvabex.route.intercept.RouteInterceptor
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

object RouterManager : RouterInitializer {

    lateinit var routerConfig: IRouterConfig
    private var debugEnabled = false
    private val initialized = AtomicBoolean(false)
    internal val routeMap = mutableMapOf<String, RouterCallback>()

    private fun configRewriteMap() {
        // Each key/value pair of the JSON object string is passed to p.a in iteration order. An
        // empty string skips parsing, and malformed JSON throws a JSONException out of init.
        routerConfig.redirectWhiteListJSONStr.let {
            if (it.isNotEmpty()) {
                val jsonObject = JSONObject(it)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val rewrite = jsonObject.getString(key)
                    p.a(key, rewrite)
                }
            }

        }
    }

    fun open(context: Context, url: String?) {
        buildRoute(context, url).a()
    }

    fun open(context: Context, url: String?, callback: AbsOpenResultCallback?) {
        buildRoute(context, url)
                .a(RouteFallbackCallback().apply { setRealCallback(callback) })
                .a()
    }

    fun addGlobalCallback(callback: AbsOpenResultCallback?) {
        // The callback must also be a g or null, otherwise the cast throws ClassCastException.
        i.b().b(callback as g?)
    }

    override fun init(
            debug: Boolean,
            context: Context,
            routerConfig: IRouterConfig,
    ) {
        // Only the first call configures anything; later calls return without changing
        // routerConfig or the debug flag.
        if (initialized.get()) {
            return
        }
        debugEnabled = debug
        initialized.set(true)
        this.routerConfig = routerConfig
        p.a(context)
        p.a(debug)
        // For example, a defaultSchema of "abc" yields "snssdkabc".
        p.b("snssdk${routerConfig.defaultSchema}") //设置默认的协议头snssdk
                .a(routerConfig.supportSchemas)
        p.a(RouteInterceptor)
        configRewriteMap()
        addGlobalCallback(RouterMonitor.instance)
        p.a(RouterPluginProvider())
    }

    internal val isDebug get() = debugEnabled

    fun canOpen(url: String?): Boolean {
        return p.a(url)
    }

    fun buildRoute(context: Context, url: String?): SmartRoute {
        return SmartRoute(context)
                .a(RouteFallbackCallback())
                .withUrl(url)
    }
}
