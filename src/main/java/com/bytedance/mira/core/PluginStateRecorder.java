// Stands in for the plugin framework's per-plugin record of the ROM, host version and ABI at the last start.
package com.bytedance.mira.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.mira.Mira;
import com.bytedance.mira.helper.NativeLibHelper;

public class PluginStateRecorder {
    private static final PluginStateRecorder sInstance = new PluginStateRecorder();

    public static PluginStateRecorder getInstance() { return sInstance; }

    private SharedPreferences sp() {
        return Mira.getAppContext().getSharedPreferences("mira_plugin_state", Context.MODE_PRIVATE);
    }

    public boolean hasRomRecord(String pkg) { return sp().contains("rom_" + pkg); }
    public boolean isRomUpdated(String pkg) { return !Build.FINGERPRINT.equals(sp().getString("rom_" + pkg, null)); }
    public void saveRom(String pkg) { sp().edit().putString("rom_" + pkg, Build.FINGERPRINT).apply(); }

    public boolean hasHostVersionRecord(String pkg) { return sp().contains("host_ver_" + pkg); }
    public boolean isHostVersionChanged(String pkg, int updateVer) { return sp().getInt("host_ver_" + pkg, -1) != updateVer; }
    public void saveHostVersion(String pkg, int updateVer) { sp().edit().putInt("host_ver_" + pkg, updateVer).apply(); }

    public boolean hasHostAbiRecord(String pkg) { return sp().contains("host_abi_" + pkg); }
    public boolean isHostAbiChanged(String pkg) { return !NativeLibHelper.getHostAbi().equals(sp().getString("host_abi_" + pkg, null)); }
    public void saveHostAbi(String pkg) { sp().edit().putString("host_abi_" + pkg, NativeLibHelper.getHostAbi()).apply(); }
}
