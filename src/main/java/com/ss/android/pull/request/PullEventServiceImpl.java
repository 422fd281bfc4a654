/*
 * Builds analytics events for the pull flow. Each of the four event methods packs its arguments
 * into a new JSONObject through the add helpers inherited from JsonHelper, then hands it to
 * onEventV3 with the immediate flag false. onEventV3 appends the two A/B version fields, logs the
 * finished payload and forwards it through the alliance service's onEventV3WithHttp. Every method
 * first reads the static __fixer_ly06__; when it is set and its fix call returns non-null, the
 * body is skipped, so no event is built or sent. Apart from that static field, calls share no
 * state.
 */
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

public class PullEventServiceImpl extends JsonHelper implements PullEventService {
    /**
     * Every method reads this into a local once, so a concurrent write cannot change which branch
     * a single call takes.
     */
    private static volatile IFixer __fixer_ly06__;
    private final String tag = "PullEventServiceImpl";

    @Override // com.ss.android.pull.support.service.PullEventService
    public void onPullStartEvent(long pullId, long requestId, int sceneId, int isRequest, String reason, int isActive) {
        IFixer iFixer = __fixer_ly06__;
        // fix receives the method name, its JVM descriptor and the boxed arguments in declaration
        // order. Here (JJIILjava/lang/String;I)V means long, long, int, int, String, int,
        // returning void. Only a null result lets the event be built below.
        if (iFixer == null || iFixer.fix("onPullStartEvent", "(JJIILjava/lang/String;I)V", this, new Object[]{Long.valueOf(pullId), Long.valueOf(requestId), Integer.valueOf(sceneId), Integer.valueOf(isRequest), reason, Integer.valueOf(isActive)}) == null) {
            JSONObject params = new JSONObject();
            add(params, "pull_id", pullId);
            add(params, "request_id", requestId);
            add(params, "is_request", isRequest);
            add(params, "reason", reason);
            add(params, "scene_id", sceneId);
            add(params, "is_active", isActive);
            // The false flag reaches onEventV3WithHttp unchanged as onEventV3Immediately. All four
            // event methods pass false.
            onEventV3(false, "pull_start", params);
        }
    }

    @Override // com.ss.android.pull.support.service.PullEventService
    public void onRedBadgeShowEvent(long pullId, long requestId, int isOpen, long ruleId, int badgeNumber, String showType, int isForeground, int isActive, int sceneId, int triggerType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onRedBadgeShowEvent", "(JJIJILjava/lang/String;IIII)V", this, new Object[]{Long.valueOf(pullId), Long.valueOf(requestId), Integer.valueOf(isOpen), Long.valueOf(ruleId), Integer.valueOf(badgeNumber), showType, Integer.valueOf(isForeground), Integer.valueOf(isActive), Integer.valueOf(sceneId), Integer.valueOf(triggerType)}) == null) {
            JSONObject params = new JSONObject();
            // isOpen is sent under the key red_badge_is_open. The other keys are the snake case
            // forms of their parameter names.
            add(params, "red_badge_is_open", isOpen);
            add(params, "rule_id", ruleId);
            add(params, "pull_id", pullId);
            add(params, "request_id", requestId);
            add(params, "badge_number", badgeNumber);
            add(params, "show_type", showType);
            add(params, "is_foreground", isForeground);
            add(params, "is_active", isActive);
            add(params, "scene_id", sceneId);
            add(params, "trigger_type", triggerType);
            onEventV3(false, "red_badge_show", params);
        }
    }

    @Override // com.ss.android.pull.support.service.PullEventService
    public void onPullRequestResultEvent(long pullId, long requestId, String lastRequestTime, int isForeground, int isActive, int result, String reason, int sceneId, int triggerType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPullRequestResultEvent", "(JJLjava/lang/String;IIILjava/lang/String;II)V", this, new Object[]{Long.valueOf(pullId), Long.valueOf(requestId), lastRequestTime, Integer.valueOf(isForeground), Integer.valueOf(isActive), Integer.valueOf(result), reason, Integer.valueOf(sceneId), Integer.valueOf(triggerType)}) == null) {
            JSONObject params = new JSONObject();
            add(params, "pull_id", pullId);
            add(params, "request_id", requestId);
            // lastRequestTime is a String, so it goes into the payload as text rather than as a
            // number.
            add(params, "last_request_time", lastRequestTime);
            add(params, "is_foreground", isForeground);
            add(params, "is_active", isActive);
            add(params, "result", result);
            add(params, "reason", reason);
            add(params, "scene_id", sceneId);
            add(params, "trigger_type", triggerType);
            onEventV3(false, "pull_request_result", params);
        }
    }

    @Override // com.ss.android.pull.support.service.PullEventService
    public void onPullRequestEvent(long pullId, long requestId, String lastRequestTime, String expectCurRequestTime, long clientTime, int isForeground, int isActive, int sceneId, int triggerType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onPullRequestEvent", "(JJLjava/lang/String;Ljava/lang/String;JIIII)V", this, new Object[]{Long.valueOf(pullId), Long.valueOf(requestId), lastRequestTime, expectCurRequestTime, Long.valueOf(clientTime), Integer.valueOf(isForeground), Integer.valueOf(isActive), Integer.valueOf(sceneId), Integer.valueOf(triggerType)}) == null) {
            JSONObject params = new JSONObject();
            add(params, "pull_id", pullId);
            add(params, "request_id", requestId);
            // Both time arguments here are strings, while clientTime on the next lines is added as
            // a long.
            add(params, "last_request_time", lastRequestTime);
            add(params, "expect_cur_request_time", expectCurRequestTime);
            add(params, "client_time", clientTime);
            add(params, "is_foreground", isForeground);
            add(params, "is_active", isActive);
            add(params, "scene_id", sceneId);
            add(params, "trigger_type", triggerType);
            onEventV3(false, "pull_request", params);
        }
    }

    /**
     * This is the sink for the four event methods, and it can also be called directly with any
     * event name. The caller's params object is changed in place: it gains ab_version and
     * ab_version_libra before it is sent.
     */
    public void onEventV3(boolean onEventV3Immediately, String event, JSONObject params) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEventV3", "(ZLjava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{Boolean.valueOf(onEventV3Immediately), event, params}) == null) {
            // A null params is replaced so that the A/B fields and the event are still sent.
            if (params == null) {
                params = new JSONObject();
            }
            // appCommonParams may be null, and then the libra version is the empty string.
            KeyProvider commonParams = PushServiceManager2.getInstance().getConfigService().getConfiguration().appCommonParams;
            String libraVersion = commonParams == null ? "" : commonParams.getKey();
            add(params, "ab_version", PullSupportImpl.getInstance().getPullSettingsService().getAbVersion());
            // The isEmpty check also turns a null key from getKey into the empty string, so
            // ab_version_libra is never null.
            add(params, "ab_version_libra", TextUtils.isEmpty(libraVersion) ? "" : libraVersion);
            // The payload is logged after the version fields are added, so the log shows exactly
            // what is passed on.
            PullLog.i("PullEventServiceImpl", "[on event] event name is " + event + " params is " + params.toString());
            PushServiceManager.get().getIAllianceService().onEventV3WithHttp(onEventV3Immediately, event, params);
        }
    }
}
