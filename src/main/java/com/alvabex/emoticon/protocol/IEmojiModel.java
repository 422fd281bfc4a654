package com.alvabex.emoticon.protocol;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One emoji of the emoji package: its id, its [xx] text value and its drawable.
 */
public interface IEmojiModel {
    int getId();

    boolean isInvalid();

    String getValue();

    Drawable getDrawable(Context context);
}
