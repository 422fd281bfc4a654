// The event log SDK's AppLog (com.ss.android.common.applog.AppLog): the app's event
// log and the source of the ids and common parameters its requests carry. It keeps every event it
// is given (getEvents, for tests and the launcher), registers the device once (a device id and an
// install id kept in the app's preferences) and posts queued events to the log endpoint through
// the default NetworkClient.
package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkClient;
import com.service.middleware.applog.IHeaderCustomTimelyCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

public class AppLog {
    /** Where batches of events are posted (an app host: the network stand-in routes it). */
    public static final String LOG_URL = "https://log.example/service/2/app_log/";

    public interface ConfigUpdateListener {
        void onConfigUpdate();

        void onRemoteConfigUpdate(boolean updateTTId);
    }

    public interface ILogSessionHook {
        void onLogSessionStart(long sessionId);

        void onLogSessionBatchEvent(long sessionId, String session, JSONObject data);

        void onLogSessionTerminate(long sessionId, String session, JSONObject data);
    }

    public interface ILogEncryptConfig {
        boolean getEncryptSwitch();

        boolean getEventV3Switch();

        boolean getRecoverySwitch();
    }

    /** One logged event: a v1 event (category/tag/label/values) or a v3 event (name and params). */
    public static final class Event {
        public final String category;
        public final String tag;
        public final String label;
        public final long value;
        public final long extValue;
        public final JSONObject params;
        public final long time;
        public final String sessionId;

        Event(String category, String tag, String label, long value, long extValue, JSONObject params, String sessionId) {
            this.category = category;
            this.tag = tag;
            this.label = label;
            this.value = value;
            this.extValue = extValue;
            this.params = params;
            this.time = System.currentTimeMillis();
            this.sessionId = sessionId;
        }

        JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("category", category);
                json.put("tag", tag);
                if (label != null) {
                    json.put("label", label);
                }
                json.put("value", value);
                json.put("ext_value", extValue);
                if (params != null) {
                    json.put("params", params);
                }
                json.put("datetime", time);
                json.put("session_id", sessionId);
            } catch (Exception ignored) {
            }
            return json;
        }

        @Override
        public String toString() {
            return category + "/" + tag + (label == null ? "" : "/" + label) + (params == null ? "" : " " + params);
        }
    }

    private static final String PREFS = "applog_stats";
    private static final Object sLock = new Object();
    private static final List<Event> sEvents = new CopyOnWriteArrayList<>();
    private static final List<Event> sPending = new ArrayList<>();
    private static final List<IHeaderCustomTimelyCallback> sHeaderCallbacks = new CopyOnWriteArrayList<>();
    private static volatile AppLog sInstance;

    private static volatile Context sContext;
    private static volatile String sChannel;
    private static volatile int sAppId;
    private static volatile String sReleaseBuild;
    private static volatile UrlConfig sUrlConfig = UrlConfig.CHINA;
    private static volatile AliYunUUIDHandler sAliYunHandler;
    private static volatile ILogSessionHook sSessionHook;
    private static volatile ConfigUpdateListener sConfigUpdateListener;
    private static volatile String sServerDeviceId;
    private static volatile String sInstallId;
    private static volatile String sOpenUdid;
    private static volatile long sUserId;
    private static volatile String sSessionKey;
    private static volatile String sAbSdkVersion;
    private static volatile String sCustomVersion;
    private static volatile Bundle sCustomHeader;
    private static volatile long sSessionStart;
    private static volatile String sSessionId;
    private static volatile int sAppCount;
    private static volatile boolean sRegistering;
    private static final CountDownLatch sRegistered = new CountDownLatch(1);

    private AppLog() {
    }

    public static AppLog getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    if (sContext == null && context != null) {
                        setAppContext(context);
                    }
                    sInstance = new AppLog();
                }
            }
        }
        return sInstance;
    }

    /** The server time offset of the last upload: null until an upload has been answered. */
    private volatile JSONObject mTimeSync;

    public JSONObject getTimeSync() {
        return mTimeSync;
    }

    // ---- setup ----

    public static void setAppContext(Context context) {
        if (context == null) {
            return;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        registerDevice();
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static void setAppId(int appId) {
        sAppId = appId;
    }

    public static int getAppId() {
        return sAppId;
    }

    public static void setReleaseBuild(String releaseBuild) {
        sReleaseBuild = releaseBuild;
    }

    public static void setUrlConfig(UrlConfig urlConfig) {
        sUrlConfig = urlConfig;
    }

    public static void setAliYunHanlder(AliYunUUIDHandler handler) {
        sAliYunHandler = handler;
    }

    public static void addAppCount() {
        sAppCount++;
    }

    public static void setSessionHook(ILogSessionHook hook) {
        sSessionHook = hook;
    }

    public static void setConfigUpdateListener(ConfigUpdateListener listener) {
        sConfigUpdateListener = listener;
        // A listener set after registration still hears that the ids are there.
        if (listener != null && !TextUtils.isEmpty(sServerDeviceId)) {
            notifyConfigUpdate();
        }
    }

    /** Stands in: events are sent as they are, so no encryption switch is read. */
    public static void setLogEncryptConfig(ILogEncryptConfig config) { }

    public static void setCustomerHeader(Bundle bundle) {
        sCustomHeader = bundle;
    }

    public static void registerHeaderCustomCallback(IHeaderCustomTimelyCallback callback) {
        if (callback != null) {
            sHeaderCallbacks.add(callback);
        }
    }

    public static void setAbSDKVersion(String version) {
        sAbSdkVersion = version;
    }

    public static String getAbSDKVersion() {
        return sAbSdkVersion;
    }

    public static String getCustomVersion() {
        return sCustomVersion;
    }

    // ---- ids ----

    /**
     * Registers the device once per install: the ids are read from the app's preferences, or, on
     * the first start, asked of the device-register endpoint from a worker thread (made here when
     * it can't be reached) and stored there. The config update listener hears of it, and
     * tryWaitDeviceInit returns once it is done.
     */
    private static void registerDevice() {
        final Context context = sContext;
        if (context == null) {
            return;
        }
        synchronized (sLock) {
            if (sRegistering || !TextUtils.isEmpty(sServerDeviceId)) {
                return;
            }
            sRegistering = true;
        }
        final SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String did = sp.getString("device_id", null);
        String iid = sp.getString("install_id", null);
        String storedOpenUdid = sp.getString("openudid", null);
        if (TextUtils.isEmpty(storedOpenUdid)) {
            storedOpenUdid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(storedOpenUdid)) {
                storedOpenUdid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            }
        }
        final String openUdid = storedOpenUdid;
        sOpenUdid = openUdid;
        if (!TextUtils.isEmpty(did) && !TextUtils.isEmpty(iid)) {
            onRegistered(did, iid);
            return;
        }
        new Thread(() -> {
            String[] ids = requestIds(openUdid);
            if (ids == null) {
                String localDid = String.valueOf(newId(openUdid));
                ids = new String[]{localDid, String.valueOf(newId(localDid))};
            }
            sp.edit().putString("device_id", ids[0]).putString("install_id", ids[1]).putString("openudid", openUdid).apply();
            onRegistered(ids[0], ids[1]);
        }, "AppLog-register").start();
    }

    /** The ids the device-register endpoint gives this device, or null when it can't be had. */
    private static String[] requestIds(String openUdid) {
        try {
            JSONObject header = new JSONObject();
            header.put("openudid", openUdid);
            header.put("aid", String.valueOf(sAppId));
            header.put("channel", sChannel);
            header.put("device_model", android.os.Build.MODEL);
            header.put("os_version", android.os.Build.VERSION.RELEASE);
            String response = NetworkClient.getDefault().post(sUrlConfig.getRegisterUrl(),
                    new JSONObject().put("header", header).toString().getBytes("UTF-8"), false,
                    "application/json; charset=utf-8", false);
            JSONObject json = new JSONObject(response);
            String did = json.optString("device_id_str", json.optString("device_id"));
            String iid = json.optString("install_id_str", json.optString("install_id"));
            if (!TextUtils.isEmpty(did) && !"0".equals(did) && !TextUtils.isEmpty(iid) && !"0".equals(iid)) {
                return new String[]{did, iid};
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private static void onRegistered(String did, String iid) {
        sInstallId = iid;
        sServerDeviceId = did;
        sRegistered.countDown();
        notifyConfigUpdate();
        com.ss.android.deviceregister.DeviceRegisterManager.onDeviceRegistered(did, iid);
    }

    /** A positive 16-digit id, made from a seed and the time of registration. */
    private static long newId(String seed) {
        long h = (seed == null ? 0 : seed.hashCode()) * 31L + System.nanoTime();
        h = h ^ UUID.randomUUID().getLeastSignificantBits();
        return 1_000_000_000_000_000L + Math.floorMod(h, 9_000_000_000_000_000L);
    }

    private static void notifyConfigUpdate() {
        ConfigUpdateListener listener = sConfigUpdateListener;
        if (listener == null) {
            return;
        }
        try {
            listener.onConfigUpdate();
            listener.onRemoteConfigUpdate(true);
        } catch (Throwable ignored) {
        }
    }

    static Context context() {
        return sContext;
    }

    public static String getServerDeviceId() {
        return sServerDeviceId;
    }

    public static String getInstallId() {
        return sInstallId;
    }

    /** Waits (at most 5 s) until the device is registered. */
    public static void tryWaitDeviceInit() {
        if (TextUtils.isEmpty(sServerDeviceId)) {
            registerDevice();
            try {
                sRegistered.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void setUserId(long userId) {
        sUserId = userId;
    }

    public static String getUserId() {
        return String.valueOf(sUserId);
    }

    public static void setSessionKey(String sessionKey) {
        sSessionKey = sessionKey;
    }

    static String getSessionKey() {
        return sSessionKey;
    }

    public static String getCurrentSessionId() {
        return sSessionId;
    }

    public static void getSSIDs(Map<String, String> map) {
        if (map == null) {
            return;
        }
        putIfNotEmpty(map, "install_id", sInstallId);
        putIfNotEmpty(map, "device_id", sServerDeviceId);
        putIfNotEmpty(map, "openudid", sOpenUdid);
        if (sUserId > 0) {
            map.put("user_id", String.valueOf(sUserId));
        }
        if (sAliYunHandler != null) {
            putIfNotEmpty(map, "clientudid", sAliYunHandler.getCloudUUID());
        }
    }

    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /** The signature's MD5 in hex, or null when the package can't be read. */
    public static String getSigHash(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable t) {
            return null;
        }
    }

    // ---- common parameters ----

    /** The ids and the app and device facts every request carries. */
    static Map<String, String> commonParams(boolean isApi) {
        Map<String, String> map = new LinkedHashMap<>();
        getSSIDs(map);
        map.remove("user_id");
        map.put("ac", "wifi");
        if (sChannel != null) {
            map.put("channel", sChannel);
        }
        map.put("aid", String.valueOf(sAppId));
        // The app's versions, as the application (an AppContext) tells its libraries
        if (sContext instanceof com.ss.android.common.AppContext) {
            com.ss.android.common.AppContext app = (com.ss.android.common.AppContext) sContext;
            putIfNotEmpty(map, "app_name", app.getAppName());
            map.put("version_code", String.valueOf(app.getVersionCode()));
            putIfNotEmpty(map, "version_name", app.getVersion());
            map.put("update_version_code", String.valueOf(app.getUpdateVersionCode()));
            map.put("manifest_version_code", String.valueOf(app.getManifestVersionCode()));
        }
        map.put("device_platform", "android");
        map.put("os_api", String.valueOf(android.os.Build.VERSION.SDK_INT));
        map.put("os_version", android.os.Build.VERSION.RELEASE == null ? "" : android.os.Build.VERSION.RELEASE);
        map.put("device_type", android.os.Build.MODEL == null ? "" : android.os.Build.MODEL);
        map.put("device_brand", android.os.Build.BRAND == null ? "" : android.os.Build.BRAND);
        if (sReleaseBuild != null) {
            map.put("release_build", sReleaseBuild);
        }
        if (isApi && sAbSdkVersion != null) {
            map.put("ab_version", sAbSdkVersion);
        }
        return map;
    }

    public static String addCommonParams(String url, boolean isApi) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        appendCommonParams(sb, isApi);
        return sb.toString();
    }

    /** Appends the common parameters not yet in the URL, after '?' or '&' as the URL needs. */
    public static void appendCommonParams(StringBuilder sb, boolean isApi) {
        if (sb == null) {
            return;
        }
        String url = sb.toString();
        Uri uri = Uri.parse(url);
        boolean hasQuery = url.indexOf('?') >= 0;
        Map<String, String> params = new LinkedHashMap<>();
        NetUtil.putCommonParams(params, isApi);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (uri.isHierarchical() && uri.getQueryParameter(entry.getKey()) != null) {
                continue;
            }
            if (!hasQuery) {
                sb.append('?');
                hasQuery = true;
            } else if (sb.charAt(sb.length() - 1) != '?' && sb.charAt(sb.length() - 1) != '&') {
                sb.append('&');
            }
            sb.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
    }

    /** The header posted with each batch: common parameters and what the header callbacks add. */
    static JSONObject buildHeader() {
        JSONObject header = new JSONObject();
        try {
            Map<String, String> params = new LinkedHashMap<>();
            NetUtil.putCommonParams(params, true);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                header.put(entry.getKey(), entry.getValue());
            }
            Bundle custom = sCustomHeader;
            if (custom != null) {
                JSONObject json = new JSONObject();
                for (String key : custom.keySet()) {
                    json.put(key, String.valueOf(custom.get(key)));
                }
                header.put("custom", json);
            }
        } catch (Exception ignored) {
        }
        for (IHeaderCustomTimelyCallback callback : sHeaderCallbacks) {
            try {
                callback.updateHeader(header);
            } catch (Throwable ignored) {
            }
        }
        return header;
    }

    // ---- network errors ----

    /**
     * Classifies a request failure: 2 timeout, 3 unknown host, 4 connect refused, 5 SSL, 6 other
     * I/O, 1 anything else. reason[0] is for the server's address, which a failure here never
     * carries, so it is left as it is.
     */
    public static int checkHttpRequestException(Throwable e, String[] reason) {
        Throwable t = e;
        while (t != null) {
            if (t instanceof SocketTimeoutException) {
                return 2;
            }
            if (t instanceof UnknownHostException) {
                return 3;
            }
            if (t instanceof ConnectException) {
                return 4;
            }
            if (t instanceof SSLException) {
                return 5;
            }
            if (t instanceof IOException) {
                return 6;
            }
            if (t.getCause() == t) {
                break;
            }
            t = t.getCause();
        }
        return 1;
    }

    public static void reportNetError(Throwable e, String url, String tag) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("status", checkHttpRequestException(e, null));
            json.put("exception", String.valueOf(e));
        } catch (Exception ignored) {
        }
        record(new Event("monitor", tag, null, 0, 0, json, sSessionId));
    }

    // ---- events ----

    public static void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        record(new Event(category, tag, label, value, extValue, extJson, sSessionId));
    }

    /** A v3 event: a name and its parameters. */
    public static void onEventV3(String event, JSONObject params) {
        record(new Event("event_v3", event, null, 0, 0, params, sSessionId));
    }

    public static void recordMiscLog(Context context, String logType, JSONObject log) {
        record(new Event("misc", logType, null, 0, 0, log, sSessionId));
    }

    /** A launch: starts a new session and logs the launch event. */
    public static void activeUser(Context context) {
        if (sContext == null && context != null) {
            setAppContext(context);
        }
        startSession();
        record(new Event("launch", "active_user", null, 0, 0, null, sSessionId));
    }

    public static void onActivityCreate(Context context) {
        if (sContext == null && context != null) {
            setAppContext(context);
        }
        if (sSessionId == null) {
            startSession();
        }
    }

    private static void startSession() {
        ILogSessionHook hook = sSessionHook;
        long start = System.currentTimeMillis();
        String previous = sSessionId;
        long previousStart = sSessionStart;
        if (previous != null && hook != null) {
            try {
                hook.onLogSessionTerminate(previousStart, previous, new JSONObject());
            } catch (Throwable ignored) {
            }
        }
        sSessionStart = start;
        sSessionId = UUID.randomUUID().toString();
        if (hook != null) {
            try {
                hook.onLogSessionStart(start);
            } catch (Throwable ignored) {
            }
        }
    }

    private static void record(Event event) {
        sEvents.add(event);
        synchronized (sPending) {
            sPending.add(event);
        }
        EventVerify.inst().onEvent(event);
    }

    /** Every event logged since the start (or the last clear), oldest first. */
    public static List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(sEvents));
    }

    public static void clearEvents() {
        sEvents.clear();
        synchronized (sPending) {
            sPending.clear();
        }
    }

    /**
     * Posts the queued events with the header to the log endpoint. The session hook gets each
     * batch. Events stay queued when the post fails. Returns whether a batch was sent.
     */
    public static boolean flush() {
        List<Event> batch;
        synchronized (sPending) {
            if (sPending.isEmpty()) {
                return false;
            }
            batch = new ArrayList<>(sPending);
            sPending.clear();
        }
        JSONObject body = new JSONObject();
        JSONArray events = new JSONArray();
        for (Event event : batch) {
            events.put(event.toJson());
        }
        try {
            body.put("header", buildHeader());
            body.put("event", events);
            body.put("local_time", System.currentTimeMillis() / 1000);
        } catch (Exception ignored) {
        }
        ILogSessionHook hook = sSessionHook;
        if (hook != null && sSessionId != null) {
            try {
                hook.onLogSessionBatchEvent(sSessionStart, sSessionId, body);
            } catch (Throwable ignored) {
            }
        }
        String response = null;
        try {
            NetworkClient client = NetworkClient.getDefault();
            if (client != null) {
                response = client.post(addCommonParams(LOG_URL, false), body.toString().getBytes("UTF-8"), false, "application/json; charset=utf-8", false);
            }
        } catch (Throwable ignored) {
        }
        if (response == null) {
            synchronized (sPending) {
                sPending.addAll(0, batch);
            }
            return false;
        }
        try {
            JSONObject json = new JSONObject(response);
            JSONObject timeSync = json.optJSONObject("time_sync");
            if (timeSync != null) {
                getInstance(sContext).mTimeSync = timeSync;
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    /** Sends the queue from a worker thread, so callers on the main thread don't wait. */
    public static void flushAsync() {
        new Thread(AppLog::flush, "AppLog-flush").start();
    }
}
