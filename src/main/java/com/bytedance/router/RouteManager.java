// Stands in for the vendor router library (SmartRouter): the router's state (context, schemes,
// route table, interceptors, rewrites, plugin provider) and the resolving of a URL to its target.
package com.bytedance.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.router.d.c;
import com.bytedance.router.interceptor.IRouteInterceptor;
import com.bytedance.router.log.RouterLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RouteManager {
    /** The generated route tables the library loads (one per module that declares routes). */
    static final String[] MAPPING_CLASSES = {"com.bytedance.router.mapping.ExternalSmartRouter$$Mapping"};
    private static final RouteManager INSTANCE = new RouteManager();

    private Context context;
    private final Set<String> schemes = new LinkedHashSet<>();
    private final Map<String, String> table = new HashMap<>();
    private final Map<String, List<String>> interceptorTable = new HashMap<>();
    private final List<IRouteInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private final Map<String, String> rewrites = new LinkedHashMap<>();
    private c pluginProvider;
    private boolean tableLoaded;

    private RouteManager() {
    }

    public static RouteManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        loadTable();
    }

    void setDefaultScheme(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            schemes.add(scheme);
        }
    }

    void addSchemes(String[] supported) {
        if (supported != null) {
            for (String s : supported) {
                if (!TextUtils.isEmpty(s)) {
                    schemes.add(s);
                }
            }
        }
    }

    void addInterceptor(IRouteInterceptor interceptor) {
        if (interceptor != null && !interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    List<IRouteInterceptor> getInterceptors() {
        return interceptors;
    }

    void addRewrite(String from, String to) {
        if (!TextUtils.isEmpty(from) && to != null) {
            rewrites.put(from, to);
        }
    }

    void setPluginProvider(c provider) {
        pluginProvider = provider;
    }

    c getPluginProvider() {
        return pluginProvider;
    }

    private synchronized void loadTable() {
        if (tableLoaded) {
            return;
        }
        tableLoaded = true;
        for (String name : MAPPING_CLASSES) {
            try {
                IMappingInitializer init = (IMappingInitializer) Class.forName(name).newInstance();
                Map<String, String> part = new HashMap<>(init.getMapSize());
                init.init(part);
                table.putAll(part);
                init.initInterceptorMap(interceptorTable);
            } catch (Throwable t) {
                RouterLogger.error("mapping " + name + " not loaded: " + t);
            }
        }
    }

    /** The URL after the rewrite rules: the longest matching prefix is replaced. */
    String rewrite(String url) {
        if (url == null) {
            return null;
        }
        String best = null;
        for (String from : rewrites.keySet()) {
            if (url.startsWith(from) && (best == null || from.length() > best.length())) {
                best = from;
            }
        }
        return best == null ? url : rewrites.get(best) + url.substring(best.length());
    }

    /**
     * The route key ("//host/path") of a URL whose scheme is one of the router's (or which has
     * none), or null.
     */
    String routeKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme != null && !schemes.contains(scheme)) {
            return null;
        }
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String path = uri.getPath();
        if (path != null && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return "//" + host + (path == null ? "" : path);
    }

    /** The class name the URL routes to, or null when no route matches. */
    String resolve(String url) {
        loadTable();
        String key = routeKey(rewrite(url));
        if (key == null) {
            return null;
        }
        String target = table.get(key);
        if (target == null) {
            // "//host/extra/path" falls back to the host's route.
            Uri uri = Uri.parse("sslocal:" + key);
            target = table.get("//" + uri.getHost());
        }
        return target;
    }

    /** The plugins that serve this URL. */
    List<com.bytedance.router.plugin.Plugin> pluginsFor(String url) {
        List<com.bytedance.router.plugin.Plugin> result = new ArrayList<>();
        if (pluginProvider == null) {
            return result;
        }
        List<com.bytedance.router.plugin.Plugin> all = pluginProvider.initPlugins();
        if (all != null) {
            for (com.bytedance.router.plugin.Plugin plugin : all) {
                if (plugin != null && plugin.matches(url)) {
                    result.add(plugin);
                }
            }
        }
        return result;
    }
}
