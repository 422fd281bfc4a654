/*
 * Told when the comment at a list position changes, either in text only or in full.
 */
package com.alvabex.comment.protocol;

import com.alvabex.framework.entity.comment.CommentItem;

public interface CommentUpdateListener {
    void onCommentTextUpdated(int position, String text);

    void onCommentUpdated(int position, CommentItem commentItem);
}
