/*
 * Forwards push events to AppLog. Each EventSink method first offers its call to __fixer_ly06__,
 * and calls the AppLog or AppLogNewUtils static method only when no fixer is set or its fix
 * returns null.
 */
package com.bytedance.push.event;

import android.content.Context;

import com.bytedance.push.interfaces.EventSink;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * 将事件上报到埋点（主要用于打点）
 */
public class AppLogEventReporter implements EventSink {
    // 热修复入口，由修复框架按名称查找
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void onEvent(Context context, String category, String tag,
                        String label, long value, long ext_value,
                        JSONObject ext_json) {
        // Reading the volatile field once into a local means the null check and the fix call use
        // the same instance, even if another thread changes the field.
        IFixer fixer = __fixer_ly06__;
        // The name and JVM descriptor identify this exact method. A non-null result means the
        // fixer handled the call, so AppLog is skipped.
        if (fixer != null && fixer.fix("onEvent",
                "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JJLorg/json/JSONObject;)V",
                this, new Object[]{context, category, tag, label, value, ext_value, ext_json}) != null) {
            return;
        }
        AppLog.onEvent(context, category, tag, label, value, ext_value, ext_json);
    }

    @Override
    public void onEventV3(String event, JSONObject params) {
        IFixer fixer = __fixer_ly06__;
        // Uses the same fixer check as onEvent, with the two-argument descriptor.
        if (fixer != null && fixer.fix("onEventV3", "(Ljava/lang/String;Lorg/json/JSONObject;)V", this,
                new Object[]{event, params}) != null) {
            return;
        }
        AppLogNewUtils.onEventV3(event, params);
    }
}
