package com.alvabex.comment.protocol.host;

import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;

/**
 * getListEntity supplies the BaseListEntity this fragment is built for.
 */
public interface CommentHostFragment {
    BaseListEntity getListEntity();

    void show();

    void dismiss();

    boolean isShowing();

    void release();

    /** The item the comments are for when no PlayEntity is bound: the host's list entity. */
    default Object getCurrentData() {
        return getListEntity();
    }

    /** False replaces the drawer's exit icon with the player's own. */
    default boolean useDefaultExitIcon() {
        return true;
    }

    /** The video the host shows, for the enter and exit events of the comment drawer. */
    default BaseListEntity getVideoModel() {
        return getListEntity();
    }

    default void onCommentCountChanged() {
    }

    default void onWriteDialogShow() {
    }

    default void onWriteDialogDismiss() {
    }
}
