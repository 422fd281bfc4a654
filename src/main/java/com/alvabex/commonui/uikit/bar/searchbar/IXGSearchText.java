/*
 * Abstraction over a search input that lets callers set and read its text, hint, colors,
 * focusability, font type and listeners, and get the underlying View.
 */
package com.alvabex.commonui.uikit.bar.searchbar;

import android.view.View;
import android.widget.TextView;

public interface IXGSearchText {
    void setFocusable(boolean focusable);

    void setHint(CharSequence hint);

    void setHintTextColor(int color);

    void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener);

    void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener);

    void setText(CharSequence text);

    void setTextColor(int color);

    View getView();

    CharSequence getText();

    CharSequence getHint();

    Integer getFontType();

    void setFontType(int fontType);
}
