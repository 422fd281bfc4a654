/*
 * Declares what a comment host supplies to the comment components: a count, per-group event
 * parameters, the item and entry info, style configs, display and ban flags, dialog and business
 * listeners, and visibility.
 */
package com.alvabex.comment.protocol.comment2;

import com.alvabex.comment.protocol.OnCommentBusinessListener;
import com.alvabex.comment.protocol.ICommentWriteDialogListener;
import com.alvabex.comment.protocol.comment2.ui.CommentEventListener;
import com.alvabex.comment.protocol.preload.style.CommentAwemeStyle;
import com.alvabex.comment.protocol.preload.style.CommentStyle;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public interface CommentHost {

    /**
     * This field is implicitly public static final and holds the single NullHost instance, which
     * declares no members beyond its private constructor.
     */
    NullHost DEFAULT = NullHost.INSTANCE;

    int getCommentCount();

    JSONObject getCommonEventParams(long gid);

    CommentParam getCommentItem();

    CommentEntryInfo getCommentInfo();

    CommentStyle getAppearanceConfig();

    CommentAwemeStyle getCommonConfig();

    boolean isShowEmotion();

    boolean isBanFace();

    boolean isBanPic();

    ICommentWriteDialogListener getWriteDialogListener();

    OnCommentBusinessListener getBusinessListener();

    /**
     * A CopyOnWriteArrayList can be iterated while listeners are added or removed without throwing
     * ConcurrentModificationException.
     */
    CopyOnWriteArrayList<CommentEventListener> getCommentListeners();

    boolean isVisible();

    public static final class NullHost {
        static final NullHost INSTANCE = new NullHost();

        private NullHost() {
        }
    }
}
