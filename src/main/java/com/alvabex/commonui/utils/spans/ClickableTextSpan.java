/*
 * Clickable span that passes its stored text to a listener on tap and paints the span without
 * underline. Each override runs its own body only when __fixer_ly06__ is null or its fix call
 * returns null.
 */
package com.alvabex.commonui.utils.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.veldavia.builddependencies.fixer.IFixer;

public class ClickableTextSpan extends ClickableSpan {
    private static volatile IFixer __fixer_ly06__;
    private boolean highlighted;
    private OnSpanClickListener listener;
    private int normalColor;
    private int pressedColor;
    private String text;

    public interface OnSpanClickListener {
        void onSpanClick(String text);
    }

    public ClickableTextSpan(String text, OnSpanClickListener onSpanClickListener, int normalColor, int pressedColor) {
        this.text = text;
        this.listener = onSpanClickListener;
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
    }

    @Override
    public void onClick(View view) {
        IFixer iFixer = __fixer_ly06__;
        // A null listener turns the click into a no-op.
        if ((iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && this.listener != null) {
            this.listener.onSpanClick(this.text);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateDrawState", "(Landroid/text/TextPaint;)V", this, new Object[]{textPaint}) == null) {
            // Super runs first so the link color and underline it applies are overwritten by the
            // next two lines.
            super.updateDrawState(textPaint);
            // pressedColor applies only while highlighted is true.
            textPaint.setColor(this.highlighted ? this.pressedColor : this.normalColor);
            textPaint.setUnderlineText(false);
        }
    }
}
