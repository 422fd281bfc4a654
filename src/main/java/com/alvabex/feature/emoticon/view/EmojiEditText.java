/*
 * Keeps emoji codes rendered as spans in an editable field. An added emoji, pasted clipboard text
 * and any text set on the field each pass through EmojiParser.parseEmoJi at the current line
 * height before reaching the buffer, and a change of text size reparses the existing text. Each
 * overridden method first reads the static __fixer_ly06__ field. When that field is set and its
 * fix call returns non-null, the method returns at once; onTextContextMenuItem returns the
 * result's value.
 */
package com.alvabex.feature.emoticon.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.emoticon.protocol.AbsEmojiEditText;
import com.alvabex.emoticon.protocol.IEmojiModel;
import com.alvabex.feature.emoticon.util.EmojiParser;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class EmojiEditText extends AbsEmojiEditText {
  private static volatile IFixer __fixer_ly06__;

  public EmojiEditText(Context context) {
    super(context);
  }

  public EmojiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void addEmoji(IEmojiModel item) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("addEmoji", "(Lcom/alvabex/emoticon/protocol/IEmojiModel;)V", this, new Object[]{item}) != null) {
      return;
    }
    // Null or invalid models are ignored. The parsed span is inserted at the selection start
    // without replacing any selection, and an empty parse result inserts nothing.
    if (item != null && !item.isInvalid()) {
      int index = getSelectionStart();
      Editable editable = getText();
      SpannableString spannableString = EmojiParser.parseEmoJi(getContext(), item.getValue(), getLineHeight(), false);

      if (!TextUtils.isEmpty(spannableString)) {
        editable.insert(index, spannableString);
      }
    }
  }

  @Override
  public void deleteEmoji() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("deleteEmoji", "()V", this, new Object[0]) != null) {
      return;
    }
    // Only a key-down event (action 0) for the delete key is dispatched, flagged as coming from
    // the soft keyboard, so the widget's own delete handling decides which text is removed.
    KeyEvent keyEvent = new KeyEvent(0L, 0L, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
    dispatchKeyEvent(keyEvent);
  }

  @Override
  public boolean onTextContextMenuItem(int id) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult r;
      r = fixer.fix("onTextContextMenuItem", "(I)Z", this, new Object[]{Integer.valueOf(id)});
      if (r != null) {
        return ((Boolean) r.value).booleanValue();
      }
    }
    // 重写onTextContextMenuItem，这里在粘贴的时候做一下emoji的显示处理
    if (android.R.id.paste == id) {
      // 粘贴的时候，做一次emoji的替换，具体参考parseEmoJi 函数中
      try {
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // The read is logged before the clip is checked, so the event fires even when the
        // clipboard holds no text.
        AppLogCompat.onEventV3("read_clipboard");

        if (clipboard != null
                && clipboard.getPrimaryClip() != null
                && clipboard.getPrimaryClip().getItemAt(0) != null
                && clipboard.getPrimaryClip().getItemAt(0).getText() != null) {
          String originText = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
          // Start can exceed end after a backward selection, so the range is normalised below; for
          // example, start 7 and end 3 replace characters 3 to 7.
          int index = getSelectionStart();
          int end = getSelectionEnd();
          Editable editable = getText();
          SpannableString spannableString = EmojiParser.parseEmoJi(getContext(), originText, getLineHeight(), false);

          if (!TextUtils.isEmpty(spannableString)) {
            editable.replace(Math.min(index, end), Math.max(index, end), spannableString);
          }

          // True is returned even if parsing gave empty text; in that case the default paste is
          // skipped and the buffer stays unchanged.
          return true;
        }
      } catch (IndexOutOfBoundsException e) {
        // An index error while reading the clip or replacing text is reported to the exception
        // monitor, and the default paste handles the request instead.
        ExceptionMonitor.ensureNotReachHere(e, e.getMessage());
        return super.onTextContextMenuItem(id);
      }
    }

    return super.onTextContextMenuItem(id);
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("setText", "(Ljava/lang/CharSequence;Landroid/widget/TextView$BufferType;)V", this, new Object[]{text, type}) != null) {
      return;
    }
    // Every call sets the view tag to Boolean true, replacing any earlier tag.
    setTag(true);
    super.setText(EmojiParser.parseEmoJi(getContext(), text, getLineHeight(), false), type);
  }


  @Override
  public void setTextSize(int unit, float size) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("setTextSize", "(IF)V", this, new Object[]{Integer.valueOf(unit), Float.valueOf(size)}) != null) {
      return;
    }
    float old = getTextSize();
    super.setTextSize(unit, size);
    // Sizes are compared in pixels, so setting the same size twice skips the reparse. Otherwise
    // the reparsed text goes through setText, which parses it once more at line height.
    if (old != getTextSize()) {
      // 切换字体大小后需要重新parse一下
      setText(EmojiParser.parseEmoJi(getContext(), getText(), getTextSize(), false));
    }
  }

}
