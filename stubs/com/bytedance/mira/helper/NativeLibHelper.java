// Stands in for the plugin framework's ABI helper: the host ABI and whether a plugin apk's native libs fit it.
package com.bytedance.mira.helper;

import android.os.Build;

import java.io.File;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibHelper {
    public static String getHostAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "armeabi-v7a";
    }

    public static int getHostAbiBit() {
        return getHostAbi().contains("64") ? 64 : 32;
    }

    /** An apk matches when it has no native libs, or has some for the host ABI. */
    public static boolean isPluginApkMatchHostAbi(File apk) {
        if (apk == null || !apk.exists()) {
            return false;
        }
        boolean hasLibs = false;
        String prefix = "lib/" + getHostAbi() + "/";
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("lib/")) {
                    hasLibs = true;
                    if (name.startsWith(prefix)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return !hasLibs;
    }
}
