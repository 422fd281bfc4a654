// Stands in for the vendor TTNet ITTNetDepend (no registry serves it): what the app tells the
// network stack about itself (hosts, app id, config servers, storage).
package com.bytedance.ttnet;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public interface ITTNetDepend {
    int checkHttpRequestException(Throwable e, String[] reason);

    String executeGet(int maxLength, String url) throws Exception;

    boolean isCronetPluginInstalled();

    void mobOnEvent(Context context, String event, String label, JSONObject extra);

    void monitorLogSend(String key, JSONObject obj);

    void onNetConfigUpdate(JSONObject object, boolean stringKVUpdated);

    void onAppConfigUpdated(Context context, JSONObject object);

    void onShareCookieConfigUpdated(String config);

    void onColdStartFinish();

    String getHostSuffix();

    String getApiIHostPrefix();

    String getCdnHostSuffix();

    Map<String, String> getHostReverseMap();

    ArrayList<String> getCookieFlushPathList();

    String getShareCookieMainDomain();

    boolean isPrivateApiAccessEnabled();

    int getAppId();

    String[] getConfigServers();

    Map<String, String> getTTNetServiceDomainMap();

    Context getContext();

    void saveMapToProvider(Context context, Map<String, ?> map);

    int getProviderInt(Context context, String key, int defaultValue);

    String getProviderString(Context context, String key, String defaultValue);
}
