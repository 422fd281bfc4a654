/*
 * Keeps the timing, API-selection and red-badge state for pull requests, storing it in
 * LocalSettings and reading the server-driven api_strategy from PushOnlineSettings. Every method
 * first asks the static fixer; a non-null FixerResult replaces the method's own result or skips
 * its body. A successful request records the time and interval that isAllowPullRequest and
 * getNextRequestIntervalInMill later compare against the clock, and a failed request widens the
 * stored interval. Red-badge rules and show counts are kept as strings in LocalSettings and
 * rebuilt into model objects on each read.
 */
package com.ss.android.pull.request;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.bytedance.common.model.PullCheckResult;
import com.bytedance.push.settings.LocalSettings;
import com.bytedance.push.settings.PushOnlineSettings;
import com.bytedance.push.settings.SettingsFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.pull.model.LocalPushConfig;
import com.ss.android.pull.model.RedBadgeRule;
import com.ss.android.pull.model.RedBadgeTimeParam;
import com.ss.android.pull.support.service.PullScheduler;

import org.json.JSONException;
import org.json.JSONObject;

public class PullRequestController implements PullScheduler {

    /**
     * Checked at the start of every method; when null, or when fix returns null, the method runs
     * its own code.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * In-memory copy set only by onRequestSuccess, so it stays 0 in a fresh instance even when
     * LocalSettings holds an earlier time; getExpectCurRequestTime reads this copy.
     */
    private long lastRequestTime;
    /**
     * Held in milliseconds, unlike the seconds value kept in LocalSettings.
     */
    private long requestInterval;
    private Context context;
    private PushOnlineSettings pushOnlineSettings;
    private LocalSettings localSettings;

    /**
     * Both settings objects are fetched once here and reused by every method.
     */
    public PullRequestController(Context context) {
        this.context = context;
        pushOnlineSettings = SettingsFactory.get(this.context, PushOnlineSettings.class);
        localSettings = SettingsFactory.get(this.context, LocalSettings.class);
    }

    @Override
    public long getNextRequestIntervalInMill() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getNextRequestIntervalInMill", "()J", this, new Object[0]);
            if (fixerResult != null) {
                return ((Long) fixerResult.value).longValue();
            }
        }
        // Returns the wait left before the next request. Example: last request at 1000 ms, stored
        // interval 60 s, now 31000 ms gives 1000 + 60000 - 31000 = 30000.
        long lastRequestTime = localSettings.getLastRequestTime();
        long interval = localSettings.getRequestInterval() * 1000L;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < lastRequestTime + interval) {
            return (lastRequestTime + interval) - currentTimeMillis;
        } else if (interval > 0 && lastRequestTime > 0) {
            return 0;
        }
        // Reached when there was no earlier request or the interval is 0, so the full interval,
        // possibly 0, is returned.
        return interval;
    }

    @Override
    public void onRequestSuccess(LocalPushConfig body) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onRequestSuccess", "(Lcom/ss/android/pull/model/PullBody;)V", this, new Object[]{body}) == null) {
            // The in-memory fields and the persisted values are written together; the persisted
            // interval stays in seconds while the field is converted to milliseconds.
            lastRequestTime = System.currentTimeMillis();
            requestInterval = body.requestIntervalInSecond * 1000L;
            localSettings.setPullExtra(body.extra);
            localSettings.setLastRequestTime(lastRequestTime);
            localSettings.setRequestInterval(body.requestIntervalInSecond);
        }
    }

    @Override
    public void saveRedBadgeBodyToCache(RedBadgeRule body) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("saveRedBadgeBodyToCache", "(Lcom/ss/android/pull/model/RedbadgeBody;)V", this, new Object[]{body}) == null) {
            // A null rule or one whose string form is empty leaves the earlier cache in place.
            if (body == null) {
                return;
            }
            String redBadgeBody = body.toString();
            if (!TextUtils.isEmpty(redBadgeBody)) {
                localSettings.setRedBadgeBodyCache(redBadgeBody);
            }
        }
    }

    @Override
    public void updateAbVersion(String abVersion) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateAbVersion", "(Ljava/lang/String;)V", this, new Object[]{abVersion}) == null) {
            localSettings.setAbVersion(abVersion);
        }
    }

    @Override
    public void updateSettings(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateSettings", "(Lorg/json/JSONObject;)V", this, new Object[]{jsonObject}) == null) {
            if (jsonObject != null) {
                // A missing key gives -1, which keeps the stored strategy unchanged.
                int apiStrategy = jsonObject.optInt("api_strategy", -1);
                jsonObject.optString("red_badge_strategy");
                if (apiStrategy != -1) {
                    pushOnlineSettings.setApiStrategy(apiStrategy);
                }
            }
        }
    }

    @Override
    public boolean isUseNewApi(int apiStrategy) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isUseNewApi", "(I)Z", this, new Object[]{apiStrategy});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        // Any nonzero strategy, including a negative one, selects the new API.
        return apiStrategy != 0;
    }

    @Override
    public boolean isUseNewApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isUseNewApi", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        int apiStrategy = pushOnlineSettings.getApiStrategy();
        return isUseNewApi(apiStrategy);
    }

    @Override
    public boolean isNeedRequestOldComposeApi(int channelId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isNeedRequestOldComposeApi", "(I)Z", this, new Object[]{channelId});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        // the old API is only skipped when both alliance flags are set
        return (channelId & 4096) != 4096 || (channelId & 256) != 256;
    }

    @Override
    public int getSceneIdV2() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getSceneIdV2", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        return localSettings.getSceneIdV2();
    }

    @Override
    public void setSceneIdV2(int sceneId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setSceneIdV2", "(I)V", this, new Object[]{sceneId}) == null) {
            localSettings.setSceneIdV2(sceneId);
        }
    }

    @Override
    public String getRedBadgeStrategy(int id) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getRedBadgeStrategy", "(I)Ljava/lang/String;", this, new Object[]{id});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return pushOnlineSettings.getRedBadgeStrategy();
    }

    @Override
    public boolean isUseNewOnlineRedBadgeApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isUseNewOnlineRedBadgeApi", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        // Each isUseNew check tests one bit of the same strategy value: 1 online red badge, 16
        // online local push, 256 alliance red badge, 4096 alliance local push; a strategy of 4369
        // sets all four.
        return (pushOnlineSettings.getApiStrategy() & 1) == 1;
    }

    @Override
    public boolean isUseNewOnlineLocalPushApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isUseNewOnlineLocalPushApi", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        return (pushOnlineSettings.getApiStrategy() & 16) == 16;
    }

    @Override
    public boolean isUseNewAllianceRedBadgeApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isUseNewAllianceRedBadgeApi", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        return (pushOnlineSettings.getApiStrategy() & 256) == 256;
    }

    @Override
    public boolean isUseNewAllianceLocalPushApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isUseNewAllianceLocalPushApi", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        return (pushOnlineSettings.getApiStrategy() & 4096) == 4096;
    }

    @Override
    public PullCheckResult isAllowPullRequest() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isAllowPullRequest", "()Lcom/bytedance/common/model/Result;", this, new Object[0]);
            if (fixerResult != null) {
                return (PullCheckResult) fixerResult.value;
            }
        }
        // Code 0 allows the request and code 1 refuses it with a reason message.
        PullCheckResult result = new PullCheckResult();
        if (isUseNewApi()) {
            // Allowed only when the elapsed time is strictly greater than the stored interval.
            // Example: interval 60 s and 60000 ms elapsed is still refused.
            if (System.currentTimeMillis() - localSettings.getLastRequestTime() > localSettings.getRequestInterval() * 1000L) {
                result.setCode(0);
            } else {
                result.setCode(1);
                result.setMessage("frequency controlled");
            }
        } else {
            result.setCode(1);
            result.setMessage("settings of api_strategy is disable");
        }
        return result;
    }

    @Override
    public void onRequestFailed() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onRequestFailed", "()V", this, new Object[0]) == null) {
            // back off by another 300 seconds after a failed request
            localSettings.setRequestInterval(localSettings.getRequestInterval() + 300L);
        }
    }

    @Override
    public int getApiStrategy() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getApiStrategy", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        return pushOnlineSettings.getApiStrategy();
    }

    @Override
    public RedBadgeRule getRedBadgeBodyFromCache() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getRedBadgeBodyFromCache", "()Lcom/ss/android/pull/model/RedbadgeBody;", this, new Object[0]);
            if (fixerResult != null) {
                return (RedBadgeRule) fixerResult.value;
            }
        }
        // Returns null when nothing is cached or when the cached text is not valid JSON.
        String bodyString = localSettings.getRedBadgeBodyCache();
        if (!TextUtils.isEmpty(bodyString)) {
            try {
                return new RedBadgeRule(new JSONObject(bodyString));
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public long getLastRequestTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getLastRequestTime", "()J", this, new Object[0]);
            if (fixerResult != null) {
                return ((Long) fixerResult.value).longValue();
            }
        }
        return localSettings.getLastRequestTime();
    }

    @Override
    public long getExpectCurRequestTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getExpectCurRequestTime", "()J", this, new Object[0]);
            if (fixerResult != null) {
                return ((Long) fixerResult.value).longValue();
            }
        }
        // A zero time means no success has been recorded in this instance, so no expected time is
        // given.
        if (lastRequestTime == 0) {
            return 0;
        } else {
            return lastRequestTime + requestInterval;
        }
    }

    @Override
    public void onRedBadgeShow() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onRedBadgeShow", "()V", this, new Object[0]) == null) {
            RedBadgeTimeParam timeParam = getRedBadgeTimeParam();
            // the show count restarts every day
            if (!DateUtils.isToday(timeParam.getLastRedBadgeShowTime())) {
                timeParam.setBadgeShowTimes(0);
            }
            timeParam.setBadgeShowTimes(timeParam.getBadgeShowTimes() + 1);
            // The previous show time moves into the older slot before the current time is stored.
            // Example: shows at t1 then t2 leave last = t2 and lastLast = t1.
            timeParam.setLastLastRedBadgeShowTime(timeParam.getLastRedBadgeShowTime());
            timeParam.setLastRedBadgeShowTime(System.currentTimeMillis());
            localSettings.setRedBadgeTimeParam(timeParam.toString());
        }
    }

    @Override
    public RedBadgeTimeParam getRedBadgeTimeParam() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getRedBadgeTimeParam", "()Lcom/ss/android/pull/model/RedBadgeTimeParam;", this, new Object[0]);
            if (fixerResult != null) {
                return (RedBadgeTimeParam) fixerResult.value;
            }
        }
        // Builds a new object from the stored string on each call, so changes reach storage only
        // through onRedBadgeShow's save.
        return new RedBadgeTimeParam(localSettings.getRedBadgeTimeParam());
    }

    @Override
    public String getAbVersion() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getAbVersion", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return localSettings.getAbVersion();
    }

}
