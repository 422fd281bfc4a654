package com.alvabex.comment.protocol;

import android.content.Context;

import com.alvabex.comment.protocol.preload.style.CommentAwemeStyle;
import com.alvabex.comment.protocol.preload.style.CommentStyle;
import com.alvabex.comment.protocol.comment2.ui.CommentView;
import com.alvabex.comment.protocol.host.CommentHostFragment;
import com.alvabex.comment.protocol.host.CommentPlayerView;

/**
 * Comment system entry points: style defaults, the panel view for a host fragment, and new comment
 * views.
 */
public interface ICommentService {
    boolean commentPicOptEnable();

    CommentStyle genDefaultAppearanceConfig();

    CommentAwemeStyle genDefaultCommonConfig();

    CommentPlayerView getCommentPanelView(Context context, CommentHostFragment commentHostFragment);

    int getNightCommentStyle();

    int getNormalCommentStyle();

    /**
     * type selects the kind of CommentView; its values are set by implementations.
     */
    CommentView newCommentSystem(Context context, int type);
}
