/*
 * Answers device and process questions: whether the ROM is MIUI or Flyme, and whether this app is
 * in the foreground. isAppForeground wraps isApplicationForeground and turns a null context or any
 * thrown error into false. The MIUI answer is computed once and cached in two public static flags.
 * Every method first consults the static fixer field and returns its value when it gives one.
 */
package com.alvabex.utility;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class SystemUtils {

    private static volatile IFixer __fixer_ly06__;
    private static int cachedSdkLevel = -1;
    private static int cachedRomVersion = -1;
    private static final Pattern versionPattern = Pattern.compile("^0-([\\d]+)$");
    /**
     * Cache for isMiui. Once miuiChecked is true, miuiDetected is returned directly and no class
     * lookup happens again.
     */
    public static boolean miuiDetected = false;
    public static boolean miuiChecked = false;

    public static boolean isMiui() {
        FixerResult fixerResult = null;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            fixerResult = iFixer.fix("isMiui", "()Z", null, new Object[0]);
        }

        if (fixerResult != null) {
            return ((Boolean) fixerResult.value).booleanValue();
        }

        // MIUI counts as present when miui.os.Build can be loaded. A null class or an exception
        // leaves miuiDetected false but still sets miuiChecked, so a negative answer is never
        // retried.
        if(!miuiChecked){
            try {
                Class<?> miuiBuild = ClassLoaderHelper.forName("miui.os.Build");
                if (miuiBuild != null) {
                    miuiDetected = true;
                    miuiChecked = true;
                    return miuiDetected;
                }
            } catch (Exception e) {
                //ignore
            }
            miuiChecked = true;
        }

        return miuiDetected;
    }

    public static boolean isAppForeground(Context ctx) {
        FixerResult fixerResult = null;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            fixerResult = iFixer.fix("isAppForeground", "(Landroid/content/Context;)Z", null, new Object[]{ctx});
        }

        if (fixerResult != null) {
            return ((Boolean) fixerResult.value).booleanValue();
        }

        if (ctx == null) {
            return false;
        }
        boolean isForeground = false;
        try {
            // The app's own package name is what isApplicationForeground compares against the top
            // activity or the process name.
            isForeground = isApplicationForeground(ctx, ctx.getPackageName());
        } catch (Throwable e) {
            // treat any failure as not in foreground
        }

        return isForeground;
    }

    static private boolean isApplicationForeground(Context ctx, String pkg) {
        FixerResult fixerResult = null;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            fixerResult = iFixer.fix("isApplicationForeground", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{ctx, pkg});
        }

        if (fixerResult != null) {
            return ((Boolean) fixerResult.value).booleanValue();
        }

        if (ctx == null || TextUtils.isEmpty(pkg)) return false;

        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Below API 21, only the single top task is read. The app counts as foreground only when
        // that task's top activity belongs to pkg.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            if (!taskList.isEmpty()) {
                ComponentName cn = taskList.get(0).topActivity;
                if (cn != null && pkg.equals(cn.getPackageName())) {
                    return true;
                }
            }
        } else {
            // From API 21 on, the running process list is scanned instead of tasks. The first
            // process whose name equals pkg decides the answer, which normally means the app's
            // main process.
            final List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (pkg.equals(process.processName)) {
                    // Foreground requires IMPORTANCE_FOREGROUND plus a reason other than another
                    // client using this app's provider or service. For example, a foreground
                    // process with REASON_SERVICE_IN_USE yields false.
                    if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return false;
                    }
                    if (process.importanceReasonCode == ActivityManager.RunningAppProcessInfo.REASON_PROVIDER_IN_USE) {
                        return false;
                    }
                    return process.importanceReasonCode != ActivityManager.RunningAppProcessInfo.REASON_SERVICE_IN_USE;
                }
            }
        }
        // Reached when no task or process matched pkg.
        return false;
    }

    public static boolean isFlyme() {
        FixerResult fixerResult = null;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            fixerResult = iFixer.fix("isFlyme", "()Z", null, new Object[0]);
        }

        if (fixerResult != null) {
            return ((Boolean) fixerResult.value).booleanValue();
        }

        // Flyme is recognised either by Build.USER equal to "flyme" ignoring case, or by
        // Build.DISPLAY containing "flyme" after lowercasing. For example, a display of "Flyme OS"
        // passes the second test.
        String user = Build.USER;
        if ("flyme".equalsIgnoreCase(user)) {
            return true;
        }
        String display = Build.DISPLAY;
        return !TextUtils.isEmpty(display) && display.toLowerCase().contains("flyme");
    }

}
