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

/**
 * Deletes a comment (type 4) or a reply (type 6) in the background. Success and failure are both
 * delivered as message 10001 carrying a DeleteResult.
 */
public class DeleteCommentThread extends AbsApiThread {
    private static volatile IFixer __fixer_ly06__;
    private final Context context;
    private final Handler handler;
    private final boolean canRetry;
    private long commentId;
    private int type;
    /**
     * Set before run() to add reply_id to the request. Values of 0 or less are not sent.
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
     * Collects the ids the server reports as deleted. Missing or non-positive ids are skipped, and
     * any exception is swallowed, so a partly filled result is still delivered.
     */
    private void extractResult(JSONObject jSONObject, DeleteResult deleteResult) throws JSONException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("extractResult", "(Lorg/json/JSONObject;Lcom/alvabex/feature/comment/update/presenter/UpdateDeleteThread$UpdateDeleteObj;)V", this, new Object[]{jSONObject, deleteResult}) == null) {
            if (jSONObject == null) {
                return;
            }
            try {
                if (this.type == 6) {
                    long optLong = jSONObject.optLong("comment_id", 0L);
                    long optLong2 = jSONObject.optLong("reply_id", 0L);
                    if (optLong <= 0 || optLong2 <= 0) {
                        return;
                    }
                    // The pair holds (comment_id, reply_id).
                    deleteResult.deletedPairs.add(new Pair<>(optLong, optLong2));
                } else if (this.type != 4) {
                } else {
                    long optLong3 = jSONObject.optLong("dongtai_id", 0L);
                    if (optLong3 > 0) {
                        deleteResult.dongtaiIds.add(optLong3);
                    }
                    long optLong4 = jSONObject.optLong("dongtai_comment_id", 0L);
                    long optLong5 = jSONObject.optLong("reply_dongtai_id", 0L);
                    if (optLong5 > 0 && optLong4 > 0) {
                        // Here the first element is reply_dongtai_id and the second is
                        // dongtai_comment_id. Both must be positive.
                        deleteResult.deletedPairs.add(new Pair<>(optLong5, optLong4));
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
            int i = this.type;
            if (i == 6) {
                urlBuilder.setUrl(Constants.DELETE_REPLY_URL);
            } else if (i != 4) {
                // Any other type returns without sending a message.
                return;
            } else {
                urlBuilder.setUrl(Constants.DELETE_COMMENT_URL);
            }
            urlBuilder.addParam("id", this.commentId);
            long j = this.replyId;
            if (j > 0) {
                urlBuilder.addParam("reply_id", j);
            }
            String url = urlBuilder.getUrl();
            // canRetry allows one extra attempt, and that attempt is used only after a network
            // error.
            int min = this.canRetry ? 2 : 1;
            // Default error code. An empty body or an "error" reply keeps 18, and any other
            // non-success message becomes 17.
            int i2 = 18;
            for (int i3 = 0; i3 < min; i3++) {
                try {
                    String executePost = NetworkUtilsCompat.executePost(8192, url, urlBuilder.getParams());
                    if (executePost != null && executePost.length() != 0) {
                        JSONObject jSONObject = new JSONObject(executePost);
                        String string = jSONObject.getString("message");
                        if (!"success".equals(string)) {
                            if ("error".equals(string)) {
                                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                                if (optJSONObject != null) {
                                    deleteResult.errorMessage = optJSONObject.optString("name");
                                }
                            } else {
                                i2 = 17;
                            }
                            break;
                        } else {
                            extractResult(jSONObject.optJSONObject("data"), deleteResult);
                            if (this.handler != null) {
                                Message obtainMessage = this.handler.obtainMessage(10001);
                                obtainMessage.obj = deleteResult;
                                this.handler.sendMessage(obtainMessage);
                                // errorCode stays 0 on success, which is how receivers tell
                                // success from a failure that uses the same message id.
                                return;
                            }
                            return;
                        }
                    } else {
                        break;
                    }
                } catch (Throwable th) {
                    i2 = NetworkExceptionUtils.checkApiException(this.context, th);
                    // A non-network failure stops at once. A network error retries while attempts
                    // remain, and the last code is the one reported.
                    if (!AppUtil.isNetworkError(i2)) {
                        break;
                    }
                }
            }
            Handler handler = this.handler;
            if (handler != null) {
                Message obtainMessage2 = handler.obtainMessage(10001);
                deleteResult.errorCode = i2;
                obtainMessage2.obj = deleteResult;
                this.handler.sendMessage(obtainMessage2);
            }
        }
    }

    /**
     * Both lists start empty rather than null, so receivers can iterate them when nothing was
     * parsed.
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
