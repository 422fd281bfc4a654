package com.bytedance.push.interfaces;

import android.content.Context;

import org.json.JSONObject;

/**
 * Destination for push events. AppLogEventReporter passes both methods' arguments to AppLog
 * unchanged unless a patch intercepts them.
 */
public interface EventSink {
    /**
     * 事件打点
     *
     * @param context   上下文
     * @param category  分类名
     * @param action    事件名
     * @param label     描述
     * @param value     值
     * @param ext_value ext_value
     * @param ext_json  ext_json
     */
    void onEvent(Context context, String category, String action, String label, long value, long ext_value,
                 JSONObject ext_json);

    /**
     * 事件打点
     *
     * @param event  事件名
     * @param params 参数
     */
    void onEventV3(String event, JSONObject params);
}
