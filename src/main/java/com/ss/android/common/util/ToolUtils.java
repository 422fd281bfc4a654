package com.ss.android.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * Process, package, ROM and directory helpers the app shares.
 */
public class ToolUtils {
    private static volatile String sCurProcessName;

    public static String getCurProcessName(Context context) {
        String name = sCurProcessName;
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (TextUtils.isEmpty(name) && context != null) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
                if (infos != null) {
                    int pid = Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo info : infos) {
                        if (info.pid == pid) {
                            name = info.processName;
                            break;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        if (TextUtils.isEmpty(name) && context != null) {
            // Robolectric and some ROMs list no processes: the main process then.
            name = context.getPackageName();
        }
        sCurProcessName = name;
        return name;
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String name = getCurProcessName(context);
        return name != null && name.equals(context.getPackageName());
    }

    /** The push/message service process, named "<package>:push". */
    public static boolean isMessageProcess(Context context) {
        if (context == null) {
            return false;
        }
        String name = getCurProcessName(context);
        return name != null && name.equals(context.getPackageName() + ":push");
    }

    public static boolean isApplicationForeground(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
            if (infos == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (packageName.equals(info.processName)) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isInstalledApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether some installed activity handles the intent. */
    public static boolean isInstalledApp(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return list != null && !list.isEmpty();
        } catch (Throwable e) {
            return false;
        }
    }

    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return null;
        }
        // Brings the existing task to the front instead of starting a second one.
        if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        intent.setPackage(null);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /** The authority of the manifest's provider of that class, or null. */
    public static String getProviderAuthority(Context context, String providerClassName) {
        if (context == null || TextUtils.isEmpty(providerClassName)) {
            return null;
        }
        try {
            ProviderInfo info = context.getPackageManager()
                    .getProviderInfo(new ComponentName(context, providerClassName), 0);
            return info == null ? null : info.authority;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getCacheDirPath(Context context) {
        File dir = context.getCacheDir();
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** Adds the saved image to the gallery. */
    public static void addImageMedia(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable ignored) {
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /** Deletes what the directory holds; the directory stays. */
    public static void clearDir(String dirPath) {
        clearDir(dirPath, null);
    }

    /** Deletes what the directory holds, except the entries named in keep. */
    public static void clearDir(String dirPath, List<String> keep) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (keep != null && keep.contains(file.getName())) {
                continue;
            }
            deleteRecursively(file);
        }
    }

    /** Deletes the directory and all it holds. */
    public static void removeDir(String dirPath) {
        if (!TextUtils.isEmpty(dirPath)) {
            deleteRecursively(new File(dirPath));
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** Bytes the files under dir take; subdirectories counted when recursive. */
    public static long getDirectorySize(File dir, boolean recursive) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                } else if (recursive) {
                    size += getDirectorySize(file, true);
                }
            }
        }
        return size;
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    /** The ROM's EMUI version string ("EmotionUI_x.y"), or "" elsewhere. */
    public static String getEmuiInfo() {
        String info = systemProperty("ro.build.version.emui");
        return info == null ? "" : info;
    }

    public static boolean isEmui(String emuiInfo) {
        return !TextUtils.isEmpty(emuiInfo) && emuiInfo.toLowerCase(Locale.ROOT).contains("emotionui");
    }

    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }
}
