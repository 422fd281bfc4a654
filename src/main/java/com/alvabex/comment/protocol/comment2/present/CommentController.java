/*
 * Declares how a comment list is controlled: setPresenter attaches a CommentListPresenter,
 * loadComments, loadMore and refresh fill the list, and getCellList and getCommentCount read it
 * back. Comment actions such as digging, sticking, expanding and collapsing take a comment id,
 * while the reply variants take a reply id. onShow, onHide, setVisible and release follow the
 * host's visibility and lifetime.
 */
package com.alvabex.comment.protocol.comment2.present;

import com.alvabex.comment.protocol.ICommentWriteDialogListener;
import com.alvabex.comment.protocol.comment2.CommentEntryInfo;
import com.alvabex.comment.protocol.comment2.CommentTransferParams;
import com.alvabex.comment.protocol.comment2.CommentParam;
import com.alvabex.comment.protocol.cell.CellData;
import com.alvabex.comment.protocol.comment2.view.CommentListPresenter;

import java.util.List;

public interface CommentController {
    void release();

    void setWriteDialogListener(ICommentWriteDialogListener iCommentWriteDialogListener);

    void setPresenter(CommentListPresenter commentListPresenter);

    void setVisible(boolean visible);

    boolean loadComments(CommentParam preloadParam, CommentEntryInfo commentEntryInfo);

    void onReplyPublished(long replyId, CommentTransferParams commentTransferParams);

    void onCommentPublished(long commentId, CommentTransferParams commentTransferParams);

    long getGroupId();

    void expandReplies(long commentId);

    void refresh();

    void collapseReplies(long commentId);

    boolean hasMore();

    void onShow();

    void diggComment(long commentId);

    void onHide();

    void cancelDiggComment(long commentId);

    void diggReply(long replyId);

    void cancelDiggReply(long replyId);

    void stickComment(long commentId);

    void unstickComment(long commentId);

    int getCommentCount();

    void setTopOffset(int offset);

    List<CellData> getCellList();

    void loadMore();

    void onCommentDeleted(long commentId);

    void onReplyDeleted(long replyId);

    /**
     * Pages the replies of one comment, unlike loadMore, which takes no id.
     */
    void loadMoreReplies(long commentId);
}
