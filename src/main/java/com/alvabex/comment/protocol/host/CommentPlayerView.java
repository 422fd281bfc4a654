package com.alvabex.comment.protocol.host;

import android.view.ViewGroup;

import com.alvabex.comment.protocol.comment2.system.ICommentSystem;
import com.ss.android.videoshop.entity.PlayEntity;

/**
 * attachTo places the comment view into the given container; bindVideo supplies the PlayEntity
 * it belongs to (null: the host's current item), and getPlayEntity gives it back.
 */
public interface CommentPlayerView {
    ICommentSystem getCommentSystem();

    void attachTo(ViewGroup container);

    void bindVideo(PlayEntity playEntity);

    PlayEntity getPlayEntity();
}
