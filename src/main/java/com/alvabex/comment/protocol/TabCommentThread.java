/*
 * Fetches one page of comments for a content item on a background thread and reports the result to
 * a Handler. run calls getComments, which builds a GET query from the request parameters and
 * executes it. On a "success" message it parses stick_comments, then data, into a new CommentPage
 * through parseCommentArray, and also reads bottom tips, ban flags and tab names. The same
 * CommentRequestParams object carries the input and every output (timings, item counts, error
 * codes and the page itself), so callers read results from the message object rather than from a
 * return value. Each method other than the constructor first offers its call to the static IFixer
 * hook and skips its own body when the hook returns a result.
 */
package com.alvabex.comment.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.base.constants.Constants;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.base.utils.JsonOptUtils;
import com.alvabex.base.utils.NetworkExceptionUtils;
import com.alvabex.comment.protocol.cell.ShortContentCell;
import com.alvabex.framework.entity.feed.Article;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabCommentThread extends AbsApiThread {
    /**
     * Static hook checked at the start of each method other than the constructor; while it is
     * null, each method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    private Context context;
    private Handler handler;
    /**
     * Serves as both the request input and the output sink for getComments, and is also the obj of
     * the message run sends, so the receiver reads the results from it.
     */
    private CommentRequestParams queryObj;

    public TabCommentThread(Context context, Handler handler, CommentRequestParams commentRequestParams) {
        // Only the application context is kept, so the thread holds no reference to the context
        // passed in.
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.queryObj = commentRequestParams;
    }

    /**
     * Appends one CommentCell per parsable object in comments to cells, keeping array order, and
     * drops entries for which extractFromJson returns null. A non-object entry makes getJSONObject
     * throw JSONException; that reaches the catch in getComments, which sets retryCount from
     * checkApiException. A null comments array adds nothing.
     */
    private static void parseCommentArray(JSONArray comments, List<CommentCell> cells, CommentRequestParams commentRequestParams) throws JSONException {
        if (!(__fixer_ly06__ == null || __fixer_ly06__.fix("parseCommentArray", "(Lorg/json/JSONArray;Ljava/util/List;Lcom/alvabex/comment/protocol/TabCommentQueryObj;)V", null, new Object[]{comments, cells, commentRequestParams}) == null)) {
            return;
        }
        if (comments == null) {
            return;
        }
        int length = comments.length();
        for (int i = 0; i < length; i++) {
            CommentCell cell = CommentCell.extractFromJson(comments.getJSONObject(i));
            if (cell != null) {
                cells.add(cell);
                // Each kept cell is tagged with the request's groupId, pageIndex and offset. A
                // comment's own group id is replaced only when it is not positive: mGroupId 0 with
                // request groupId 42 becomes 42, while mGroupId 7 stays 7.
                if (commentRequestParams != null) {
                    cell.createTime = commentRequestParams.groupId;
                    cell.ordinal = commentRequestParams.pageIndex;
                    cell.extraId = commentRequestParams.offset;
                    if (!(cell.comment == null || cell.comment.mGroupId > 0)) {
                        cell.comment.mGroupId = commentRequestParams.groupId;
                    }
                }
            }
        }
    }

    /**
     * Parses bottom_tips into a new ShortContentCell and stores it in dispatcher;
     * commentRequestParams is dereferenced here, so it must not be null.
     */
    private static void parseTextWithLinks(JSONObject bottomTips, CommentRequestParams commentRequestParams) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("parseTextWithLinks", "(Lorg/json/JSONObject;Lcom/alvabex/comment/protocol/TabCommentQueryObj;)V", null, new Object[]{bottomTips, commentRequestParams}) == null) {
            ShortContentCell shortContentCell = new ShortContentCell();
            shortContentCell.extractFromJson(bottomTips);
            commentRequestParams.dispatcher = shortContentCell;
        }
    }

    /**
     * Runs the request synchronously and returns true only when the body parses with message
     * "success", so call it off the main thread. Every failure path returns false after writing a
     * reason into retryCount: 12 when the network is reported off, 18 for an empty or non-success
     * response, or the code checkApiException derives from any thrown error.
     */
    public static boolean getComments(Context context, CommentRequestParams commentRequestParams) {
        int errorCode;
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getComments", "(Landroid/content/Context;Lcom/alvabex/comment/protocol/TabCommentQueryObj;)Z", null, new Object[]{context, commentRequestParams}) : null;
        if (fix != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        try {
            // Reported when the response is empty or not successful
            errorCode = 18;
            // An exception from the network check is ignored and the request is still attempted.
            try {
                if (!NetworkUtilsCompat.isNetworkOn()) {
                    commentRequestParams.retryCount = 12;
                    return false;
                }
            } catch (Exception unused) {
            }
            // Articles for which isFromAweme is true use the aweme endpoint; any other item, or no
            // item, uses the plain one.
            String baseUrl = (commentRequestParams.sourceItem instanceof Article && Article.isFromAweme((Article) commentRequestParams.sourceItem)) ? Constants.TAB_AWEME_COMMENTS_URL : Constants.TAB_COMMENTS_URL;
            StringBuilder sb = new StringBuilder(baseUrl);
            sb.append("?group_id=");
            sb.append(commentRequestParams.groupId);
            // item_id and aggr_type are sent only when sourceItem is set; for an Article where
            // isFromFeedAweme is true, item_id carries mAwemeId instead of mItemId.
            if (commentRequestParams.sourceItem != null) {
                if (!(commentRequestParams.sourceItem instanceof Article) || !Article.isFromFeedAweme((Article) commentRequestParams.sourceItem)) {
                    sb.append("&item_id=");
                    sb.append(commentRequestParams.sourceItem.mItemId);
                } else {
                    sb.append("&item_id=");
                    sb.append(((Article) commentRequestParams.sourceItem).mAwemeId);
                }
                sb.append("&aggr_type=");
                sb.append(commentRequestParams.sourceItem.mAggrType);
            }
            sb.append("&count=");
            sb.append(commentRequestParams.pageSize);
            // The offset query parameter takes the value of sortType.
            sb.append("&offset=");
            sb.append(commentRequestParams.sortType);
            sb.append("&tab_index=");
            sb.append(commentRequestParams.priority);
            // Optional parameters are added only for positive numbers or non-empty strings, so
            // zero, negative, null or empty values leave them out of the URL.
            if (commentRequestParams.timestamp > 0) {
                sb.append("&top_comment_id=");
                sb.append(commentRequestParams.timestamp);
            }
            if (!TextUtils.isEmpty(commentRequestParams.extra)) {
                sb.append("&service_id=");
                sb.append(commentRequestParams.extra);
            }
            if (!TextUtils.isEmpty(commentRequestParams.logExtra)) {
                sb.append("&stick_commentids=");
                sb.append(commentRequestParams.logExtra);
            }
            if (commentRequestParams.dataVersion > 0) {
                sb.append("&xigua_msg_comment_id=");
                sb.append(commentRequestParams.dataVersion);
            }
            if (commentRequestParams.loadCount > 0) {
                sb.append("&xigua_msg_reply_id=");
                sb.append(commentRequestParams.loadCount);
            }
            if (commentRequestParams.submitCount > 0) {
                sb.append("&xigua_msg_ref_reply_id=");
                sb.append(commentRequestParams.submitCount);
            }
            if (commentRequestParams.sticky) {
                sb.append("&xigua_full_screen=1");
            }
            String url = sb.toString();
            // cursorId receives the request's wall-clock duration in milliseconds, recorded
            // whether or not the response later parses.
            long requestStart = System.currentTimeMillis();
            String response = NetworkUtilsCompat.executeGet(204800, url);
            commentRequestParams.cursorId = System.currentTimeMillis() - requestStart;
            // A null or empty body skips parsing and falls through with errorCode still 18.
            if (response != null && response.length() != 0) {
                JSONObject json = new JSONObject(response);
                String message = json.optString("message");
                if ("success".equals(message)) {
                    long parseStart = System.currentTimeMillis();
                    CommentPage commentPage = new CommentPage();
                    commentRequestParams.page = commentPage;
                    JSONArray data = json.optJSONArray("data");
                    if (data != null) {
                        // mode counts raw entries in data plus stick_comments, including any that
                        // parseCommentArray later drops; for example, 20 data entries and 2 stick
                        // entries give 22.
                        commentRequestParams.mode = data.length();
                    } else {
                        commentRequestParams.mode = 0;
                    }
                    JSONArray stickComments = json.optJSONArray("stick_comments");
                    if (stickComments != null) {
                        commentRequestParams.mode += stickComments.length();
                    }
                    JSONObject bottomTips = json.optJSONObject("bottom_tips");
                    if (bottomTips != null) {
                        parseTextWithLinks(bottomTips, commentRequestParams);
                    }
                    // Stick comments are parsed first, so they come before the regular data in
                    // commentPage.comments.
                    parseCommentArray(stickComments, commentPage.comments, commentRequestParams);
                    parseCommentArray(data, commentPage.comments, commentRequestParams);
                    commentPage.hasMore = getHasMore(json, false);
                    commentPage.finished = JsonOptUtils.optBoolean(json, "go_topic_detail", false);
                    // selectedIndex is -1 when total_number is absent.
                    commentPage.selectedIndex = json.optInt("total_number", -1);
                    commentPage.loading = getBanComment(json, false);
                    commentPage.cursor = json.optString("ban_comment_reason", "");
                    commentPage.nextCursor = json.optString("ban_comment_toast", "");
                    commentPage.legacyVisible = JsonOptUtils.optBoolean(json, "ban_face", false);
                    commentPage.legacyEnabled = JsonOptUtils.optBoolean(json, "ban_pic_comment", false);
                    commentPage.replyExpanded = JsonOptUtils.optBoolean(json, "detail_no_comment", false);
                    commentPage.sortIndex = json.optInt("show_add_forum");
                    commentPage.pageOffset = json.optInt("offset");
                    JSONObject tabInfo = json.optJSONObject("tab_info");
                    if (tabInfo != null) {
                        JSONArray tabs = tabInfo.optJSONArray("tabs");
                        // tags is set only when the first two tab names are both non-empty, and
                        // any tabs beyond the first two are ignored; otherwise tags keeps its
                        // previous value.
                        if (tabs != null && tabs.length() >= 2) {
                            ArrayList tabNames = new ArrayList();
                            for (int i = 0; i < 2; i++) {
                                String tabName = tabs.getString(i);
                                if (!StringUtils.isEmpty(tabName)) {
                                    tabNames.add(tabName);
                                }
                            }
                            if (tabNames.size() == 2) {
                                commentRequestParams.tags = new String[2];
                                commentRequestParams.tags[0] = (String) tabNames.get(0);
                                commentRequestParams.tags[1] = (String) tabNames.get(1);
                            }
                        }
                    }
                    // replyCursorId records the parse time in milliseconds, measured from just
                    // after the success check.
                    commentRequestParams.replyCursorId = System.currentTimeMillis() - parseStart;
                    return true;
                }
                Logger.w("TabCommentThread", "get_comments status: " + message);
                // On a non-success message, err_no (or -1 when it is absent) and the message text
                // are stored for the caller, and the method then returns false with code 18.
                commentRequestParams.maxCount = json.optInt("err_no", -1);
                commentRequestParams.keyword = message;
            }
        } catch (Throwable th) {
            errorCode = NetworkExceptionUtils.checkApiException(context, th);
        }
        commentRequestParams.retryCount = errorCode;
        return false;
    }

    /**
     * Reads the ban_comment flag and returns defaultValue when it is absent.
     */
    static boolean getBanComment(JSONObject json, boolean defaultValue) {
        FixerResult fix = __fixer_ly06__ != null ? __fixer_ly06__.fix("getBanComment", "(Lorg/json/JSONObject;Z)Z", null, new Object[]{json, Boolean.valueOf(defaultValue)}) : null;
        return fix != null ? ((Boolean) fix.value).booleanValue() : JsonOptUtils.optBoolean(json, "ban_comment", defaultValue);
    }

    @Override
    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            // Sends what 1003 on success or 1004 on failure, with queryObj as obj, so the
            // handler's thread reads the filled-in parameters.
            Message message = this.handler.obtainMessage(getComments(this.context, this.queryObj) ? 1003 : 1004, this.queryObj);
            this.handler.sendMessage(message);
        }
    }
}
