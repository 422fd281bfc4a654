/*
 * A text view whose clickable spans respond to taps while its own click and long-click listeners
 * still work. setText passes text through an optional emoji callback and installs the shared
 * MyLinkMovementMethod. That method maps a touch to a character offset, fires the ClickableSpan
 * there and raises mLinkClick, which performClick reads to skip the view's own click. onTouchEvent
 * clears that flag on each event and swallows long presses when a long-click listener exists. Each
 * method other than the constructors first offers its call to a static IFixer and uses the
 * returned result instead whenever one is given.
 */
package com.alvabex.commonui.view.textview;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvabex.commonui.utils.spans.LongPressDetector;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class SpanableTextView extends AppCompatTextView {
    /**
     * When set, each method passes its name, JVM signature, receiver and arguments to it first; a
     * non-null FixerResult replaces the method's own work, and boolean methods return that
     * result's value.
     */
    private static volatile IFixer __fixer_ly06__;
    private boolean mEnableClick;
    private boolean mEnableLongClick;
    /**
     * Package-private so MyLinkMovementMethod can set it when a touch lands on a ClickableSpan;
     * cleared at the start of every onTouchEvent.
     */
    boolean mLinkClick;
    private IPraseEmojiText mParseEmojiTextCallback = null;
    private boolean mIgnoreParentHeight = false;

    public SpanableTextView(Context context) {
        super(context);
    }

    public SpanableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override // android.widget.TextView, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) == null) {
            // With mIgnoreParentHeight set, the height spec becomes UNSPECIFIED with size 0, so
            // the parent's height limit is dropped and the text is measured at its full height.
            super.onMeasure(widthMeasureSpec, this.mIgnoreParentHeight ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) : heightMeasureSpec);
        }
    }

    @Override // android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Reset before dispatch so a flag left from an earlier span tap can't block a later plain
        // click; the movement method sets it again during super.onTouchEvent if this touch hits a
        // span.
        this.mLinkClick = false;
        // A long press is consumed without reaching TextView only when a long-click listener was
        // set; otherwise normal handling, including span hits, runs.
        if (!this.mEnableLongClick || !LongPressDetector.isLongPress(event)) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override // android.view.View
    public boolean performClick() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("performClick", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A touch that hit a span counts as handled, so the view's own click listener is not
        // called.
        if (this.mLinkClick) {
            return true;
        }
        return super.performClick();
    }

    public void setIgnoreParentHeight(boolean ignoreParentHeight) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIgnoreParentHeight", "(Z)V", this, new Object[]{Boolean.valueOf(ignoreParentHeight)}) == null) {
            this.mIgnoreParentHeight = ignoreParentHeight;
        }
    }

    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener l) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnClickListener", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{l}) == null) {
            // Remembered so setText knows whether to leave the view clickable; a null listener
            // clears it.
            this.mEnableClick = l != null;
            super.setOnClickListener(l);
        }
    }

    @Override // android.view.View
    public void setOnLongClickListener(View.OnLongClickListener l) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnLongClickListener", "(Landroid/view/View$OnLongClickListener;)V", this, new Object[]{l}) == null) {
            this.mEnableLongClick = l != null;
            super.setOnLongClickListener(l);
        }
    }

    public void setParseEmojiTextCallback(IPraseEmojiText callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setParseEmojiTextCallback", "(Lcom/alvabex/commonui/view/textview/IPraseEmojiText;)V", this, new Object[]{callback}) == null) {
            this.mParseEmojiTextCallback = callback;
        }
    }

    @Override // android.widget.TextView
    public void setText(CharSequence text, TextView.BufferType type) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setText", "(Ljava/lang/CharSequence;Landroid/widget/TextView$BufferType;)V", this, new Object[]{text, type}) == null) {
            // The callback gets the context, the text and the current text size, and its result is
            // what gets displayed.
            if (this.mParseEmojiTextCallback != null) {
                text = this.mParseEmojiTextCallback.parseEmoJi(getContext(), text, getTextSize(), true);
            }
            setMovementMethod(MyLinkMovementMethod.getInstance());
            // Runs after setMovementMethod so that a view with neither listener ends up neither
            // clickable nor long-clickable.
            if (!this.mEnableClick && !this.mEnableLongClick) {
                setClickable(false);
                setLongClickable(false);
            }
            super.setText(text, type);
        }
    }

    public static class MyLinkMovementMethod extends LinkMovementMethod {
        private static volatile IFixer __fixer_ly06__;
        static MyLinkMovementMethod instance;

        public static MyLinkMovementMethod getInstance() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || (fix = iFixer.fix("getInstance", "()Lcom/alvabex/commonui/view/textview/SpanableTextView$MyLinkMovementMethod;", null, new Object[0])) == null)) {
                return (MyLinkMovementMethod) fix.value;
            }
            // Created on the first call and then shared by every SpanableTextView.
            if (instance == null) {
                instance = new MyLinkMovementMethod();
            }
            return instance;
        }

        @Override // android.text.method.LinkMovementMethod, android.text.method.BaseMovementMethod, android.text.method.ScrollingMovementMethod
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/widget/TextView;Landroid/text/Spannable;Landroid/view/MotionEvent;)Z", this, new Object[]{widget, buffer, event});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts the touch point to layout coordinates by removing padding and adding
                // scroll. For example, x 130 with left padding 20 and scrollX 10 gives x3 120,
                // which, together with the line found from y3, picks the character offset under
                // the finger.
                int x2 = x - widget.getTotalPaddingLeft();
                int y2 = y - widget.getTotalPaddingTop();
                int x3 = x2 + widget.getScrollX();
                int y3 = y2 + widget.getScrollY();
                Layout layout = widget.getLayout();
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y3), x3);
                // These are the spans covering that offset; only the first one is acted on.
                ClickableSpan[] link = buffer.getSpans(offset, offset, ClickableSpan.class);
                if (link.length != 0) {
                    // Down highlights the span's range as a selection; up runs its onClick. Both
                    // cases set mLinkClick and consume the event.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    }
                    if (widget instanceof SpanableTextView) {
                        ((SpanableTextView) widget).mLinkClick = true;
                    }
                    return true;
                }
                // A miss clears any highlight and still lets the base class handle the event, but
                // this method returns false whatever the base class returns.
                Selection.removeSelection(buffer);
                super.onTouchEvent(widget, buffer, event);
                return false;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Drags are not passed on, so this method never scrolls the
                // text.
                return false;
            } else {
                // Other actions, such as cancel, go to the base class unchanged.
                return super.onTouchEvent(widget, buffer, event);
            }
        }
    }
}
