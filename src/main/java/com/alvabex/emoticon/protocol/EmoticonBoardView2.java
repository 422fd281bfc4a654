package com.alvabex.emoticon.protocol;

import android.view.View;

/**
 * Board contract: getView exposes the Android view, and the edit text, config and listeners are
 * all supplied through setters.
 */
public interface EmoticonBoardView2 {
    /**
     * The pages are written against two sets of names: bindEditText/bindEmojiEditText,
     * reportShow/bindReportMessage, reset/onViewShow and release/onDismiss. The host calls the
     * first of each pair; a page overrides either.
     */
    default void bindEditText(AbsEmojiEditText absEmojiEditText) {
        bindEmojiEditText(absEmojiEditText);
    }

    default void bindEmojiEditText(AbsEmojiEditText absEmojiEditText) {
    }

    View getView();

    default void release() {
        onDismiss();
    }

    default void onDismiss() {
    }

    default void reportShow(EmoticonLogData emoticonLogData, String scene) {
        bindReportMessage(emoticonLogData, scene);
    }

    default void bindReportMessage(EmoticonLogData emoticonLogData, String scene) {
    }

    default void reset() {
        onViewShow();
    }

    default void onViewShow() {
    }

    void setConfig(EmoticonViewConfig emoticonViewConfig);

    void setEmoticonSelectListener(EmoticonSelectListener emoticonSelectListener);

    void setEmoticonTabCallBack(EmoticonTabCallBack emoticonTabCallBack);

    void setEnabled(boolean enabled);

    default void setBoardEnabled(boolean enabled) {
    }

    void setOnEmojiSelectListener(OnEmojiSelectListener onEmojiSelectListener);

    void setSearchEmoticonCallback(SearchEmotionBoardCallback searchEmotionBoardCallback);

    /**
     * Pages that have a dark look switch to it; the others keep their one look.
     */
    default void enableDarkStyle(boolean enabled) {
    }
}
