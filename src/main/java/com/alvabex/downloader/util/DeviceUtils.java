/*
 * Builds a device identifier by joining a telephony device id, the secure Android id and, up to
 * SDK R, the Wi-Fi MAC address, and caches the result in a static field. Each hardware read first
 * checks PrivacyHelper.isPrivacyAccessForeground(). The telephony id and MAC value are also kept
 * in static fields of PrivacyHelper, so they are read again at most once per
 * BaseApplication.IPC_INTERVAL milliseconds. getDeviceId is synchronized on the class, so
 * concurrent first calls fill the cache one at a time.
 */
package com.alvabex.downloader.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.alvabex.jupiter.PrivacyHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

public class DeviceUtils {

    // patch hook: a non-null fix result replaces the method's own result
    private static volatile IFixer fixerInstance;

    /**
     * Concatenated id; an empty value counts as not yet computed, so a device whose three parts
     * are all empty recomputes on every call.
     */
    private static String cachedDeviceId;

    /**
     * When the privacy gate is closed this reports through uploadException and returns "" without
     * reading Settings; otherwise it returns the raw secure setting, which may be null.
     */
    private static String getSecureString(ContentResolver cr, String name) {
        if (!PrivacyHelper.isPrivacyAccessForeground()) {
            PrivacyHelper.uploadException("getSecureString");
            return "";
        }
        return Settings.Secure.getString(cr, name);
    }

    /**
     * Once the cache holds a non-empty id, it is returned even for a null context; null comes back
     * only when nothing is cached and ctx is null.
     */
    public synchronized static String getDeviceId(Context ctx) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDeviceId", "(Landroid/content/Context;)Ljava/lang/String;", null,
                    new Object[]{ctx});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (TextUtils.isEmpty(cachedDeviceId)) {
            if (ctx == null) {
                return null;
            }

            TelephonyManager tm = null;
            String crcVal = null;
            WifiManager wm = null;
            // A missing service or a throwing getDeviceId is logged in debug builds and swallowed,
            // so the id falls back to the other parts.
            try {
                tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                crcVal = getTelephonyDeviceId(tm);
            } catch (Throwable th) {
                if (Logger.debug()) {
                    Logger.e("DeviceUtils", th.getMessage());
                }
            }

            String android_id = getSecureString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            String wMacVal = null;
            // The MAC address is read only on SDK levels up to and including R; newer levels
            // contribute only the telephony and Android ids.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                try {
                    wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
                    wMacVal = getWifiMacAddress(wm.getConnectionInfo());
                } catch (Throwable th) {
                    if (Logger.debug()) {
                        Logger.e("DeviceUtils", th.getMessage());
                    }
                }
            }

            // Parts are appended in a fixed order with no separator and empty parts are skipped;
            // for example, telephony "123", Android id "ab" and no MAC give "123ab".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(crcVal)) {
                sb.append(crcVal);
            }
            if (!TextUtils.isEmpty(android_id)) {
                sb.append(android_id);
            }
            if (!TextUtils.isEmpty(wMacVal)) {
                sb.append(wMacVal);
            }

            cachedDeviceId = sb.toString();
        }
        return cachedDeviceId;
    }

    /**
     * When gated this returns "" and, unlike the other two readers, reports nothing. Within the
     * interval it returns the stored channelName even if a different WifiInfo is passed.
     */
    private static String getWifiMacAddress(WifiInfo info) {
        if (!PrivacyHelper.isPrivacyAccessForeground()) {
            return "";
        }
        // re-read at most once per IPC interval
        long current = System.currentTimeMillis();
        // The comparison is strict: a call made exactly IPC_INTERVAL ms after the last read still
        // gets the stored value, and one millisecond later it reads again.
        if ((current - PrivacyHelper.lastChannelTime) > BaseApplication.IPC_INTERVAL) {
            PrivacyHelper.channelName = info.getMacAddress();
            PrivacyHelper.lastChannelTime = current;
        }
        return PrivacyHelper.channelName;
    }

    /**
     * When gated this reports "getDeviceId" and returns null, so getDeviceId skips this part.
     * Otherwise it serves the stored serialNumber, refreshed only after the interval has passed
     * since lastPrivacyTime.
     */
    private static String getTelephonyDeviceId(TelephonyManager tm) {
        if (!PrivacyHelper.isPrivacyAccessForeground()) {
            PrivacyHelper.uploadException("getDeviceId");
            return null;
        }
        // re-read at most once per IPC interval
        long current = System.currentTimeMillis();
        if ((current - PrivacyHelper.lastPrivacyTime) > BaseApplication.IPC_INTERVAL) {
            PrivacyHelper.serialNumber = tm.getDeviceId();
            PrivacyHelper.lastPrivacyTime = current;
        }
        return PrivacyHelper.serialNumber;
    }
}
