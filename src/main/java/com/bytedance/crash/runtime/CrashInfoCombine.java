/*
 * Gathers the extra files that registered CrashInfoCallback instances supply for a crash and
 * places copies of them in that crash's folder. For ANR crashes, onCrash copies each file at once.
 * For every other crash type, onCrash only appends each file's absolute path to an external_files
 * entry in the folder, and onUpload later reads those paths and copies the files. Both copy paths
 * keep any existing destination file and skip sources whose length reaches getCrashFileSizeLimit.
 */
package com.bytedance.crash.runtime;

import android.text.TextUtils;

import com.bytedance.crash.CrashInfoCallback;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.NpthCore;
import com.bytedance.crash.util.FileUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.SettingDebugUtils;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;

public class CrashInfoCombine {

    /**
     * Default limit passed to getCrashFileSizeLimit, 1,048,576 bytes.
     */
    private static final int SIZE_LIMIT = 1 * 1024 * 1024;

    // Hotfix hook; when set and it handles the call, the original body is skipped.
    private static volatile IFixer sFixer;

    /**
     * Returns 3,145,728 bytes in debug mode or with fast trace enabled, otherwise whatever
     * ApmConfig gives with defValue as its default; callers compare with strict less-than, so a
     * file of exactly the limit is not copied.
     */
    private static int getCrashFileSizeLimit(int defValue) {
        if (SettingDebugUtils.isDebugMode() || AppSettings.inst().mFastTraceEnabled.enable()) {
            return 3 * 1024 * 1024;
        }

        return ApmConfig.getCrashFileSizeLimit(defValue);
    }

    public static void onCrash(File crashFolder, CrashType crashType) {
        IFixer fixer = com.bytedance.crash.runtime.CrashInfoCombine.sFixer;
        if (fixer != null && fixer.fix("onCrash", "(Ljava/io/File;Lcom/bytedance/crash/CrashType;)V", null, new Object[]{crashFolder, crashType})
                != null) {
            return;
        }

        if (ApmConfig.disableCrashWithCustomFiles()) {
            return;
        }

        // Everything below is wrapped so any Throwable, including one thrown by a callback, is
        // swallowed here.
        try {
            File extFilesDir = null;
            // ANR leaves extFilesDir null, which makes the next check true and sends its files to
            // the direct copy branch.
            if (crashType != CrashType.ANR) {
                extFilesDir = new File(crashFolder, "external_files");
            }

            // For other types, an existing external_files entry means paths were already recorded
            // for this folder, so nothing is appended again.
            if (extFilesDir == null || !extFilesDir.exists()) {
                for (CrashInfoCallback c : NpthCore.getCallCenter().getCrashInfoCallback(crashType)) {
                    File[] files = c.crashFileList(crashType);
                    if (files == null) {
                        continue;
                    }
                    for (File f : files) {
                        if (crashType == CrashType.ANR) {
                            // The destination keeps only the source's name, so two sources with
                            // the same name yield one copy, from whichever is reached first.
                            File destFile = new File(crashFolder, f.getName());

                            if (!destFile.exists() && f.length() < getCrashFileSizeLimit(SIZE_LIMIT)) {
                                FileUtils.copy(f, destFile);
                            }
                        } else {
                            // Only record the paths now; the files are copied in onUpload.
                            FileUtils.writeFile(extFilesDir, f.getAbsolutePath() + "\n", true);
                        }
                    }
                }
            }

        } catch (Throwable ignore) {
        }
    }

    /**
     * Second half of the non-ANR flow: copies each path recorded by onCrash into crashFolder under
     * the same name and size rules; only IOException is caught here.
     */
    public static void onUpload(File crashFolder) {
        IFixer fixer = com.bytedance.crash.runtime.CrashInfoCombine.sFixer;
        if (fixer != null && fixer.fix("onUpload", "(Ljava/io/File;)V", null, new Object[]{crashFolder}) != null) {
            return;
        }

        File extFilesDir = new File(crashFolder, "external_files");
        if (!extFilesDir.exists()) {
            return;
        }
        try {
            JSONArray array = FileUtils.readFileArray(extFilesDir.getAbsolutePath());
            // A null result from readFileArray ends this step without copying anything.
            if (array == null) {
                return;
            }

            for (int i = 0; i < array.length(); i++) {
                String filePath = array.optString(i);
                // Empty entries, and paths whose file no longer exists, are skipped.
                if (!TextUtils.isEmpty(filePath)) {
                    File srcFile = new File(filePath);

                    if (srcFile.exists()) {
                        File destFile = new File(crashFolder, srcFile.getName());

                        if (!destFile.exists() && srcFile.length() < getCrashFileSizeLimit(SIZE_LIMIT)) {
                            FileUtils.copy(srcFile, destFile);
                        }
                    }
                }
            }


        } catch (IOException ignore) {
        }
    }
}
