// Stands in for the vendor router library (SmartRouter): one route being opened. open() runs the
// interceptors, resolves the URL through the route table (or a plugin), then starts the target
// activity with the URL's query parameters as extras, or runs the target action; every stage is
// reported to the route's callback and to the global listeners.
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.router.e.f;
import com.bytedance.router.interceptor.IRouteInterceptor;
import com.bytedance.router.plugin.IPluginLoadedProcessCallback;
import com.bytedance.router.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class SmartRoute {
    private final Context context;
    private String url;
    private AbsOpenResultCallback callback;
    private final Bundle extras = new Bundle();
    private boolean finishFirst;

    public SmartRoute(Context context) {
        this.context = context;
    }

    public SmartRoute withUrl(String url) {
        this.url = url;
        return this;
    }

    /** Sets the route's own callback (replacing an earlier one). */
    public SmartRoute a(AbsOpenResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public SmartRoute setFinishFirst(boolean finishFirst) {
        this.finishFirst = finishFirst;
        return this;
    }

    public void open() {
        a();
    }

    /** Opens the route. */
    public void a() {
        List<g> listeners = new ArrayList<>(i.b().all());
        if (callback != null) {
            listeners.add(callback);
        }
        open(listeners, true);
    }

    private void open(List<g> listeners, boolean allowPlugin) {
        String target = url;
        for (g l : listeners) {
            l.onStart(target);
        }
        RouteIntent routeIntent = new RouteIntent(target);
        for (IRouteInterceptor interceptor : RouteManager.getInstance().getInterceptors()) {
            if (interceptor.matchInterceptRules(routeIntent) && interceptor.onInterceptRoute(context, routeIntent)) {
                for (g l : listeners) {
                    l.onIntercept(target);
                }
                return;
            }
        }
        target = RouteManager.getInstance().rewrite(routeIntent.getUrl());
        String className = RouteManager.getInstance().resolve(target);
        if (className == null) {
            if (allowPlugin && loadPlugin(target, listeners)) {
                return;
            }
            for (g l : listeners) {
                l.onMissed(target);
            }
            return;
        }
        for (g l : listeners) {
            l.onMatched(target);
        }
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (Throwable t) {
            fail(listeners, target, "class not found: " + className);
            return;
        }
        if (finishFirst && context instanceof Activity) {
            ((Activity) context).finish();
        }
        try {
            if (f.class.isAssignableFrom(clazz)) {
                RouteResult result = ((f) clazz.newInstance()).open(context, target, extrasWithQuery(target));
                for (g l : listeners) {
                    l.onActionResult(target, result);
                }
            } else if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(context, clazz);
                intent.setData(Uri.parse(target));
                intent.putExtras(extrasWithQuery(target));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                for (g l : listeners) {
                    l.onOpen(intent);
                }
                context.startActivity(intent);
                for (g l : listeners) {
                    l.onSuccess(intent);
                }
            } else {
                fail(listeners, target, "not a route target: " + className);
            }
        } catch (Throwable t) {
            fail(listeners, target, String.valueOf(t));
        }
    }

    private void fail(List<g> listeners, String target, String message) {
        for (g l : listeners) {
            l.onFail(target, message);
        }
    }

    /** The route's extras plus the URL's query parameters as strings. */
    private Bundle extrasWithQuery(String target) {
        Bundle bundle = new Bundle(extras);
        Uri uri = Uri.parse(target);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        return bundle;
    }

    /** Asks the plugin provider to load a plugin serving the URL; opens the route again once loaded. */
    private boolean loadPlugin(final String target, final List<g> listeners) {
        List<Plugin> plugins = RouteManager.getInstance().pluginsFor(target);
        if (plugins.isEmpty()) {
            return false;
        }
        Plugin plugin = plugins.get(0);
        RouteManager.getInstance().getPluginProvider().loadPlugin(context, plugin, null, new IPluginLoadedProcessCallback() {
            @Override
            public void handle(int code) {
                if (code == 2) {
                    for (g l : listeners) {
                        l.onMissed(target);
                    }
                } else {
                    url = target;
                    open(listeners, false);
                }
            }
        });
        return true;
    }
}
