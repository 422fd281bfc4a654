// Stands in for the vendor router library (SmartRouter): the facade the app configures the router
// through and asks whether a URL can be opened.
package com.bytedance.router;

import android.content.Context;

import com.bytedance.router.d.c;
import com.bytedance.router.interceptor.IRouteInterceptor;
import com.bytedance.router.log.RouterLogger;

public final class p {
    private p() {
    }

    /** Scheme settings, chained after the default scheme. */
    public static final class SchemeConfig {
        private SchemeConfig() {
        }

        public SchemeConfig a(String[] supportSchemas) {
            RouteManager.getInstance().addSchemes(supportSchemas);
            return this;
        }
    }

    public static void a(Context context) {
        RouteManager.getInstance().init(context);
    }

    public static void a(boolean debug) {
        RouterLogger.setDebug(debug);
    }

    public static SchemeConfig b(String defaultScheme) {
        RouteManager.getInstance().setDefaultScheme(defaultScheme);
        return new SchemeConfig();
    }

    public static void a(IRouteInterceptor interceptor) {
        RouteManager.getInstance().addInterceptor(interceptor);
    }

    public static void a(String url, String rewrite) {
        RouteManager.getInstance().addRewrite(url, rewrite);
    }

    public static void a(c pluginProvider) {
        RouteManager.getInstance().setPluginProvider(pluginProvider);
    }

    /** Whether the URL resolves to a route. */
    public static boolean a(String url) {
        return RouteManager.getInstance().resolve(url) != null;
    }
}
