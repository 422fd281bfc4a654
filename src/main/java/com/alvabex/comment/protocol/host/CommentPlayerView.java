package com.alvabex.comment.protocol.host;

import android.view.ViewGroup;

import com.alvabex.comment.protocol.comment2.ui.CommentView;
import com.ss.android.videoshop.entity.PlayEntity;

/**
 * attach places the comment view into the given container; bindPlayEntity supplies the PlayEntity
 * it belongs to.
 */
public interface CommentPlayerView {
    CommentView getCommentView();

    void attach(ViewGroup container);

    void bindPlayEntity(PlayEntity playEntity);
}
