/*
 * Builds analytics events for clipboard reads, writes and read results as JSON objects, and hands
 * them to sendEvent. sendEvent forwards them to the IAppLogConfig held by ClipboardManager2 and
 * writes them to the debug log. Each report method adds the strategy name from StrategyManager, so
 * the first report also creates that singleton and makes it choose its strategy. Every method
 * first offers its arguments to the static sFixer hook, and skips its own body when the hook
 * returns a non-null result.
 */
package com.bytedance.ug.sdk.clipboard;

import com.bytedance.ug.sdk.clipboard.api.depend.IAppLogConfig;
import com.bytedance.ug.sdk.clipboard.strategy.StrategyManager;
import com.bytedance.ug.sdk.clipboard2.LogUtil;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class ClipboardEvents {
    /**
     * Optional hook checked at the start of each method. It is read once into a local, so the null
     * check and the call use the same reference.
     */
    private static volatile IFixer sFixer;

    /**
     * Reports a write or a clear. duration is the wall-clock milliseconds the caller measured
     * around the clipboard call.
     */
    public static void reportWriteEvent(String businessKey, long duration) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("writeClipboardEvent", "(Ljava/lang/String;J)V", null, new Object[]{businessKey, Long.valueOf(duration)}) != null) {
            return;
        }
        JSONObject param = new JSONObject();
        // A JSONException from put is caught and ignored, so the event is still sent with whatever
        // keys were added before it.
        try {
            param.put("type", "write")
                    .put("business", businessKey)
                    .put("duration", duration)
                    .put("strategy", StrategyManager.getInstance().getCurrentStrategy());
        } catch (JSONException e) {

        }

        sendEvent("ug_event_clipboard_operation", param);
    }

    /**
     * Reports a raw clipboard read. isClipDataEmpty is true when the read returned null. As
     * ClipboardHelper calls it, currentActivityName is the visible activity's simple name, or the
     * text "null" when none is visible.
     */
    public static void reportReadEvent(String businessKey, long duration, boolean isClipDataEmpty, String currentActivityName, boolean currentActivityHasFocus) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("readClipboardEvent", "(Ljava/lang/String;JZLjava/lang/String;Z)V", null, new Object[]{businessKey, Long.valueOf(duration), Boolean.valueOf(isClipDataEmpty), currentActivityName, Boolean.valueOf(currentActivityHasFocus)}) != null) {
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("type", "read")
                    .put("business", businessKey)
                    .put("duration", duration)
                    .put("is_clip_data_empty", isClipDataEmpty)
                    .put("visible_activity", currentActivityName) // 当前处于可见状态的 activity 名字
                    .put("visible_activity_has_focus", currentActivityHasFocus)       // 读取剪切板时 activity 是否有 focus
                    .put("strategy", StrategyManager.getInstance().getCurrentStrategy());
        } catch (JSONException e) {

        }
        sendEvent("ug_event_clipboard_operation", param);
    }

    /**
     * Reports what a getClipData call handed back, under its own event name rather than the
     * operation event. sourceOfClipData is "clipboard" or "memory" as the providers pass it, and
     * authority is the key's permission result.
     */
    public static void reportGetClipDataResultEvent(String businessKey, String sourceOfClipData, boolean isClipDataEmpty, boolean authority) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("getClipDataResultEvent", "(Ljava/lang/String;Ljava/lang/String;ZZ)V", null, new Object[]{businessKey, sourceOfClipData, Boolean.valueOf(isClipDataEmpty), Boolean.valueOf(authority)}) != null) {
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("business", businessKey)
                    .put("source_of_clip_data", sourceOfClipData)
                    .put("is_clip_data_empty", isClipDataEmpty)
                    .put("authority", authority)
                    .put("strategy", StrategyManager.getInstance().getCurrentStrategy());
        } catch (JSONException e) {

        }
        sendEvent("ug_event_get_clipboard_content_result", param);
    }

    /**
     * Events reach analytics only when an app log config is registered. Without one, they only
     * appear in the debug log.
     */
    private static void sendEvent(String eventName, JSONObject params) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("sendEvent", "(Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{eventName, params}) != null) {
            return;
        }
        IAppLogConfig appLogConfig = ClipboardManager2.getInstance().getAppLogConfig();
        if (appLogConfig != null) {
            appLogConfig.onEvent(eventName, params);
        }
        LogUtil.d("SecClipboardEvent", "eventName= " + eventName + ", params= " + params);
    }
}
