/*
 * Supplies the networking library's dependency interface with this app's fixed settings and hooks:
 * gateway and CDN host suffixes, a host-to-short-name map, config servers, service domains and the
 * app id. Request helpers, monitoring and the privacy check are forwarded to app utilities, and
 * share-cookie config strings are parsed into a host list for the token header builder.
 * saveMapToProvider() and the getProvider methods write and read the same multi-process preference
 * store, so values saved there can be read back through it. Several callbacks are left empty.
 */
package com.bytedance.article.common.cronet;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.ttnet.ITTNetDepend;
import com.alvabex.base.monitor.AppLaunchMonitor;
import com.alvabex.base.monitor.MonitorReporter;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.MultiProcessSharedProvider;
import com.alvabex.framework.ui.AbsApplication;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.token.TokenHeaderBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TTNetDependImpl implements ITTNetDepend {
    private static volatile TTNetDependImpl instance = null;

    /**
     * Double-checked locking: the volatile field keeps other threads from seeing a partly built
     * instance, and the lock ensures only one is created.
     */
    public static TTNetDependImpl getInstance() {
        if (instance == null) {
            synchronized (TTNetDependImpl.class) {
                if (instance == null) {
                    instance = new TTNetDependImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public int checkHttpRequestException(Throwable e, String[] reason) {
        return NetUtil.checkHttpRequestException(e, reason);
    }

    @Override
    public String executeGet(int maxLength, String url) throws Exception {
        // The maxLength argument is not passed on; -1 is used every time.
        return NetworkUtilsCompat.executeGet(-1, url);
    }

    @Override
    public boolean isCronetPluginInstalled() {
        return true;
    }

    @Override
    public void mobOnEvent(Context context, String event, String label, JSONObject extra) {
    }

    @Override
    public void monitorLogSend(String key, JSONObject params) {
        MonitorReporter.monitorLogSend(key, params);
    }

    @Override
    public void onNetConfigUpdate(JSONObject object, boolean stringKVUpdated) {
    }

    @Override
    public void onAppConfigUpdated(Context context, JSONObject object) {
        if (Logger.debug()) {
            Logger.d("AppConfig", "TTNetDepend.onAppConfigUpdated:" + object);
        }
    }

    @Override
    public void onShareCookieConfigUpdated(String config) {
        // A null or empty config skips the whole block, so updateShareCookieHosts is not called at
        // all.
        if (!TextUtils.isEmpty(config)) {
            List<String> subDomainDenyList = new ArrayList();
            String[] arr = config.split(",");
            int array_len = arr.length;
            // split drops trailing empty strings, so a config made only of commas gives length 0
            // and an empty list is still sent.
            if (array_len > 0) {
                for (String domain : arr) {
                    // Empty entries are skipped and a lone "." is kept as is; e.g.
                    // ".a.example,,b.example" yields [a.example, b.example].
                    if (!TextUtils.isEmpty(domain)) {
                        // strip a leading dot from the domain
                        if (domain.length() > 1 && domain.startsWith(".")) {
                            domain = domain.substring(1);
                        }
                        subDomainDenyList.add(domain);
                    }
                }
            }
            TokenHeaderBuilder.updateShareCookieHosts(subDomainDenyList);
        }
    }

    @Override
    public void onColdStartFinish() {

    }


    @Override
    public String getHostSuffix() {
        return ".apigateway.example";
    }

    @Override
    public String getApiIHostPrefix() {
        return "ib";
    }

    @Override
    public String getCdnHostSuffix() {
        return ".cdnstatic.example";
    }

    @Override
    public Map<String, String> getHostReverseMap() {
        // Insertion order is preserved; each key is a full gateway host and each value is a short
        // name for it.
        Map<String, String> hostReverseMap = new LinkedHashMap<>();
        hostReverseMap.put("ib.apigateway.example", "i");
        hostReverseMap.put("security.apigateway.example", "si");
        hostReverseMap.put("isub.apigateway.example", "isub");
        hostReverseMap.put("ichannel.apigateway.example", "ichannel");
        hostReverseMap.put("log.apigateway.example", "log");
        hostReverseMap.put("mon.apigateway.example", "mon");
        return hostReverseMap;
    }

    @Override
    public ArrayList<String> getCookieFlushPathList() {
        return null;
    }

    @Override
    public String getShareCookieMainDomain() {
        return ".apigateway.example";
    }

    @Override
    public boolean isPrivateApiAccessEnabled() {
        // Private API access is allowed only when the app's privacy check reports it as safe.
        return AppLaunchMonitor.isPrivacyClickSafe();
    }

    @Override
    public int getAppId() {
        return 32;
    }

    @Override
    public String[] getConfigServers() {
        return new String[]{"dm.config-primary.example", "dm.config-secondary.example", "dm-hl.config-primary.example"};
    }

    @Override
    public Map<String, String> getTTNetServiceDomainMap() {
        // A plain HashMap, so unlike getHostReverseMap() the iteration order is not fixed; the boe
        // value begins with a dot, while the others are full hosts.
        Map<String, String> domainMap = new HashMap();
        domainMap.put("httpdns", "dig.dnsresolver.example");
        domainMap.put("netlog", "crash.apigateway.example");
        domainMap.put("boe", ".staging-gateway.internal.example");
        return domainMap;
    }

    @Override
    public Context getContext() {
        return AbsApplication.getInst();
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ? extends Object> map) {
        // Best-effort: any exception, including a non-String key failing its cast, is swallowed,
        // and commit() is then never reached.
        try {
            MultiProcessSharedProvider.Editor e = MultiProcessSharedProvider.edit(context);
            if (map != null) {
                Iterator iterator = map.entrySet()
                        .iterator();

                // only supported value types are written, others are skipped
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object value = entry.getValue();
                    // E.g. {"a": 1, "b": 2.0d} stores only "a", because a Double matches none of
                    // these branches.
                    if (value instanceof Integer) {
                        e.putInt((String) entry.getKey(), ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        e.putLong((String) entry.getKey(), ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        e.putFloat((String) entry.getKey(), ((Float) value).floatValue());
                    } else if (value instanceof Boolean) {
                        e.putBoolean((String) entry.getKey(), ((Boolean) value).booleanValue());
                    } else if (value instanceof String) {
                        e.putString((String) entry.getKey(), value.toString());
                    }
                }

                // Reached only when map is non-null, so a null map opens an editor but writes
                // nothing.
                e.commit();
            }
        } catch (Throwable ignored) {
            ;
        }

    }

    @Override
    public int getProviderInt(Context context, String key, int defaultValue) {
        // Reads back what saveMapToProvider() stored under the same key, with defaultValue passed
        // through to the store.
        return MultiProcessSharedProvider.getMultiProcessShared(context)
                .getInt(key, defaultValue);
    }

    @Override
    public String getProviderString(Context context, String key, String defaultValue) {
        return MultiProcessSharedProvider.getMultiProcessShared(context)
                .getString(key, defaultValue);
    }

}
