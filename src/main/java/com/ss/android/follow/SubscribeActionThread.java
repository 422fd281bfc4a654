/*
 * Background task that follows or unfollows one user entry. The constructor marks the entry as
 * loading and records the action in an EntryActionObj. run() then calls doToggleSubscribe, which
 * calls sendToggleSubscribe for the network request and reply parsing, and afterwards updates the
 * entry's count and flags on success. The filled result object is then posted to the caller's
 * Handler. Optional query values come from a JSONObject set through setParameter before the task
 * runs, and each method first defers to the static fixer.
 */
package com.ss.android.follow;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.alvabex.base.constants.Constants;
import com.alvabex.base.monitor.UserQualityReport;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.base.utils.NetworkExceptionUtils;
import com.alvabex.framework.entity.user.EntryItem;
import com.alvabex.framework.entity.user.PgcUser;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SubscribeActionThread extends AbsApiThread {
    private static volatile IFixer __fixer_ly06__;
    private final String action = "follow";
    /**
     * Selects the message code that run posts: 4 when true, otherwise 3.
     */
    private boolean alternateMessage;
    private final Context context;
    private final Handler handler;
    private boolean needRecommend;
    /**
     * Optional extra query values. When this is null, only to_user_id and possibly the recommend
     * flag are sent.
     */
    private JSONObject parameters;
    private final String resultEvent = "follow_user_result";
    private EntryActionHolder.EntryActionObj resultHolder;
    /**
     * Uptime in milliseconds, taken at the start of run. It is copied into the result on an
     * accepted reply and then reset to 0.
     */
    private long startTime;

    /**
     * Action code 1 means follow and 2 means unfollow; it is stored in the result object and read
     * back in run. The entry is marked loading here, before the thread starts. Only the
     * application context is kept, so the task does not hold on to the caller's context.
     */
    public SubscribeActionThread(long extra, Context context, Handler handler, EntryItem entry, boolean follow, boolean recommend) {
        super("EntryActionThread");
        int action = 1;
        entry.mIsLoading = true;
        this.context = context.getApplicationContext();
        this.handler = handler;
        if (!follow) {
            action = 2;
        }
        this.resultHolder = new EntryActionHolder.EntryActionObj(extra, action, entry);
        this.needRecommend = recommend;
    }

    /**
     * Same as the main constructor with recommendations turned off; it also chooses which message
     * code run posts.
     */
    public SubscribeActionThread(long extra, Context context, Handler handler, boolean alternateMessage, EntryItem entry, boolean follow) {
        this(extra, context, handler, entry, follow, false);
        this.alternateMessage = alternateMessage;
    }

    /**
     * Reports the code and action type ("1" for follow, "2" for unfollow) under the follow /
     * follow_user_result event. Any exception while building or sending the report is ignored.
     */
    private void reportQualityResult(int error, String actionType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("reportQualityResult", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(error), actionType}) == null) {
            try {
                JSONObject extra = new JSONObject();
                extra.put("action_type", actionType);
                UserQualityReport.result("follow", "follow_user_result", error, extra);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies one string from parameters into the query. A missing key throws JSONException, which
     * is swallowed, and an empty value is skipped, so in both cases nothing is added.
     */
    private void addQueryParam(UrlBuilder builder, String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addParamFromJson", "(Lcom/bytedance/frameworks/baselib/network/http/util/UrlBuilder;Ljava/lang/String;)V", this, new Object[]{builder, key}) == null) {
            try {
                String value = this.parameters.getString(key);
                if (!StringUtils.isEmpty(value)) {
                    builder.addParam(key, value);
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Returns 15 for an empty reply, the server status for 0 or 2, 17 for any other status, or the
     * code NetworkExceptionUtils maps an exception to. The same code is reported, except on the
     * rejected path, where the raw status is reported while 17 is returned.
     */
    protected int sendToggleSubscribe(Context context, EntryItem entry, int action) {
        String actionType;
        List<PgcUser> pgcLists;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("sendToggleSubscribe", "(Landroid/content/Context;Lcom/alvabex/framework/entity/user/EntryItem;I)I", this, new Object[]{context, entry, Integer.valueOf(action)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        try {
            UrlBuilder builder = new UrlBuilder();
            builder.addParam("to_user_id", entry.mId);
            // The recommendation flag is sent only for follows, never for unfollows.
            if (action == 1 && this.needRecommend) {
                builder.addParam("need_user_recommend", 1);
            }
            if (this.parameters != null) {
                addQueryParam(builder, "from");
                addQueryParam(builder, "new_source");
                addQueryParam(builder, "source_id");
                addQueryParam(builder, "group_id");
                addQueryParam(builder, "room_id");
            }
            // Any action other than 2 posts to the follow URL.
            String url = action == 2 ? Constants.UNLIKE_PGC_URL : Constants.LIKE_PGC_URL;
            String response = NetworkUtilsCompat.executePost(20480, url, builder.getParams());
            if (response == null || response.length() == 0) {
                if (action == 1) {
                    actionType = "1";
                } else {
                    actionType = "2";
                }
                reportQualityResult(15, actionType);
                return 15;
            }
            JSONObject responseJson = new JSONObject(response);
            // Set before the status check, so it is recorded for every reply that parses.
            this.resultHolder.needLoginTips = responseJson.optBoolean("is_need_login_tips", false);
            // A missing status reads as -1, which takes the rejected path and returns 17.
            int status = responseJson.optInt("status", -1);
            // statuses 0 and 2 are treated as accepted and returned as they are
            if (status == 0 || status == 2) {
                this.resultHolder.status = status;
                this.resultHolder.toastMessage = responseJson.optString("user_presentation_text", "");
                // Falls back to a fixed default title when the reply has none.
                this.resultHolder.recommendTitle = responseJson.optString("recommend_card_title", "关注Ta的人还关注了");
                if (action == 1) {
                    // The reply's extra field is a JSON string; its is_followed value becomes
                    // reverseSubscribeFlag. A malformed string throws JSONException, which is
                    // handled by the catch below.
                    String extraText = responseJson.optString("extra", "");
                    if (!StringUtils.isEmpty(extraText)) {
                        JSONObject extraJson = new JSONObject(extraText);
                        this.resultHolder.reverseSubscribeFlag = extraJson.optString("is_followed", "");
                    }
                }
                this.resultHolder.requestStartTime = this.startTime;
                this.startTime = 0;
                // Recommended users are parsed whenever they were requested. They are attached to
                // the result only for status 0 and only when the array is present; a status 2
                // reply leaves pgcLists as it was.
                if (action == 1 && this.needRecommend) {
                    pgcLists = new ArrayList<>();
                    JSONArray userArray = responseJson.optJSONArray("recommend_users");
                    if (userArray != null) {
                        for (int i = 0; i < userArray.length(); i++) {
                            pgcLists.add(PgcUser.extractFromMediaInfoJson(userArray.getJSONObject(i)));
                        }
                        if (status == 0 && this.resultHolder != null) {
                            this.resultHolder.pgcLists = pgcLists;
                        }
                    }
                }
                if (action == 1) {
                    actionType = "1";
                } else {
                    actionType = "2";
                }
                reportQualityResult(status, actionType);
                return status;
            }
            // On the rejected path, is_followed is read from the top level of the reply, not from
            // the nested extra string.
            this.resultHolder.status = status;
            this.resultHolder.toastMessage = responseJson.optString("user_presentation_text", "");
            this.resultHolder.reverseSubscribeFlag = responseJson.optString("is_followed", "");
            if (action == 1) {
                actionType = "1";
            } else {
                actionType = "2";
            }
            reportQualityResult(status, actionType);
            // The raw status has been reported, but 17 is returned, so doToggleSubscribe leaves
            // the entry unchanged.
            return 17;
        } catch (Exception e) {
            // Any exception, including a JSON parse error, becomes a mapped error code; the result
            // keeps the exception's simple class name and has loading set to true.
            int errorCode = NetworkExceptionUtils.checkApiException(context, e);
            this.resultHolder.loading = true;
            this.resultHolder.errorMessage = e.getClass().getSimpleName();
            reportQualityResult(errorCode, action != 1 ? "2" : "1");
            return errorCode;
        }
    }

    /**
     * Only a return of 0 changes the entry. For example, a follow at count 5 makes it 6 and sets
     * subscribed, while an unfollow at count 0 stays at 0 because of the clamp. Any non-zero
     * return leaves the entry as it was.
     */
    protected int doToggleSubscribe(Context context, EntryItem entry, int action, String lastSubscribedState) {
        IFixer iFixer = __fixer_ly06__;
        boolean subscribed = true;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("doToggleSubscribe", "(Landroid/content/Context;Lcom/alvabex/framework/entity/user/EntryItem;ILjava/lang/String;)I", this, new Object[]{context, entry, Integer.valueOf(action), lastSubscribedState});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        int ret = sendToggleSubscribe(context, entry, action);
        if (ret == 0) {
            if (action == 1) {
                entry.mSubscribeCount++;
            } else {
                entry.mSubscribeCount = Math.max(0, entry.mSubscribeCount - 1);
            }
            if (action != 1) {
                subscribed = false;
            }
            entry.setSubscribed(subscribed);
            // Uses the flag value that run passed in; null leaves the reverse flag unchanged, and
            // any value other than "1" clears it.
            if (lastSubscribedState != null) {
                entry.setReverseSubscribed("1".equals(lastSubscribedState));
            }
        }
        return ret;
    }

    /**
     * Read only by sendToggleSubscribe during run, so it takes effect only when set before the
     * task runs.
     */
    public void setParameter(JSONObject parameters) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setParameter", "(Lorg/json/JSONObject;)V", this, new Object[]{parameters}) == null) {
            this.parameters = parameters;
        }
    }

    /**
     * Runs the toggle on this thread and stores its return value as errorCode. It then posts the
     * result object to the handler with message code 3 or 4, the error code as arg1 and 2 as arg2.
     */
    @Override
    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            this.startTime = SystemClock.uptimeMillis();
            this.resultHolder.errorCode = doToggleSubscribe(this.context, this.resultHolder.entry, this.resultHolder.actionType, this.resultHolder.reverseSubscribeFlag);
            this.handler.obtainMessage(this.alternateMessage ? 4 : 3, this.resultHolder.errorCode, 2, this.resultHolder).sendToTarget();
        }
    }
}
