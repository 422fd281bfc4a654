package com.alvabex.comment.protocol.comment2.view;

import com.alvabex.comment.protocol.comment2.CommentHost;
import com.alvabex.comment.protocol.comment2.present.CommentController;
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView;

/**
 * Position-based notify methods follow RecyclerView.Adapter naming. Reply notifications are keyed
 * by comment id, and the show and hide methods switch loading, empty, error and paging states.
 */
public interface CommentListPresenter {
    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    /**
     * start and count use the same list positions as the other notify methods.
     */
    void notifyItemRangeInserted(int start, int count);

    void notifyRepliesInserted(long commentId, int start, int count);

    void updateCommentDigg(long commentId, boolean digg);

    void setController(CommentController commentController);

    void setHost(CommentHost commentHost);

    void setSkeletonView(SkeletonFlashContainerView skeletonFlashContainerView);

    void showLoading(boolean show);

    void showEmpty();

    void notifyItemInserted(int position);

    void notifyItemRangeRemoved(int start, int count);

    void notifyRepliesRemoved(long commentId, int start, int count);

    void updateReplyDigg(long replyId, boolean digg);

    void showError();

    void notifyItemRemoved(int position);

    void notifyItemRangeChanged(int start, int count);

    void updateStick(long commentId, boolean stick);

    void showNoNetwork();

    void notifyItemMoved(int from, int to);

    void hideLoading();

    void showLoadMore();

    void hideLoadMore();

    void showNoMore();

    void showLoadMoreError();

    void scrollToTop();

    void onShow();

    void onHide();

    void release();

    int getFirstVisiblePosition();

    int getLastVisiblePosition();
}
