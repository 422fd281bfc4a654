package com.alvabex.comment.protocol.host;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.comment.protocol.CommentDialogConfig;
import com.alvabex.comment.protocol.ICommentWriteDialogListener;
import com.alvabex.comment.protocol.comment2.ui.CommentEventListener;
import com.alvabex.comment.protocol.comment2.ui.CommentView;
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView;
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.longvideo.entity.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * bindRecyclerView takes the list, its scroll listener, a write dialog listener and an event
 * listener in one call. bindEpisode and bindArticle pass a category and an enterFrom string along
 * with the content.
 */
public interface CommentHostView {
    void init();

    void attach(Context context);

    /**
     * Kotlin function type: the listener gets a Boolean and two Strings and returns Unit.
     */
    void setOnCommentResultListener(Function3<? super Boolean, ? super String, ? super String, Unit> listener);

    void setDialogConfig(CommentDialogConfig commentDialogConfig);

    void setSkeletonView(SkeletonFlashContainerView skeletonFlashContainerView);

    void bindRecyclerView(ExtendRecyclerView extendRecyclerView, RecyclerView.OnScrollListener onScrollListener, ICommentWriteDialogListener iCommentWriteDialogListener, CommentEventListener commentEventListener);

    void bindEpisode(Episode episode, String category, String enterFrom);

    void bindArticle(Article article, String category, String enterFrom);

    /**
     * The three flags choose whether the keyboard, emoji and image input are shown when the dialog
     * opens.
     */
    void showWriteDialog(boolean showKeyboard, boolean showEmoji, boolean showImage, ICommentWriteDialogListener iCommentWriteDialogListener);

    void setVisible(boolean visible);

    void release();

    CommentView getCommentView();
}
