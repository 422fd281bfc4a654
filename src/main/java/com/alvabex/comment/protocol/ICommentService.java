/*
 * Entry point to the comment feature. It reports an option flag, builds default style configs,
 * returns style ids, creates a comment panel view for a host fragment, and creates comment
 * systems.
 */
package com.alvabex.comment.protocol;

import android.content.Context;

import com.alvabex.comment.protocol.preload.style.CommentAwemeStyle;
import com.alvabex.comment.protocol.preload.style.CommentStyle;
import com.alvabex.comment.protocol.comment2.system.ICommentSystem;
import com.alvabex.comment.protocol.host.CommentHostFragment;
import com.alvabex.comment.protocol.host.CommentPlayerView;

public interface ICommentService {
    boolean commentPicOptEnable();

    CommentStyle genDefaultAppearanceConfig();

    CommentAwemeStyle genDefaultCommonConfig();

    CommentPlayerView getCommentPanelView(Context context, CommentHostFragment commentHostFragment);

    /**
     * The night and normal style ids are plain ints whose values are chosen by implementations.
     */
    int getNightCommentStyle();

    int getNormalCommentStyle();

    /**
     * type selects the kind of comment system; its values are set by implementations.
     */
    ICommentSystem newCommentSystem(Context context, int type);
}
