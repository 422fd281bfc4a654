/*
 * Gathers app, device, identity and experiment values from AppLog, the application object, Android
 * Build constants, the default locale and screen utilities, and packs them into an AppInfo record.
 * Every getter first offers its work to sFixer and uses the patch's value whenever fix returns a
 * non-null result, falling back to its own lookup otherwise. getAppInfo calls all private getters
 * in a fixed order to fill the full record, while getMinimumAppInfo fills only four fields. Each
 * call builds a new AppInfo, so neither public method reuses an earlier record.
 */
package com.alvabex.appinfo;

import android.os.Build;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.lynx.webview.internal.AppInfo;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.util.ToolUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Used through the shared instance; it keeps no per-instance fields, so every result comes from
 * sFixer or from the sources read at call time.
 */
public class AppInfoCollector {
    // Hot-fix hook; when set, it may supply the result of any method below.
    private static volatile IFixer sFixer;
    /**
     * Created eagerly when the class loads; with the private constructor below, this is the only
     * instance the class itself creates.
     */
    public static AppInfoCollector instance = new AppInfoCollector();

    private AppInfoCollector() {
    }

    private String getResolution() {
        String resolution;
        FixerResult fix;
        // Reading the volatile field once into a local means the null check and the fix call see
        // the same hook even if sFixer is swapped in between; every method here repeats this
        // pattern.
        IFixer iFixer = sFixer;
        // The descriptor means no arguments and a String result; a non-null FixerResult skips the
        // real lookup, and its value must be a String or the cast throws ClassCastException.
        if (iFixer == null || (fix = iFixer.fix("getResolution", "()Ljava/lang/String;", this, new Object[0])) == null) {
            resolution = UIUtils.getScreenResolution(AbsApplication.getAppContext());
            // Both null and empty resolutions become "", so this fallback path never returns null.
            if (StringUtils.isEmpty(resolution)) {
                return "";
            }
        } else {
            resolution = (String) fix.value;
        }
        return resolution;
    }

    private String getStoreIdc() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        // There is no built-in source for this value, so without a patch it is always the empty
        // string.
        return (iFixer == null || (fix = iFixer.fix("getStoreIdc", "()Ljava/lang/String;", this, new Object[0])) == null) ? "" : (String) fix.value;
    }

    private String getRegion() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        // Like getStoreIdc, only a patch can supply a region; otherwise "" is returned.
        return (iFixer == null || (fix = iFixer.fix("getRegion", "()Ljava/lang/String;", this, new Object[0])) == null) ? "" : (String) fix.value;
    }

    private String getSysRegion() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        // Returns "" unless a patch supplies the system region.
        return (iFixer == null || (fix = iFixer.fix("getSysRegion", "()Ljava/lang/String;", this, new Object[0])) == null) ? "" : (String) fix.value;
    }

    private String getCarrierRegion() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        // Returns "" unless a patch supplies the carrier region.
        return (iFixer == null || (fix = iFixer.fix("getCarrierRegion", "()Ljava/lang/String;", this, new Object[0])) == null) ? "" : (String) fix.value;
    }

    private String getIId() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getIId", "()Ljava/lang/String;", this, new Object[0])) == null) {
            // Passed through exactly as AppLog gives it, with no empty check, unlike getResolution
            // and getOpenUdid.
            return AppLog.getInstallId();
        }
        return (String) fix.value;
    }

    private String getDeviceId() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getDeviceId", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return AppLog.getServerDeviceId();
        }
        return (String) fix.value;
    }

    private String getUserId() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getUserId", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return AppLog.getUserId();
        }
        return (String) fix.value;
    }

    private String getAppId() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getAppId", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return String.valueOf(AppLog.getAppId());
        }
        return (String) fix.value;
    }

    private String getAppName2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        // The fix key is "getAppName", not this method's own name, so a patch must be registered
        // under that key; the same holds for each getter here whose name ends in 2.
        if (iFixer == null || (fix = iFixer.fix("getAppName", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return AbsApplication.getInst().getAppName();
        }
        return (String) fix.value;
    }

    private String getChannel2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getChannel", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return AbsApplication.getInst().getChannel();
        }
        return (String) fix.value;
    }

    private String getVersionCode2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getVersionCode", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return String.valueOf(AbsApplication.getInst().getVersionCode());
        }
        return (String) fix.value;
    }

    private String getVersionName() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getVersionName", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return AbsApplication.getInst().getVersion();
        }
        return (String) fix.value;
    }

    private String getUpdateVersionCode2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getUpdateVersionCode", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return String.valueOf(AbsApplication.getInst().getUpdateVersionCode());
        }
        return (String) fix.value;
    }

    private String getManifestVersionCode2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getManifestVersionCode", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return String.valueOf(AbsApplication.getInst().getManifestVersionCode());
        }
        return (String) fix.value;
    }

    private String getAbVersion2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getAbVersion", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return AbsApplication.getInst().getAbVersion();
        }
        return (String) fix.value;
    }

    private String getAbClient2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getAbClient", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return AbsApplication.getInst().getAbClient();
        }
        return (String) fix.value;
    }

    private String getAbFlag2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getAbFlag", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return String.valueOf(AbsApplication.getInst().getAbFlag());
        }
        return (String) fix.value;
    }

    private String getAbFeature2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getAbFeature", "()Ljava/lang/String;", this, new Object[0])) == null) {
            return AbsApplication.getInst().getAbFeature();
        }
        return (String) fix.value;
    }

    private String getUUID() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer == null || (fix = iFixer.fix("getUUID", "()Ljava/lang/String;", this, new Object[0])) == null) {
            // The UUID field comes from the application's getDeviceId2, a different source from
            // the server device id that getDeviceId reads from AppLog.
            return AbsApplication.getInst().getDeviceId2();
        }
        return (String) fix.value;
    }

    private String getOpenUdid() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer != null && (fix = iFixer.fix("getOpenUdid", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) fix.value;
        }
        // A fresh map is handed to AppLog.getSSIDs and then read back under the "openudid" key; a
        // missing or empty entry yields "".
        Map<String, String> map = new HashMap<>();
        AppLog.getSSIDs(map);
        String openUdid = map.get("openudid");
        return StringUtils.isEmpty(openUdid) ? "" : openUdid;
    }

    private String getDeviceType() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        return (iFixer == null || (fix = iFixer.fix("getDeviceType", "()Ljava/lang/String;", this, new Object[0])) == null) ? Build.MODEL : (String) fix.value;
    }

    private String getDeviceBrand() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        return (iFixer == null || (fix = iFixer.fix("getDeviceBrand", "()Ljava/lang/String;", this, new Object[0])) == null) ? Build.BRAND : (String) fix.value;
    }

    private String getDevicePlatform() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        // The fallback is a fixed platform label rather than anything read from the device.
        return (iFixer == null || (fix = iFixer.fix("getDevicePlatform", "()Ljava/lang/String;", this, new Object[0])) == null) ? "android" : (String) fix.value;
    }

    private String getAbi() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer != null && (fix = iFixer.fix("getAbi", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) fix.value;
        }
        // Build.SUPPORTED_ABIS exists only from API 21, so older devices report the single CPU_ABI
        // value instead.
        if (Build.VERSION.SDK_INT < 21) {
            return Build.CPU_ABI;
        }
        // Only the first entry is reported, which Android lists as the most preferred ABI.
        return Build.SUPPORTED_ABIS[0];
    }

    private String getOSApi() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        // The API level as decimal text, for example SDK_INT 30 gives "30".
        return (iFixer == null || (fix = iFixer.fix("getOSApi", "()Ljava/lang/String;", this, new Object[0])) == null) ? String.valueOf(Build.VERSION.SDK_INT) : (String) fix.value;
    }

    private String getOSVersion() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer != null && (fix = iFixer.fix("getOSVersion", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) fix.value;
        }
        try {
            String releaseVersion = Build.VERSION.RELEASE;
            // Release strings longer than 10 characters are cut to their first 10, so
            // "12.1.0-custom-build" becomes "12.1.0-cus"; a null release is returned as null.
            return (releaseVersion == null || releaseVersion.length() <= 10) ? releaseVersion : releaseVersion.substring(0, 10);
        } catch (Exception e) {
            return "";
        }
    }

    private String getLanguage2() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        // Read from the default locale on every call, so a locale change shows up in the next
        // record built.
        return (iFixer == null || (fix = iFixer.fix("getLanguage", "()Ljava/lang/String;", this, new Object[0])) == null) ? Locale.getDefault().getLanguage() : (String) fix.value;
    }

    private String getDPI() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer != null && (fix = iFixer.fix("getDPI", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) fix.value;
        }
        int dpi = UIUtils.getDpi(AbsApplication.getAppContext());
        // A non-positive density is treated as unknown and reported as "" rather than "0" or a
        // negative number.
        if (dpi > 0) {
            return String.valueOf(dpi);
        }
        return "";
    }

    /**
     * Builds the full record by calling each private getter once; every one of those calls can
     * itself be answered by sFixer.
     */
    public AppInfo getAppInfo() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        // This descriptor names an AppInfo result, so a patch here replaces the whole record and
        // none of the getters below run.
        if (iFixer != null && (fix = iFixer.fix("getAppInfo", "()Lcom/bytedance/lynx/webview/internal/AppInfo;", this, new Object[0])) != null) {
            return (AppInfo) fix.value;
        }
        // Identity and app fields are filled first, then device and OS fields, then display and
        // region fields; the getters do not depend on each other, so the order only decides when
        // each source is read.
        AppInfo appInfo = new AppInfo();
        appInfo.setIId(getIId());
        appInfo.setDeviceId(getDeviceId());
        appInfo.setUserId(getUserId());
        appInfo.setAppId(getAppId());
        appInfo.setAppName(getAppName2());
        appInfo.setChannel(getChannel2());
        appInfo.setVersionCode(getVersionCode2());
        appInfo.setVersionName(getVersionName());
        appInfo.setUpdateVersionCode(getUpdateVersionCode2());
        appInfo.setManifestVersionCode(getManifestVersionCode2());
        appInfo.setAbVersion(getAbVersion2());
        appInfo.setAbClient(getAbClient2());
        appInfo.setAbFlag(getAbFlag2());
        appInfo.setAbFeature(getAbFeature2());
        appInfo.setUUID(getUUID());
        appInfo.setOpenUdid(getOpenUdid());
        appInfo.setDeviceType(getDeviceType());
        appInfo.setDeviceBrand(getDeviceBrand());
        appInfo.setDevicePlatform(getDevicePlatform());
        appInfo.setAbi(getAbi());
        appInfo.setOSApi(getOSApi());
        appInfo.setOSVersion(getOSVersion());
        appInfo.setLanguage(getLanguage2());
        appInfo.setDPI(getDPI());
        appInfo.setResolution(getResolution());
        appInfo.setStoreIdc(getStoreIdc());
        appInfo.setRegion(getRegion());
        appInfo.setSysRegion(getSysRegion());
        appInfo.setCarrierRegion(getCarrierRegion());
        // The flag is written only in the main process; in other processes the field keeps
        // whatever AppInfo holds by default.
        if (ToolUtils.isMainProcess(AbsApplication.getAppContext())) {
            appInfo.setIsMainProcess("1");
        }
        return appInfo;
    }

    /**
     * Returns a light record with only app id, channel, update version code and device id.
     */
    public AppInfo getMinimumAppInfo() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer != null && (fix = iFixer.fix("getMinimumAppInfo", "()Lcom/bytedance/lynx/webview/internal/AppInfo;", this, new Object[0])) != null) {
            return (AppInfo) fix.value;
        }
        // Fields not set here stay at AppInfo's defaults, so callers must not expect device, OS or
        // experiment values from this record.
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(getAppId());
        appInfo.setChannel(getChannel2());
        appInfo.setUpdateVersionCode(getUpdateVersionCode2());
        appInfo.setDeviceId(getDeviceId());
        return appInfo;
    }
}
