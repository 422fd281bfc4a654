package com.bytedance.urgent;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Deletes app files for the "clean_file" order.
 */
class FileCleaner {
    /** Everything in the app's data directory but the native libraries. */
    static void cleanAll(Context context) {
        File dataDir = context.getFilesDir().getParentFile();
        File[] children = dataDir == null ? null : dataDir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!"lib".equals(child.getName())) {
                    deleteFile(child);
                }
            }
        }
    }

    /** A path relative to the app's data directory. */
    static void cleanDataFile(Context context, String path) {
        File dataDir = context.getFilesDir().getParentFile();
        if (dataDir != null && !TextUtils.isEmpty(path)) {
            deleteFile(new File(dataDir, path));
        }
    }

    /** A path relative to the app's directory on external storage. */
    static void cleanExternalDataFile(Context context, String path) {
        File external = context.getExternalFilesDir(null);
        File dir = external == null ? null : external.getParentFile();
        if (dir != null && !TextUtils.isEmpty(path)) {
            deleteFile(new File(dir, path));
        }
    }

    static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
