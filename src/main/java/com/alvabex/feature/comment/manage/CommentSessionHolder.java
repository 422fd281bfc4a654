/*
 * Holds comment session values in static SparseArrays shared by the whole process and reached
 * through the single INSTANCE. Each getter looks up a fixed integer key in commentValues and
 * checks the stored object's type before casting. A missing or mistyped entry therefore yields 0
 * or null instead of a ClassCastException. The outer listener is stored behind a WeakReference, so
 * this holder does not by itself keep the listener reachable.
 */
package com.alvabex.feature.comment.manage;

import android.util.SparseArray;

import com.alvabex.comment.protocol.OnCommentBusinessListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;

public final class CommentSessionHolder {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Keys used by the getters below: 5 for the listener reference, 6 for the stick comment id, 7
     * for the group id and 8 for the detail comment id.
     */
    private static final SparseArray<Object> commentValues;
    public static final CommentSessionHolder INSTANCE = new CommentSessionHolder();
    private static final SparseArray<Object> secondaryValues;

    /**
     * Private so that INSTANCE is the only instance.
     */
    private CommentSessionHolder() {
    }

    static {
        commentValues = new SparseArray<>();
        secondaryValues = new SparseArray<>();
    }

    public final long getGroupId() {
        Long l;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // A non-null fixer result replaces the lookup, and its value must be a Long for the
            // cast to succeed.
            FixerResult fix = iFixer.fix("getGruopId", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        // An absent key yields null, which fails instanceof, so an empty slot falls through to the
        // 0 return.
        if (commentValues.get(7) instanceof Long) {
            l = (Long) commentValues.get(7);
        } else {
            l = null;
        }
        if (l != null) {
            return l.longValue();
        }
        return 0;
    }

    /**
     * Like getGroupId, but for key 8; returns 0 when the slot is absent or holds a non-Long.
     */
    public final long getDetailCommentId() {
        Long l;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDetailCommentId", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        if (commentValues.get(8) instanceof Long) {
            l = (Long) commentValues.get(8);
        } else {
            l = null;
        }
        if (l != null) {
            return l.longValue();
        }
        return 0;
    }

    public final long getDetailAuthorId() {
        Long l;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDetailAthorId", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        if (commentValues.get(8) instanceof Long) {
            l = (Long) commentValues.get(8);
        } else {
            l = null;
        }
        if (l != null) {
            return l.longValue();
        }
        return 0;
    }

    /**
     * Like getGroupId, but for key 6; returns 0 when the slot is absent or holds a non-Long.
     */
    public final long getStickCommentId() {
        Long l;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getStickCommentId", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        if (commentValues.get(6) instanceof Long) {
            l = (Long) commentValues.get(6);
        } else {
            l = null;
        }
        if (l != null) {
            return l.longValue();
        }
        return 0;
    }

    /**
     * Key 5 must hold a WeakReference. This returns null when the slot is empty, the referent has
     * been collected, or the referent is not a OnCommentBusinessListener.
     */
    public final OnCommentBusinessListener getFullScreenOuterCommentListener() {
        WeakReference weakReference;
        IFixer iFixer = __fixer_ly06__;
        Object listener = null;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFullScreenOuterCommentListener", "()Lcom/alvabex/comment/protocol/OnCommentBusinessListener;", this, new Object[0]);
            if (fix != null) {
                return (OnCommentBusinessListener) fix.value;
            }
        }
        if (commentValues.get(5) instanceof WeakReference) {
            weakReference = (WeakReference) commentValues.get(5);
        } else {
            weakReference = null;
        }
        if (weakReference != null) {
            listener = weakReference.get();
        }
        if (!(listener instanceof OnCommentBusinessListener)) {
            listener = null;
        }
        return (OnCommentBusinessListener) listener;
    }
}
