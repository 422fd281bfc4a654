/*
 * Tracks, per method name and version, whether something should still be tried, keeping success
 * and failure counts in one small file per name. Callers ask check before running and report the
 * outcome through success or fail, which both go through update. Update fetches the cached record
 * via getFile, resets it when the version changes, adjusts the counters and writes the record
 * back. Every method first offers its call to an installed IFixer and returns early with its
 * non-null result.
 */
package com.bytedance.crash.util;

import com.bytedance.crash.NpthBus;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;

public final class AvailableCheckUtils {
    /**
     * When set, each static method here passes its arguments to this fixer first and uses the
     * fixer's result if it returns one.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Keyed by method name; entries are created on first lookup and never removed, so each name's
     * file is read once per process.
     */
    private final static HashMap<String, AvailableCheckFile> sMethodFileMap = new HashMap<>();

    public static boolean check(String method, int version) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("check", "(Ljava/lang/String;I)Z", null, new Object[]{method, version});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        AvailableCheckFile availableCheckFile = getFile(method);
        // True while the record is enabled, or when the stored version differs from the caller's:
        // a record disabled at version 5 gives false for check(m, 5) but true for check(m, 6).
        return availableCheckFile.mCheckAvailable == 1 || availableCheckFile.mVersion != version;
    }

    public static void success(String method, int version, int maxFailCount) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("success", "(Ljava/lang/String;II)V", null, new Object[]{method, version, Integer.valueOf(maxFailCount)}) != null) {
            return;
        }
        update(true, method, version, maxFailCount);
    }

    public static void fail(String method, int version, int maxFailCount) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("fail", "(Ljava/lang/String;II)V", null, new Object[]{method, version, Integer.valueOf(maxFailCount)}) != null) {
            return;
        }
        update(false, method, version, maxFailCount);
    }

    private static void update(boolean success, String method, int version, int maxCount) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("update", "(ZLjava/lang/String;II)V", null, new Object[]{Boolean.valueOf(success), method, version, Integer.valueOf(maxCount)}) != null) {
            return;
        }
        AvailableCheckFile availableCheckFile = getFile(method);
        // A record already disabled for this same version is frozen; no counts change and nothing
        // is written until the version changes.
        if (availableCheckFile.mCheckAvailable != 1 && version == availableCheckFile.mVersion) {
            return;
        }
        if (version != availableCheckFile.mVersion) {
            availableCheckFile.update(version);
        }
        if (success) {
            availableCheckFile.mSuccessCount++;
            // Enough successes clear the failure count, but the success count stays, so every
            // later success clears failures again.
            if (maxCount <= availableCheckFile.mSuccessCount) {
                availableCheckFile.mFailCount = 0;
            }
        } else {
            availableCheckFile.mFailCount++;
            // With maxCount 3 at one version, the third failure disables the record and zeroes
            // successes.
            if (maxCount <= availableCheckFile.mFailCount) {
                availableCheckFile.mSuccessCount = 0;
                availableCheckFile.mCheckAvailable = 0;
            }
        }
        availableCheckFile.writeFile();
    }

    private static AvailableCheckFile getFile(String method) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getFile", "(Ljava/lang/String;)Lcom/bytedance/crash/util/AvailableCheckUtils$AvailableCheckFile;", null, new Object[]{method});
            if (fixerResult != null) {
                return (AvailableCheckFile) fixerResult.value;
            }
        }
        AvailableCheckFile availableCheckFile = sMethodFileMap.get(method);
        if (availableCheckFile == null) {
            // The file is named after the method inside the availability directory resolved from
            // the application context.
            availableCheckFile = new AvailableCheckFile(new File(LogPath.getAvailableCheckDirectory(NpthBus.getApplicationContext()), method));
            sMethodFileMap.put(method, availableCheckFile);
        }
        return availableCheckFile;
    }

    /**
     * In-memory copy of one record, defaulting to version 0, zero counts and enabled until a file
     * is loaded.
     */
    private static class AvailableCheckFile {
        private static volatile IFixer __fixer_ly06__;
        File mFile;
        int mVersion = 0;
        int mSuccessCount = 0;
        int mFailCount = 0;
        int mCheckAvailable = 1;

        AvailableCheckFile(File file) {
            this.mFile = file;
            try {
                // Fields are parsed in order from the first four entries; a parse failure partway
                // leaves earlier fields loaded and the rest at their defaults.
                if (file.exists()) {
                    JSONArray jsonArray = FileUtils.readFileArray(file);
                    this.mVersion = Integer.parseInt(jsonArray.optString(0));
                    this.mSuccessCount = Integer.parseInt(jsonArray.optString(1));
                    this.mFailCount = Integer.parseInt(jsonArray.optString(2));
                    this.mCheckAvailable = Integer.parseInt(jsonArray.optString(3));
                }
            } catch (Throwable ignored) {
            }
        }

        void update(int version) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("update", "(I)V", this, new Object[]{Integer.valueOf(version)}) != null) {
                return;
            }
            this.mSuccessCount = 0;
            this.mFailCount = 0;
            this.mCheckAvailable = 1;
            this.mVersion = version;
        }

        void writeFile() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeFile", "()V", this, new Object[0]) != null) {
                return;
            }
            try {
                // Saved as version, success count, failure count and flag on four lines, the order
                // the constructor reads back.
                FileUtils.writeFile(this.mFile, this.mVersion + "\n" + this.mSuccessCount + "\n" + this.mFailCount + "\n" + this.mCheckAvailable, false);
            } catch (IOException ignored) {
            }
        }
    }
}
