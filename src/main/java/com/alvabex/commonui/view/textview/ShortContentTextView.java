/*
 * Truncates long text to a fixed number of lines, appends the R.string.afp text and colors its
 * last two characters, and lets clickable spans inside the text take taps without also clicking
 * the view. setText first runs the text through the optional IPraseEmojiText callback, then
 * measures it with a StaticLayout at layoutWidth. Truncation happens only when shortContentEnabled
 * is true and the text needs more than lastMaxLines lines. The nested movement method sets
 * linkClicked when a tap lands on a span, so performClick returns early. onTouchEvent clears
 * linkClicked at the start of each event. Every method except the constructor first asks the
 * static IFixer hook, and a non-null FixerResult replaces its body.
 */
package com.alvabex.commonui.view.textview;

import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.alvabex.commonui.utils.spans.LongPressDetector;
import com.ss.android.article.video.landscape.R;

public class ShortContentTextView extends AppCompatTextView {
    /**
     * Static hook checked at the top of each method; while null, every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Hit-tests down and up events against ClickableSpans. It selects the span on down, clicks it
     * on up, and flags the owning ShortContentTextView.
     */
    public static class ShortContentLinkMovementMethod extends LinkMovementMethod {
        private static volatile IFixer __fixer_ly06__;
        /**
         * Shared instance, created on the first getInstance call and reused after that.
         */
        static ShortContentLinkMovementMethod instance;

        @Override
        public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/widget/TextView;Landroid/text/Spannable;Landroid/view/MotionEvent;)Z", this, new Object[]{textView, spannable, motionEvent});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            int i2 = 1;
            int action = motionEvent.getAction();
            // Down and up (1, held in i2) are hit-tested. Move returns false without reaching
            // LinkMovementMethod. Every other action goes to LinkMovementMethod unchanged.
            if (!(action == i2 || action == MotionEvent.ACTION_DOWN)) {
                if (action != MotionEvent.ACTION_MOVE) {
                    return super.onTouchEvent(textView, spannable, motionEvent);
                }
                return false;
            }
            // Converts the touch point into layout coordinates: subtract the total padding, then
            // add the scroll. For example, x 120 with 20 px left padding and scrollX 0 gives 100.
            int primHorizontal = (int) motionEvent.getX();
            int primVertical = (int) motionEvent.getY();
            int primHorizontal2 = primHorizontal - textView.getTotalPaddingLeft();
            int primVertical2 = primVertical - textView.getTotalPaddingTop();
            int primHorizontal3 = primHorizontal2 + textView.getScrollX();
            int primVertical3 = primVertical2 + textView.getScrollY();
            Layout primLayout = textView.getLayout();
            // Finds the line under y, then the character offset nearest x on that line. getSpans
            // with an equal start and end returns the spans that cover that offset.
            int primOffsetForHorizontal = primLayout.getOffsetForHorizontal(primLayout.getLineForVertical(primVertical3), (float) primHorizontal3);
            ClickableSpan[] spans = spannable.getSpans(primOffsetForHorizontal, primOffsetForHorizontal, ClickableSpan.class);
            // i2 now acts as a flag: it stays 1 when at least one span covers the touched offset.
            if (spans.length == 0) {
                i2 = 0;
            }
            if (i2 == 0) {
                // With no span hit, the selection is cleared so that no earlier span stays
                // highlighted. LinkMovementMethod still sees the event, but false is returned so
                // that TextView keeps handling the event itself.
                Selection.removeSelection(spannable);
                super.onTouchEvent(textView, spannable, motionEvent);
                return false;
            }
            // Only the first span at the offset is used. Up runs its onClick, and down selects its
            // range so it shows as pressed.
            if (action == MotionEvent.ACTION_UP) {
                spans[0].onClick(textView);
            } else if (action == MotionEvent.ACTION_DOWN) {
                Selection.setSelection(spannable, spannable.getSpanStart(spans[0]), spannable.getSpanEnd(spans[0]));
            }
            // Lets performClick skip the view's own click for this gesture.
            if (textView instanceof ShortContentTextView) {
                ((ShortContentTextView) textView).linkClicked = true;
            }
            return true;
        }

        public static ShortContentLinkMovementMethod getInstance() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getInstance", "()Lcom/alvabex/commonui/view/textview/ShortContentTextView$ShortContentLinkMovementMethod;", null, new Object[0]);
                if (fix != null) {
                    return (ShortContentLinkMovementMethod) fix.value;
                }
            }
            if (instance == null) {
                instance = new ShortContentLinkMovementMethod();
            }
            return instance;
        }
    }

    /**
     * Package-private so the movement method can set it. It is true from a span hit until the next
     * onTouchEvent call.
     */
    boolean linkClicked;
    private IPraseEmojiText emojiParser;
    /**
     * Compared with the measured line count to decide whether to truncate. setMaxLines keeps it
     * equal to maxLines.
     */
    private int lastMaxLines;
    private boolean longClickEnabled;
    /**
     * Picks the last kept line: line index maxLines - 1 of the measured layout.
     */
    private int maxLines;
    /**
     * Width passed to StaticLayout when setText measures the text.
     */
    private int layoutWidth;
    /**
     * While false, setText never truncates.
     */
    private boolean shortContentEnabled;

    protected ShortContentTextView() {
        super(null);
    }

    /**
     * Lays out the text with the view's paint at the given width, with includePad on. Views on API
     * 16 and later use their own line spacing; older ones use a multiplier of 1 and no extra
     * spacing.
     */
    private final StaticLayout getStaticLayout(CharSequence sb, TextView textView, int width) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getStaticLayout", "(Ljava/lang/CharSequence;Landroid/widget/TextView;I)Landroid/text/StaticLayout;", this, new Object[]{sb, textView, Integer.valueOf(width)});
            if (fix != null) {
                return (StaticLayout) fix.value;
            }
        }
        if (Build.VERSION.SDK_INT >= 16) {
            return new StaticLayout(sb, textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), true);
        }
        return new StaticLayout(sb, textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
    }

    /**
     * Returns how many characters to drop from the end of line [lineStart, lineEnd) of text so that
     * suffix, plus extraWidth extra pixels, fits within max(line width, availableWidth). Example: availableWidth 300, line
     * width 280 at 10 px per char over [0, 28), suffix 50 px. The free space is 20, so chars are
     * dropped until the line is 250 px wide, and the method returns 3.
     */
    public static int cutLength(TextPaint textPaint, CharSequence suffix, CharSequence text, int lineStart, int lineEnd, int availableWidth, float extraWidth) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("cutLength", "(Landroid/text/TextPaint;Ljava/lang/CharSequence;Ljava/lang/CharSequence;IIIF)I", null, new Object[]{textPaint, suffix, text, Integer.valueOf(lineStart), Integer.valueOf(lineEnd), Integer.valueOf(availableWidth), Float.valueOf(extraWidth)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // With no suffix there is nothing to make room for.
        if (TextUtils.isEmpty(suffix)) {
            return 0;
        }
        // Without a paint no width can be measured, so one character is dropped per suffix
        // character.
        if (textPaint == null) {
            return suffix.length();
        }
        if (lineStart < 0) {
            lineStart = 0;
        }
        if (lineEnd > text.length()) {
            lineEnd = text.length();
        }
        // An empty or inverted range has nothing to cut.
        if (lineEnd <= lineStart) {
            return 0;
        }
        // Width the suffix needs, including the caller's extra pixels.
        float desiredWidth = Layout.getDesiredWidth(suffix, textPaint) + extraWidth;
        float desiredWidth2 = Layout.getDesiredWidth(text, lineStart, lineEnd, textPaint);
        // A line already wider than availableWidth is measured against its own width, so its free
        // width starts at 0.
        float max = Math.max(desiredWidth2, (float) availableWidth);
        // If the suffix alone is at least as wide as the space, the whole line is dropped.
        if (desiredWidth >= max) {
            return lineEnd - lineStart;
        }
        float freeWidth = max - desiredWidth2;
        String property = System.getProperty("line.separator", "\n");
        int end = lineEnd;
        // A trailing line separator is never kept. With line "abc\n" over [0,4), end starts at 3.
        // If the suffix already fits, the loop does not run and the result is 1.
        if (text.subSequence(lineStart, lineEnd).toString().endsWith(property)) {
            end = lineEnd - property.length();
        }
        // Shrink the line end until the appended text fits in the freed width
        while (freeWidth < desiredWidth) {
            end--;
            // Stops at the line start, so the result never exceeds lineEnd - lineStart.
            if (end <= lineStart || end >= text.length()) {
                break;
            }
            freeWidth = max - Layout.getDesiredWidth(text, lineStart, end, textPaint);
        }
        // The count of characters dropped from the line end, always in the range 0 to lineEnd -
        // lineStart.
        return lineEnd - end;
    }

    @Override
    public boolean performClick() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("performClick", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A tap handled by a span consumes the click, so the base click listener is not run.
        if (this.linkClicked) {
            return true;
        }
        return super.performClick();
    }

    @Override
    public void setMaxLines(int maxLines) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMaxLines", "(I)V", this, new Object[]{Integer.valueOf(maxLines)}) == null) {
            // Both fields get the same value, and the base TextView still applies the limit for
            // drawing.
            this.maxLines = maxLines;
            this.lastMaxLines = maxLines;
            super.setMaxLines(maxLines);
        }
    }

    @Override // android.view.View
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnLongClickListener", "(Landroid/view/View$OnLongClickListener;)V", this, new Object[]{onLongClickListener}) == null) {
            // Any call, including one with a null listener, turns on the long-press check in
            // onTouchEvent.
            this.longClickEnabled = true;
            super.setOnLongClickListener(onLongClickListener);
        }
    }

    public void setPraseEmojiTextCallback(IPraseEmojiText iPraseEmojiText) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPraseEmojiTextCallback", "(Lcom/alvabex/commonui/view/textview/IPraseEmojiText;)V", this, new Object[]{iPraseEmojiText}) == null) {
            this.emojiParser = iPraseEmojiText;
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType bufferType) {
        CharSequence parsedText;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setText", "(Ljava/lang/CharSequence;Landroid/widget/TextView$BufferType;)V", this, new Object[]{text, bufferType}) != null) {
            return;
        }
        if (this.emojiParser != null) {
            // Parses at the current text size, so emoji are sized to match the text.
            parsedText = this.emojiParser.parseEmoJi(getContext(), text, getTextSize(), true);
        } else {
            parsedText = text;
        }
        // A null text goes straight to the base, with no measuring and no movement method.
        if (parsedText == null) {
            super.setText(parsedText, bufferType);
            return;
        }
        StaticLayout staticLayout = getStaticLayout(parsedText, this, this.layoutWidth);
        // Text that fits within lastMaxLines lines is set unchanged.
        if (staticLayout.getLineCount() <= this.lastMaxLines || !this.shortContentEnabled) {
            super.setText(parsedText, bufferType);
        } else {
            // Offsets of the last kept line. For example, with maxLines 3 this is line index 2.
            int endPrimHorizontal = staticLayout.getLineEnd(this.maxLines - 1);
            int lineStart = staticLayout.getLineStart(this.maxLines - 1);
            int length = parsedText.length();
            String string = getContext().getString(R.string.afp);
            // If the last kept line already reaches the end of the text, there is nothing to hide.
            // If the line does not end past the length of the R.string.afp text, there is no room
            // to replace. In both cases the full text is set.
            if (endPrimHorizontal >= length || endPrimHorizontal - string.length() <= 0 || lineStart < 0) {
                super.setText(parsedText, bufferType);
                return;
            }
            CharSequence showAllText = getShowAllText(staticLayout, parsedText, this.maxLines - 1);
            SpannableString valueOf = SpannableString.valueOf(showAllText);
            // The color covers only the last two characters of the result.
            valueOf.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pm)), showAllText.length() - 2, showAllText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            super.setText(valueOf, bufferType);
        }
        setMovementMethod(ShortContentLinkMovementMethod.getInstance());
    }

    @Override // android.widget.TextView
    public void setTextSize(int unit, float size) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextSize", "(IF)V", this, new Object[]{Integer.valueOf(unit), Float.valueOf(size)}) == null) {
            // The size is read before and after, so reparsing happens only on a real change.
            float textSize = getTextSize();
            super.setTextSize(unit, size);
            if (textSize != getTextSize() && this.emojiParser != null) {
                // setText(CharSequence) goes through the two-argument override above, so the text
                // is measured again and may be truncated again.
                setText(this.emojiParser.parseEmoJi(getContext(), getText(), getTextSize(), true));
            }
        }
    }

    /**
     * Keeps text up to the end of the given line, minus what cutLength says must go, then appends the
     * R.string.afp text. The available width is the layout width.
     */
    private final SpannableStringBuilder getShowAllText(StaticLayout staticLayout, CharSequence text, int line) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShowAllText", "(Landroid/text/StaticLayout;Ljava/lang/CharSequence;I)Landroid/text/SpannableStringBuilder;", this, new Object[]{staticLayout, text, Integer.valueOf(line)});
            if (fix != null) {
                return (SpannableStringBuilder) fix.value;
            }
        }
        int lineStart = staticLayout.getLineStart(line);
        int lineEnd = staticLayout.getLineEnd(line);
        String string = getContext().getString(R.string.afp);
        // Keeps the text from 0 to the end of the line, less the cut. For example, with line
        // [40,60) and a cut of 3, text[0,57) is kept and the R.string.afp text is appended.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text.subSequence(0, lineEnd - cutLength(getPaint(), string, text, lineStart, lineEnd, staticLayout.getWidth(), 0.0f)));
        spannableStringBuilder.append((CharSequence) string);
        return spannableStringBuilder;
    }

    @Override // android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{motionEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        this.linkClicked = false;
        // A long press is consumed here and never reaches TextView or the movement method.
        if (this.longClickEnabled && LongPressDetector.isLongPress(motionEvent)) {
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }
}
