package com.alvabex.comment.protocol.comment2.view;

import com.alvabex.comment.protocol.comment2.CommentHost;
import com.alvabex.comment.protocol.comment2.present.ICommentPresenter;
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView;

/**
 * The comment list as its presenter drives it. Positions exclude the list's header views; reply
 * updates are keyed by id. setCommentContext and setPresenter come before init.
 */
public interface CommentListPresenter {
    void init();

    void setPresenter(ICommentPresenter presenter);

    void setCommentContext(CommentHost commentHost);

    void setSkeletonView(SkeletonFlashContainerView skeletonFlashContainerView);

    void setUserVisibleHint(boolean userVisible);

    void onResume();

    void onPause();

    void updateItem(int position);

    /**
     * start and count use the same list positions as the other methods.
     */
    void insertComment(int start, int count);

    void removeComment(int start, int count);

    void showMoreComment(int start, int count);

    void showMoreReply(long commentId, int start, int count);

    void foldReply(long commentId, int start, int count);

    void removeReply(int start, int count);

    void updateReplyFooter(long commentId, boolean show);

    void updateCommentDigg(long commentId, boolean digg);

    void updateReplyDigg(long replyId, boolean digg);

    void scrollToPos(int position);

    void smoothScrollToPos(int position);

    void showLoadingComment();

    void hideLoadingComment();

    void showLoadingMoreComment();

    void hideLoadingMoreComment();

    void showLoadCommentError();

    void showLoadMoreCommentError();

    void showComment();

    void showNoComment();

    void showNoMoreComment();

    void showEmpty();

    int getFirstVisiblePosition();

    int getLastVisiblePosition();
}
