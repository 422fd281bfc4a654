// Stands in for the plugin framework's install/offline flag store: one SharedPreferences file.
package com.bytedance.mira.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.mira.Mira;
import com.bytedance.mira.helper.NativeLibHelper;

public class OfflineFlagManager {
    private static volatile OfflineFlagManager sInstance;

    public static OfflineFlagManager getInstance() {
        if (sInstance == null) {
            synchronized (OfflineFlagManager.class) {
                if (sInstance == null) {
                    sInstance = new OfflineFlagManager();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        return Mira.getAppContext().getSharedPreferences("mira_offline_flags", Context.MODE_PRIVATE);
    }

    public void markOfflineFlag(String pkg) { sp().edit().putBoolean("offline_flag_" + pkg, true).apply(); }
    public void clearOfflineFlag(String pkg) { sp().edit().remove("offline_flag_" + pkg).apply(); }
    public boolean hasOfflineFlag(String pkg) { return sp().getBoolean("offline_flag_" + pkg, false); }

    public void markOffline(String pkg) { sp().edit().putBoolean("offline_" + pkg, true).apply(); }
    public void clearOffline(String pkg) { sp().edit().remove("offline_" + pkg).apply(); }
    public boolean isOffline(String pkg) { return sp().getBoolean("offline_" + pkg, false); }

    public void markDeleted(String pkg) { sp().edit().putBoolean("pending_delete_" + pkg, true).apply(); }
    public boolean isPendingDelete(String pkg) { return sp().getBoolean("pending_delete_" + pkg, false); }
    public void clearPendingDelete(String pkg) { sp().edit().remove("pending_delete_" + pkg).apply(); }

    public boolean isInternalReleaseSkipped(String pkg) { return sp().getBoolean("skip_internal_" + pkg, false); }

    public void markPluginInstalled(String pkg, int ver, boolean installed) {
        sp().edit().putBoolean("installed_" + pkg + "_" + ver, installed).apply();
    }

    public boolean isPluginInstalled(String pkg, int ver) { return sp().getBoolean("installed_" + pkg + "_" + ver, false); }

    public String getPluginMd5(String pkg) { return sp().getString("md5_" + pkg, ""); }
    public void setPluginMd5(String pkg, String md5) { sp().edit().putString("md5_" + pkg, md5).apply(); }

    public int getHostCompatMinVer(String pkg, int ver) { return sp().getInt("compat_min_" + pkg + "_" + ver, 0); }
    public int getHostCompatMaxVer(String pkg, int ver) { return sp().getInt("compat_max_" + pkg + "_" + ver, Integer.MAX_VALUE); }

    public void setHostCompatVersion(String pkg, int min, int max, int updateVer) {
        sp().edit().putInt("compat_min_" + pkg + "_" + updateVer, min).putInt("compat_max_" + pkg + "_" + updateVer, max).apply();
    }

    /** Each check compares with the value of the last start and records the current one. */
    public boolean isRomUpdated() { return changed("rom", Build.FINGERPRINT); }
    public boolean isHostVersionChanged(int updateVer) { return changed("host_ver", String.valueOf(updateVer)); }
    public boolean isHostAbiChanged() { return changed("host_abi", NativeLibHelper.getHostAbi()); }

    private boolean changed(String key, String now) {
        String last = sp().getString(key, null);
        sp().edit().putString(key, now).apply();
        return last != null && !last.equals(now);
    }
}
