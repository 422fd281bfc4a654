/*
 * Builds a header that describes the app and device, as a JSONObject or as a string map.
 * getJsonHeader starts from the shared network common parameters, then initHeader adds package,
 * version, display, locale, timezone and network fields and calls prepareUDID for carrier, ROM and
 * a persistent client UDID. loadClientUDID takes the client UDID from private preferences, else
 * from a locked file on external storage, else from a new random UUID, and writes the chosen value
 * back to preferences. Every method first consults fixerInstance, and a non-null result from it
 * replaces the method's own work.
 */
package com.alvabex.base.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.android.ManifestData;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.jupiter.CompatStringFactory;
import com.alvabex.storage.cache.CacheDirs;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;
import com.ss.android.common.util.ToolUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceHeaderUtil {
    /**
     * When non-null, each method passes its name, type descriptor and arguments to fix() and
     * returns the FixerResult value instead of running its body; each method reads the volatile
     * field once into a local so one check and one call see the same instance.
     */
    private static volatile IFixer fixerInstance;

    // Returns a valid UDID already stored in the file on external storage, otherwise stores the given one there.
    private static String loadUDIDFromSdcard(String udidFileName, String udid) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fix = fixer.fix("loadUDIDFromSdcard", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{udidFileName, udid});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Without writable external storage the caller's candidate is returned unchanged, so
        // loadClientUDID falls back to its fresh UUID.
        if (!CacheDirs.isExternalStorageWritable()) {
            return udid;
        }
        String sDCardCachePath = CacheDirs.getSDCardCachePath(AbsApplication.getInst());
        String filePath = sDCardCachePath + "/" + udidFileName;
        RandomAccessFile randomAccessFile = null;
        FileLock lock = null;
        try {
            File dir = new File(sDCardCachePath);
            if (!dir.exists() && !dir.mkdirs()) {
                return udid;
            }
            File udidFile = new File(filePath);
            // Mode "rwd" creates the file if it is absent and writes content changes straight to
            // the device.
            randomAccessFile = new RandomAccessFile(udidFile, "rwd");
            // The exclusive channel lock blocks until other processes release it, so two processes
            // cannot each write a different id.
            lock = randomAccessFile.getChannel().lock();
            if (udidFile.isFile()) {
                byte[] buffer = new byte[129];
                // A newly created empty file reads -1 and falls through to the write below.
                int read = randomAccessFile.read(buffer, 0, 129);
                // The buffer is one byte longer than the 128-character limit in isValidUDID, so a
                // 129-byte read means the content is too long and gets overwritten; a 36-character
                // UUID reads as 36 and is checked.
                if (read > 0 && read < 129) {
                    String savedUdid = CompatStringFactory.newStringFromBytesWithCharsetName(buffer, 0, read, "UTF-8");
                    if (isValidUDID(savedUdid)) {
                        randomAccessFile.close();
                        return savedUdid;
                    }
                }
            }
            byte[] bytes = udid.getBytes("UTF-8");
            // Truncating first keeps bytes from longer old content from trailing the new id.
            randomAccessFile.setLength(0);
            randomAccessFile.write(bytes);
            randomAccessFile.close();
            return udid;
        } catch (Exception e) {
            Logger.d("com.bytedance.article.common.monitor.MonitorHeaderInfoUtil", "load openudid exception " + e);
            // Any I/O or lock failure falls back to the caller's candidate.
            return udid;
        } finally {
            if (lock != null) {
                try {
                    lock.release();
                } catch (Exception ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static Map<String, String> convertJsonToMap(JSONObject json) throws Exception {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fix = fixer.fix("convertJsonToMap", "(Lorg/json/JSONObject;)Ljava/util/Map;", null, new Object[]{json});
            if (fix != null) {
                return (Map) fix.value;
            }
        }
        HashMap<String, String> hashMap = new HashMap<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next().toString();
            // Values become strings through String.valueOf, so the numeric timezone 8 becomes "8"
            // and JSONObject.NULL becomes "null"; the HashMap does not keep key order.
            hashMap.put(key, String.valueOf(json.get(key)));
        }
        return hashMap;
    }

    public static JSONObject getJsonHeader(Context context) throws Exception {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getJsonHeader", "(Landroid/content/Context;)Lorg/json/JSONObject;", null, new Object[]{context});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        JSONObject header = new JSONObject();
        LinkedHashMap<String, String> commonParams = new LinkedHashMap<>();
        NetworkParams.putCommonParams(commonParams, true);
        // An empty common-parameter map yields null instead of a partial header, so callers must
        // handle null.
        if (commonParams.size() == 0) {
            return null;
        }
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            header.put(entry.getKey(), entry.getValue());
        }
        // initHeader's false result is not checked, so the common parameters are returned even if
        // package or version is missing; keys it writes replace any common parameter with the same
        // name.
        initHeader(header, context);
        return header;
    }

    private static void prepareUDID(Context context, JSONObject header) {
        String networkOperator;
        String networkOperatorName;
        IFixer fixer = fixerInstance;
        // The method returns nothing, so any non-null fix result counts as handled and skips the
        // whole body.
        if (fixer == null || fixer.fix("prepareUDID", "(Landroid/content/Context;Lorg/json/JSONObject;)V", null, new Object[]{context, header}) == null) {
            networkOperatorName = null;
            try {
                // If the service lookup or getNetworkOperatorName throws, both values stay null;
                // if only getNetworkOperator throws, the carrier name is kept.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                networkOperatorName = telephonyManager.getNetworkOperatorName();
                networkOperator = telephonyManager.getNetworkOperator();
            } catch (Throwable unused) {
                networkOperator = null;
            }
            // Gives "MIUI-" plus the incremental build on MIUI; otherwise the EMUI marker, when
            // isEmui accepts it, then any non-empty emuiInfo and a dash, then the incremental
            // build.
            StringBuilder sb = new StringBuilder();
            try {
                if (ToolUtils.isMiui()) {
                    sb.append("MIUI-");
                } else {
                    String emuiInfo = ToolUtils.getEmuiInfo();
                    if (ToolUtils.isEmui(emuiInfo)) {
                        sb.append("EMUI-");
                    }
                    if (!TextUtils.isEmpty(emuiInfo)) {
                        sb.append(emuiInfo);
                        sb.append("-");
                    }
                }
                sb.append(Build.VERSION.INCREMENTAL);
            } catch (Throwable unused2) {
            }
            // Returns "" on failure, and the emptiness check below then leaves clientudid out.
            String clientUdid = loadClientUDID(context);
            try {
                if (!StringUtils.isEmpty(networkOperatorName)) {
                    header.put("carrier", networkOperatorName);
                }
                if (!StringUtils.isEmpty(networkOperator)) {
                    header.put("mcc_mnc", networkOperator);
                }
                if (!StringUtils.isEmpty(clientUdid)) {
                    header.put("clientudid", clientUdid);
                }
                if (sb.length() > 0) {
                    header.put("rom", sb.toString());
                }
            } catch (JSONException e) {
                Logger.w("com.bytedance.article.common.monitor.MonitorHeaderInfoUtil", "prepareUDID exception: " + e);
            }
        }
    }

    private static boolean isValidUDID(String udid) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isValidUDID", "(Ljava/lang/String;)Z", null, new Object[]{udid});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (udid == null) {
            return false;
        }
        int length = udid.length();
        // A valid UDID is 13 to 128 characters of hex digits in either case and hyphens;
        // UUID.randomUUID().toString() (36 characters) always passes.
        if (length < 13 || length > 128) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = udid.charAt(i);
            if ((charAt < '0' || charAt > '9') && ((charAt < 'a' || charAt > 'f') && ((charAt < 'A' || charAt > 'F') && charAt != '-'))) {
                return false;
            }
        }
        return true;
    }

    private static boolean initHeader(JSONObject header, Context context) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fix = fixer.fix("initHeader", "(Lorg/json/JSONObject;Landroid/content/Context;)Z", null, new Object[]{header, context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            String packageName = context.getPackageName();
            Bundle bundle = context.getPackageManager().getApplicationInfo(packageName, 128).metaData;
            hashMap.put("package", context.getPackageName());
            hashMap.put("app_version", ManifestData.getString(context, "SS_VERSION_NAME"));
            int labelRes = 0;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // display_name is added only when the app declares a label resource.
            if (packageInfo.applicationInfo != null && (labelRes = packageInfo.applicationInfo.labelRes) > 0) {
                header.put("display_name", context.getString(labelRes));
            }
        } catch (Exception unused) {
            return false;
        }
        // Nothing above puts "appkey" into the map, so it is skipped by the continue; an empty
        // package or app_version returns false before the fixed device fields are written.
        String[] requiredKeys = {"appkey", "package", "app_version"};
        try {
            for (String key : requiredKeys) {
                String value = hashMap.get(key);
                if (StringUtils.isEmpty(value)) {
                    if ("appkey".equals(key)) {
                        continue;
                    }
                    return false;
                }
                header.put(key, value);
            }
            header.put("sdk_version", 1);
            header.put("os", "Android");
            header.put("device_model", Build.MODEL);
            header.put("device_manufacturer", Build.MANUFACTURER);
        } catch (Exception unused2) {
        }
        try {
            // Only 120, 240 and 320 get their own names; every other density, 160 or 480 included,
            // is reported as "mdpi".
            int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            if (densityDpi == 120) {
                header.put("display_density", "ldpi");
            } else if (densityDpi == 240) {
                header.put("display_density", "hdpi");
            } else if (densityDpi != 320) {
                header.put("display_density", "mdpi");
            } else {
                header.put("display_density", "xhdpi");
            }
        } catch (Exception unused3) {
        }
        try {
            String language = context.getResources().getConfiguration().locale.getLanguage();
            if (!StringUtils.isEmpty(language)) {
                header.put("language", language);
            }
            // The MAC address is read and sent only while this setting is enabled.
            if ((Boolean) LandscapeSettings.Companion.getInstance().getGrSettings().getMacAddressEnabled().get()) {
                String macAddress = NetworkUtils.getMacAddress(context);
                if (!StringUtils.isEmpty(macAddress)) {
                    header.put("mc", macAddress);
                }
            }
            // getRawOffset excludes daylight saving, and integer division truncates toward zero,
            // so +5:30 gives 5 and -3:30 gives -3; the result is then clamped to -12 through 12.
            int rawOffset = TimeZone.getDefault().getRawOffset() / 3600000;
            if (rawOffset < -12) {
                rawOffset = -12;
            }
            if (rawOffset > 12) {
                rawOffset = 12;
            }
            header.put("timezone", rawOffset);
            String networkAccessType = NetworkUtils.getNetworkAccessType(context);
            if (networkAccessType != null) {
                header.put("access", networkAccessType);
            }
        } catch (Exception unused4) {
        }
        // Runs after the fields above, so carrier, mcc_mnc, clientudid and rom replace any
        // same-named keys already in the header.
        prepareUDID(context, header);
        try {
            // Every path here returns true, so once the required keys are present a missing user
            // agent or a preferences failure does not affect the result.
            String userAgent = Pluto.openPreferences(context, "applog_stats", Context.MODE_PRIVATE).getString("user_agent", null);
            if (!StringUtils.isEmpty(userAgent)) {
                header.put("user_agent", userAgent);
                return true;
            }
            return true;
        } catch (Exception unused5) {
            return true;
        }
    }

    public static Map<String, String> getMapHeader(Context context) throws Exception {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getMapHeader", "(Landroid/content/Context;)Ljava/util/Map;", null, new Object[]{context});
            if (fix != null) {
                return (Map) fix.value;
            }
        }
        // getJsonHeader may return null, and that value is passed straight to convertJsonToMap.
        return convertJsonToMap(getJsonHeader(context));
    }

    /**
     * Only reads the stored client UDID and never generates one; it locks on the class, the same
     * monitor as loadClientUDID.
     */
    public static synchronized String readClientUDID(Context context) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fix = fixer.fix("readClientUDID", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Without a context, and on any preferences failure, the result is "" instead of null.
        if (context == null) {
            return "";
        }
        try {
            return Pluto.openPreferences(context, "snssdk_openudid", Context.MODE_PRIVATE).getString("clientudid", "");
        } catch (Exception e) {
            Logger.w("com.bytedance.article.common.monitor.MonitorHeaderInfoUtil", "exception when making client_udid: " + e);
            return "";
        }
    }

    /**
     * Class-level synchronization keeps threads in this process from generating and storing
     * different ids at once; the file lock in loadUDIDFromSdcard covers other processes.
     */
    private static synchronized String loadClientUDID(Context context) {
        String clientUdid = null;
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult fix = fixer.fix("loadClientUDID", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        try {
            SharedPreferences preferences = Pluto.openPreferences(context, "snssdk_openudid", Context.MODE_PRIVATE);
            String storedUdid = preferences.getString("clientudid", null);
            // An absent (null) or malformed stored value triggers regeneration; the fresh UUID is
            // offered to loadUDIDFromSdcard, which returns a valid id already in its file instead,
            // so the id persists after the preferences are cleared.
            if (!isValidUDID(storedUdid)) {
                String uuid = UUID.randomUUID().toString();
                String sdcardUdid = loadUDIDFromSdcard("clientudid.dat", uuid);
                if (isValidUDID(sdcardUdid)) {
                    clientUdid = sdcardUdid;
                } else {
                    clientUdid = uuid;
                }
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("clientudid", clientUdid);
                // commit writes synchronously, so the next call in this process finds the value
                // already stored.
                edit.commit();
            } else {
                clientUdid = storedUdid;
            }
        } catch (Exception e) {
            Logger.w("com.bytedance.article.common.monitor.MonitorHeaderInfoUtil", "exception when making client_udid: " + e);
            return "";
        }
        return clientUdid;
    }
}
