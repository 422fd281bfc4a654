/*
 * Rewrites web urls before routing. The router calls onInterceptRoute only for routes whose
 * original url starts with "http". That method replaces the url with the config's resolved form.
 */
package com.alvabex.route.intercept

import android.content.Context
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IRouteInterceptor
import com.alvabex.router.RouterManager

object RouteInterceptor : IRouteInterceptor {
    override fun onInterceptRoute(
        context: Context,
        routeIntent: RouteIntent
    ): Boolean {
        val routeUrl = routeIntent.url
        if (routeUrl.isNullOrEmpty()) {
            return false
        }
        routeIntent.setUrl(RouterManager.routerConfig.resolveUrl(routeUrl))
        // Returning false lets routing go on with the rewritten url.
        return false
    }

    override fun matchInterceptRules(routeIntent: RouteIntent): Boolean {
        // A route with no original url is never intercepted.
        val routeUrl = routeIntent.originalUrl ?: return false
        return routeUrl.startsWith("http")
    }

}
