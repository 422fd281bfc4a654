/*
 * Posts one comment action on its own thread and reports the outcome to a Handler and to
 * DiggReporter. run sends comment_id and action, plus group fields when known, to
 * COMMENT_ACTION_URL. It parses the JSON reply into a CommentActionData and posts it as message
 * 1011 after a successful reply. It always posts the same object as 1012 at the end, with
 * errorCode filled in.
 */
package com.alvabex.landscape.action.specific.comment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.base.constants.CommonConstants;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.base.utils.NetworkExceptionUtils;
import com.alvabex.framework.entity.common.ItemIdInfo;
import com.alvabex.landscape.action.specific.DiggReporter;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;

import org.json.JSONObject;

public class CommentDiggThread extends AbsApiThread {
    private static volatile IFixer __fixer_ly06__;
    private final Context context;
    private final Handler handler;
    private final CommentActionData data;
    private final ItemIdInfo itemInfo;

    public CommentDiggThread(Context context, Handler handler, String action, long id, ItemIdInfo itemIdInfo) {
        super("CommentActionThread");
        // Keeps the application context rather than the one passed in, since the thread may
        // outlive it.
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.data = new CommentActionData(action, id);
        this.itemInfo = itemIdInfo;
    }

    @Override // com.alvabex.base.utils.AbsApiThread, java.lang.Runnable
    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            // Taken before the request so that onDiggReq below covers the whole call.
            long currentTime = DiggReporter.INSTANCE.getCurrentTime();
            // Stays 18 unless an exception replaces it through checkApiException. An empty action
            // or an empty reply also ends with 18.
            int errorCode = 18;
            try {
                if (!StringUtils.isEmpty(this.data.action)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("comment_id", String.valueOf(this.data.commentId));
                    params.put("action", this.data.action);
                    // group_id, item_id and aggr_type are sent only with a non-null itemInfo whose
                    // mGroupId is positive.
                    if (this.itemInfo != null && this.itemInfo.mGroupId > 0) {
                        params.put("group_id", String.valueOf(this.itemInfo.mGroupId));
                        params.put("item_id", String.valueOf(this.itemInfo.mItemId));
                        params.put("aggr_type", String.valueOf(this.itemInfo.mAggrType));
                    }
                    String response = NetworkUtilsCompat.executePost(8192, CommonConstants.COMMENT_ACTION_URL, params);
                    if (response != null && response.length() != 0) {
                        JSONObject json = new JSONObject(response);
                        this.data.success = isApiSuccess(json);
                        if (!this.data.success) {
                            Logger.d("action", "comment_action error: " + response);
                        } else {
                            // A non-empty action_exist turns success back to false, yet the counts
                            // are still parsed and 1011 is still sent. Absent counts and flags
                            // read as -1.
                            this.data.actionExist = json.optString("action_exist");
                            if (!StringUtils.isEmpty(this.data.actionExist)) {
                                this.data.success = false;
                            }
                            this.data.diggCount = json.optInt("digg_count", -1);
                            this.data.buryCount = json.optInt("bury_count", -1);
                            this.data.userDigg = json.optInt("user_digg", -1);
                            this.data.userBury = json.optInt("user_bury", -1);
                            if (this.handler != null) {
                                this.handler.sendMessage(this.handler.obtainMessage(1011, this.data));
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                errorCode = NetworkExceptionUtils.checkApiException(this.context, th);
            }
            // Any action other than "digg" is reported as comment_undigg.
            String actionType = "digg".equals(this.data.action) ? "comment_digg" : "comment_undigg";
            if (this.data.success) {
                DiggReporter.INSTANCE.onDiggSuccess(actionType);
            } else {
                DiggReporter.INSTANCE.onDiggFailed(actionType, errorCode);
            }
            DiggReporter.INSTANCE.onDiggReq(currentTime, actionType);
            if (this.handler != null) {
                // 1012 carries the same data object sent with 1011, now with errorCode set.
                this.data.errorCode = errorCode;
                this.handler.sendMessage(this.handler.obtainMessage(1012, this.data));
            }
        }
    }
}
