package com.alvabex.comment.protocol.comment2.view;

import com.alvabex.comment.protocol.comment2.CommentHost;
import com.alvabex.comment.protocol.comment2.CommentTransferParams;

/**
 * Actions forwarded from the list by id. The comment and reply variants take different kinds of
 * id.
 */
public interface CommentListView {
    void onCommentDeleted(long commentId);

    void onCommentPublished(long commentId, CommentTransferParams commentTransferParams);

    void onReplyDeleted(long replyId);

    void onReplyPublished(long replyId, CommentTransferParams commentTransferParams);

    void expandReplies(long commentId);

    void collapseReplies(long commentId);

    void loadMoreReplies(long commentId);

    void diggComment(long commentId);

    void cancelDiggComment(long commentId);

    void diggReply(long replyId);

    void cancelDiggReply(long replyId);

    void stickComment(long commentId);

    void unstickComment(long commentId);

    CommentHost getHost();
}
