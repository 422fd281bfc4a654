/*
 * Callback pair that asks an implementer to hide or show the cell identified by the given
 * CommentRequestParams.
 */
package com.alvabex.feature.comment.comment2.present;

import com.alvabex.comment.protocol.CommentRequestParams;

public interface CommentCellListener {
    void hideCell(CommentRequestParams commentRequestParams);

    void showCell(CommentRequestParams commentRequestParams);
}
