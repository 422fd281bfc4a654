/*
 * Sends a digg or undo-digg request for one item on a background API thread and reports the
 * outcome. The constructor packs the item, action key and ad id into an ActionItemState. run()
 * hands that state to postActionData, which picks one of three request shapes, retries on two
 * error codes and writes counts, flags and an error code back into it. run() then notifies
 * DiggReporter and, if a Handler was given, posts that same state object as the message payload.
 */
package com.alvabex.landscape.action.specific.digg;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.account.IAccountService;
import com.alvabex.base.constants.CommonConstants;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.common.SpipeItem;
import com.alvabex.framework.entity.shortcontent.ShortContentInfo;
import com.alvabex.landscape.action.specific.ActionItemState;
import com.alvabex.landscape.action.specific.DiggReporter;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;

import org.json.JSONObject;

public class DiggActionThread extends AbsApiThread {
    /**
     * When set and its fix call returns a non-null result, the methods here use that result
     * instead of running their own bodies.
     */
    private static volatile IFixer fixerRef;
    private int retryCount = 1;
    private final Context appContext;
    private final Handler handler;
    /**
     * A value of 1 selects the digg endpoints in postActionData; any other value selects the
     * undigg ones.
     */
    private int diggType;
    /**
     * Shared in/out record: request inputs on entry; server counts, success flag and error code
     * after postActionData; then the Handler message object.
     */
    private ActionItemState actionData;

    public DiggActionThread(Context context, Handler handler, int diggType, String localAction,
                            long groupId, SpipeItem mData, long adId, int retryCount) {
        super("ActionThread2");
        this.appContext = context.getApplicationContext();
        this.handler = handler;
        this.diggType = diggType;
        this.actionData = new ActionItemState(localAction, groupId,  mData);
        this.actionData.adId = adId;
        // Replaces the default of 1; a value of 0 or less makes postActionData skip its loop and
        // return false with errorCode untouched.
        this.retryCount = retryCount;
    }

    private static boolean postActionData(int diggType,
                                          final ActionItemState actionData, final Context context, int retryCount) {
        IFixer fixer = fixerRef;
        if (fixer != null) {
            FixerResult result = fixer.fix("postActionData", "(ILcom/alvabex/landscape/action/specific/ActionData;Landroid/content/Context;I)Z", null, new Object[]{diggType, actionData, context, Integer.valueOf(retryCount)});
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        // Example: with retryCount 3, if the first two attempts throw with code 13 and the third
        // gets err_no 0, the method returns true; if all three throw 13 or 14, the loop ends and
        // errorCode stays 18.
        for (int currentTime = 0; currentTime < retryCount; currentTime++) {
            // initial error code for this attempt
            actionData.errorCode = 18;
            try {
                // A missing action key fails at once, with no further attempts.
                if (StringUtils.isEmpty(actionData.key)) {
                    return false;
                }
                boolean isShortVideo = ItemType.SHORT_CONTENT_INFO.equals(actionData.item.mItemType);
                HashMap<String, String> params = new HashMap<>();
                int questionType = 0;
                long questionId = 0L;
                if (actionData.item instanceof ShortContentInfo) {
                    questionType = ((ShortContentInfo) actionData.item).mType;
                    questionId = ((ShortContentInfo) actionData.item).mThreadId;
                }
                String url;

                // Types 3 and 4 can only come from a ShortContentInfo item and are sent as
                // thread_id and thread_type to the newer endpoints; every other item takes this
                // branch.
                if (questionType != 3 && questionType != 4) {
                    // Short-content items send only their group id as id; other items send the
                    // action key, ids, aggregation type, and the tag and ad id when present.
                    if (isShortVideo) {
                        params.put("id", String.valueOf(actionData.item.mGroupId));
                    } else {
                        params.put("action", actionData.key);
                        params.put("group_id", String.valueOf(actionData.item.mGroupId));
                        params.put("item_id", String.valueOf(actionData.item.mItemId));
                        params.put("aggr_type", String.valueOf(actionData.item.mAggrType));
                        String tag = actionData.item.getTag();
                        if (!StringUtils.isEmpty(tag)) {
                            params.put("tag", tag);
                        }
                        if (actionData.adId > 0L) {
                            params.put("ad_id", String.valueOf(actionData.adId));
                        }
                    }
                    if (isShortVideo) {
                        url = diggType == 1 ? CommonConstants.ACTION_WEITOUTIAO_DIGG : CommonConstants.ACTION_WEITOUTIAO_UNDIGG;
                    } else {
                        url = CommonConstants.ACTION_URL2;
                    }
                } else {
                    params.put("thread_id", String.valueOf(questionId));
                    params.put("thread_type", String.valueOf(questionType));
                    url = diggType == 1 ? CommonConstants.NEW_ACTION_WEITOUTIAO_DIGG : CommonConstants.NEW_ACTION_WEITOUTIAO_UNDIGG;
                }
                String result = NetworkUtilsCompat.executePost(20480, url, params);
                if (result == null || result.length() == 0) {
                    return false;
                }
                JSONObject json = new JSONObject(result);
                // The request succeeds if err_no is present and equal to 0, or if isApiSuccess
                // from AbsApiThread accepts the response.
                boolean success = (json.has("err_no") && json.optInt("err_no", -1) == 0) || isApiSuccess(json);
                // The flag starts true and is cleared when action_exist is non-empty or the
                // response check failed, so readers see the final verdict.
                actionData.success = true;
                actionData.actionExist = json.optString("action_exist");
                if (!StringUtils.isEmpty(actionData.actionExist)) {
                    actionData.success = false;
                }
                // Counts are copied before the success check, so the handler receives them even on
                // failure; any count missing from the response becomes -1.
                actionData.diggCount = json.optInt("digg_count", -1);
                actionData.buryCount = json.optInt("bury_count", -1);
                actionData.repinCount = json.optInt("repin_count", -1);
                actionData.commentCount = json.optInt("comment_count", -1);
                actionData.likeCount = json.optInt("like_count", -1);
                if (!success) {
                    actionData.success = false;
                    return false;
                }
                return true;
            } catch (Throwable t) {
                // JSON parse errors land here too; a code that is not retried is stored in
                // errorCode, while a retried one leaves the 18 set at the start of the attempt.
                int errorCode = ServiceManager.getService(IAccountService.class).getAccoutManager().checkApiException(context, t);
                // only these error codes lead to another attempt
                if (errorCode != 13 && errorCode != 14) {
                    actionData.errorCode = ServiceManager.getService(IAccountService.class).getAccoutManager().checkApiException(context, t);
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void run() {
        IFixer fixer = fixerRef;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            // The timestamp is taken before the network call, so onDiggReq receives the request's
            // start time.
            long actionTime = System.currentTimeMillis();
            int what = 1005;

            if (postActionData(diggType, actionData, appContext, retryCount)) {
                DiggReporter.INSTANCE.onDiggSuccess(diggType);
            } else {
                what = 1006;
                DiggReporter.INSTANCE.onDiggFailed(diggType, actionData.errorCode);
            }

            // The request event is reported after the success or failure event, whichever the
            // outcome.
            DiggReporter.INSTANCE.onDiggReq(actionTime, diggType);
            // Without a Handler the outcome is only reported; the message carries actionData as
            // its obj.
            if (handler != null) {
                Message msg = handler.obtainMessage(what, actionData);
                handler.sendMessage(msg);
            }
        }
    }
}
