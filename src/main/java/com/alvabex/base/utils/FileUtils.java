package com.alvabex.base.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils extends BaseFileUtils {
    /**
     * Deletes everything inside the directory at path; the directory itself stays.
     */
    public static void clearDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDir(child.getAbsolutePath());
            }
            child.delete();
        }
    }
}
