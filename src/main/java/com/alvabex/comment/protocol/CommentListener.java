/*
 * Notified of data changes, per-id count changes and removals by id.
 */
package com.alvabex.comment.protocol;

public interface CommentListener {
    void onDataChanged(Object data);

    void onItemCountChanged(long id, int count);

    void onItemRemoved(long id);
}
