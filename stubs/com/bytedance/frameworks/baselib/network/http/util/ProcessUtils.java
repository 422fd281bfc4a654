// Stands in for the vendor network library's ProcessUtils (no registry serves it): the current
// process name and whether it is the main or the push (":push") process.
package com.bytedance.frameworks.baselib.network.http.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

public class ProcessUtils {
    private static volatile String sProcessName;

    public static String getCurProcessName(Context context) {
        String name = sProcessName;
        if (name != null) {
            return name;
        }
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if ((name == null || name.isEmpty()) && context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        name = info.processName;
                    }
                }
            }
        }
        if ((name == null || name.isEmpty()) && context != null) {
            name = context.getPackageName();
        }
        sProcessName = name;
        return name;
    }

    public static boolean isMainProcess(Context context) {
        String name = getCurProcessName(context);
        return name != null && context != null && name.equals(context.getPackageName());
    }

    public static boolean isMessageProcess(Context context) {
        String name = getCurProcessName(context);
        return name != null && name.endsWith(":push");
    }
}
