/*
 * Holds three static lists of deferred deep-link work: app links waiting for a host list, plain
 * call URIs waiting to be replayed, and scheme URIs used to spot a clipboard link that repeats one
 * already handled. handleDeepLinkCache drains the app-link list once a host list can be read from
 * settings or from the global app-link callback. For each host match it calls
 * DeepLinkApi.setCallUriForAppLink, or dealWithAppLink when the pair still has a callback;
 * invalidAppLinkAction clears those callbacks so that later draining takes the first route. Each
 * list is created lazily by its cache method.
 */
package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.callback.CallbackNotifier;
import com.bytedance.ug.sdk.deeplink.settings.DeepLinkUtils;
import com.bytedance.ug.sdk.deeplink.monitor.DeepLinkMonitor;
import com.bytedance.ug.sdk.deeplink.util.CollectionUtils;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DeepLinkCache {

    //appLink的缓存，待host列表可用后，统一进行处理
    private static CopyOnWriteArrayList<UriCallPair> appLinkCache;
    //本地存储的callUri
    private static CopyOnWriteArrayList<UriCallPair> uriCache;
    //缓存的scheme uri，用于判断剪贴板中的scheme是否重复
    private static CopyOnWriteArrayList<Uri> schemeCache;
    
    /**
     * function: 处理AppLink缓存，host在host列表中的appLink会被处理，处理后从缓存中移除
     */
    public static void handleDeepLinkCache() {
        // With nothing queued the method returns before any host lookup or monitor event.
        if (CollectionUtils.isEmptyList(appLinkCache)) {
            return;
        }
        JSONObject params = new JSONObject();
        long startTime = System.currentTimeMillis();

        // The settings host list is preferred; the callback's list is asked for only when the
        // settings list is empty and a global callback is registered.
        List<String> hostList = DeepLinkUtils.getHostList(DeepLinkApi.getApplication());
        if (CollectionUtils.isEmptyList(hostList) && DeepLinkGlobals.getCallBackForAppLink() != null) {
            hostList = DeepLinkGlobals.getCallBackForAppLink().getHostList();
        }
        // With no hosts from either source, a status 0 parse event is reported and the cached
        // links are kept, so a later call can still process them.
        if ((hostList == null || hostList.size() <= 0)) {
            JsonUtils.put(params, "error_msg", "the host list is empty when process cached uri");
            DeepLinkMonitor.parseDeepLink(0, params, startTime);
            return;
        }
        // count tallies links handled without a callback; it is reported as a single background
        // upload after the loop.
        int count = 0;
        // Each pass reads and removes index 0, so links are processed in the order they were
        // cached, and every entry is removed whether or not its host matched; links appended
        // during the loop are drained as well.
        while (appLinkCache.size() > 0) {
            UriCallPair pair = appLinkCache.get(0);
            Uri uri = pair.getUri();
            if (uri != null) {
                String host = uri.getHost();
                CallBackForAppLink callBack = pair.getCallBackForAppLink();
                for (String value : hostList) {
                    // The host is compared ignoring case, e.g. a host "Example.com" matches an
                    // entry "example.com"; a null host never matches, and the break makes each
                    // link handled at most once.
                    if (host != null && host.equalsIgnoreCase(value)) {
                        // A null callback, cached that way or cleared by invalidAppLinkAction,
                        // routes the link through setCallUriForAppLink with settings_issue set to
                        // "1".
                        if (callBack == null) {
                            count++;
                            JSONObject extra = new JSONObject();
                            JsonUtils.put(extra, "settings_issue", "1");
                            DeepLinkApi.setCallUriForAppLink(uri, pair.isAutoClearClipboard(), extra);
                        } else {
                            dealWithAppLink(uri, pair, callBack, startTime);
                        }
                        break;
                    }
                }
            }
            appLinkCache.remove(0);
        }
        // Only a non-zero count produces an upload, e.g. three matched links without callbacks
        // upload count 3.
        if (count > 0) {
            JSONObject extra = new JSONObject();
            JsonUtils.put(extra, "count", count);
            DeepLinkMonitor.uploadBackground(extra);
        }
    }

    /**
     * function: uri中带有scheme参数时直接回调，否则请求scheme
     */
    private static void dealWithAppLink(Uri uri, UriCallPair pair,
                                 CallBackForAppLink callBack, long startTime) {
        if (uri == null) {
            return;
        }
        // The URI is recorded as the call URI before the scheme is resolved, on both branches
        // below.
        DeepLinkApi.setCallUri(uri, pair.isAutoClearClipboard());
        String tempSchema;
        // getQueryParameter throws for a non-hierarchical URI such as mailto:x; any throwable is
        // treated as no scheme parameter.
        try {
            tempSchema = uri.getQueryParameter("scheme");
        } catch (Throwable tr) {
            tempSchema = null;
        }
        if (!TextUtils.isEmpty(tempSchema)) {
            DeepLinkMonitor.parseDeepLink(1, new JSONObject(), startTime);
            CallbackNotifier.notifyScheme(callBack, tempSchema);
        } else {
            DeepLinkApi.doRequestForSchema(uri, callBack, startTime);
        }
    }

    /**
     * function: 将缓存的appLink的回调置为空，之后处理缓存时，匹配host的appLink会当做普通的callUri处理
     */
    static void invalidAppLinkAction() {
        // Entries stay cached; only their callbacks are dropped, and because the pair objects are
        // shared, the draining loop sees the cleared callback.
        if (appLinkCache != null && appLinkCache.size() > 0) {
            for (UriCallPair pair : appLinkCache) {
                pair.setCallBackForAppLink(null);
            }
        }
    }

    static void cacheAppLink(UriCallPair pair) {
        // The list is created on first use even when the pair is null; a null pair is not added.
        if (appLinkCache == null) {
            appLinkCache = new CopyOnWriteArrayList<>();
        }
        if (pair != null) {
            appLinkCache.add(pair);
        }
    }

    /**
     * function: 处理缓存的uri，逐个设置callUri后清空缓存
     */
    static void handleUriCache() {
        if (uriCache == null) {
            return;
        }
        // Each cached URI is passed to DeepLinkApi.setCallUri in insertion order before the list
        // is emptied.
        for (UriCallPair pair : uriCache) {
            DeepLinkApi.setCallUri(pair.getUri(), pair.isAutoClearClipboard());
        }
        uriCache.clear();
    }

    /**
     * function: 进行uri的缓存
     */
    static void cacheUri(UriCallPair pair) {
        // Created on first use; a null pair is ignored.
        if (uriCache == null) {
            uriCache = new CopyOnWriteArrayList<>();
        }
        if (pair != null) {
            uriCache.add(pair);
        }
    }

    /**
     * function: 比较zlink和zlink_click_time，与缓存的scheme相同时从缓存中移除并处理剪贴板内容
     */
    static boolean isRepeatedScheme(ClipData clipData, String sourceStr, Uri sourceUri) {
        // Returns false at once when no scheme is cached, the source URI is null, or the source
        // string is empty.
        if (schemeCache != null && schemeCache.size() > 0 && sourceUri != null && !TextUtils.isEmpty(sourceStr)) {
            // A throwable from any entry, such as getQueryParameter on an opaque nested URI, ends
            // the search and the method returns false.
            try {
                String sourceZLink = sourceUri.getQueryParameter("zlink");
                String sourceZLinkClickTime = sourceUri.getQueryParameter("zlink_click_time");
                // The zlink and zlink_click_time pair is the key compared with each cached entry,
                // so both must be present on the source.
                if (TextUtils.isEmpty(sourceZLinkClickTime) || TextUtils.isEmpty(sourceZLink)) {
                    return false;
                }

                for (int i = 0; i < schemeCache.size(); i++) {
                    Uri uri = schemeCache.get(i);

                    // The key for a cached URI comes from the URI nested in its scheme parameter
                    // when that has both values, otherwise from the cached URI's own query.
                    String schemeStr = uri.getQueryParameter("scheme");
                    String targetZLink = null;
                    String targetZLinkClickTime = null;
                    if (!TextUtils.isEmpty(schemeStr)) {
                        Uri schemeUri = Uri.parse(schemeStr);
                        targetZLink = schemeUri.getQueryParameter("zlink");
                        targetZLinkClickTime = schemeUri.getQueryParameter("zlink_click_time");
                    }
                    if (TextUtils.isEmpty(targetZLink) || TextUtils.isEmpty(targetZLinkClickTime)) {
                        targetZLink = uri.getQueryParameter("zlink");
                        targetZLinkClickTime = uri.getQueryParameter("zlink_click_time");
                    }
                    // equalsIgnoreCase with a null target returns false, so entries lacking either
                    // value never match; removing the matched entry means one cached scheme
                    // absorbs only one repeat.
                    if (sourceZLinkClickTime.equalsIgnoreCase(targetZLinkClickTime)
                            && sourceZLink.equalsIgnoreCase(targetZLink)) {
                        schemeCache.remove(i);
                        AttributionHelper.processClipData(DeepLinkApi.getApplication(), sourceStr, clipData);
                        return true;
                    }
                }
            } catch (Throwable ignored) {
            }

        }
        return false;
    }

    /**
     * function: 清除schemeCache
     */
    static void clearSchemeCache() {
        if (schemeCache != null) {
            schemeCache.clear();
        }
    }

    /**
     * function: 缓存scheme的uri
     */
    static void cacheScheme(Uri uri) {
        // Created on first use; a null URI is ignored.
        if (schemeCache == null) {
            schemeCache = new CopyOnWriteArrayList<>();
        }
        if (uri != null) {
            schemeCache.add(uri);
        }
    }
}
