package com.alvabex.emoticon.protocol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An edit text the emoji panels write into: they add an emoji at the cursor or delete the one
 * before it.
 */
public abstract class AbsEmojiEditText extends EditText {

    public AbsEmojiEditText(Context context) {
        super(context);
    }

    public AbsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void addEmoji(IEmojiModel item);

    public abstract void deleteEmoji();
}
