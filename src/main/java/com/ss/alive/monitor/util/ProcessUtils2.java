/*
 * Reports facts about the running app process: its name, whether an activity's class matches a
 * name list, and whether the screen is on and locked. getCurProcessName returns a cached name if
 * one is set. Otherwise it looks for the current pid among ActivityManager's running processes and
 * falls back to reading /proc/<pid>/cmdline, and it stores whatever it finds, null included, in
 * the shared static cache. Each method first asks the static __fixer_ly06__ field, and a non-null
 * FixerResult from it is returned instead of the method's own result.
 */
package com.ss.alive.monitor.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.push.utils.LogUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ProcessUtils2 {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Shared by all callers with no locking; an empty value makes getCurProcessName look the name
     * up again.
     */
    private static String cachedProcessName;
    /**
     * Entries are matched as substrings of an activity's full class name, not only as exact names.
     */
    private static List<String> blackList = new ArrayList<>();

    static {
        blackList.add("SswoActivity");
    }

    private static String getCurProcessNameFromProc() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The method name and its JVM type descriptor identify this call to the fixer; a null
            // result lets the normal logic run.
            FixerResult fix = fixer.fix("getCurProcessNameFromProc", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        BufferedReader bufferedReader = null;
        String processName;
        try {
            int myPid = Process.myPid();
            // With ISO-8859-1 each byte of cmdline decodes to exactly one char, so the reads below
            // walk the file byte by byte.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + myPid + "/cmdline"), "iso-8859-1"));
            StringBuilder sb = new StringBuilder();
            while (true) {
                int read = bufferedReader.read();
                // cmdline separates arguments with NUL bytes, so stopping at 0 keeps only the
                // first argument, and -1 stops at end of file; for example "com.app:push\0--flag"
                // yields "com.app:push".
                if (read <= 0) {
                    break;
                }
                sb.append((char) read);
            }
            if (LogUtils.debug()) {
                LogUtils.d("Process", "get processName = " + sb.toString());
            }
            processName = sb.toString();
        } catch (Throwable ignored) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignoredClose) {
                }
            }
            return null;
        }
        try {
            bufferedReader.close();
        } catch (Exception ignored) {
        }
        return processName;
    }

    public static String getCurProcessName(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getCurProcessName", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        String cached = cachedProcessName;
        if (!StringUtils.isEmpty(cached)) {
            return cached;
        }
        try {
            int myPid = Process.myPid();
            // A null service or process list throws here, and the catch below sends the lookup on
            // to the /proc fallback.
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid == myPid) {
                    if (LogUtils.debug()) {
                        LogUtils.d("Process", "processName = " + runningAppProcessInfo.processName);
                    }
                    cachedProcessName = runningAppProcessInfo.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no entry matches the pid or the lookup throws; the /proc result is cached
        // even when it is null.
        cachedProcessName = getCurProcessNameFromProc();
        return cachedProcessName;
    }

    public static boolean isInBlackList(Activity activity) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isInBlackList", "(Landroid/app/Activity;)Z", null, new Object[]{activity});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String className = activity.getComponentName().getClassName();
        for (String entry : blackList) {
            // For example, a class named "com.app.SswoActivityProxy" matches because it contains
            // the entry "SswoActivity".
            if (StringUtils.equal(className, entry) || className.contains(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 if unknown, 1 if the screen is off, 2 if the screen is on but locked, 3 if on and unlocked.
     */
    public static int getScreenState(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getScreenState", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager == null) {
                return 0;
            }
            // API level 20 and later use isInteractive; older releases use isScreenOn.
            boolean isInteractive = Build.VERSION.SDK_INT >= 20 ? powerManager.isInteractive() : powerManager.isScreenOn();
            if (!isInteractive) {
                return 1;
            }
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager == null) {
                return 0;
            }
            // A restricted keyguard input mode counts as a locked screen, giving 2; otherwise the
            // screen is on and unlocked.
            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                return 2;
            }
            return 3;
        } catch (Throwable ignored) {
            // Any exception from the system services gives 0, the same value as an unknown state.
            return 0;
        }
    }
}
