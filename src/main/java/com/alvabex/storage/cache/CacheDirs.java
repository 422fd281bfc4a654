/*
 * Finds and creates directories for cached and app files. The choice prefers the app's external
 * cache, then context.getCacheDir(), then a fixed path. The external choice is taken only while
 * the storage state reads "mounted", and that state is cached in two static volatile fields for
 * five seconds. ensureDir creates missing folders quietly. Each method first lets an installed
 * fixer supply its result.
 */
package com.alvabex.storage.cache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.io.IOException;

public class CacheDirs {
    /**
     * When set and its fix call returns non-null, that result is returned in place of the method's
     * own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * -1 means no state has been read yet. Together with cachedStorageState it forms the
     * five-second state cache.
     */
    private static volatile long lastStateCheckTime = -1;
    private static volatile String cachedStorageState;

    /**
     * mkdir creates only the last path level. If that fails, the base cache directory is returned,
     * so callers may get the parent rather than the named subdirectory.
     */
    public static File getIndividualCacheDirectory(Context context, String individualDir) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("getIndividualCacheDirectory", "(Landroid/content/Context;Ljava/lang/String;)Ljava/io/File;", (Object) null, new Object[]{context, individualDir});
            if (fixerResult != null) {
                return (File) fixerResult.value;
            }
        }
        File baseDir = getCacheDirectory(context);
        File cacheDir = new File(baseDir, individualDir);
        if (cacheDir.exists() || cacheDir.mkdir()) {
            return cacheDir;
        }
        return baseDir;
    }

    /**
     * Fallback order is the external cache when preferred and mounted, then context.getCacheDir(),
     * then a literal /data/data/<package>/cache/ path. Only a null from both earlier steps reaches
     * the literal path.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("getCacheDirectory", "(Landroid/content/Context;Z)Ljava/io/File;", (Object) null, new Object[]{context, Boolean.valueOf(preferExternal)});
            if (fixerResult != null) {
                return (File) fixerResult.value;
            }
        }
        File appCacheDir = null;
        if (preferExternal && isExternalStorageWritable()) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir != null) {
            return appCacheDir;
        }
        String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
        String.format("Can't define system cache directory! '%s' will be used.", cacheDirPath);
        return new File(cacheDirPath);
    }

    public static String getSDCardCachePath(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("getSDCardCachePath", "(Landroid/content/Context;)Ljava/lang/String;", (Object) null, new Object[]{context});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        // The path is the internal cache directory plus a trailing slash, and it is created before
        // it is returned.
        String path = context.getCacheDir() + "/";
        ensureDir(path);
        return path;
    }

    /**
     * Creates the directory and any missing parents, and ignores null input. A false result or any
     * throwable from mkdirs is dropped, so the directory may still be missing afterwards.
     */
    public static void ensureDir(File dir) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("ensureDir", "(Ljava/io/File;)V", (Object) null, new Object[]{dir}) != null) {
            return;
        }
        if (dir == null) {
            return;
        }
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * A null or empty path returns without touching the filesystem.
     */
    public static void ensureDir(String dirPath) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("ensureDir", "(Ljava/lang/String;)V", (Object) null, new Object[]{dirPath}) != null) {
            return;
        }
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        ensureDir(new File(dirPath));
    }

    @Deprecated
    public static String getSDCardPath() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("getSDCardPath", "()Ljava/lang/String;", (Object) null, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return getSDCard().getAbsolutePath();
    }

    private static File getExternalCacheDir(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("getExternalCacheDir", "(Landroid/content/Context;)Ljava/io/File;", (Object) null, new Object[]{context});
            if (fixerResult != null) {
                return (File) fixerResult.value;
            }
        }
        // The path above was already passed to ensureDir, so this branch runs only if the
        // directory is still missing. In that case a failed mkdirs returns null, and
        // getCacheDirectory falls back to the internal cache.
        File dataDir = new File(getSDCardCachePath(context));
        if (!dataDir.exists()) {
            if (!dataDir.mkdirs()) {
                return null;
            }
            try {
                // An empty .nomedia file tells Android media scanners to skip this folder. Failure
                // to create it is ignored.
                new File(dataDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return dataDir;
    }

    public static boolean isExternalStorageWritable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("isExternalStorageWritable", "()Z", (Object) null, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        String state = safeGetExternalStorageState();
        // Only the exact value "mounted" counts as writable. Read-only mounts and the empty string
        // from a failed lookup give false.
        return "mounted".equals(state);
    }

    public static String safeGetExternalStorageState() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("safeGetExternalStorageState", "()Ljava/lang/String;", (Object) null, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        // A non-empty state read less than 5000 ms ago is reused. For example, a read at t=1000
        // serves calls up to t=5999 and is refreshed at t=6000.
        if (!TextUtils.isEmpty(cachedStorageState) && System.currentTimeMillis() - lastStateCheckTime < 5000) {
            return cachedStorageState;
        }
        try {
            // The timestamp is written before the lookup. If the lookup then throws, "" is
            // returned, but the previous state stays cached with a fresh time and can be served
            // for the next five seconds.
            lastStateCheckTime = System.currentTimeMillis();
            cachedStorageState = Environment.getExternalStorageState();
            return cachedStorageState;
        } catch (Throwable th) {
            return "";
        }
    }

    @Deprecated
    public static File getSDCard() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("getSDCard", "()Ljava/io/File;", (Object) null, new Object[0]);
            if (fixerResult != null) {
                return (File) fixerResult.value;
            }
        }
        File sdDir = null;
        // The environment is asked only when storage is mounted. Otherwise, or if that call
        // throws, the literal /sdcard/ path is returned.
        if (isExternalStorageWritable()) {
            try {
                sdDir = Environment.getExternalStorageDirectory();
            } catch (Throwable th) {
            }
        }
        if (sdDir == null) {
            return new File("/sdcard/");
        }
        return sdDir;
    }

    public static String getSDCardFilesPath(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("getSDCardFilesPath", "(Landroid/content/Context;)Ljava/lang/String;", (Object) null, new Object[]{context});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        String rootPath = null;
        try {
            // A null from getExternalFilesDir makes getAbsolutePath throw. That exception is
            // caught with any other, which leads to the path built below.
            rootPath = context.getExternalFilesDir((String) null).getAbsolutePath();
        } catch (Exception e) {
        }
        if (rootPath == null) {
            // For example, SD path /storage/emulated/0 and package pkg give
            // /storage/emulated/0/Android/data/pkg/files/.
            rootPath = getSDCardPath() + "/Android/data/" + context.getPackageName() + "/files/";
        }
        ensureDir(rootPath);
        return rootPath;
    }

    public static File getCacheDirectory(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("getCacheDirectory", "(Landroid/content/Context;)Ljava/io/File;", (Object) null, new Object[]{context});
            if (fixerResult != null) {
                return (File) fixerResult.value;
            }
        }
        // The one-argument form always prefers external storage.
        return getCacheDirectory(context, true);
    }

    public static boolean isUseScopedStorage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult = fixer.fix("isUseScopedStorage", "()Z", (Object) null, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        // On API 29 and later, storage is scoped unless the app still runs in legacy external
        // storage mode. Earlier versions report false.
        if (Build.VERSION.SDK_INT >= 29) {
            return !Environment.isExternalStorageLegacy();
        }
        return false;
    }
}
