package com.alvabex.comment.protocol.host;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.comment.protocol.ICommentWriteDialogListener;
import com.alvabex.comment.protocol.OnCommentBusinessListener;
import com.alvabex.comment.protocol.comment2.system.ICommentSystem;
import com.alvabex.comment.protocol.comment2.ui.CommentEventListener;
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView;
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.longvideo.entity.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * bindRecyclerView takes the list, its scroll listener, a write dialog listener and an event
 * listener in one call. updateCommentData and updateCommentDataLV pass a category and a position
 * string along with the content; tryLoadComments then loads it.
 */
public interface CommentHostView {
    void initCommentAdapter();

    void setContext(Context context);

    void setBusinessCallback(OnCommentBusinessListener listener);

    void setSkeletonMaskView(SkeletonFlashContainerView skeletonFlashContainerView);

    void bindRecyclerView(ExtendRecyclerView extendRecyclerView, RecyclerView.OnScrollListener onScrollListener, ICommentWriteDialogListener iCommentWriteDialogListener, CommentEventListener commentEventListener);

    void updateCommentData(Article article, String category, String position);

    void updateCommentDataLV(Episode episode, String category, String position);

    /**
     * Kotlin function type: the listener gets a Boolean and two Strings and returns Unit.
     */
    void tryCheckBanCommentAuth(Function3<? super Boolean, ? super String, ? super String, Unit> successAction);

    void setCommentListVisible(boolean visible);

    /**
     * The three flags choose whether the dialog opens on the emoji panel and whether emoji and
     * image input are allowed.
     */
    void tryWriteComment(boolean enabled, boolean hideHint, boolean hideExit, ICommentWriteDialogListener listener);

    void tryLoadComments();

    ICommentSystem getCommentSystem();
}
