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
}
