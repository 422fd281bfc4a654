/*
 * Static entry points that forward monitoring events to MonitorUtils: SLA and API error records,
 * status rates, durations and common logs. Each first offers the call to the __fixer_ly06__ hook
 * and skips its body when the hook returns a non-null result. Loading the class creates
 * MonitorGlobalSetting through globalSetting, which registers that object for settings updates.
 * The single-value helpers wrap one key and number into a JSONObject before forwarding. Both
 * duration paths write a debug log line when Logger.debug() is on.
 */
package com.alvabex.base.monitor;

import com.bytedance.common.utility.Logger;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorReporter {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Initialised during class loading, so the first use of any method here also brings the
     * settings listener into existence.
     */
    public static MonitorGlobalSetting globalSetting = MonitorGlobalSetting.getInstance();

    public static void monitorSLA(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorSLA", "(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;ILorg/json/JSONObject;)V", null, new Object[]{Long.valueOf(duration), Long.valueOf(sendTime), url, ip, traceCode, Integer.valueOf(status), extra}) == null) {
            MonitorUtils.monitorSLA(duration, sendTime, url, ip, traceCode, status, extra);
        }
    }

    /**
     * Builds a one-entry duration object and reports it with no extra data; for example, key
     * "load" and value 1.5f give {"load":1.5}.
     */
    public static void monitorDurationValue(String service, String key, float value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorDuration", "(Ljava/lang/String;Ljava/lang/String;F)V", null, new Object[]{service, key, Float.valueOf(value)}) == null) {
            JSONObject duration = new JSONObject();
            try {
                // The float widens to double, so values that are not exact in binary gain digits:
                // 0.1f is stored as 0.10000000149011612.
                duration.put(key, (double) value);
            } catch (JSONException unused) {
            }
            MonitorUtils.monitorDuration(service, duration, null);
            if (Logger.debug()) {
                Logger.d("MonitorVideo", "type = " + service + ", key = " + key + ", value = " + value);
            }
        }
    }

    public static void monitorApiError(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorApiError", "(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;ILorg/json/JSONObject;)V", null, new Object[]{Long.valueOf(duration), Long.valueOf(sendTime), url, ip, traceCode, Integer.valueOf(status), extra}) == null) {
            MonitorUtils.monitorApiError(duration, sendTime, url, ip, traceCode, status, extra);
        }
    }

    public static void monitorStatusRate(String service, int status, JSONObject extra) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorStatusRate", "(Ljava/lang/String;ILorg/json/JSONObject;)V", null, new Object[]{service, Integer.valueOf(status), extra}) == null) {
            MonitorUtils.monitorStatusRate(service, status, extra);
        }
    }

    public static void monitorStatusAndDuration(String service, int status, JSONObject duration, JSONObject extra) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorStatusAndDuration", "(Ljava/lang/String;ILorg/json/JSONObject;Lorg/json/JSONObject;)V", null, new Object[]{service, Integer.valueOf(status), duration, extra}) == null) {
            MonitorUtils.monitorStatusAndDuration(service, status, duration, extra);
        }
    }

    /**
     * Returns the hook's Boolean when the hook handles the call, otherwise whatever MonitorUtils
     * reports for this log type.
     */
    public static boolean getLogTypeSwitch(String logType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLogTypeSwitch", "(Ljava/lang/String;)Z", null, new Object[]{logType});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return MonitorUtils.getLogTypeSwitch(logType);
    }

    public static void monitorDuration(String service, JSONObject duration, JSONObject extra) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorDuration", "(Ljava/lang/String;Lorg/json/JSONObject;Lorg/json/JSONObject;)V", null, new Object[]{service, duration, extra}) == null) {
            // Any Throwable from reporting or logging is swallowed, so a monitoring failure never
            // reaches the caller.
            try {
                MonitorUtils.monitorDuration(service, duration, extra);
                if (Logger.debug()) {
                    Logger.d("MonitorVideo", "serviceName = " + service + duration);
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * If the hook handles this call, monitorDurationValue is not reached. Otherwise the value goes
     * through the same one-entry path, which offers the call to the hook again under its own
     * descriptor.
     */
    public static void monitorDirectOnTimer(String service, String key, float value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorDirectOnTimer", "(Ljava/lang/String;Ljava/lang/String;F)V", null, new Object[]{service, key, Float.valueOf(value)}) == null) {
            monitorDurationValue(service, key, value);
        }
    }

    /**
     * Forwarded to MonitorUtils as a common log under the given type, with the JSON passed as is.
     */
    public static void monitorLogSend(String logType, JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("monitorLogSend", "(Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{logType, json}) == null) {
            MonitorUtils.monitorCommonLog(logType, json);
        }
    }
}
