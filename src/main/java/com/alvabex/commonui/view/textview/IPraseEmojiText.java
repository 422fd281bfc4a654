package com.alvabex.commonui.view.textview;

import android.content.Context;
import android.text.SpannableString;

/**
 * Turns emoji codes in a text into emoji images sized for the text (supplied by the emoticon
 * module to the text views that show user text).
 */
public interface IPraseEmojiText {
    /** isRecycleView tells whether the text is in a recycled list item (its spans may be reused). */
    SpannableString parseEmoJi(Context context, CharSequence text, float textSize, Boolean isRecycleView);
}
