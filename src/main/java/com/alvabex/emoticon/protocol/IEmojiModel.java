package com.alvabex.emoticon.protocol;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One emoji of the emoji package: its id, its [xx] text value, its drawable and image file.
 */
public interface IEmojiModel {
    int getId();

    boolean isInvalid();

    String getValue();

    Drawable getDrawable(Context context);

    String getLocalFilePath();
}
