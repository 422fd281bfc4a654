package com.ss.android.pull.request;

import android.text.TextUtils;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.common.json.JsonHelper;
import com.bytedance.common.json.callback.KeyProvider;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.pull.support.PullSupportImpl;
import com.ss.android.pull.support.service.PullEventService;
import com.ss.android.pull.util.PullLog;

import org.json.JSONObject;

/**
 * Turns pull and red badge activity into named analytics events. Every event goes through
 * onEventV3, and all four callers pass false as its flag.
 */
public class PullEventServiceImpl extends JsonHelper implements PullEventService {
    private static volatile IFixer __fixer_ly06__;
    private final String tag = "PullEventServiceImpl";

    @Override // com.ss.android.pull.support.service.PullEventService
    public void onPullStartEvent(long j, long j2, int i, int i2, String str, int i3) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPullStartEvent", "(JJIILjava/lang/String;I)V", this, new Object[]{Long.valueOf(j), Long.valueOf(j2), Integer.valueOf(i), Integer.valueOf(i2), str, Integer.valueOf(i3)}) == null) {
            JSONObject jSONObject = new JSONObject();
            add(jSONObject, "pull_id", j);
            add(jSONObject, "request_id", j2);
            add(jSONObject, "is_request", i2);
            add(jSONObject, "reason", str);
            add(jSONObject, "scene_id", i);
            add(jSONObject, "is_active", i3);
            onEventV3(false, "pull_start", jSONObject);
        }
    }

    @Override // com.ss.android.pull.support.service.PullEventService
    public void onRedBadgeShowEvent(long j, long j2, int i, long j3, int i2, String str, int i3, int i4, int i5, int i6) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onRedBadgeShowEvent", "(JJIJILjava/lang/String;IIII)V", this, new Object[]{Long.valueOf(j), Long.valueOf(j2), Integer.valueOf(i), Long.valueOf(j3), Integer.valueOf(i2), str, Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6)}) == null) {
            JSONObject jSONObject = new JSONObject();
            add(jSONObject, "red_badge_is_open", i);
            add(jSONObject, "rule_id", j3);
            add(jSONObject, "pull_id", j);
            add(jSONObject, "request_id", j2);
            add(jSONObject, "badge_number", i2);
            add(jSONObject, "show_type", str);
            add(jSONObject, "is_foreground", i3);
            add(jSONObject, "is_active", i4);
            add(jSONObject, "scene_id", i5);
            add(jSONObject, "trigger_type", i6);
            onEventV3(false, "red_badge_show", jSONObject);
        }
    }

    @Override // com.ss.android.pull.support.service.PullEventService
    public void onPullRequestResultEvent(long j, long j2, String str, int i, int i2, int i3, String str2, int i4, int i5) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPullRequestResultEvent", "(JJLjava/lang/String;IIILjava/lang/String;II)V", this, new Object[]{Long.valueOf(j), Long.valueOf(j2), str, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), str2, Integer.valueOf(i4), Integer.valueOf(i5)}) == null) {
            JSONObject jSONObject = new JSONObject();
            add(jSONObject, "pull_id", j);
            add(jSONObject, "request_id", j2);
            add(jSONObject, "last_request_time", str);
            add(jSONObject, "is_foreground", i);
            add(jSONObject, "is_active", i2);
            add(jSONObject, "result", i3);
            add(jSONObject, "reason", str2);
            add(jSONObject, "scene_id", i4);
            add(jSONObject, "trigger_type", i5);
            onEventV3(false, "pull_request_result", jSONObject);
        }
    }

    @Override // com.ss.android.pull.support.service.PullEventService
    public void onPullRequestEvent(long j, long j2, String str, String str2, long j3, int i, int i2, int i3, int i4) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPullRequestEvent", "(JJLjava/lang/String;Ljava/lang/String;JIIII)V", this, new Object[]{Long.valueOf(j), Long.valueOf(j2), str, str2, Long.valueOf(j3), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}) == null) {
            JSONObject jSONObject = new JSONObject();
            add(jSONObject, "pull_id", j);
            add(jSONObject, "request_id", j2);
            add(jSONObject, "last_request_time", str);
            add(jSONObject, "expect_cur_request_time", str2);
            add(jSONObject, "client_time", j3);
            add(jSONObject, "is_foreground", i);
            add(jSONObject, "is_active", i2);
            add(jSONObject, "scene_id", i3);
            add(jSONObject, "trigger_type", i4);
            onEventV3(false, "pull_request", jSONObject);
        }
    }

    /**
     * Adds both ab_version fields to every event before sending, so callers never supply them.
     */
    public void onEventV3(boolean z, String str, JSONObject jSONObject) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEventV3", "(ZLjava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{Boolean.valueOf(z), str, jSONObject}) == null) {
            // A null payload still produces an event that carries only the ab_version fields.
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            KeyProvider p = PushServiceManager2.getInstance().getConfigService().getConfiguration().appCommonParams;
            // Missing common params and an empty key both send an empty ab_version_libra rather
            // than leaving the key out.
            String libraVersion = p == null ? "" : p.getKey();
            // getPullSettingsService builds its controller on first use. An event sent before the
            // pipeline configuration exists fails here.
            add(jSONObject, "ab_version", PullSupportImpl.getInstance().getPullSettingsService().getAbVersion());
            add(jSONObject, "ab_version_libra", TextUtils.isEmpty(libraVersion) ? "" : libraVersion);
            // Logs the full payload at info level, including the fields added above.
            PullLog.i("PullEventServiceImpl", "[on event] event name is " + str + " params is " + jSONObject.toString());
            PushServiceManager.get().getIAllianceService().onEventV3WithHttp(z, str, jSONObject);
        }
    }
}
