/*
 * A display counterpart to the emoji edit field. Text set on this view is parsed by
 * EmojiParser.parseEmoJi using the text size rather than the line height, with the last flag true,
 * and a size change reparses the existing text.
 */
package com.alvabex.feature.emoticon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvabex.feature.emoticon.util.EmojiParser;
import com.veldavia.builddependencies.fixer.IFixer;

public class EmojiTextView extends AppCompatTextView {
  private static volatile IFixer __fixer_ly06__;

  public EmojiTextView(Context context) {
    super(context);
  }

  public EmojiTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("setText", "(Ljava/lang/CharSequence;Landroid/widget/TextView$BufferType;)V", this, new Object[]{text, type}) != null) {
      return;
    }
    super.setText(EmojiParser.parseEmoJi(getContext(), text, getTextSize(), true), type);
  }

  @Override
  public void setTextSize(int unit, float size) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("setTextSize", "(IF)V", this, new Object[]{Integer.valueOf(unit), Float.valueOf(size)}) != null) {
      return;
    }
    float old = getTextSize();
    super.setTextSize(unit, size);
    // The text is reparsed only when the resulting pixel size differs. The parsed result goes
    // through setText, which parses it again at the new size.
    if (old != getTextSize()) {
      // 切换字体大小后需要重新parse一下
      setText(EmojiParser.parseEmoJi(getContext(), getText(), getTextSize(), true));
    }
  }
}
