package com.alvabex.emoticon.protocol;

import android.view.View;

/**
 * Board contract: getView exposes the Android view, and the edit text, config and listeners are
 * all supplied through setters.
 */
public interface EmoticonBoardView2 {
    void bindEditText(AbsEmojiEditText absEmojiEditText);

    View getView();

    void release();

    void reportShow(EmoticonLogData emoticonLogData, String scene);

    void reset();

    void setConfig(EmoticonViewConfig emoticonViewConfig);

    void setEmoticonSelectListener(EmoticonSelectListener emoticonSelectListener);

    void setEmoticonTabCallBack(EmoticonTabCallBack emoticonTabCallBack);

    void setEnabled(boolean enabled);

    void setOnEmojiSelectListener(OnEmojiSelectListener onEmojiSelectListener);

    void setSearchEmoticonCallback(SearchEmotionBoardCallback searchEmotionBoardCallback);
}
