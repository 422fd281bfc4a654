/*
 * Carries the data of one comment or reply action: the target id, the replied-to comment and user,
 * the content, the forward flag and the reply source, plus fields for the result. Each constructor
 * fills a different subset, and all but the int one set mActionType to 1, the same value as
 * TYPE_COMMENT. The setters first let the static fixer handle the call and skip the assignment
 * when it returns non-null.
 */
package com.alvabex.comment.protocol.model;

import androidx.core.util.Pair;

import com.veldavia.builddependencies.fixer.IFixer;

public class UpdateActionData {
    public static final int FORWARD = 1;
    public static final int NO_FORWARD = 0;
    public static final int REPLY_SOURCE_OTHER = 1;
    public static final int REPLY_SOURCE_PURE_COMMENT = 2;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_COMMENT_REPLY_CANCEL_DIGG = 5;
    public static final int TYPE_COMMENT_REPLY_DIGG = 4;
    private static volatile IFixer __fixer_ly06__ = null;
    public String errContent;
    public int mActionType;
    public long mCommentId;
    public String mCommentToArticle;
    public String mContent;
    public Pair<String, String> mContentAndRichSpan;
    public int mError;
    public String mImageInfo;
    public boolean mReplayZZComment;
    public UpdateComment mResultComment;
    public UpdateItem mResultUpdateItem;
    public int mSource;
    public boolean mHasDigged = false;
    public long mId;
    public long mReplyCommentId;
    public long mReplyUserId;
    public String mReplyUserName;
    public int mForward = 0;
    /**
     * 2 equals REPLY_SOURCE_PURE_COMMENT, and only the constructor that takes replySource changes
     * it.
     */
    public int mReplySource = 2;

    public void setUpdateId(long id) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setUpdateId", "(J)V", this, new Object[]{id}) != null) {
            return;
        }
        this.mId = id;
    }

    public void setCommentId(long commentId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setCommentId", "(J)V", this, new Object[]{commentId}) != null) {
            return;
        }
        this.mCommentId = commentId;
    }

    public void setReplayZZComment(boolean replayZZComment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setReplayZZComment", "(Z)V", this, new Object[]{replayZZComment}) != null) {
            return;
        }
        this.mReplayZZComment = replayZZComment;
    }

    public UpdateActionData(long id, UpdateUser updateUser, UpdateComment updateComment, String content, int forward, int replySource) {
        this(id, updateUser, updateComment, content, forward);
        // The chained constructor runs first, so replySource is applied after the other fields and
        // the action type 1 are already set.
        this.mReplySource = replySource;
    }

    public UpdateActionData(long id, UpdateUser updateUser, UpdateComment updateComment, String content, int forward) {
        this.mActionType = 1;
        this.mId = id;
        this.mContent = content;
        // A null user leaves mReplyUserId at 0 and mReplyUserName null, and a null comment leaves
        // mReplyCommentId at 0.
        if (updateUser != null) {
            this.mReplyUserId = updateUser.mUserId;
            this.mReplyUserName = updateUser.screenName;
        }
        if (updateComment != null) {
            this.mReplyCommentId = updateComment.id;
        }
        this.mForward = forward;
    }

    public UpdateActionData(long id, long replyCommentId, long replyUserId, String replyUserName) {
        this.mActionType = 1;
        this.mId = id;
        // This form sets an empty content, while the two-argument form below leaves mContent null.
        this.mContent = "";
        this.mReplyUserId = replyUserId;
        this.mReplyUserName = replyUserName;
        this.mReplyCommentId = replyCommentId;
        this.mForward = 0;
    }

    public UpdateActionData(long id, String replyUserName) {
        this.mActionType = 1;
        this.mId = id;
        this.mReplyUserName = replyUserName;
        this.mForward = 0;
    }

    public UpdateActionData(long id, long replyUserId, String replyUserName, long replyCommentId, String content, int forward) {
        this.mActionType = 1;
        this.mId = id;
        this.mContent = content;
        this.mReplyUserId = replyUserId;
        this.mReplyUserName = replyUserName;
        this.mReplyCommentId = replyCommentId;
        this.mForward = forward;
    }

    public UpdateActionData(int actionType) {
        // Sets only mActionType, for example to TYPE_COMMENT_REPLY_DIGG; mForward stays 0 and
        // mReplySource stays 2 from their initializers.
        this.mActionType = actionType;
    }
}
