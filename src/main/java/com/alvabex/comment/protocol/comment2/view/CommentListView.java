package com.alvabex.comment.protocol.comment2.view;

import com.alvabex.comment.protocol.comment2.CommentHost;
import com.alvabex.comment.protocol.comment2.CommentTransferParams;

/**
 * Actions forwarded from the list's rows by id. The comment and reply variants take different
 * kinds of id.
 */
public interface CommentListView {
    CommentHost getCommentContext();

    void onReplyFooterClick(long commentId);

    void manageComment(long commentId);

    void manageReply(long replyId);

    void goUgcHome(long uid);

    void goFansgroup(long uid);

    void diggComment(long commentId);

    void diggReply(long replyId);

    void tryWriteCommentReply(long commentId);

    void tryWriteReplyReply(long replyId);

    void trySendCommentShowEvent(long commentId);

    void trySendReplyShowEvent(long replyId);

    void manageComment(long commentId, CommentTransferParams commentTransferParams);

    void manageReply(long replyId, CommentTransferParams commentTransferParams);
}
