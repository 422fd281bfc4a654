/*
 * Contract for a comment input dialog. Callers configure it through setters covering emoji,
 * picture and forward options, reply mode, hints, timing and read values, and callbacks. They then
 * open it with showWriteComment or showReply, and can query its status, height and visibility or
 * dismiss it.
 */
package com.alvabex.comment.protocol;

import com.alvabex.comment.protocol.model.UpdateActionData;
import com.alvabex.framework.entity.common.ItemIdInfo;
import com.alvabex.framework.entity.shortcontent.ShortContentInfo;

import org.json.JSONObject;

public interface ICommentDialog {
    void addExtraParams(JSONObject params);

    void banFace(boolean ban);

    void banPicComment(boolean ban);

    void bindReportMessage(String type, String message, String extra);

    void dismiss();

    int getRootViewHeight();

    int getStatus();

    boolean isShowing();

    void setCommentAdapter(CommentListener commentListener);

    void setCommentUserId(long userId);

    void setEditContentHint(String hint);

    void setEmojiClickListener(ICommentEmojiClick listener);

    void setEnableForward(boolean enable);

    void setInitShowEmoji(boolean show);

    void setPostCallback(PostCallback postCallback);

    void setReadPct(int readPct);

    void setReplyComment(boolean reply);

    void setReplyEnableSendPic(boolean enable);

    void setReplyStartTime(long startTime);

    void setShortContentInfo(ShortContentInfo shortContentInfo);

    void setStayTime(long stayTime);

    /**
     * showReply opens the dialog from update action data, while showWriteComment takes an id, hint
     * and time for a new comment.
     */
    void showReply(UpdateActionData updateActionData, ItemIdInfo itemIdInfo);

    void showWriteComment(ItemIdInfo itemIdInfo, long id, String hint, long time);
}
