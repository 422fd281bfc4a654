/*
 * Declares the data side of a comment list: getCellList exposes the rows as CellData, and comment
 * item, reply and tip cells can be fetched by comment id or reply id. Loading, adding, inserting,
 * deleting, digging and expanding or collapsing replies change the list. The int getters return
 * the index of a comment, reply or tip, or reply counts, for a given id. A CommentServiceListener
 * set through setListener is told about each change.
 */
package com.alvabex.comment.protocol.comment2.present;

import com.alvabex.comment.protocol.CommentCell;
import com.alvabex.comment.protocol.comment2.CommentHost;
import com.alvabex.comment.protocol.comment2.ManageData;
import com.alvabex.comment.protocol.comment2.CommentParam;
import com.alvabex.comment.protocol.reply.Reply;
import com.alvabex.comment.protocol.cell.CellData;
import com.alvabex.comment.protocol.cell.CommentItemCell;
import com.alvabex.comment.protocol.cell.CommentTipCell;
import com.alvabex.comment.protocol.cell.ReplyCell;
import com.alvabex.framework.entity.comment.CommentItem;

import java.util.List;

public interface CommentService {
    long getGroupId();

    ManageData getManageData();

    void clear();

    void setHost(CommentHost commentHost);

    int getCellCount();

    List<CellData> getCellList();

    boolean hasMore();

    void setListener(CommentServiceListener commentServiceListener);

    boolean loadComments(CommentParam preloadParam);

    ReplyCell getReplyCell(long replyId);

    CommentItemCell getCommentItemCell(long commentId);

    boolean updateCommentDigg(long commentId, boolean digg);

    void addReply(long commentId, Reply reply);

    void insertReplyCell(long commentId, ReplyCell replyCell);

    void addComment(CommentItem commentItem);

    void addCommentCell(CommentCell commentCell);

    int getReplyCount(long commentId);

    int getShownReplyCount(long commentId);

    boolean deleteComment(long commentId);

    boolean deleteReply(long replyId);

    boolean containsComment(long commentId);

    int getFirstReplyIndex(long commentId);

    int getLastReplyIndex(long commentId);

    int getCommentIndex(long commentId);

    int getReplyIndex(long replyId);

    boolean containsReply(long replyId);

    boolean isCommentExpanded(long commentId);

    boolean hasMoreReplies(long commentId);

    int getTipIndex(long commentId);

    CommentTipCell getCommentTipCell(long commentId);

    int getHiddenReplyCount(long commentId);

    long getReplyCursor(long commentId);

    void expandReplies(long commentId);

    boolean isStickComment(long commentId);

    boolean isAuthorDigg(long commentId);

    void collapseReplies(long commentId);

    /**
     * Reply-level callbacks carry the comment id, the comment's position, and a start and count
     * range, so a view can update just those rows. onCellRangeChanged, onCommentsLoaded and
     * onCommentsRefreshed carry only a range and flags.
     */
    interface CommentServiceListener {
        void onCellRangeChanged(int start, int count);

        void onCommentInserted(long commentId, int position);

        void onRepliesInserted(long commentId, int commentPosition, int start, int count);

        void onCommentItemUpdated(long commentId, int commentPosition, int start, int count,
                CommentItemCell commentItemCell);

        void onReplyUpdated(long commentId, int commentPosition, int start, int count, ReplyCell replyCell);

        void onRepliesChanged(long commentId, int commentPosition, int start, int count, boolean hasMore);

        void onRepliesLoaded(long commentId, boolean success, int commentPosition, int start, int count,
                boolean hasMore);

        /**
         * Along with the loaded range, it reports a total, a status code and whether more pages
         * remain.
         */
        void onCommentsLoaded(boolean success, int start, int count, int total, int status, boolean hasMore);

        void onCommentsRefreshed(boolean success, int start, int count, boolean hasMore);

        void onCommentRemoved(long commentId, int position);

        void onRepliesRemoved(long commentId, int commentPosition, int start, int count);

        void onCommentUpdated(long commentId, int position);

        void onTipUpdated(long commentId, int position);
    }
}
