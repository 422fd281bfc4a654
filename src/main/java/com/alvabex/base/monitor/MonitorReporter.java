package com.alvabex.base.monitor;

import com.bytedance.common.utility.Logger;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static facade over MonitorUtils. Each method first offers its arguments to the installed IFixer.
 * The default forwarding runs only when no fixer is installed or the fixer returns null.
 */
public class MonitorReporter {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Loading this class creates the MonitorGlobalSetting singleton, which registers it for app
     * settings.
     */
    public static MonitorGlobalSetting globalSetting = MonitorGlobalSetting.getInstance();

    public static void monitorSLA(long j, long j2, String str, String str2, String str3, int i, JSONObject jSONObject) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorSLA", "(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;ILorg/json/JSONObject;)V", null, new Object[]{Long.valueOf(j), Long.valueOf(j2), str, str2, str3, Integer.valueOf(i), jSONObject}) == null) {
            MonitorUtils.monitorSLA(j, j2, str, str2, str3, i, jSONObject);
        }
    }

    public static void monitorDurationValue(String str, String str2, float f) {
        IFixer iFixer = __fixer_ly06__;
        // The fixer key is name plus signature. This shares the name "monitorDuration" with
        // monitorDuration below, but the descriptors differ.
        if (iFixer == null || iFixer.fix("monitorDuration", "(Ljava/lang/String;Ljava/lang/String;F)V", null, new Object[]{str, str2, Float.valueOf(f)}) == null) {
            JSONObject jSONObject = new JSONObject();
            try {
                // The float is widened to double. For example, key "load" with 12.5f gives
                // {"load":12.5}. A NaN, an infinite value or a null key makes put throw. The
                // exception is swallowed and an empty object is still reported.
                jSONObject.put(str2, (double) f);
            } catch (JSONException unused) {
            }
            MonitorUtils.monitorDuration(str, jSONObject, null);
            if (Logger.debug()) {
                Logger.d("MonitorVideo", "type = " + str + ", key = " + str2 + ", value = " + f);
            }
        }
    }

    public static void monitorApiError(long j, long j2, String str, String str2, String str3, int i, JSONObject jSONObject) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorApiError", "(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;ILorg/json/JSONObject;)V", null, new Object[]{Long.valueOf(j), Long.valueOf(j2), str, str2, str3, Integer.valueOf(i), jSONObject}) == null) {
            MonitorUtils.monitorApiError(j, j2, str, str2, str3, i, jSONObject);
        }
    }

    public static void monitorStatusRate(String str, int i, JSONObject jSONObject) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorStatusRate", "(Ljava/lang/String;ILorg/json/JSONObject;)V", null, new Object[]{str, Integer.valueOf(i), jSONObject}) == null) {
            MonitorUtils.monitorStatusRate(str, i, jSONObject);
        }
    }

    public static void monitorStatusAndDuration(String str, int i, JSONObject jSONObject, JSONObject jSONObject2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorStatusAndDuration", "(Ljava/lang/String;ILorg/json/JSONObject;Lorg/json/JSONObject;)V", null, new Object[]{str, Integer.valueOf(i), jSONObject, jSONObject2}) == null) {
            MonitorUtils.monitorStatusAndDuration(str, i, jSONObject, jSONObject2);
        }
    }

    public static boolean getLogTypeSwitch(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLogTypeSwitch", "(Ljava/lang/String;)Z", null, new Object[]{str});
            if (fix != null) {
                // The fixer value is unboxed, so it must be a non-null Boolean.
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return MonitorUtils.getLogTypeSwitch(str);
    }

    public static void monitorDuration(String str, JSONObject jSONObject, JSONObject jSONObject2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorDuration", "(Ljava/lang/String;Lorg/json/JSONObject;Lorg/json/JSONObject;)V", null, new Object[]{str, jSONObject, jSONObject2}) == null) {
            // Unlike the other methods here, any Throwable from MonitorUtils is swallowed, so
            // reporting durations never throws into the caller.
            try {
                MonitorUtils.monitorDuration(str, jSONObject, jSONObject2);
                if (Logger.debug()) {
                    Logger.d("MonitorVideo", "serviceName = " + str + jSONObject);
                }
            } catch (Throwable unused) {
            }
        }
    }

    public static void monitorDirectOnTimer(String str, String str2, float f) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorDirectOnTimer", "(Ljava/lang/String;Ljava/lang/String;F)V", null, new Object[]{str, str2, Float.valueOf(f)}) == null) {
            // Goes through monitorDurationValue, so that method's fixer hook is consulted as well.
            monitorDurationValue(str, str2, f);
        }
    }

    public static void monitorLogSend(String str, JSONObject jSONObject) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorLogSend", "(Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{str, jSONObject}) == null) {
            // Forwards to MonitorUtils.monitorCommonLog under the given log type.
            MonitorUtils.monitorCommonLog(str, jSONObject);
        }
    }
}
