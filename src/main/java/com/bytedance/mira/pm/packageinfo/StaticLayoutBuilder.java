package com.bytedance.mira.pm.packageinfo;

import android.content.pm.PackageInfo;

import com.bytedance.mira.Mira;

import java.io.File;

/**
 * Reads the package name and version of a plugin apk.
 */
public class StaticLayoutBuilder {
    public static PackageInfo parsePackageInfo(File apk) {
        if (apk == null || !apk.exists()) {
            return null;
        }
        try {
            return Mira.getAppContext().getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        } catch (Throwable t) {
            return null;
        }
    }
}
