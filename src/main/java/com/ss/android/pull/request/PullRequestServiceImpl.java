/*
 * Composes and sends the pull request to /cloudpush/pull_compose_data/. doRequest fills the common
 * query parameters with the scene, strategy, pull id and background state, then posts one form
 * field named data whose JSON holds the red badge block built by getRedBadgeRequestBody. The
 * response string and the caller's requestTime become a LocalPushConfig for callback.onSuccess.
 * Any throw while building, posting, or inside onSuccess itself goes to callback.onError instead.
 * Both methods consult the static __fixer_ly06__ first, returning its value or skipping the body
 * when its fix call is non-null.
 */
package com.ss.android.pull.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.common.json.callback.ResultCallback;
import com.bytedance.common.model.PullCheckResult;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkClient;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.util.MessageUtils;
import com.ss.android.pull.model.LocalPushConfig;
import com.ss.android.pull.model.RedBadgeTimeParam;
import com.ss.android.pull.support.PullSupportImpl;
import com.ss.android.pull.support.service.PullRequestService;
import com.ss.android.pull.util.PullLog;
import com.ss.android.pull.util.ValueConverter;
import com.ss.android.pushmanager.PushUrlHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PullRequestServiceImpl implements PullRequestService {
    private static volatile IFixer __fixer_ly06__;
    private final String tag = "PullRequestServiceImpl";

    /**
     * The scene id picks the red badge strategy, and fromMainProcess is passed unchanged to the
     * external red badge service. Any throw in the body, including from a null history list,
     * returns an empty object and drops whatever was already filled in.
     */
    public JSONObject getRedBadgeRequestBody(int sceneId, boolean fromMainProcess) {
        // This is declared outside the try so that the catch can replace it with an empty object.
        JSONObject redBadgeRequestBody;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getRedBadgeRequestBody", "(IZ)Lorg/json/JSONObject;", this, new Object[]{Integer.valueOf(sceneId), Boolean.valueOf(fromMainProcess)});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        try {
            Context application = PushServiceManager2.getInstance().getConfigService().getConfiguration().context;
            // The external service may return null, which is replaced so the later puts have an
            // object to write into.
            redBadgeRequestBody = PushServiceManager.get().getIRedBadgeExternalService().getRedBadgeRequestBody(application, fromMainProcess);
            if (redBadgeRequestBody == null) {
                redBadgeRequestBody = new JSONObject();
            }
            PullLog.i("PullRequestServiceImpl", "redBadgeRequestBody from RedBadgeExternalService is " + redBadgeRequestBody.toString());

            List<Long> redBadgeShowHistoryList = PushServiceManager.get().getIRedBadgeExternalService().getRedBadgeShowHistoryList(application);
            JSONArray showTimes = new JSONArray();
            // only show times from the last 24 hours
            for (Long l : redBadgeShowHistoryList) {
                // 86400000 ms is 24 hours. For example, an entry 3600000 ms old is kept and one
                // 90000000 ms old is dropped. The clock is read again for each entry, and a
                // timestamp in the future gives a negative difference, so it is kept.
                if (System.currentTimeMillis() - l.longValue() <= 86400000L) {
                    showTimes.put(l);
                }
            }
            // This overwrites any red_badge_show_time_daily that the external body already held.
            redBadgeRequestBody.put("red_badge_show_time_daily", showTimes);

            // The same scene id drives red_badge_strategy in doRequest's query, so both fields
            // carry the strategy for one scene.
            redBadgeRequestBody.put("pull_strategy", PullSupportImpl.getInstance().getPullSettingsService().getRedBadgeStrategy(sceneId));

            RedBadgeTimeParam redBadgeTimeParam = PullSupportImpl.getInstance().getPullSettingsService().getRedBadgeTimeParam();
            PullLog.i("PullRequestServiceImpl", "redBadgeTimeParam is " + redBadgeTimeParam.toString());
            redBadgeRequestBody.put("badge_show_times", redBadgeTimeParam.getBadgeShowTimes());
            // An existing last_time_paras object from the external body is reused, and only its
            // badge key is set, so its other keys survive.
            JSONObject lastTimeParas = redBadgeRequestBody.optJSONObject("last_time_paras");
            if (lastTimeParas == null) {
                lastTimeParas = new JSONObject();
            }
            lastTimeParas.put("badge", redBadgeTimeParam.getLastRedBadgeShowTime());
            redBadgeRequestBody.put("last_time_paras", lastTimeParas);
            // last_last_time_paras is handled the same way, keeping the other keys and setting
            // only badge.
            JSONObject lastLastTimeParas = redBadgeRequestBody.optJSONObject("last_last_time_paras");
            if (lastLastTimeParas == null) {
                lastLastTimeParas = new JSONObject();
            }
            lastLastTimeParas.put("badge", redBadgeTimeParam.getLastLastRedBadgeShowTime());
            redBadgeRequestBody.put("last_last_time_paras", lastLastTimeParas);
        } catch (Throwable th) {
            redBadgeRequestBody = new JSONObject();
        }
        return redBadgeRequestBody;
    }

    @Override // com.ss.android.pull.support.service.PullRequestService
    public void doRequest(long requestTime, boolean inBackground, ResultCallback<LocalPushConfig> callback) {
        IFixer iFixer = __fixer_ly06__;
        // requestTime is stored with the response in LocalPushConfig. inBackground becomes
        // is_background as 1 or 0.
        if (iFixer == null || iFixer.fix("doRequest", "(JZLcom/bytedance/common/push/interfaze/ApiCallback;)V", this, new Object[]{Long.valueOf(requestTime), Boolean.valueOf(inBackground), callback}) == null) {
            // The pull-specific keys are put into the map returned by getCommonParams and
            // overwrite same-named entries. Later puts also win within this method, as with
            // is_background below.
            Map<String, String> commonParams = PushServiceManager2.getInstance().getCommonParamsService().getCommonParams();
            PullConfiguration pullConfiguration = PullSupportImpl.getInstance().getPullService().getPullConfiguration();
            commonParams.put("scene_id", String.valueOf(pullConfiguration.getSceneId()));
            commonParams.put("pull_aid_and_dids", pullConfiguration.getPullAidAndDids());
            String did = pullConfiguration.getDid();
            // device_id is only set for a non-empty did. Otherwise whatever device_id the common
            // params already carry is left in place.
            if (!TextUtils.isEmpty(did)) {
                commonParams.put("device_id", did);
            }
            commonParams.put("api_strategy", String.valueOf(PullSupportImpl.getInstance().getPullSettingsService().getApiStrategy()));
            commonParams.put("red_badge_strategy", PullSupportImpl.getInstance().getPullSettingsService().getRedBadgeStrategy(pullConfiguration.getSceneId()));
            commonParams.put("pull_id", String.valueOf(PullSupportImpl.getInstance().getPullService().getPullId()));
            commonParams.put("is_background", String.valueOf(ValueConverter.fromBoolToInt(inBackground)));
            // Debug mode forces is_background to 1 whatever inBackground is.
            if (PushServiceManager2.getInstance().getConfigService().getConfiguration().debugMode) {
                commonParams.put("debug_mode", "true");
                commonParams.put("is_background", "1");
            }
            String url = PushUrlHelper.getUrl("/cloudpush/pull_compose_data/");
            NetworkClient.ReqContext reqContext = new NetworkClient.ReqContext();
            // addCommonParams is set false on the context handed to post. The collected
            // commonParams reach the request as URL query parameters through
            // MessageUtils.addParams on the next line.
            reqContext.addCommonParams = false;
            String addParams = MessageUtils.addParams(url, commonParams);
            try {
                JSONObject data = new JSONObject();
                // fromMainProcess is true unless the configured process name equals push. For
                // example, a null process name compares unequal and gives true.
                data.put("red_badge", getRedBadgeRequestBody(pullConfiguration.getSceneId(), !TextUtils.equals(pullConfiguration.getProcessName(), "push")));
                ArrayList arrayList = new ArrayList();
                // The body is a single form pair named data holding the JSON text, for example
                // data={"red_badge":{...}}.
                arrayList.add(new Pair("data", data.toString()));
                String post = NetworkClient.getDefault().post(addParams, arrayList, MessageUtils.buildHeaders((Map) null), reqContext);

                // onSuccess runs inside the try, so if the callback throws, the same callback then
                // also receives onError.
                callback.onSuccess(new LocalPushConfig(post, requestTime));
            } catch (Throwable th) {
                // -100 is kept for any throwable that is not a CommonHttpException, such as a JSON
                // error or a throw from onSuccess. HTTP failures carry their response code
                // instead. errorType is 1 for every failure here.
                int code = -100;
                String message = th.getMessage();
                if (th instanceof CommonHttpException) {
                    code = ((CommonHttpException) th).getResponseCode();
                }
                callback.onError(new PullCheckResult().setErrorType(1).setCode(code).setMessage(message));
                PullLog.e("PullRequestServiceImpl", "request pull failed, error is  " + message);
            }
        }
    }
}
