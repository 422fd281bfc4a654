/*
 * Small file helpers that close streams and zip files quietly, create directories and set file
 * permissions through a reflective call; each first lets an installed IFixer handle the call.
 */
package com.bytedance.crash.util;

import com.bytedance.crash.jni.JavaCalls;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class IoUtil {
    private static volatile IFixer __fixer_ly06__;

    private IoUtil() {
    }

    public static void close(Closeable closeable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("close", "(Ljava/io/Closeable;)V", null, new Object[]{closeable}) != null) {
            return;
        }
        if (closeable != null) {
            try {
                // Any Throwable from close is swallowed, so callers never see a close failure.
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The ZipFile overload is chosen by the argument's static type and swallows only IOException.
     */
    public static void close(ZipFile zipFile) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("close", "(Ljava/util/zip/ZipFile;)V", null, new Object[]{zipFile}) != null) {
            return;
        }
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (IOException ignored) {
        }
    }

    public static void mkdir(String path) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("mkdir", "(Ljava/lang/String;)V", null, new Object[]{path}) != null) {
            return;
        }
        // Also creates missing parent directories; the boolean result is ignored, so a failure
        // passes silently.
        new File(path).mkdirs();
    }

    public static void setPermissions(String path, int permissions) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setPermissions", "(Ljava/lang/String;I)V", null, new Object[]{path, Integer.valueOf(permissions)}) != null) {
            return;
        }
        // Reflective call to Android's FileUtils.setPermissions with the given mode; the two -1
        // values go in as owner and group ids.
        JavaCalls.callStaticMethod("android.os.FileUtils", "setPermissions", path, Integer.valueOf(permissions), -1, -1);
    }
}
