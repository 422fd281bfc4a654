/*
 * Deletes a comment (type 4) or a reply (type 6) by posting its id, and optionally a reply id, to
 * the matching URL. When retry was requested, it makes one extra attempt after a network error. On
 * success extractResult copies the deleted ids from the response into a DeleteResult; on failure
 * the DeleteResult carries an error code and possibly a server error name. Either way the result
 * goes to the Handler, if any, as message 10001. Receivers tell the cases apart by errorCode,
 * which stays 0 on success.
 */
package com.alvabex.feature.comment.update.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.alvabex.base.constants.Constants;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.base.utils.NetworkExceptionUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.newmedia.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCommentThread extends AbsApiThread {
    private static volatile IFixer __fixer_ly06__;
    private final Context context;
    private final Handler handler;
    /**
     * When true, run makes up to two attempts; otherwise it makes one.
     */
    private final boolean canRetry;
    private long commentId;
    private int type;
    /**
     * Set by the caller before run; only positive values are sent as reply_id.
     */
    public long replyId;

    public DeleteCommentThread(Context context, Handler handler, long commentId, int type, boolean retry) {
        super("DeleteCommentThread");
        this.context = context == null ? null : context.getApplicationContext();
        this.handler = handler;
        this.commentId = commentId;
        this.type = type;
        this.canRetry = retry;
    }

    /**
     * Type 6 adds the pair (comment_id, reply_id) when both are positive. Type 4 adds dongtai_id
     * when it is positive, and adds the pair ordered (reply_dongtai_id, dongtai_comment_id) when
     * both are positive. Other types and null data add nothing, and any exception while reading is
     * swallowed, so whatever was added before it is still sent.
     */
    private void extractResult(JSONObject data, DeleteResult deleteResult) throws JSONException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("extractResult", "(Lorg/json/JSONObject;Lcom/alvabex/feature/comment/update/presenter/UpdateDeleteThread$UpdateDeleteObj;)V", this, new Object[]{data, deleteResult}) == null) {
            if (data == null) {
                return;
            }
            try {
                if (this.type == 6) {
                    long commentId = data.optLong("comment_id", 0L);
                    long replyId = data.optLong("reply_id", 0L);
                    if (commentId <= 0 || replyId <= 0) {
                        return;
                    }
                    deleteResult.deletedPairs.add(new Pair<>(commentId, replyId));
                } else if (this.type != 4) {
                } else {
                    long dongtaiId = data.optLong("dongtai_id", 0L);
                    if (dongtaiId > 0) {
                        deleteResult.dongtaiIds.add(dongtaiId);
                    }
                    long dongtaiCommentId = data.optLong("dongtai_comment_id", 0L);
                    long replyDongtaiId = data.optLong("reply_dongtai_id", 0L);
                    if (replyDongtaiId > 0 && dongtaiCommentId > 0) {
                        deleteResult.deletedPairs.add(new Pair<>(replyDongtaiId, dongtaiCommentId));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            DeleteResult deleteResult = new DeleteResult();
            deleteResult.commentId = this.commentId;
            deleteResult.type = this.type;
            UrlBuilder urlBuilder = new UrlBuilder();
            int type = this.type;
            // Types other than 4 and 6 return here, so no message is sent at all.
            if (type == 6) {
                urlBuilder.setUrl(Constants.DELETE_REPLY_URL);
            } else if (type != 4) {
                return;
            } else {
                urlBuilder.setUrl(Constants.DELETE_COMMENT_URL);
            }
            urlBuilder.addParam("id", this.commentId);
            long replyId = this.replyId;
            if (replyId > 0) {
                urlBuilder.addParam("reply_id", replyId);
            }
            String url = urlBuilder.getUrl();
            int attempts = this.canRetry ? 2 : 1;
            // Code 18 is left when the response is empty or the server says error; code 17 marks
            // any other non-success message.
            int errorCode = 18;
            for (int attempt = 0; attempt < attempts; attempt++) {
                try {
                    String response = NetworkUtilsCompat.executePost(8192, url, urlBuilder.getParams());
                    // A null or empty response stops the loop without a retry.
                    if (response != null && response.length() != 0) {
                        JSONObject json = new JSONObject(response);
                        String message = json.getString("message");
                        if (!"success".equals(message)) {
                            // An error reply keeps code 18 and records the server's name field as
                            // errorMessage; both non-success cases end the loop without retrying.
                            if ("error".equals(message)) {
                                JSONObject data = json.optJSONObject("data");
                                if (data != null) {
                                    deleteResult.errorMessage = data.optString("name");
                                }
                            } else {
                                errorCode = 17;
                            }
                            break;
                        } else {
                            // The success message is sent without setting errorCode, so it keeps
                            // the field's default of 0.
                            extractResult(json.optJSONObject("data"), deleteResult);
                            if (this.handler != null) {
                                Message msg = this.handler.obtainMessage(10001);
                                msg.obj = deleteResult;
                                this.handler.sendMessage(msg);
                                return;
                            }
                            return;
                        }
                    } else {
                        break;
                    }
                } catch (Throwable th) {
                    // Only codes accepted by AppUtil.isNetworkError go on to the next attempt, and
                    // the last mapped code is the one the failure message carries. With canRetry
                    // true, two network errors in a row leave the loop holding the second code.
                    errorCode = NetworkExceptionUtils.checkApiException(this.context, th);
                    if (!AppUtil.isNetworkError(errorCode)) {
                        break;
                    }
                }
            }
            Handler handler = this.handler;
            if (handler != null) {
                Message msg = handler.obtainMessage(10001);
                deleteResult.errorCode = errorCode;
                msg.obj = deleteResult;
                this.handler.sendMessage(msg);
            }
        }
    }

    /**
     * Its fields are public and filled by run and extractResult. Both lists start empty, so they
     * are never null when a receiver reads them.
     */
    public static class DeleteResult {
        public int errorCode;
        public String errorMessage;
        public long commentId;
        public int type;
        public List<Long> dongtaiIds;
        public List<Pair<Long, Long>> deletedPairs;

        public DeleteResult() {
            this.dongtaiIds = new ArrayList<>();
            this.deletedPairs = new ArrayList<>();
        }
    }
}
