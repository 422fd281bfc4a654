package com.bytedance.startup;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * Name of the current process, and whether it is the app's main process. {@link #init} runs first
 * thing in Application.attachBaseContext; the startup tasks then ask it which process they run in.
 */
public final class ProcessUtils {
    private static volatile String sProcessName;
    private static volatile String sMainProcessName;
    private static volatile Context sContext;

    private ProcessUtils() {
    }

    /**
     * @param mainProcessName the main process's name, which is the package name
     */
    public static void init(Application application, Context context, String mainProcessName) {
        sContext = context != null ? context : application;
        sMainProcessName = mainProcessName;
        sProcessName = readProcessName(sContext);
    }

    /**
     * The context given to {@link #init}, or null before it.
     */
    public static Context getContext() {
        return sContext;
    }

    public static String getProcessName() {
        if (sProcessName == null && sContext != null) {
            sProcessName = readProcessName(sContext);
        }
        return sProcessName;
    }

    public static boolean isMainProcess() {
        String processName = getProcessName();
        String mainProcessName = sMainProcessName;
        if (TextUtils.isEmpty(mainProcessName) && sContext != null) {
            mainProcessName = sContext.getPackageName();
        }
        return processName != null && processName.equals(mainProcessName);
    }

    private static String readProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        if (context == null) {
            return null;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid && !TextUtils.isEmpty(info.processName)) {
                        return info.processName;
                    }
                }
            }
        } catch (Exception e) {
            // Falls back to the process declared for the application.
        }
        return context.getApplicationInfo() != null ? context.getApplicationInfo().processName : null;
    }
}
