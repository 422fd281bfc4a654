/*
 * Declares the comment view a host embeds. The host supplies a recycler view, a skeleton view,
 * styles, the dialog configuration and listeners through setters, and loadComments starts a load
 * with a CommentParam and a CommentEntryInfo. onResume, onPause and onDestroy pass on the host's
 * lifecycle. setVisible, setFullScreen, setWriteEnabled and setLoading switch its states, and
 * write-dialog listeners are added and removed as pairs.
 */
package com.alvabex.comment.protocol.comment2.ui;

import com.alvabex.comment.protocol.OnCommentBusinessListener;
import com.alvabex.comment.protocol.ICommentWriteDialogListener;
import com.alvabex.comment.protocol.comment2.CommentEntryInfo;
import com.alvabex.comment.protocol.comment2.CommentParam;
import com.alvabex.comment.protocol.preload.style.CommentAwemeStyle;
import com.alvabex.comment.protocol.preload.style.CommentStyle;
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView;
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView;

import org.json.JSONObject;

public interface CommentView {
    void init();

    void setCommentStyle(CommentStyle commentStyle);

    void loadComments(CommentParam preloadParam, CommentEntryInfo commentEntryInfo);

    void sendEvent(String event, JSONObject params);

    void setRecyclerView(ExtendRecyclerView extendRecyclerView);

    void setEventListener(CommentEventListener commentEventListener);

    void setDialogConfig(OnCommentBusinessListener commentDialogConfig);

    void setSkeletonView(SkeletonFlashContainerView skeletonFlashContainerView);

    void addWriteDialogListener(ICommentWriteDialogListener iCommentWriteDialogListener);

    void setAwemeStyle(CommentAwemeStyle commentAwemeStyle);

    void setVisible(boolean visible);

    void onResume();

    void removeWriteDialogListener(ICommentWriteDialogListener iCommentWriteDialogListener);

    void setFullScreen(boolean fullScreen);

    void onPause();

    void setWriteEnabled(boolean enabled);

    void onDestroy();

    void setLoading(boolean loading);

    void scrollToTop();

    /**
     * getCommentCount and getGroupId read back the state of the content that was loaded.
     */
    int getCommentCount();

    long getGroupId();
}
