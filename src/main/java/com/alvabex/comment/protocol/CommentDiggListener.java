/*
 * Receives updated counts and selected states for digg, bury and forward actions. Bury and forward
 * also say whether to animate, and one forward variant carries transfer params.
 */
package com.alvabex.comment.protocol;

import com.alvabex.comment.protocol.comment2.CommentTransferParams;

public interface CommentDiggListener {
    void onBuryUpdated(boolean selected, long count, boolean animate);

    void onDiggUpdated(long id, long count, boolean selected);

    void onForwardUpdated(boolean selected, long count, boolean animate);

    void onForwardUpdatedWithData(boolean selected, long count, boolean animate, CommentTransferParams commentTransferParams);
}
