/*
 * Callbacks for the outcome of an action on one comment: blocked, deleted, reported, or its time
 * updated to a given value.
 */
package com.alvabex.comment.protocol;

import com.alvabex.framework.entity.comment.CommentItem;

public interface CommentActionCallback {
    void onCommentBlocked(CommentItem commentItem);

    void onCommentDeleted(CommentItem commentItem);

    void onCommentReported(CommentItem commentItem);

    void onCommentTimeUpdated(CommentItem commentItem, long time);
}
