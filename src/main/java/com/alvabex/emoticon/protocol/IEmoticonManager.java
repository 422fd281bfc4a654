package com.alvabex.emoticon.protocol;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The emoji package: drawables by [xx] value, emoji counts and the emoji log event. */
public interface IEmoticonManager {
    Drawable getDrawableByEmojiValue(Context context, String value);

    boolean hasEmoji(String value);

    boolean isReady();

    int parseNumOfEmoji(String text);

    void sendEmojiLogEvent(String text, long groupId, long itemId);
}
