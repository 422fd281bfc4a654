/*
 * Finds the name of the current process and keeps it in a static cache. getCurProcessName returns
 * the cached name if it is non-empty. Otherwise it searches ActivityManager's running app
 * processes for this pid, and failing that reads /proc/<pid>/cmdline. Whatever the lookup returns,
 * null included, is stored in the cache. Each method first asks the static fixer and returns its
 * result value when it gives a non-null result.
 */
package com.bytedance.push.settings.process;

import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.common.utility.StringUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Null or empty means not yet known, so a failed lookup is tried again on the next call.
     */
    private static String cachedProcessName;

    private static String readProcessNameFromProc() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCurProcessNameFromProc", "()Ljava/lang/String;", null, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        FileInputStream in = null;
        BufferedReader bufr = null;
        try {
            in = new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline");
            // ISO-8859-1 maps each byte to exactly one char, so the name's bytes come back
            // unchanged.
            bufr = new BufferedReader(new InputStreamReader(in, "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // cmdline separates arguments with NUL bytes. Stopping at the first 0, or at -1 for
            // end of stream, keeps only the first argument, the process name.
            while ((c = bufr.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
        } finally {
            // Closing the reader also closes the FileInputStream it wraps.
            try {
                if (bufr != null) {
                    bufr.close();
                }
            } catch (Exception ignore) {
            }
        }
        return null;
    }


    public static String getCurProcessName(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCurProcessName", "(Landroid/content/Context;)Ljava/lang/String;", null,
                    new Object[]{context});
            if (result != null) {
                return (String) result.value;
            }
        }

        // Use the cached name if it is already known
        String processName = cachedProcessName;
        if (!StringUtils.isEmpty(processName)) {
            return processName;
        }

        // Look up the current pid among the running app processes
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningAppProcesses can return null. The resulting exception is swallowed, and
            // the /proc fallback runs.
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    cachedProcessName = process.processName;
                    return cachedProcessName;
                }
            }
        } catch (Throwable ignore) {
        }

        // Fall back to reading the process name from /proc/<pid>/cmdline
        {
            // Reached when no entry matches the pid or the lookup threw.
            cachedProcessName = readProcessNameFromProc();
            return cachedProcessName;
        }
    }
}
