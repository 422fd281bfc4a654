/*
 * Provides static helpers that the alliance push code calls from several processes: naming and
 * classifying the current process, finding partner packages and reading their SDK version
 * metadata, building HTTP common parameters, and sending gzip-compressed, encrypted request
 * bodies. All methods except getDateFormat first pass their name, JVM descriptor and arguments to
 * the static __fixer_ly06__, and they return its value when the result is non-null, so the bodies
 * below run only when no fixer is set or the fixer declines. Process facts are cached in static
 * fields: the resolved process name, the main-process flag, the vendor probe result and a
 * per-package SDK version map. getSdksByPkgList fills that map and getSdkByAppInfo reads it back
 * first. In the smp process, initOnSmp runs once and then registers a network receiver, may
 * schedule a delayed start of the push service and provider, and requests compose data.
 */
package com.bytedance.alliance.crypto;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.alliance.event.netreport.NetStatusReceiver;
import com.bytedance.alliance.base.connection.WakeUpServiceConnection;
import com.bytedance.alliance.wakeup.WakeUpLog;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.bytedance.common.utility.DigestUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.frameworks.core.encrypt.TTEncryptUtils;
import com.bytedance.notification.ProxyNotificationHelper;
import com.bytedance.push.alliance.partner.Service1;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;
import com.ralvovio.Pluto;
import com.ss.android.article.video.landscape.R;
import com.ss.android.message.MessageDispatcher;
import com.ss.android.message.util.MessageUtils;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;
import com.ss.android.pushmanager.setting.PushSetting;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless static utility holder; the only state lives in the static caches declared below, which
 * are plain fields with no locking, so readers on different threads may see a value computed more
 * than once.
 */
public class AllianceUtils {
    /**
     * Checked at the top of every method: a non-null FixerResult from it replaces the method's own
     * result, and for void methods any non-null result skips the body entirely.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Result of the vendor class probe in isMiui; it is only meaningful once miuiChecked is true.
     */
    static boolean miuiDetected;

    /**
     * Set after the first isMiui probe, whether or not the class was found, so the reflective
     * lookup happens at most once per process unless another thread races the first call.
     */
    static boolean miuiChecked;

    public static boolean enabled;

    /**
     * 是否已在smp进程中执行过initOnSmp
     */
    public static boolean started;

    /**
     * Cached current process name, filled by getCurProcessName or overridden by setProcessName;
     * once non-empty, it is returned without querying the system again.
     */
    private static String processName;

    /**
     * Tri-state cache for isMainProcess: null means not yet computed. isSmpProcess and
     * isStartProcess force it to false whenever they match, even before isMainProcess has run.
     */
    private static Boolean mainProcessCache;

    private static char[] charTable = {'c', 'F', 's', 'O', 'a', 'M', 'e', 't', 'u', 'H', 'x', 'V', 'y', 'r', '3', 'w'};

    /**
     * Per-package SDK version objects, keyed by package name. updateAllianceSdkVersionCache writes
     * it on a first-write-wins basis, and no entry is ever removed in the shown code.
     */
    static Map<String, JSONObject> allianceSdkVersionCache = new HashMap<>();

    /**
     * Returns a random delay of whole seconds, in milliseconds: nextInt(10) yields 0 to 9, so the
     * result is one of 0, 1000, up to 9000.
     */
    public static long randomConservativeDelay() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("randomConservativeDelay", "()J", null, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        Random random = new Random();
        return TimeUnit.SECONDS.toMillis(random.nextInt(10));
    }

    /**
     * Reads the process start time from /proc/<pid>/stat and converts it from clock ticks to
     * milliseconds since boot. The pair holds that value and null on success, or -1 (or the
     * partial value) together with the throwable on failure, so callers must check first against
     * -1 before using it.
     */
    private static Pair<Long, Throwable> getProcElapsedRealTime(int pid) {
        Pair<Long, Throwable> pair;
        IFixer fixer = __fixer_ly06__;
        String str = " ";
        if (fixer != null) {
            FixerResult fix = fixer.fix("getProcElapsedRealTime", "(I)Landroid/util/Pair;", null, new Object[]{Integer.valueOf(pid)});
            if (fix != null) {
                return (Pair) fix.value;
            }
        }
        String statPath = "/proc/" + pid + "/stat";
        long startTimeMillis = -1;
        Throwable th = null;
        try {
            // Only the first line is needed; the kernel writes the whole stat record on a single
            // line.
            DataInputStream dataInputStream = new DataInputStream(new FileInputStream(statPath));
            String statLine = dataInputStream.readLine();
            dataInputStream.close();
            // Cut from the last ") " so a process name containing spaces or parentheses cannot
            // shift the fields. After the split, statFields[0] is ")" and statFields[1] is the state field.
            String[] statFields = statLine.substring(statLine.lastIndexOf(") ")).split(str);
            // starttime field of /proc/<pid>/stat, in clock ticks
            long startTicks = Long.parseLong(statFields[20]);
            long clockTicksPerSecond;
            // From API 21 the public Os.sysconf gives ticks per second; older releases reach the
            // same call through the internal libcore classes by reflection, and any failure there
            // lands in the catch with -1.
            if (Build.VERSION.SDK_INT >= 21) {
                clockTicksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);
            } else {
                int clockTickConstant = ClassLoaderHelper.forName("libcore.io.OsConstants").getField("_SC_CLK_TCK").getInt(null);
                Object os = ClassLoaderHelper.forName("libcore.io.Libcore").getField("os").get(null);
                clockTicksPerSecond = (Long) os.getClass().getMethod("sysconf", Integer.TYPE).invoke(os, clockTickConstant);
            }
            str = "BDAlliance";
            // Example: 12345 ticks at 100 ticks per second gives 12345 * 1000 / 100 = 123450 ms
            // since boot. Multiplying before dividing keeps the sub-second part that integer
            // division would otherwise drop.
            startTimeMillis = (startTicks * 1000) / clockTicksPerSecond;
            pair = new Pair<>(Long.valueOf(startTimeMillis), null);
        } catch (Throwable th2) {
            Pair<Long, Throwable> pair2 = new Pair<>(Long.valueOf(startTimeMillis), th2);
            str = "BDAlliance";
            th = th2;
            pair = pair2;
        }
        // Logging happens outside the try so that a failure of the log call cannot turn into a
        // second error pair.
        if (th != null) {
            AllianceLog.logError(str, "Utils.getProcessStartTime error", th);
        }
        return pair;
    }

    /**
     * Builds a comma-separated key:value session string with a fresh random UUID and the current
     * wall-clock time, so two calls never return the same value. For aid "13" and a null device
     * id, the result is "uuid:<uuid>,aid:13,device_id:,timestamp:<millis>,"; a null aid is
     * appended as the text "null".
     */
    public static String getSessionId(String aid, String deviceId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getSessionId", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{aid, deviceId});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        StringBuilder sb = new StringBuilder();
        String uuid = UUID.randomUUID().toString();
        sb.append("uuid:");
        sb.append(uuid);
        sb.append(",");
        // An empty or null device id is written as an empty value rather than "null", so the key
        // is always present.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        sb.append("aid:");
        sb.append(aid);
        sb.append(",");
        sb.append("device_id:");
        sb.append(deviceId);
        sb.append(",");
        sb.append("timestamp:");
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * Joins the list with commas after deleting null and empty entries from the caller's list in
     * place. Example: ["a", "", "b"] returns "a,b" and leaves the list as ["a", "b"]. A list that
     * cannot remove, such as one from Arrays.asList, throws if it holds an empty entry. Null or
     * empty input gives "".
     */
    public static String listToStringDivideByComma(List<String> list) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("listToStringDivideByComma", "(Ljava/util/List;)Ljava/lang/String;", null, new Object[]{list});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        StringBuilder sb = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                if (TextUtils.isEmpty(it.next())) {
                    it.remove();
                }
            }
            // The size is read after the removal pass, so the separator test uses the count of
            // surviving entries and the output has no trailing comma.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                sb.append(list.get(i));
                if (i < size - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Writes every entry as key:value followed by a comma, in the map's own iteration order, so
     * the output always ends with a comma. Example: {a=1} gives "a:1,". Null or empty maps give
     * "".
     */
    public static String mapToString(Map<String, String> map) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("mapToString", "(Ljava/util/Map;)Ljava/lang/String;", null, new Object[]{map});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        StringBuilder sb = new StringBuilder();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(entry.getKey());
                sb.append(":");
                sb.append(entry.getValue());
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Splits on commas and keeps each non-empty item once, in first-seen order. Example: "a,,b,a"
     * gives [a, b]. Null or empty input, or an exception partway through, returns whatever has
     * been collected so far.
     */
    public static List<String> stringDividedByCommaToList(String text) {
        IFixer fixer = __fixer_ly06__;
        int i = 0;
        if (fixer != null) {
            FixerResult fix = fixer.fix("stringDividedByCommaToList", "(Ljava/lang/String;)Ljava/util/List;", null, new Object[]{text});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        ArrayList items = new ArrayList();
        if (text != null && text.length() > 0) {
            try {
                String[] split = text.split(",");
                ArrayList nonEmptyItems = new ArrayList(Arrays.asList(split));
                Iterator it = nonEmptyItems.iterator();
                while (it.hasNext()) {
                    if (TextUtils.isEmpty((String) it.next())) {
                        it.remove();
                    }
                }
                int length = split.length;
                while (i < length) {
                    String item = split[i];
                    // The contains check keeps duplicates out and costs a linear scan per item,
                    // which is fine for the short lists this handles.
                    if (!TextUtils.isEmpty(item) && !items.contains(item)) {
                        items.add(item);
                    }
                    i++;
                }
            } catch (Throwable unused) {
            }
        }
        return items;
    }

    /**
     * Starts from the shared common parameters and adds the foreground flag, partner aid/did
     * pairs, the fixed alliance SDK version and the proxy support type. requestType 2 uses the
     * stored pull list, 1 uses the single compose partner pair, and any other value adds no pairs.
     */
    public static Map<String, String> getHttpCommonParams(Context context, int requestType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getHttpCommonParams", "(Landroid/content/Context;I)Ljava/util/Map;", null, new Object[]{context, Integer.valueOf(requestType)});
            if (fix != null) {
                return (Map) fix.value;
            }
        }
        // The returned map is written into directly, so what happens to the map held by the common
        // params service depends on whether that service returns a fresh copy.
        Map<String, String> params = PushServiceManager2.getInstance().getCommonParamsService().getCommonParams();
        params.put("is_foreground", PushSetting.getInstance().isAppForeground() ? "1" : "0");
        Map<String, String> pullAidAndDids = new LinkedHashMap<>();
        if (requestType == 2) {
            // The stored string is parsed into a new LinkedHashMap; a null result is replaced by
            // an empty map so the isEmpty check below never sees null.
            Map<String, String> parsed = StringUtils.stringToMap(AllianceManager.getInstance().getSettingService().getLocalSettings(context).getPullAidAndDids(), pullAidAndDids);
            if (parsed == null) {
                parsed = new LinkedHashMap<>();
            }
            pullAidAndDids = parsed;
        } else if (requestType == 1) {
            Pair<String, String> aidAndDid = AllianceManager.getInstance().getComposeService().getPartnerAidAndDidPair();
            // The pair is used only when both the aid and the did are non-empty, so a half-filled
            // pair sends nothing rather than a key with no value.
            if (!(aidAndDid == null || TextUtils.isEmpty(aidAndDid.first) || TextUtils.isEmpty(aidAndDid.second))) {
                pullAidAndDids.put(aidAndDid.first, aidAndDid.second);
            }
        }
        // pull_aid_and_dids is omitted entirely when no pair is found, instead of being sent as an
        // empty string.
        if (!pullAidAndDids.isEmpty()) {
            params.put("pull_aid_and_dids", mapToStringDividedByCommaByAsc(pullAidAndDids));
        }
        // These version values are constants compiled into this class and must match the SDK
        // release that ships it.
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        AllianceLog.logDebug("BDAlliance", "Uitls getHttpCommonParams params=" + StringUtils.mapToString(params));
        // proxy_support_type is added after the debug log line, so the logged map does not include
        // it.
        params.put("proxy_support_type", getProxySupportType());
        return params;
    }

    /**
     * An empty or null list falls back to the saved partner packages. When scan-all is on, every
     * package with a "com.ss.android.message" service is added. Returns null
     * when no package yields SDK info.
     */
    public static JSONObject getSdksByPkgList(Context context, List<String> list, int maxCount) {
        // Works on a HashSet, so duplicates in the input collapse and the later truncation keeps
        // an unspecified subset of the packages, not the first ones passed in.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getSdksByPkgList", "(Landroid/content/Context;Ljava/util/List;I)Lorg/json/JSONObject;", null, new Object[]{context, list, Integer.valueOf(maxCount)});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        Set<String> packageSet = new HashSet<>(list);
        JSONObject sdks = new JSONObject();
        if (packageSet.isEmpty()) {
            // Falls back to the saved SDK list only when the caller gave no packages, so an
            // explicit list replaces the saved one rather than merging with it.
            packageSet.addAll(AllianceManager.getInstance().getSettingService().getSdkList(context));
        }
        if (AllianceManager.getInstance().getSettingService().getOnlineSettings(context).isScanAllPartners()) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setAction("com.ss.android.message");
            // Any installed package whose service answers this action counts as a partner, whether
            // or not it is already in the list.
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA);
            if (queryIntentServices != null) {
                for (ResolveInfo resolveInfo : queryIntentServices) {
                    AllianceLog.logDebug("BDAlliance", "add pkg:" + resolveInfo.serviceInfo.packageName);
                    packageSet.add(resolveInfo.serviceInfo.packageName);
                }
            }
        }
        // The app's own package is always removed, so it never reports itself as a partner.
        packageSet.remove(context.getPackageName());
        // The saved list is overwritten with the full merged set before the maxCount cut, so later
        // calls with no input start from every known package.
        AllianceManager.getInstance().getSettingService().setSdkList(context, packageSet);
        List<String> packageNames = new ArrayList<>(packageSet);
        if (packageNames.isEmpty()) {
            return null;
        }
        // The maxCount cap applies only when scan-all is off and maxCount is positive; zero or
        // negative means no limit. Example: 7 packages and maxCount 3 keeps 3.
        if (!AllianceManager.getInstance().getSettingService().getOnlineSettings(context).isScanAllPartners() && packageNames.size() > maxCount && maxCount > 0) {
            packageNames = packageNames.subList(0, maxCount);
        }
        int size = packageNames.size();
        boolean found = false;
        for (int i = 0; i < size; i++) {
            String packageName = packageNames.get(i);
            if (!TextUtils.isEmpty(packageName)) {
                JSONObject sdkByAppInfo = getSdkByAppInfo(context, packageName);
                if (sdkByAppInfo != null) {
                    try {
                        // Each value is the SDK object's JSON text, stored as a string, so a
                        // reader must parse it a second time.
                        sdks.put(packageName, sdkByAppInfo.toString());
                    } catch (Throwable unused) {
                    }
                    // Successful lookups also seed the version cache, so later getSdkByAppInfo
                    // calls for the same package skip the metadata read.
                    updateAllianceSdkVersionCache(packageName, sdkByAppInfo);
                    found = true;
                }
            }
        }
        // Returns null rather than an empty object when no package yields SDK info, so callers can
        // use a null check for the nothing-found case.
        if (found) {
            return sdks;
        }
        return null;
    }

    /**
     * Runs only in a process whose name ends in ":smp". The started flag limits the body to the
     * first call in that process. The order is fixed: alive monitor, network receiver, delayed
     * start of other processes, then the compose data request.
     */
    public static void initOnSmp(Context context) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("initOnSmp", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) && isSmpProcess(getCurProcessName(context))) {
            if (!started) {
                // The flag is set before the work runs, so a failure further down is not retried
                // on a later call.
                started = true;
                PushServiceManager.get().getAliveMonitorService().monitorAssociationStart(context);
                initOnStartAndSmpProcess(context);
                tryStartMainAndPushProcess(context);
                AllianceManager.getInstance().getComposeService().tryRequestComposeData();
            }
        }
    }

    /**
     * Two-argument form, which always asks the connection to unbind (unbind = true).
     */
    public static void startOrBindService(Context context, Intent intent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("startOrBindService", "(Landroid/content/Context;Landroid/content/Intent;)V", null, new Object[]{context, intent}) == null) {
            startOrBindService(context, intent, true);
        }
    }

    /**
     * On API 26+ with targetSdkVersion 26+, background startService is refused by the platform, so
     * the service is bound with BIND_AUTO_CREATE instead. unbind is passed through to the
     * connection. Errors are only logged.
     */
    static void startOrBindService(Context context, Intent intent, boolean unbind) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("startOrBindService", "(Landroid/content/Context;Landroid/content/Intent;Z)V", null, new Object[]{context, intent, Boolean.valueOf(unbind)}) == null) {
            try {
                // Binding keeps the target service alive only while the WakeUpServiceConnection
                // holds the binding, so whether and when it unbinds depends on the unbind flag it
                // receives.
                if (needBindService(context)) {
                    // The application context is used for both calls so that the binding does not
                    // depend on a short-lived Activity or Service context.
                    context.getApplicationContext().bindService(intent, new WakeUpServiceConnection(intent, unbind, context.getApplicationContext()), Context.BIND_AUTO_CREATE);
                } else {
                    context.getApplicationContext().startService(intent);
                }
            } catch (Throwable th) {
                AllianceLog.logError("BDAlliance", "Utils.startOrBindService error", th);
            }
        }
    }

    /**
     * Does nothing when map is null; existing entries in map are kept unless the stored string
     * contains the same key.
     */
    static void getSSIDs(Context context, Map<String, String> map) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("getSSIDs", "(Landroid/content/Context;Ljava/util/Map;)V", null, new Object[]{context, map}) == null) && map != null) {
            // MODE_MULTI_PROCESS lets this read see values written by other
            // processes. Parsed pairs are merged into map.
            String ssids = Pluto.openPreferences(context, "push_multi_process_config", Context.MODE_MULTI_PROCESS).getString("ssids", "");
            if (!StringUtils.isEmpty(ssids)) {
                StringUtils.stringToMap(ssids, map);
            }
        }
    }

    /**
     * Rebuilds a provider URI from selected query parameters of the incoming uri and the extra
     * JSON, and then queries that provider. The query itself is the signal: the cursor is closed
     * right away and its rows are never read. Every failure is logged, never thrown.
     */
    public static void querySmpProviderFromMainProc(String providerUri, Context context, WakeUpLog wakeUpLog, Uri uri, JSONObject extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("querySmpProviderFromMainProc", "(Ljava/lang/String;Landroid/content/Context;Lcom/bytedance/alliance/bean/WakeUpLog;Landroid/net/Uri;Lorg/json/JSONObject;)V", null, new Object[]{providerUri, context, wakeUpLog, uri, extra}) != null) {
            return;
        }
        if (context == null || uri == null) {
            AllianceLog.logMessage("BDAlliance", "Utils.querySmpProviderFromMainProc uri or context is null");
            return;
        }
        try {
            if (TextUtils.isEmpty(providerUri)) {
                // An empty provider URI defaults to this app's own ".alliance.provider1"
                // authority.
                providerUri = "content://" + context.getPackageName() + ".alliance.provider1";
            }
            String wakeupDeviceId = uri.getQueryParameter("wakeup_device_id");
            String wakeupAid = uri.getQueryParameter("wakeup_aid");
            String sessionId = uri.getQueryParameter("session_id");
            String sdkVersionCode = uri.getQueryParameter("alliance_sdk_version_code");
            // Version values in the uri take priority, and the extra JSON's "initiative_" keys are
            // used only when the uri lacks them.
            if (TextUtils.isEmpty(sdkVersionCode) && extra != null) {
                sdkVersionCode = extra.optString("initiative_alliance_sdk_version_code", "");
            }
            String sdkVersionName = uri.getQueryParameter("alliance_sdk_version_name");
            if (TextUtils.isEmpty(sdkVersionName) && extra != null) {
                sdkVersionName = extra.optString("initiative_alliance_sdk_version_name", "");
            }
            String empty = "";
            // The three timestamps come only from extra and are forwarded under "main_provider_"
            // names, so a null extra sends none of them.
            String onCreateTimestamp = extra != null ? extra.optString("extra_on_create_timestamp", empty) : empty;
            String queryTimestamp = extra != null ? extra.optString("extra_query_timestamp", empty) : empty;
            String getTypeTimestamp = extra != null ? extra.optString("extra_get_type_timestamp", empty) : empty;
            String useComposeData = uri.getQueryParameter("use_compose_data");
            String composeDataSign = uri.getQueryParameter("compose_data_sign");
            String composeData = uri.getQueryParameter("compose_data");
            Uri baseUri = Uri.parse(providerUri);
            Uri.Builder builder = baseUri.buildUpon();
            if (wakeUpLog != null) {
                if (!TextUtils.isEmpty(wakeUpLog.sourceAppPackage)) {
                    builder.appendQueryParameter("source_app_package", wakeUpLog.sourceAppPackage);
                }
                if (!TextUtils.isEmpty(wakeUpLog.sourceAppName)) {
                    builder.appendQueryParameter("source_app_name", wakeUpLog.sourceAppName);
                }
            }
            // The md5 parameter is the hex digest of a fixed string, so it is the same on every
            // call and every device.
            builder.appendQueryParameter("md5", DigestUtils.md5Hex("com.bytedance.push.alliance"));
            if (!TextUtils.isEmpty(wakeupDeviceId)) {
                StringBuilder sb = new StringBuilder();
                if (TextUtils.isEmpty(wakeupDeviceId)) {
                    wakeupDeviceId = empty;
                }
                sb.append(wakeupDeviceId);
                sb.append(empty);
                builder.appendQueryParameter("wakeup_device_id", sb.toString());
            }
            if (!TextUtils.isEmpty(wakeupAid)) {
                builder.appendQueryParameter("wakeup_aid", wakeupAid);
            }
            if (!TextUtils.isEmpty(sessionId)) {
                builder.appendQueryParameter("session_id", sessionId);
            }
            // is_from_main_process is always "1" here, which marks this query as sent through the
            // main process.
            builder.appendQueryParameter("is_from_main_process", "1");
            if (!TextUtils.isEmpty(sdkVersionName)) {
                builder.appendQueryParameter("alliance_sdk_version_name", sdkVersionName);
            }
            if (!TextUtils.isEmpty(sdkVersionCode)) {
                builder.appendQueryParameter("alliance_sdk_version_code", sdkVersionCode);
            }
            if (!TextUtils.isEmpty(onCreateTimestamp)) {
                builder.appendQueryParameter("main_provider_on_create_timestamp", onCreateTimestamp);
            }
            if (!TextUtils.isEmpty(queryTimestamp)) {
                StringBuilder sb2 = new StringBuilder();
                if (TextUtils.isEmpty(queryTimestamp)) {
                    queryTimestamp = empty;
                }
                sb2.append(queryTimestamp);
                sb2.append(empty);
                builder.appendQueryParameter("main_provider_query_timestamp", sb2.toString());
            }
            if (!TextUtils.isEmpty(getTypeTimestamp)) {
                StringBuilder sb3 = new StringBuilder();
                if (TextUtils.isEmpty(getTypeTimestamp)) {
                    getTypeTimestamp = empty;
                }
                sb3.append(getTypeTimestamp);
                sb3.append(empty);
                builder.appendQueryParameter("main_provider_get_type_timestamp", sb3.toString());
            }
            // Compose data and its signature are forwarded only when use_compose_data is exactly
            // "1"; otherwise both are dropped even if they are present.
            if ("1".equals(useComposeData)) {
                builder.appendQueryParameter("use_compose_data", "1");
                if (!TextUtils.isEmpty(composeData)) {
                    builder.appendQueryParameter("compose_data", composeData);
                }
                if (!TextUtils.isEmpty(composeDataSign)) {
                    builder.appendQueryParameter("compose_data_sign", composeDataSign);
                }
            }
            // Passing null projection, selection and sort leaves the provider to decide what to
            // return; only the call's side effects matter here.
            Cursor query = context.getContentResolver().query(builder.build(), null, null, null, null);
            AllianceLog.logDebug("BDAlliance", "Utils.querySmpProviderFromMainProc cursor = " + query);
            if (query != null) {
                query.close();
            }
        } catch (Throwable th) {
            AllianceLog.logError("BDAlliance", "Utils.querySmpProviderFromMainProc query smp error", th);
        }
    }

    /**
     * Caches the first non-null version object seen for a package; later values for the same
     * package are ignored, so a partner upgrade is not reflected until the process restarts.
     */
    public static void updateAllianceSdkVersionCache(String packageName, JSONObject sdkVersion) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateAllianceSdkVersionCache", "(Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{packageName, sdkVersion}) == null) {
            if (sdkVersion != null && !allianceSdkVersionCache.containsKey(packageName)) {
                allianceSdkVersionCache.put(packageName, sdkVersion);
            }
        }
    }

    /**
     * Returns true for a null context or an empty package name as well as for this app's own
     * package, so callers that skip "self" also skip invalid input.
     */
    public static boolean isSelf(Context context, String packageName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isSelf", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, packageName});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (context == null || TextUtils.isEmpty(packageName)) {
            return true;
        }
        return TextUtils.equals(context.getPackageName(), packageName);
    }

    /**
     * Random local push delay of 0 to 4 whole seconds, returned in milliseconds (0, 1000, up to
     * 4000).
     */
    public static long randomLocalPushDelayInMillis() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("randomLocalPushDelayInMillis", "()J", null, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        Random random = new Random();
        return TimeUnit.SECONDS.toMillis(random.nextInt(5));
    }

    /**
     * Sends body as UTF-8, gzip-compressed and then encrypted with TTEncryptUtils, in a POST
     * marked as an octet stream. The pair is (response, null) on success. If encryption returns
     * null, nothing is sent and the response is "". A gzip write failure gives (null, error); any
     * other failure gives ("" , error).
     */
    public static Pair<String, Throwable> encryptSend(String url, String body) {
        Pair<String, Throwable> pair2;
        IFixer fixer = __fixer_ly06__;
        String tag = "BDAlliance";
        if (fixer != null) {
            FixerResult fix = fixer.fix("encryptSend", "(Ljava/lang/String;Ljava/lang/String;)Landroid/util/Pair;", null, new Object[]{url, body});
            if (fix != null) {
                return (Pair) fix.value;
            }
        }
        String response = "";
        Throwable th = null;
        try {
            byte[] bytes = body.getBytes(Charset.forName("UTF-8"));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8192);
            // The 8192-byte initial capacity is only a starting size, and the stream grows for
            // larger bodies.
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            try {
                gZIPOutputStream.write(bytes);
            } catch (Throwable th2) {
                AllianceLog.logDebug(tag, "compress with gzip exception: " + th2);
                return new Pair<>(null, th2);
            } finally {
                // Closing the gzip stream writes its trailer, so toByteArray below must run after
                // close or the compressed data would be cut short.
                gZIPOutputStream.close();
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byte[] encrypt = TTEncryptUtils.encrypt(byteArray, byteArray.length);
            // A null ciphertext skips the request quietly and returns an empty response with no
            // error, so callers cannot tell it from an empty server reply.
            if (encrypt != null) {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/octet-stream;tt-data=a");
                // The tt-data=a content type is part of the header set passed through
                // MessageUtils.buildHeaders, together with whatever that helper adds.
                response = AllianceManager.getInstance().getBasicConfigService().getNetwork().post(url, encrypt, MessageUtils.buildHeaders(headers));
            }
            pair2 = new Pair<>(response, null);
        } catch (Throwable th3) {
            th = th3;
            pair2 = new Pair<>(response, th);
        }
        if (th != null) {
            AllianceLog.logError(tag, "encryptSend error ", th);
        }
        return pair2;
    }

    /**
     * Joins pairs as key:value with commas, in the map's iteration order; the LinkedHashMap copy
     * keeps that order. Despite the name, the keys are not sorted here. Example: {1128=abc,
     * 13=def} gives "1128:abc,13:def".
     */
    private static String mapToStringDividedByCommaByAsc(Map<String, String> map) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("mapToStringDividedByCommaByAsc", "(Ljava/util/Map;)Ljava/lang/String;", null, new Object[]{map});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        StringBuilder sb = new StringBuilder();
        if (map != null && !map.isEmpty()) {
            LinkedHashMap<String, String> copy = new LinkedHashMap<>(map);
            String[] keys = copy.keySet().toArray(new String[0]);
            int length = keys.length;
            for (int i = 0; i < length; i++) {
                // Only pairs with a non-empty key and a non-empty value are written, but the comma
                // is placed by position in the key array, not by whether a pair was written.
                if (!StringUtils.isEmpty(keys[i]) && !TextUtils.isEmpty(copy.get(keys[i]))) {
                    sb.append(keys[i]);
                    sb.append(":");
                    sb.append(copy.get(keys[i]));
                }
                if (i < length - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * A process is main when its name equals the package name exactly and contains no colon. The
     * answer is cached for the life of the process; the smp and start-process checks may already
     * have set it to false.
     */
    public static boolean isMainProcess(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isMainProcess", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Boolean bool = mainProcessCache;
        if (bool != null) {
            return bool.booleanValue();
        }
        String curProcessName = getCurProcessName(context);
        // Example: for package "a.b", the process "a.b" gives true, "a.b:push" gives false, and a
        // null name gives false through the equals call.
        mainProcessCache = (curProcessName == null || !curProcessName.contains(":")) ? Boolean.valueOf(context.getPackageName().equals(curProcessName)) : false;
        return mainProcessCache.booleanValue();
    }

    /**
     * Reads the process name from /proc/<pid>/cmdline as a fallback when the activity manager does
     * not list this process. Returns null on any read error.
     */
    private static String getCurProcessNameFromProc() {
        String name;
        IFixer fixer = __fixer_ly06__;
        BufferedReader bufferedReader = null;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getCurProcessNameFromProc", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        try {
            // ISO-8859-1 maps every byte to exactly one char, so no byte sequence can fail to
            // decode.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"));
            StringBuilder sb = new StringBuilder();
            while (true) {
                int read = bufferedReader.read();
                // cmdline separates its arguments with NUL bytes, so stopping at the first 0 (or
                // at -1 for end of file) keeps only the process name.
                if (read <= 0) {
                    break;
                }
                sb.append((char) read);
            }
            if (AllianceLog.isEnabled()) {
                AllianceLog.logDebug("Process", "get processName = " + sb.toString());
            }
            name = sb.toString();
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused) {
                }
            }
            return null;
        }
        try {
            bufferedReader.close();
        } catch (Exception unused2) {
        }
        return name;
    }

    /**
     * Registers a new NetStatusReceiver for connectivity changes when net reporting is enabled.
     * Each call registers another instance, so callers are expected to call it once per process,
     * as initOnSmp does behind its started flag.
     */
    public static void initOnStartAndSmpProcess(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initOnStartAndSmpProcess", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            if (AllianceManager.getInstance().getBasicConfigService().isEnableNetReport()) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new NetStatusReceiver(), intentFilter);
            }
        }
    }

    /**
     * Before API 26 notification channels do not exist, so any id is reported as present. From API
     * 26, an empty id or a missing NotificationManager gives false. Any exception also gives
     * false.
     */
    public static boolean checkChannelExists(Context context, String channelId) {
        IFixer fixer = __fixer_ly06__;
        boolean exists = false;
        if (fixer != null) {
            FixerResult fix = fixer.fix("checkChannelExists", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, channelId});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            if (Build.VERSION.SDK_INT < 26) {
                return true;
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null || TextUtils.isEmpty(channelId)) {
                return false;
            }
            if (notificationManager.getNotificationChannel(channelId) != null) {
                exists = true;
            }
            return exists;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Matches any process name ending in ":smp". A match also sets the main-process cache to
     * false, so a later isMainProcess call returns false without resolving the name.
     */
    public static boolean isSmpProcess(String processName) {
        IFixer fixer = __fixer_ly06__;
        boolean isSmp = false;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isSmpProcess", "(Ljava/lang/String;)Z", null, new Object[]{processName});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!TextUtils.isEmpty(processName) && processName.endsWith(":smp")) {
            isSmp = true;
        }
        if (isSmp) {
            mainProcessCache = false;
        }
        return isSmp;
    }

    /**
     * Does nothing unless the config allows starting other processes. After 10000 ms it starts
     * NotifyService, but only once a device id is stored, and then queries the shared settings
     * provider; querying a provider makes the system start its hosting process if it is not
     * running. Each step has its own catch, so a failure in the first does not stop the second.
     */
    public static void tryStartMainAndPushProcess(final Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("tryStartMainAndPushProcess", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            if (AllianceManager.getInstance().getBasicConfigService().getAllowStartOthersProcess()) {
                MessageDispatcher.getInstance().postDelayed(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                            return;
                        }
                        try {
                            // Without a stored device id the service start is skipped, but the
                            // provider query below still runs.
                            if (!TextUtils.isEmpty(AllianceUtils.getDeviceId(context))) {
                                // The class is loaded by name through ClassLoaderHelper, so a
                                // missing class surfaces as a caught throwable rather than as a
                                // link error in this class.
                                Class forName = ClassLoaderHelper.forName("com.ss.android.message.NotifyService");
                                Intent intent = new Intent(context, forName);
                                intent.setAction("com.ss.android.message.action.PUSH_SERVICE");
                                intent.setPackage(context.getPackageName());
                                AllianceUtils.startOrBindService(context, intent);
                            }
                        } catch (Throwable th) {
                            AllianceLog.logError("BDAlliance", "initPushProcess startOrBindService NotifyService error", th);
                        }
                        try {
                            // The "all"/"integer" URI is used only to reach the provider; the
                            // returned cursor is closed without being read.
                            Uri uri = PushMultiProcessSharedProvider.getContentUri(context, "all", "integer");
                            AllianceLog.logDebug("BDAlliance", "initPushProcess: uri = " + uri);
                            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
                            AllianceLog.logDebug("BDAlliance", "initPushProcess: cursor = " + query);
                            if (query != null) {
                                query.close();
                            }
                        } catch (Throwable th2) {
                            AllianceLog.logError("BDAlliance", "initPushProcess query PushMultiProcessSharedProvider error", th2);
                        }
                    }
                }, 10000L);
            }
        }
    }

    /**
     * Runs the synchronous channel creation on a ThreadPlus worker, so the caller does not block
     * on NotificationManager and exceptions stay on that worker thread.
     */
    public static void tryCreateDefaultChannelsAsynchronously(final Context context, final String channelName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("tryCreateDefaultChannelsAsynchronously", "(Landroid/content/Context;Ljava/lang/String;)V", null, new Object[]{context, channelName}) == null) {
            ThreadPlus.submitRunnable(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                        AllianceUtils.tryCreateDefaultChannelsSynchronously(context, channelName);
                    }
                }
            });
        }
    }

    /**
     * Probes once for a vendor-specific Build class by reflection and caches the result in
     * miuiDetected and miuiChecked. A failed lookup is swallowed and recorded as not detected, so
     * later calls return the cached false.
     */
    public static boolean isMiui() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isMiui", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!miuiChecked) {
            try {
                if (ClassLoaderHelper.forName("miui.os.Build") != null) {
                    miuiDetected = true;
                    miuiChecked = true;
                    return miuiDetected;
                }
            } catch (Throwable unused) {
            }
            miuiChecked = true;
        }
        return miuiDetected;
    }

    /**
     * Matches names ending in the configured start-process suffix, or in ":push" when none is
     * configured. Like isSmpProcess, a match forces the main-process cache to false. Example: with
     * an empty config, "a.b:push" gives true and "a.b" gives false.
     */
    public static boolean isStartProcess(String processName) {
        IFixer fixer = __fixer_ly06__;
        boolean isStart = false;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isStartProcess", "(Ljava/lang/String;)Z", null, new Object[]{processName});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String processSuffix = AllianceManager.getInstance().getBasicConfigService().getStartProcessSuffix();
        if (TextUtils.isEmpty(processSuffix)) {
            processSuffix = ":push";
        }
        if (!TextUtils.isEmpty(processName) && processName.endsWith(processSuffix)) {
            isStart = true;
        }
        if (isStart) {
            mainProcessCache = false;
        }
        return isStart;
    }

    /**
     * Ensures a notification channel with the id "push" exists at high importance, with badge,
     * vibration and lights. An empty channel name falls back to a string resource. A null context
     * throws when AllianceLog is enabled and is only logged otherwise.
     */
    public static void tryCreateDefaultChannelsSynchronously(Context context, String channelName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("tryCreateDefaultChannelsSynchronously", "(Landroid/content/Context;Ljava/lang/String;)V", null, new Object[]{context, channelName}) == null) {
            if (context == null) {
                if (AllianceLog.isEnabled()) {
                    throw new RuntimeException("tryCreateDefaultChannels context is null");
                }
                AllianceLog.logMessage("BDAlliance", "tryCreateDefaultChannels context is null");
            } else if (Build.VERSION.SDK_INT >= 26) {
                if (TextUtils.isEmpty(channelName)) {
                    channelName = context.getString(R.string.a31);
                }
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The channel is created only when it is absent, so an existing "push" channel
                // keeps its current name and the user's settings for it.
                if (notificationManager != null && notificationManager.getNotificationChannel("push") == null) {
                    NotificationChannel notificationChannel = new NotificationChannel("push", channelName, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setShowBadge(true);
                    notificationChannel.enableVibration(true);
                    notificationChannel.enableLights(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
        }
    }

    /**
     * Overrides the cached process name; a non-empty value makes getCurProcessName return it
     * without any lookup, and an empty value lets the next lookup run again.
     */
    public static void setProcessName(String name) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setProcessName", "(Ljava/lang/String;)V", null, new Object[]{name}) == null) {
            processName = name;
        }
    }

    /**
     * Checks Build.BRAND and then Build.MANUFACTURER, lower-cased, for either of two fixed vendor
     * prefixes. BRAND is tried first; when it is empty, or non-empty without a match, MANUFACTURER
     * decides. Any exception gives false.
     */
    public static boolean isHw() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isHw", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            if (StringUtils.isEmpty(Build.BRAND)) {
                if (StringUtils.isEmpty(Build.MANUFACTURER) || (!Build.MANUFACTURER.toLowerCase().startsWith("huawei") && !Build.MANUFACTURER.toLowerCase().startsWith("honor"))) {
                    return false;
                }
                return true;
            } else if (Build.BRAND.toLowerCase().startsWith("huawei") || Build.BRAND.toLowerCase().startsWith("honor")) {
                return true;
            } else {
                if (StringUtils.isEmpty(Build.MANUFACTURER)) {
                    return false;
                }
                if (Build.MANUFACTURER.toLowerCase().startsWith("huawei") || Build.MANUFACTURER.toLowerCase().startsWith("honor")) {
                    return true;
                }
                return false;
            }
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Binding is needed only when both the device runs API 26 or later and this app targets 26 or
     * later. Example: an API 28 device with target 25 still uses startService. A failure reading
     * the application info returns false, which selects startService.
     */
    static boolean needBindService(Context context) {
        IFixer fixer = __fixer_ly06__;
        boolean needBind = false;
        if (fixer != null) {
            FixerResult fix = fixer.fix("needBindService", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            if (Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26) {
                needBind = true;
            }
            return needBind;
        } catch (Throwable th) {
            AllianceLog.logError("BDAlliance", "Utils.needBindService error", th);
            return false;
        }
    }

    /**
     * Returns the cached version object for the package, or null when none has been stored.
     */
    public static JSONObject getAllianceSdkVersionFromCache(String packageName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getAllianceSdkVersionFromCache", "(Ljava/lang/String;)Lorg/json/JSONObject;", null, new Object[]{packageName});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        if (allianceSdkVersionCache.containsKey(packageName)) {
            return allianceSdkVersionCache.get(packageName);
        }
        return null;
    }

    /**
     * Returns true when the manufacturer contains "oppo" as written, or when the lower-cased brand
     * contains it; empty values are skipped.
     */
    static boolean isOppoDevice() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isOppoDevice", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(manufacturer) && manufacturer.contains("oppo") ? true : !TextUtils.isEmpty(brand) && brand.toLowerCase().contains("oppo");
    }

    /**
     * Decides whether the smp process was started on its own or together with the main process. It
     * is true when smp is the only running process of this app. On the device family checked by
     * isOppoDevice, it is also true when smp started no more than 1000 ms after main. Any failure
     * gives false.
     */
    public static boolean isSmpFirstProcess(Context context) {
        IFixer fixer = __fixer_ly06__;
        boolean isFirst = false;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isSmpFirstProcess", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            int size = runningAppProcesses.size();
            HashMap processesByName = new HashMap();
            if (size > 0) {
                String packageName = context.getPackageName();
                for (int i = 0; i < size; i++) {
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = runningAppProcesses.get(i);
                    // A contains check on the package name keeps this app's processes, such as
                    // "a.b", "a.b:smp" and "a.b:push", and the map keyed by name removes
                    // duplicates.
                    if (runningAppProcessInfo != null && !TextUtils.isEmpty(runningAppProcessInfo.processName) && runningAppProcessInfo.processName.contains(packageName)) {
                        processesByName.put(runningAppProcessInfo.processName, runningAppProcessInfo);
                    }
                }
                int size2 = processesByName.size();
                if (size2 > 0) {
                    ActivityManager.RunningAppProcessInfo smpProcess = (ActivityManager.RunningAppProcessInfo) processesByName.get(packageName + ":smp");
                    if (smpProcess != null) {
                        // size2 counts every own process, so "only smp running" means this app has
                        // no other live process at all.
                        if (size2 == 1) {
                            isFirst = true;
                        } else if (isOppoDevice()) {
                            ActivityManager.RunningAppProcessInfo mainProcess = (ActivityManager.RunningAppProcessInfo) processesByName.get(packageName);
                            if (mainProcess != null) {
                                Pair<Long, Throwable> smpStartTime = getProcElapsedRealTime(smpProcess.pid);
                                Pair<Long, Throwable> mainStartTime = getProcElapsedRealTime(mainProcess.pid);
                                // A failed smp start-time read (-1) leaves the result false.
                                if (smpStartTime.first.longValue() != -1) {
                                    isFirst = true;
                                    // Example: smp at 5200 ms and main at 4500 ms since boot gives
                                    // a difference of 700, so true; smp at 6000 ms gives 1500, so
                                    // false. An smp that started before main gives a negative
                                    // difference, so true.
                                    if (smpStartTime.first.longValue() - mainStartTime.first.longValue() > 1000) {
                                        isFirst = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            AllianceLog.logError("BDAlliance", "Utils.isFirstProcess error", th);
        }
        return isFirst;
    }

    /**
     * Treats a package as carrying the SDK when it is installed and declares a service whose class
     * name equals Service1's, ignoring case. Matching by class name works because partner apps
     * ship the same class.
     */
    public static boolean isInstalledSDK(Context context, String packageName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isInstalledSDK", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, packageName});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (TextUtils.isEmpty(packageName) || !isInstalledApp(context, packageName)) {
            return false;
        }
        List<ServiceInfo> services = getServices(context, packageName);
        if (services != null && !services.isEmpty()) {
            for (ServiceInfo serviceInfo : services) {
                if (serviceInfo != null && Service1.class.getName().equalsIgnoreCase(serviceInfo.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Estimates the boot time in whole seconds of wall-clock time by subtracting the time since
     * boot from now. Example: now 10,000,000 ms and 4,000,000 ms since boot gives 6000. Changes to
     * the wall clock shift the result.
     */
    public static long getBootTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getBootTime", "()J", null, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000;
    }

    /**
     * Reads device_id out of the stored ssids string through getSSIDs; returns null when the key
     * is absent or nothing is stored.
     */
    public static String getDeviceId(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getDeviceId", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        HashMap ssids = new HashMap();
        getSSIDs(context, ssids);
        return (String) ssids.get("device_id");
    }

    /**
     * Parses "k:v,k:v" into a new HashMap. Entries that do not split into exactly two parts on ":"
     * are dropped. Example: "a:1,b:2,c,d:e:f" gives {a=1, b=2}. Later duplicate keys overwrite
     * earlier ones. Null or empty text gives an empty map.
     */
    public static Map<String, String> stringToMap(String text) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("stringToMap", "(Ljava/lang/String;)Ljava/util/Map;", null, new Object[]{text});
            if (fix != null) {
                return (Map) fix.value;
            }
        }
        HashMap result = new HashMap();
        if (!TextUtils.isEmpty(text)) {
            for (String entry : text.split(",")) {
                String[] split = entry.split(":");
                if (split.length == 2) {
                    result.put(split[0], String.valueOf(split[1]));
                }
            }
        }
        return result;
    }

    /**
     * Checks installation through getPackageInfo, which throws for unknown packages; the throw is
     * caught and reported as false, as is a null context or an empty name.
     */
    public static boolean isInstalledApp(Context context, String packageName) {
        IFixer fixer = __fixer_ly06__;
        boolean installed = false;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isInstalledApp", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, packageName});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!(context == null || StringUtils.isEmpty(packageName))) {
            try {
                if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                    installed = true;
                }
            } catch (Throwable unused) {
            }
        }
        return installed;
    }

    /**
     * Reports "3" when proxy notifications are supported and "1" otherwise; getHttpCommonParams
     * sends this as proxy_support_type.
     */
    private static String getProxySupportType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getProxySupportType", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return isSupportProxyNotification() ? "3" : "1";
    }

    /**
     * Resolves the name in three steps: first the cached field, then the activity manager's list
     * of running processes matched by pid, and finally /proc cmdline. Each found value is cached
     * in processName. A null result from /proc is cached too, but because the cache is checked for
     * emptiness, the next call looks it up again.
     */
    public static String getCurProcessName(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getCurProcessName", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        String cachedName = processName;
        if (!StringUtils.isEmpty(cachedName)) {
            return cachedName;
        }
        try {
            int myPid = Process.myPid();
            // Any failure here, such as a null process list, is swallowed, and the method falls
            // through to the /proc read.
            Iterator<ActivityManager.RunningAppProcessInfo> it = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = it.next();
                if (next.pid == myPid) {
                    if (AllianceLog.isEnabled()) {
                        AllianceLog.logDebug("Process", "processName = " + next.processName);
                    }
                    processName = next.processName;
                    return processName;
                }
            }
        } catch (Throwable unused) {
        }
        processName = getCurProcessNameFromProc();
        return processName;
    }

    /**
     * Returns the partner's SDK version object: null for a null context, an empty name or a
     * package that is not installed; otherwise the cached object, or a new one built from the two
     * application metadata keys. Both keys must be present, or the result is null.
     */
    public static JSONObject getSdkByAppInfo(Context context, String packageName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getSdkByAppInfo", "(Landroid/content/Context;Ljava/lang/String;)Lorg/json/JSONObject;", null, new Object[]{context, packageName});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        if (context == null || TextUtils.isEmpty(packageName) || !isInstalledApp(context, packageName)) {
            return null;
        }
        // The cache is checked before the metadata read, so a package's version is read from
        // PackageManager at most once per process once getSdksByPkgList has stored it.
        JSONObject allianceSdkVersionFromCache = getAllianceSdkVersionFromCache(packageName);
        if (allianceSdkVersionFromCache != null) {
            return allianceSdkVersionFromCache;
        }
        JSONObject sdkVersion = new JSONObject();
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            Object versionName = bundle.get("com.alliance.sdk.version.name");
            Object versionCode = bundle.get("com.alliance.sdk.version.code");
            if (versionName == null || versionCode == null) {
                return null;
            }
            String versionNameText = String.valueOf(versionName);
            // String.valueOf normalizes the metadata values, so an integer entry such as 30705 and
            // a string "30705" produce the same text.
            String versionCodeText = String.valueOf(versionCode);
            sdkVersion.put("passive_alliance_sdk_version_name", versionNameText);
            sdkVersion.put("passive_alliance_sdk_version_code", versionCodeText);
            return sdkVersion;
        } catch (Throwable unused) {
            return sdkVersion;
        }
    }

    /**
     * Lists the services declared in the package's manifest; uninstalled packages, packages with
     * no services, and lookup errors all yield an empty list rather than null.
     */
    private static List<ServiceInfo> getServices(Context context, String packageName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getServices", "(Landroid/content/Context;Ljava/lang/String;)Ljava/util/List;", null, new Object[]{context, packageName});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        ArrayList services = new ArrayList();
        if (!TextUtils.isEmpty(packageName) && isInstalledApp(context, packageName)) {
            try {
                ServiceInfo[] serviceInfoArr = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SERVICES).services;
                if (serviceInfoArr != null && serviceInfoArr.length > 0) {
                    services.addAll(Arrays.asList(serviceInfoArr));
                }
            } catch (Throwable th) {
                AllianceLog.logError("BDAlliance", "Utils.getServices error", th);
            }
        }
        return services;
    }

    /**
     * Any throwable from the helper, including class loading errors, counts as unsupported, so the
     * parameter never blocks a request.
     */
    private static boolean isSupportProxyNotification() {
        boolean supported;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isSupportProxyNotification", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            supported = ProxyNotificationHelper.isSupportProxyNotification();
        } catch (Throwable unused) {
            supported = false;
        }
        return supported;
    }

    /**
     * Builds a JSON snapshot of this app's main and smp processes, with time since boot and the
     * current time, and for each process its start time since boot, its derived wall-clock start
     * time, formatted text and any read error. It returns a partly filled object on failure and an
     * empty one for a null context.
     */
    public static JSONObject getProcessInfo(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getProcessInfo", "(Landroid/content/Context;)Lorg/json/JSONObject;", null, new Object[]{context});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        JSONObject processInfo = new JSONObject();
        if (context != null) {
            try {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                int size = runningAppProcesses.size();
                ArrayList ownProcesses = new ArrayList();
                if (size > 0) {
                    String packageName = context.getPackageName();
                    for (int i = 0; i < size; i++) {
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = runningAppProcesses.get(i);
                        // A process is kept only when its name contains the package and is either
                        // exactly the package name or ends in ":smp", so other child processes
                        // such as ":push" are left out.
                        if (!(runningAppProcessInfo == null || TextUtils.isEmpty(runningAppProcessInfo.processName) || !runningAppProcessInfo.processName.contains(packageName)) && (runningAppProcessInfo.processName.equals(packageName) || runningAppProcessInfo.processName.endsWith(":smp"))) {
                            ownProcesses.add(runningAppProcessInfo);
                        }
                    }
                    int size2 = ownProcesses.size();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long currentTimeMillis = System.currentTimeMillis();
                    processInfo.put("elapse_millisecond_since_boot", elapsedRealtime);
                    processInfo.put("current_timestamp", currentTimeMillis);
                    if (size2 > 0) {
                        JSONArray processInfoArray = new JSONArray();
                        for (int i2 = 0; i2 < size2; i2++) {
                            ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo) ownProcesses.get(i2);
                            if (process != null) {
                                JSONObject processJson = new JSONObject();
                                Pair<Long, Throwable> processStartTime = getProcElapsedRealTime(process.pid);
                                long processStartSinceBoot = processStartTime.first.longValue();
                                Throwable th = processStartTime.second;
                                // Converts the start time to wall clock: with now 1,000,000 ms and
                                // 400,000 ms since boot, boot was at 600,000, so a process started
                                // 100,000 ms after boot gives 700,000. A failed read (-1) gives
                                // one millisecond before boot.
                                long startTimestamp = (currentTimeMillis - elapsedRealtime) + processStartSinceBoot;
                                processJson.put("process_name", process.processName);
                                processJson.put("elapse_millisecond_since_boot", processStartSinceBoot);
                                // The stack trace text is written for every process; on success
                                // the throwable is null and the helper decides what that produces.
                                processJson.put("get_process_start_time_error_info", StackTraces.getStackTraceString(th));
                                processJson.put("process_start_timestamp", startTimestamp);
                                processJson.put("readable_time_process_start_timestamp", getDateFormat().format(new Date(startTimestamp)));
                                processInfoArray.put(processJson);
                            }
                        }
                        processInfo.put("process_info_array", processInfoArray);
                    } else {
                        AllianceLog.logMessage("BDAlliance", "Utils.getProcessInfo has no own process");
                    }
                } else {
                    AllianceLog.logMessage("BDAlliance", "Utils.getProcessInfo get process info error no process");
                }
            } catch (Throwable th2) {
                AllianceLog.logError("BDAlliance", "Utils.getProcessInfo error", th2);
            }
        } else {
            AllianceLog.logMessage("BDAlliance", "Utils.getProcessInfo get process info error context is null");
        }
        return processInfo;
    }

    /**
     * Returns the single shared formatter from DateFormatHolder, which is created on first use
     * when that class is initialized.
     */
    private static SimpleDateFormat getDateFormat() {
        return DateFormatHolder.format;
    }

    /**
     * True only when there is an active network that reports itself connected. A null context, a
     * missing ConnectivityManager or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isNetworkAvailable", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (context == null) {
            return false;
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected()) {
                    available = true;
                    return available;
                }
            }
            available = false;
            return available;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Holder class for the lazy formatter; the JVM initializes it at the first getDateFormat call,
     * which gives a one-time creation without explicit locking. The pattern uses ":" before the
     * milliseconds and an English locale so that the digits are always ASCII.
     */
    private static class DateFormatHolder {
        static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.ENGLISH);
    }
}
