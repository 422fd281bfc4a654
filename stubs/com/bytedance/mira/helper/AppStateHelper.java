// Stands in for the plugin framework's process helper: which process this is, by its name.
package com.bytedance.mira.helper;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

public class AppStateHelper {
    private static String sProcessName;

    public static String getProcessName(Context context) {
        if (sProcessName == null) {
            String name = Application.getProcessName();
            if (TextUtils.isEmpty(name) && context != null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null && am.getRunningAppProcesses() != null) {
                    for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                        if (info.pid == Process.myPid()) {
                            name = info.processName;
                        }
                    }
                }
            }
            sProcessName = name;
        }
        return sProcessName;
    }

    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return context != null && (TextUtils.isEmpty(name) || TextUtils.equals(name, context.getPackageName()));
    }

    /** The main process or one of the app's named sub-processes that hosts plugin components. */
    public static boolean isTargetProcess(Context context) {
        return isMainProcess(context) || isPluginProcess(context);
    }

    public static boolean isPluginProcess(Context context) {
        String name = getProcessName(context);
        return name != null && context != null && name.startsWith(context.getPackageName() + ":")
                && !name.endsWith(":push") && !name.endsWith(":urgent");
    }

    /** The class loader is hooked only in processes that can run plugin code. */
    public static boolean shouldHookClassLoader(Context context) {
        return isTargetProcess(context);
    }

    public static void setArgV0(String processName) {
        if (!TextUtils.isEmpty(processName)) {
            sProcessName = processName;
        }
    }
}
