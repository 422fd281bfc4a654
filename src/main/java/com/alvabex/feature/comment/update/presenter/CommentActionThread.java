/*
 * Runs one comment interaction request: posting a reply (action type 1), or digging or undigging a
 * reply (types 4 and 5). run calls postActionData, which builds form parameters from the shared
 * UpdateActionData and posts them. It retries only on errors mapped to codes 13 or 14. It writes
 * the error code, server error text or parsed reply comment back into that same object. run then
 * reports timing and outcome to UserQualityReport and, if a Handler was given, sends the
 * UpdateActionData to it with what 1005 on success or 1006 on failure.
 */
package com.alvabex.feature.comment.update.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.alvabex.base.constants.Constants;
import com.alvabex.base.monitor.UserQualityReport;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.base.utils.NetworkExceptionUtils;
import com.alvabex.comment.protocol.model.UpdateActionData;
import com.alvabex.comment.protocol.model.UpdateComment;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActionThread extends AbsApiThread {
    /**
     * When this is set and its fix call returns a non-null result, that result replaces the rest
     * of postActionData or run.
     */
    private static volatile IFixer __fixer_ly06__;
    private Context context;
    private Handler handler;
    private UpdateActionData actionData;
    /**
     * Upper bound on attempts in postActionData; only errors mapped to 13 or 14 use up a further
     * attempt.
     */
    private int retryCount = 3;
    private long commentId;// copied onto the result comment



    /**
     * Passes no handler, so no message is sent. It also passes commentId 0, so the failure path in
     * run does not create a result comment.
     */
    public CommentActionThread(Context context, UpdateActionData actionData) {
        this(context, null, actionData, 0);
    }

    public CommentActionThread(Context context, android.os.Handler handler, UpdateActionData actionData, long commentId) {
        // Keeps the application context, or null when none is given; the context is only passed on
        // to the exception mapper.
        this.context = context != null ? context.getApplicationContext() : null;
        this.handler = handler;
        this.actionData = actionData;
        this.commentId = commentId;
    }

    /**
     * Returns true only when the server answers with message success and a data object, and, for
     * type 1, also a comment object. Every early return inside the try leaves mError at 18. With
     * retryCount 3: two exceptions mapped to 14 and then a success return true with mError back at
     * 18. Three such exceptions end the loop and return false with mError 14.
     */
    private static boolean postActionData(Context context, int retryCount, UpdateActionData actionData, long commentId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("postActionData", "(Landroid/content/Context;ILcom/alvabex/comment/protocol/model/UpdateActionData;J)Z", null, new Object[]{context, Integer.valueOf(retryCount), actionData, Long.valueOf(commentId)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        int attempt = 0;
        while (attempt < retryCount) {
            // Reset before every attempt. If all attempts fail with code 13 or 14, the loop ends
            // with mError holding the last retryable code.
            actionData.mError = 18;
            try {
                UrlBuilder urlBuilder = new UrlBuilder();
                int actionType = actionData.mActionType;
                String url;
                if (actionType != 1) {
                    if (actionType == 4) {
                        // Digg needs both a positive comment id and a positive reply id; otherwise
                        // no request is sent.
                        if (actionData.mCommentId <= 0 || actionData.mReplyCommentId <= 0) {
                            return false;
                        }
                        url = Constants.COMMENT_REPLY_DIGG_URL;
                        urlBuilder.addParam("id", actionData.mCommentId);
                        urlBuilder.addParam("reply_id", actionData.mReplyCommentId);
                        urlBuilder.addParam("action", "digg");
                    } else if (actionType != 5) {
                        return false;
                    } else {
                        // Undigg has the same id checks and URL as digg and differs only in the
                        // action value.
                        if (actionData.mCommentId <= 0 || actionData.mReplyCommentId <= 0) {
                            return false;
                        }
                        url = Constants.COMMENT_REPLY_DIGG_URL;
                        urlBuilder.addParam("id", actionData.mCommentId);
                        urlBuilder.addParam("reply_id", actionData.mReplyCommentId);
                        urlBuilder.addParam("action", "cancel_digg");
                    }
                } else if (actionData.mId <= 0) {
                    return false;
                } else {
                    url = Constants.COMMENT_ACTION_REPLY_URL;
                    urlBuilder.addParam("id", actionData.mId);
                    urlBuilder.addParam("content", actionData.mContent);
                    urlBuilder.addParam("reply_comment_id", actionData.mReplyCommentId);
                    urlBuilder.addParam("reply_user_id", actionData.mReplyUserId);
                    urlBuilder.addParam("image_info", actionData.mImageInfo);
                    urlBuilder.addParam("source", actionData.mReplySource);
                }
                String response = NetworkUtilsCompat.executePost(20480, url, urlBuilder.getParams());
                // A null response is a final failure and is not retried.
                if (response == null) {
                    return false;
                }
                JSONObject json = new JSONObject(response);
                // A non-success message is a final failure. When the reply carries err_alert, its
                // err_content is kept for the caller, or an empty string if that key is absent.
                if (!json.optString("message").equals("success")) {
                    JSONObject errAlert = json.optJSONObject("err_alert");
                    if (errAlert == null) {
                        return false;
                    }
                    actionData.errContent = errAlert.optString("err_content", "");
                    return false;
                }
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    return false;
                }
                // Only replies parse a comment; the parsed comment then gets the commentId given
                // to the constructor.
                if (actionData.mActionType == 1) {
                    JSONObject commentJson = data.optJSONObject("comment");
                    if (commentJson == null) {
                        return false;
                    }
                    actionData.mResultComment = UpdateComment.extract(commentJson);
                    if (actionData.mResultComment != null) {
                        actionData.mResultComment.commentId = commentId;
                    }
                }
                return true;
            } catch (Throwable th) {
                // The exception is mapped to an error code. Codes 13 and 14 are stored, count one
                // attempt and loop again; any other code is stored and ends the call.
                int errorCode = NetworkExceptionUtils.checkApiException(context, th);
                boolean retryable = errorCode == 13 || errorCode == 14;
                if (retryable) {
                    actionData.mError = errorCode;
                    attempt++;
                } else {
                    actionData.mError = errorCode;
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            long startTime = System.currentTimeMillis();
            boolean success = postActionData(this.context, this.retryCount, this.actionData, this.commentId);
            int messageWhat = 1005;
            if (!success) {
                // On failure with a nonzero comment id, a result comment is created if missing and
                // given that id, so the object sent to the handler still names the comment.
                if (this.actionData != null && this.commentId != 0) {
                    if (this.actionData.mResultComment == null) {
                        this.actionData.mResultComment = new UpdateComment(this.commentId);
                    }
                    this.actionData.mResultComment.commentId = this.commentId;
                }
                messageWhat = 1006;
            }
            JSONObject params = new JSONObject();
            try {
                // Every type other than 4, including reply type 1, is labelled reply_undigg.
                params.put("action_type", this.actionData.mActionType == 4 ? "reply_digg" : "reply_undigg");
            } catch (JSONException ex) {
                Logger.throwException(ex);
            }
            // The cost event is reported before error_code is added to params, so only the result
            // event carries that code.
            UserQualityReport.cost("interaction", "interaction_digg_req", System.currentTimeMillis() - startTime, params, null);
            if (messageWhat == 1006) {
                try {
                    params.put("error_code", this.actionData.mError);
                } catch (JSONException ex) {
                    Logger.throwException(ex);
                }
            }
            // The reported result is 0 for success and 1 for failure.
            UserQualityReport.result("interaction", "interaction_digg_result", messageWhat == 1005 ? 0 : 1, params, null);
            Handler handler = this.handler;
            if (handler != null) {
                Message message = handler.obtainMessage(messageWhat, this.actionData);
                this.handler.sendMessage(message);
            }
        }
    }
}
