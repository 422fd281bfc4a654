/*
 * Carries the options and callbacks an emoticon panel uses: auto-play, an action item, whether
 * loading more is allowed, the preview action text, and listeners for load-more, preview clicks,
 * refresh and sticker actions. Callers fill it through the setters and read it back through the
 * getters; nothing here calls the listeners. Every accessor first reads the volatile static fixer
 * into a local. If it is set and its fix returns non-null, getters return that value and setters
 * leave the field unchanged. Otherwise each accessor reads or writes its field directly, with no
 * checks or copies.
 */
package com.alvabex.emoticon.protocol;

import android.view.View;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class EmoticonPanelConfig {
    /**
     * One static slot for all instances. Reading it once per call means the fixer that was checked
     * is the one called, even if the field is replaced in between.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Off by default, as is every other field except enableLoadMore.
     */
    private boolean autoPlay;
    private EmoticonItemData actionItem;
    /**
     * The only field that starts true, so load-more stays allowed until setEnableLoadMore(false)
     * is called.
     */
    private boolean enableLoadMore = true;
    /**
     * Holds an EmoticonBoardLoadMoreListener, whose onLoadMore takes no arguments; null until set.
     */
    private EmoticonBoardLoadMoreListener onLoadMoreListener;
    /**
     * Its onPreViewClick receives an ImSticker; null until set.
     */
    private EmoticonPreViewClickCallback preViewOnClickListener;
    /**
     * Null until set, and an empty string is kept as given.
     */
    private String preViewActionText;
    /**
     * Plain Android click listeners for refresh and for the sticker action; the getters hand back
     * exactly the object passed in.
     */
    private View.OnClickListener refreshClickListener;
    private View.OnClickListener stickerActionClickListener;

    public final void setStickerActionClickListener(View.OnClickListener onClickListener) {
        IFixer iFixer = __fixer_ly06__;
        // Passing null clears the listener, since the value is stored without a null check.
        if (iFixer == null || iFixer.fix("setStickerActionClickListener", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{onClickListener}) == null) {
            this.stickerActionClickListener = onClickListener;
        }
    }

    public final void setOnLoadMoreListener(EmoticonBoardLoadMoreListener emoticonBoardLoadMoreListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnLoadMoreListener", "(Lcom/alvabex/emoticon/protocol/EmoticonBoardLoadMoreListener;)V", this, new Object[]{emoticonBoardLoadMoreListener}) == null) {
            this.onLoadMoreListener = emoticonBoardLoadMoreListener;
        }
    }

    public final void setActionItem(EmoticonItemData emoticonItemData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setActionItem", "(Lcom/alvabex/emoticon/protocol/EmoticonItemData;)V", this, new Object[]{emoticonItemData}) == null) {
            this.actionItem = emoticonItemData;
        }
    }

    public final void setPreViewOnClickListener(EmoticonPreViewClickCallback emoticonPreViewClickCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPreViewOnClickListener", "(Lcom/alvabex/emoticon/protocol/EmoticonPreViewClickCallback;)V", this, new Object[]{emoticonPreViewClickCallback}) == null) {
            this.preViewOnClickListener = emoticonPreViewClickCallback;
        }
    }

    public final void setPreViewActionText(String preViewActionText) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPreViewActionText", "(Ljava/lang/String;)V", this, new Object[]{preViewActionText}) == null) {
            this.preViewActionText = preViewActionText;
        }
    }

    /**
     * Boxed to Boolean only to pass to the fixer; the field keeps the primitive.
     */
    public final void setAutoPlay(boolean autoPlay) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAutoPlay", "(Z)V", this, new Object[]{Boolean.valueOf(autoPlay)}) == null) {
            this.autoPlay = autoPlay;
        }
    }

    public final boolean getAutoPlay() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAutoPlay", "()Z", this, new Object[0]);
            if (fix != null) {
                // The fixer's value must be a Boolean; a null or another type throws here rather
                // than falling back to the field.
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.autoPlay;
    }

    public final EmoticonPreViewClickCallback getPreViewOnClickListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPreViewOnClickListener", "()Lcom/alvabex/emoticon/protocol/EmoticonPreViewClickCallback;", this, new Object[0]);
            if (fix != null) {
                return (EmoticonPreViewClickCallback) fix.value;
            }
        }
        // Returns null until setPreViewOnClickListener is called.
        return this.preViewOnClickListener;
    }

    public final void setRefreshClickListener(View.OnClickListener onClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRefreshClickListener", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{onClickListener}) == null) {
            this.refreshClickListener = onClickListener;
        }
    }

    public final void setEnableLoadMore(boolean enableLoadMore) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setEnableLoadMore", "(Z)V", this, new Object[]{Boolean.valueOf(enableLoadMore)}) == null) {
            this.enableLoadMore = enableLoadMore;
        }
    }

    public final String getPreViewActionText() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPreViewActionText", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                // A null fixer value is returned as null, while a value that is not a String
                // throws ClassCastException.
                return (String) fix.value;
            }
        }
        return this.preViewActionText;
    }

    public final View.OnClickListener getStickerActionClickListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getStickerActionClickListener", "()Landroid/view/View$OnClickListener;", this, new Object[0]);
            if (fix != null) {
                return (View.OnClickListener) fix.value;
            }
        }
        return this.stickerActionClickListener;
    }

    public final EmoticonItemData getActionItem() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getActionItem", "()Lcom/alvabex/emoticon/protocol/EmoticonItemData;", this, new Object[0]);
            if (fix != null) {
                return (EmoticonItemData) fix.value;
            }
        }
        return this.actionItem;
    }

    public final boolean getEnableLoadMore() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEnableLoadMore", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.enableLoadMore;
    }

    public final EmoticonBoardLoadMoreListener getOnLoadMoreListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getOnLoadMoreListener", "()Lcom/alvabex/emoticon/protocol/EmoticonBoardLoadMoreListener;", this, new Object[0]);
            if (fix != null) {
                return (EmoticonBoardLoadMoreListener) fix.value;
            }
        }
        return this.onLoadMoreListener;
    }

    public final View.OnClickListener getRefreshClickListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getRefreshClickListener", "()Landroid/view/View$OnClickListener;", this, new Object[0]);
            if (fix != null) {
                return (View.OnClickListener) fix.value;
            }
        }
        return this.refreshClickListener;
    }
}
