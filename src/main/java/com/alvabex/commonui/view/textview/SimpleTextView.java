/*
 * A lightweight single-view text renderer that measures and draws a CharSequence through an
 * android.text.Layout instead of a full TextView. onMeasure chooses a path: a BoringLayout for
 * single-line, non-spannable text that arrived wrapped in a StaticLayoutHolder, otherwise a layout
 * built by makeLayout through StaticLayoutBuilderCompat. The resulting layout is cached in
 * textLayout and reused across measure passes until a setter that changes size, wrapping or
 * typeface clears it. onDraw then applies the shadow, a gravity translation and the
 * state-dependent color before drawing that cached layout. TextViewAttrsHelper holds the text and
 * every style attribute, while the TextPaint carries the values actually used for measuring and
 * drawing.
 */
package com.alvabex.commonui.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class SimpleTextView extends View {
    /**
     * Shared by all instances. Every method except the constructors first calls fix with its own
     * name, a descriptor string, this and its boxed arguments. When that returns non-null, the
     * method returns the result's value (or simply returns, if void) and skips its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Last color pushed into the paint, kept so updateTextColors can skip the paint update and
     * invalidate when the state color is unchanged.
     */
    private int textColor;
    /**
     * Layout that is drawn and reused between measure passes; null means it must be rebuilt on the
     * next measure.
     */
    private Layout textLayout;
    /**
     * Non-null only when the text was set as a StaticLayoutHolder; isBoring requires it, so plain
     * text never takes the boring path.
     */
    private StaticLayoutHolder styledText;
    private TextPaint paint;
    private TextViewAttrsHelper attrsHelper;
    private BoringLayout.Metrics boringMetrics;
    /**
     * Content width chosen for the boring path (or the holder layout's width); measureBoring
     * reports it plus horizontal padding as the measured width.
     */
    private int wantWidth;
    /**
     * Set by setText for Spannable input and blocks the boring path, because styled spans need the
     * full layout builder.
     */
    private boolean spannable = false;

    public SimpleTextView(Context context) {
        super(context);
        // Every constructor funnels into initParams so paint and helper exist before any measure
        // or draw.
        initParams(context, null, 0, 0);
    }

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs, 0, 0);
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context, attrs, defStyleAttr, 0);
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initParams(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Builds a multi-line layout for the given text and available content width. When needTruncate
     * is true the width is fixed by the parent; otherwise the layout shrinks to the text.
     */
    private Layout makeLayout(CharSequence text, int widthNeed, boolean needTruncate) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("makeStaticLayout", "(Ljava/lang/CharSequence;IZ)Landroid/text/Layout;", this, new Object[]{text, Integer.valueOf(widthNeed), Boolean.valueOf(needTruncate)});
            if (fix != null) {
                return (Layout) fix.value;
            }
        }
        // A null ellipsize means overflowing text is wrapped or cut by maxLines without an
        // ellipsis.
        TextUtils.TruncateAt ellipsize = getEllipsize();

        int wantedWidth;
        // With a fixed width and no ellipsis the natural text width is never needed, so the
        // single-line measureText call is skipped.
        if (needTruncate && ellipsize == null) {
            wantedWidth = widthNeed;
        } else {
            wantedWidth = (int) Math.ceil(paint.measureText(text, 0, text.length()));
        }

        // Shrink-to-fit for non-exact specs. Example: 300 px available, text measures 120 px, so
        // the layout is 120 px wide. With 0 available (unspecified) the layout takes the full 120
        // px.
        if (!needTruncate) {
            if (widthNeed > 0) {
                widthNeed = Math.min(widthNeed, wantedWidth);
            } else {
                widthNeed = wantedWidth;
            }
        }
        StaticLayoutBuilderCompat builder = StaticLayoutBuilderCompat.obtain(text, 0, text.length(), paint, widthNeed);
        builder.setLineSpacing(attrsHelper.getSpacingAdd(), attrsHelper.getSpacingMultiplier())
                .setMaxLines(attrsHelper.getMaxLines())
                .setAlignment(TextViewAttrsHelper.getLayoutAlignment(this, getGravity()))
                .setIncludePad(attrsHelper.isIncludeFontPadding());
        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
            builder.setText(text);
            // Ellipsize at the layout width only if the single-line text could not fit in maxLines
            // rows. Example: width 100, maxLines 2. A text width of 250 exceeds 200, so 100 is
            // used. A text width of 150 keeps 150.
            if (wantedWidth > widthNeed * attrsHelper.getMaxLines()) {
                builder.setEllipsizedWidth(widthNeed);
            } else {
                builder.setEllipsizedWidth(wantedWidth);
            }
            return builder.build();
        }
        return builder.build();
    }

    /**
     * Measures through a wrapped Layout. It reuses the cached layout when it still fits and
     * otherwise rebuilds it with makeLayout.
     */
    private void measureStatic(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("measureStatic", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) != null) {
            return;
        }
        long startTime = 0;
        if (Logger.debug()) {
            startTime = System.nanoTime();
        }
        int widthNeedMeasure = 0;
        int heightNeedMeasure = 0;

        CharSequence text = getText();
        // Integer.MAX_VALUE marks "no max length"; otherwise the text is cut to that many chars
        // before measuring, without touching the stored text.
        if (attrsHelper.getMaxLength() != Integer.MAX_VALUE) {
            if (text.length() > attrsHelper.getMaxLength()) {
                text = text.subSequence(0, attrsHelper.getMaxLength());
            }
        }
        widthNeedMeasure = MeasureSpec.getSize(widthMeasureSpec);

        // Only an EXACTLY width forces the layout to that width; AT_MOST and UNSPECIFIED let the
        // text shrink the layout.
        boolean needTruncate = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        if (!needTruncate) {
            // maxWidth caps only non-exact widths; an exact parent width overrides it.
            if ((attrsHelper.getMaxWidth() != Integer.MAX_VALUE) && widthNeedMeasure > attrsHelper.getMaxWidth()) {
                widthNeedMeasure = attrsHelper.getMaxWidth();
            }
        }

        // A size of 0 (typical for UNSPECIFIED) is left as 0 so it falls into the no-rebuild
        // branch below. With no cached layout, the view then gets its suggested minimum size.
        if (widthNeedMeasure > 0) {
            widthNeedMeasure = widthNeedMeasure - getPaddingLeft() - getPaddingRight();
        }

        // The cached layout is kept if the text is empty, no width is available, or the layout is
        // no wider than the space and either matches it exactly or is one line. Example: a cached
        // 200 px single line with 300 px free is kept. Two lines with 300 px free, or any layout
        // with 150 px free, are rebuilt.
        if (TextUtils.isEmpty(text) || widthNeedMeasure <= 0
                || (textLayout != null && widthNeedMeasure >= textLayout.getWidth()
                && (widthNeedMeasure <= textLayout.getWidth() ||
                textLayout.getLineCount() <= 1))) {
            if (textLayout != null) {
                if (Logger.debug()) {
                    Logger.d("SimpleTextView", "use pre layout--" + text + "--width-" + textLayout.getWidth());
                }
            }
        } else {
            textLayout = makeLayout(text, widthNeedMeasure, needTruncate);
            if (Logger.debug()) {
                Logger.d("SimpleTextView", "remake layout--" + text + "-width-" + widthNeedMeasure + "-mLayout.getWidth()-" + textLayout.getWidth());
            }
        }

        if (textLayout != null) {
            // Measured size is the layout plus padding, then resolved against the spec by
            // getMeasuredWidth and getMeasuredHeight.
            widthNeedMeasure = getMeasuredWidth(getPaddingLeft() + getPaddingRight() + textLayout.getWidth(), widthMeasureSpec);
            heightNeedMeasure = getMeasuredHeight(getPaddingTop() + getPaddingBottom() + textLayout.getHeight(), heightMeasureSpec);
        } else {
            // With no layout (empty text and nothing cached), standard View sizing is used.
            widthNeedMeasure = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            heightNeedMeasure = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        }
        setMeasuredDimension(widthNeedMeasure, heightNeedMeasure);

        if (Logger.debug()) {
            long nowTime = System.nanoTime();
            Logger.d("SimpleTextView", "TEXT--" + text + "--onMeasure cost:" + (nowTime - startTime));
        }
    }

    /**
     * The boring path needs single-line mode or maxLines == 1, non-spannable text, and text set
     * through a StaticLayoutHolder.
     */
    private boolean isBoring() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isBoring", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return ((attrsHelper.isSingleLine() || attrsHelper.getMaxLines() == 1)) && !spannable && styledText != null;
    }

    /**
     * Resolves the color for the current drawable state, falling back to a resource color. It
     * updates the paint and invalidates only when the result differs from the cached textColor.
     */
    private void updateTextColors() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateTextColors", "()V", this, new Object[0]) != null) {
            return;
        }
        boolean inval = false;
        int[] drawableState = getDrawableState();
        int textColor = 0;
        // Without a ColorStateList the paint keeps whatever color it already has.
        if (attrsHelper.getTextColor() == null) {
            return;
        }

        textColor = attrsHelper.getTextColor().getColorForState(drawableState, getResources().getColor(R.color.e));
        if (textColor != this.textColor) {
            this.textColor = textColor;
            paint.setColor(this.textColor);
            inval = true;
        }

        if (inval) {
            invalidate();
        }
    }

    /**
     * Single-line measurement with BoringLayout. A layout is built only when none is cached, so a
     * layout supplied by a StaticLayoutHolder is reused as is.
     */
    private void measureBoring(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("measureBoring", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) != null) {
            return;
        }
        int widthNeedMeasure = 0;
        int heightNeedMeasure = 0;

        CharSequence text = getText();
        if (textLayout == null && !TextUtils.isEmpty(text)) {

            if (attrsHelper.getMaxLength() != Integer.MAX_VALUE) {
                if (text.length() > attrsHelper.getMaxLength()) {
                    text = text.subSequence(0, attrsHelper.getMaxLength());
                }
            }

            // isBoring returns null for text that cannot be drawn as one simple line (for example
            // with bidi text or line breaks). Such text is handed to the general path.
            boringMetrics = BoringLayout.isBoring(text, paint);
            if (boringMetrics == null) {
                // text can't be laid out as a single boring line, measure it as a static layout instead
                measureStatic(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            // wantWidth is 0 for an UNSPECIFIED spec, in which case neither branch builds a layout
            // and default sizing applies.
            wantWidth = getWantWidth(widthMeasureSpec, boringMetrics.width);
            // Less room than the text needs produces a layout ellipsized to the content width
            // (wantWidth minus padding). Example: wantWidth 100, padding 10 + 10, text 150 gives
            // an 80 px layout ellipsized at 80.
            if (wantWidth > 0
                    && (wantWidth < boringMetrics.width)) {
                textLayout = BoringLayout.make(text, paint, wantWidth - getPaddingLeft() - getPaddingRight(),
                        TextViewAttrsHelper.getLayoutAlignment(this, getGravity()),
                        attrsHelper.getSpacingMultiplier(), attrsHelper.getSpacingAdd(),
                        boringMetrics, isIncludeFontPadding(), getEllipsize(),
                        wantWidth - getPaddingLeft() - getPaddingRight());
            } else {
                // Enough room produces a layout at the text's own width with no ellipsis.
                if (wantWidth > 0) {
                    textLayout = BoringLayout.make(text, paint, boringMetrics.width,
                            TextViewAttrsHelper.getLayoutAlignment(this, getGravity()),
                            attrsHelper.getSpacingMultiplier(), attrsHelper.getSpacingAdd(),
                            boringMetrics, isIncludeFontPadding());
                }
            }
        }
        if (textLayout != null) {
            // Width comes from wantWidth rather than the layout, so for a StaticLayoutHolder it is
            // the holder layout's width set in setText.
            widthNeedMeasure = getMeasuredWidth(getPaddingLeft() + getPaddingRight() + wantWidth, widthMeasureSpec);
            heightNeedMeasure = getMeasuredHeight(getPaddingTop() + getPaddingBottom() + textLayout.getHeight(), heightMeasureSpec);
        } else {
            widthNeedMeasure = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            heightNeedMeasure = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        }
        setMeasuredDimension(widthNeedMeasure, heightNeedMeasure);
    }

    /**
     * Picks the width for the boring path from the spec. EXACTLY uses the spec size. AT_MOST uses
     * min(spec size, max(text width, suggested minimum), maxWidth). UNSPECIFIED yields 0. Example:
     * AT_MOST 500, text 120, min 0, maxWidth 300 gives 120.
     */
    private int getWantWidth(int measureSpec, int suggestWidth) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getWantWidth", "(II)I", this, new Object[]{Integer.valueOf(measureSpec), Integer.valueOf(suggestWidth)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        int modeWidth = MeasureSpec.getMode(measureSpec);
        int sizeWidth = MeasureSpec.getSize(measureSpec);
        int wantWidth = 0;
        if (modeWidth == MeasureSpec.EXACTLY) {
            wantWidth = sizeWidth;
        } else if (modeWidth == MeasureSpec.AT_MOST) {
            wantWidth = Math.min(Math.min(sizeWidth,
                    Math.max(suggestWidth, getSuggestedMinimumWidth())), getMaxWidth());
        }
        return wantWidth;
    }

    private void updatePaint() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updatePaint", "()V", this, new Object[0]) != null) {
            return;
        }
        // Shadow values come from the helper on every draw, so changes to them in the helper take
        // effect on the next frame without a layout pass.
        paint.setShadowLayer(attrsHelper.getShadowRadius(), attrsHelper.getShadowDx(), attrsHelper.getShadowDy(), attrsHelper.getShadowColor());
    }


    private void updateTypeface() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateTypeface", "()V", this, new Object[0]) != null) {
            return;
        }
        // A null helper typeface leaves the paint's current typeface in place.
        if (attrsHelper.getTypeface() != null) {
            paint.setTypeface(attrsHelper.getTypeface());
        }
    }

    /**
     * A WRAP_CONTENT width returns the content width even if it exceeds an AT_MOST limit. Any
     * other width uses getDefaultSize, giving the spec size for AT_MOST or EXACTLY and the content
     * width for UNSPECIFIED. It relies on getLayoutParams() being non-null.
     */
    protected int getMeasuredWidth(int measuredWidth, int measureSpec) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getMeasuredWidth", "(II)I", this, new Object[]{Integer.valueOf(measuredWidth), Integer.valueOf(measureSpec)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        int width = 0;
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = measuredWidth;
        } else {
            width = getDefaultSize(measuredWidth, measureSpec);
        }
        return width;
    }

    /**
     * Runs once per draw, so attribute changes that need no re-layout, currently only the text
     * color, are applied here.
     */
    protected void updateWithAttribute() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateWithAttribute", "()V", this, new Object[0]) != null) {
            return;
        }
        updateTextColors();
    }


    public void setTextSize(float size, int unit) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTextSize", "(FI)V", this, new Object[]{Float.valueOf(size), Integer.valueOf(unit)}) != null) {
            return;
        }
        // Converts the value in the given unit to pixels using the display metrics, then compares
        // it with the paint's current pixel size.
        float itemTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        if (getTextSize() != itemTextSize) {
            attrsHelper.setTextSize(itemTextSize);
            paint.setTextSize(itemTextSize);
            // A new size changes text metrics, so any cached layout is dropped and measurement is
            // requested again.
            if (textLayout != null) {
                clearTextLayout(false);
                requestLayout();
                invalidate();
            }
        }
    }

    /**
     * Creates the helper and the anti-aliased paint only if absent, so a repeated call re-reads
     * attributes into the same objects.
     */
    protected void initParams(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initParams", "(Landroid/content/Context;Landroid/util/AttributeSet;II)V", this, new Object[]{context, attrs, Integer.valueOf(defStyle), Integer.valueOf(defStyleRes)}) != null) {
            return;
        }
        if (attrsHelper == null) {
            attrsHelper = new TextViewAttrsHelper();
        }

        if (paint == null) {
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
        // The helper receives the paint so it can configure it from the styled attributes while
        // reading them.
        attrsHelper.init(context, attrs, defStyle, defStyleRes, paint);
        attrsHelper.initPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // Starts from the list's default color; the state-specific color is resolved at draw time
        // by updateTextColors.
        if (attrsHelper.getTextColor() != null) {
            paint.setColor(attrsHelper.getTextColor().getDefaultColor());
        }
        paint.setTextSize(attrsHelper.getTextSize());
    }

    /**
     * Translates the canvas so the layout sits inside the padded content box according to gravity.
     * Example: content width 300, layout width 120, centered horizontally, so x = paddingLeft +
     * 90.
     */
    protected void checkGravity(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("checkGravity", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
            return;
        }
        int needDrawY = 0;
        int needDrawX = 0;
        // RELATIVE_HORIZONTAL_GRAVITY_MASK keeps the horizontal bits, including the relative
        // (start/end) flag, before the switch compares them.
        int currentGravity = (getGravity()) & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        switch (currentGravity) {
            case Gravity.CENTER_HORIZONTAL:
                needDrawX = getPaddingLeft() + (getTextWidth() - textLayout.getWidth()) / 2;
                break;
            case Gravity.LEFT:
                needDrawX = getPaddingLeft();
                break;
            case Gravity.RIGHT:
                needDrawX = getPaddingLeft() + getTextWidth() - textLayout.getWidth();
                break;
        }
        int currentGravityV = (getGravity()) & Gravity.VERTICAL_GRAVITY_MASK;

        switch (currentGravityV) {
            case Gravity.TOP:
                needDrawY = getPaddingTop();
                break;
            case Gravity.CENTER_VERTICAL:
                needDrawY = getPaddingTop() +
                        (getTextHeight() - textLayout.getHeight()) / 2;
                break;
            case Gravity.BOTTOM:
                needDrawY = getPaddingTop() + getTextHeight() - textLayout.getHeight();
                break;
        }

        canvas.translate(needDrawX, needDrawY);
    }


    public void clearTextLayout(boolean invalidate) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clearTextLayout", "(Z)V", this, new Object[]{Boolean.valueOf(invalidate)}) != null) {
            return;
        }
        setTextLayout(null);
    }

    /**
     * Mirrors getMeasuredWidth for height: WRAP_CONTENT returns the content height as is, and
     * otherwise getDefaultSize resolves it against the spec.
     */
    protected int getMeasuredHeight(int measuredHeight, int measureSpec) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getMeasuredHeight", "(II)I", this, new Object[]{Integer.valueOf(measuredHeight), Integer.valueOf(measureSpec)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        int height = 0;
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = measuredHeight;
        } else {
            height = getDefaultSize(measuredHeight, measureSpec);
        }
        return height;
    }

    /**
     * Draws the cached layout. Save and restore keep the gravity translation from leaking into
     * later drawing on the same canvas.
     */
    protected void drawTextView(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("drawTextView", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
            return;
        }
        canvas.save();
        if (textLayout != null) {
            // Shadow and color are applied to the paint before drawing because the layout draws
            // with that same paint.
            updatePaint();
            checkGravity(canvas);
            updateWithAttribute();
            textLayout.draw(canvas);

        }
        canvas.restore();
    }

    public boolean isIncludeFontPadding() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isIncludeFontPadding", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return attrsHelper.isIncludeFontPadding();
    }

    public TextLayoutParams getAttr() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getAttr", "()Lcom/alvabex/commonui/view/textview/SimpleTextViewAttrHolder;", this, new Object[0]);
            if (fix != null) {
                return (TextLayoutParams) fix.value;
            }
        }
        return attrsHelper.getTextViewAttr();
    }

    public TextUtils.TruncateAt getEllipsize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getEllipsize", "()Landroid/text/TextUtils$TruncateAt;", this, new Object[0]);
            if (fix != null) {
                return (TextUtils.TruncateAt) fix.value;
            }
        }
        return attrsHelper.getEllipsize();
    }

    public int getGravity() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getGravity", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return attrsHelper.getGravity();
    }

    public float getLineSpacingExtra() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getLineSpacingExtra", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return attrsHelper.getSpacingAdd();
    }

    public float getLineSpacingMultiplier() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getLineSpacingMultiplier", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return attrsHelper.getSpacingMultiplier();
    }

    public int getMaxLines() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getMaxLines", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return attrsHelper.getMaxLines();
    }

    public int getMaxWidth() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getMaxWidth", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return attrsHelper.getMaxWidth();
    }

    public TextPaint getPaint() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getPaint", "()Landroid/text/TextPaint;", this, new Object[0]);
            if (fix != null) {
                return (TextPaint) fix.value;
            }
        }
        return paint;
    }

    public CharSequence getText() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getText", "()Ljava/lang/CharSequence;", this, new Object[0]);
            if (fix != null) {
                return (CharSequence) fix.value;
            }
        }
        return attrsHelper.getText();
    }

    protected int getTextHeight() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getTextHeight", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Uses the current laid-out height, which is 0 before the first layout, so the result can
        // be negative at that point.
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public Layout getTextLayout() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getTextLayout", "()Landroid/text/Layout;", this, new Object[0]);
            if (fix != null) {
                return (Layout) fix.value;
            }
        }
        return textLayout;
    }

    public float getTextSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getTextSize", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return paint.getTextSize();
    }

    protected int getTextWidth() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getTextWidth", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }

        // Same as getTextHeight for width; the gravity offsets in checkGravity are computed
        // against this content width.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public Typeface getTypeface() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getTypeface", "()Landroid/graphics/Typeface;", this, new Object[0]);
            if (fix != null) {
                return (Typeface) fix.value;
            }
        }
        return attrsHelper.getTypeface();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
            return;
        }
        drawTextView(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) != null) {
            return;
        }
        // The typeface is pushed into the paint before measuring so text widths reflect typeface
        // changes made via setTypeface.
        updateTypeface();
        if (isBoring()) {
            measureBoring(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureStatic(widthMeasureSpec, heightMeasureSpec);
        }
        // getWidth() here still reports the size from the previous layout pass, since onMeasure
        // only records measured dimensions.
        attrsHelper.setWidth(getWidth());
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setEllipsize", "(Landroid/text/TextUtils$TruncateAt;)V", this, new Object[]{ellipsize}) != null) {
            return;
        }
        // The layout is rebuilt only when the mode actually changes and a layout exists to
        // invalidate.
        if (attrsHelper.getEllipsize() != ellipsize) {
            attrsHelper.setEllipsize(ellipsize);
            if (textLayout != null) {
                clearTextLayout(false);
                requestLayout();
                invalidate();
            }
        }
    }

    public void setGravity(int gravity) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setGravity", "(I)V", this, new Object[]{Integer.valueOf(gravity)}) != null) {
            return;
        }
        // The cached layout is dropped only when the helper reports a change, because alignment is
        // baked into the layout.
        if (attrsHelper.handleAndSetGravity(gravity)) {
            if (textLayout != null) {
                setTextLayout(null);
                requestLayout();
                invalidate();
            }
        }
    }

    public void setIsIncludeFontPadding(boolean includeFontPadding) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setIsIncludeFontPadding", "(Z)V", this, new Object[]{Boolean.valueOf(includeFontPadding)}) != null) {
            return;
        }
        // Font padding changes line heights, so the layout is cleared and re-measured whenever the
        // flag flips.
        if (includeFontPadding != attrsHelper.isIncludeFontPadding()) {
            attrsHelper.setIncludeFontPadding(includeFontPadding);
            clearTextLayout(false);
            requestLayout();
            invalidate();
        }
    }

    public void setMaxLines(int maxLines) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setMaxLines", "(I)V", this, new Object[]{Integer.valueOf(maxLines)}) != null) {
            return;
        }
        // maxLines affects both line count and the ellipsize width rule in makeLayout, so a change
        // forces a rebuild.
        if (attrsHelper.getMaxLines() != maxLines) {
            attrsHelper.setMaxLines(maxLines);
            if (textLayout != null) {
                clearTextLayout(false);
                requestLayout();
                invalidate();

            }
        }
    }

    public void setMaxWidth(int maxWidth) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setMaxWidth", "(I)V", this, new Object[]{Integer.valueOf(maxWidth)}) != null) {
            return;
        }
        // maxWidth caps non-exact widths in measureStatic and getWantWidth, so a change requires a
        // new measure.
        if (attrsHelper.getMaxWidth() != maxWidth) {
            attrsHelper.setMaxWidth(maxWidth);

            if (textLayout != null) {
                clearTextLayout(false);
                requestLayout();
                invalidate();
            }
        }
    }

    /**
     * Resolves the resource (which may be styled text) and delegates to setText(CharSequence).
     */
    public void setText(int id) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setText", "(I)V", this, new Object[]{Integer.valueOf(id)}) != null) {
            return;
        }
        setText(getResources().getText(id));
    }

    public void setText(CharSequence text) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setText", "(Ljava/lang/CharSequence;)V", this, new Object[]{text}) != null) {
            return;
        }
        // A StaticLayoutHolder brings its own layout, which is adopted directly. Setting
        // styledText lets isBoring choose the boring path, and measureBoring reuses that layout
        // instead of building one.
        if (text instanceof StaticLayoutHolder) {
            this.styledText = (StaticLayoutHolder) text;
            attrsHelper.setText(styledText.getText());
            this.textLayout = styledText.getStaticLayout();
            // A holder without a layout leaves wantWidth 0, and measureBoring then builds a
            // BoringLayout for the holder's text.
            this.wantWidth = textLayout != null ? textLayout.getWidth() : 0;
            requestLayout();
            invalidate();
            return;
        }
        // Spannable text is excluded from the boring path because isBoring checks this flag.
        if (text instanceof Spannable) {
            spannable = true;
        } else {
            spannable = false;
        }
        // Clearing the holder and the cached layout forces the next measure to build a fresh
        // layout for the new text.
        styledText = null;
        attrsHelper.setText(text);
        if (textLayout != null) {
            clearTextLayout(false);
        }
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTextColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) != null) {
            return;
        }
        // Only invalidates: color does not change text size, and the new color reaches the paint
        // through updateTextColors during the next draw.
        attrsHelper.convertAndSetTextColor(color);
        invalidate();
    }

    public void setTextColor(ColorStateList color) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTextColor", "(Landroid/content/res/ColorStateList;)V", this, new Object[]{color}) != null) {
            return;
        }
        attrsHelper.setTextColor(color);
        invalidate();
    }

    /**
     * Replaces the cached layout without requesting layout or redraw; callers do that when needed.
     */
    public void setTextLayout(Layout textLayout) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTextLayout", "(Landroid/text/Layout;)V", this, new Object[]{textLayout}) != null) {
            return;
        }
        this.textLayout = textLayout;
    }

    public void setTextSize(float size) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTextSize", "(F)V", this, new Object[]{Float.valueOf(size)}) != null) {
            return;
        }
        // Bare sizes are interpreted as scaled pixels, matching the platform TextView convention.
        setTextSize(size, TypedValue.COMPLEX_UNIT_SP);
    }

    public void setTypeface(Typeface typeface) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTypeface", "(Landroid/graphics/Typeface;)V", this, new Object[]{typeface}) != null) {
            return;
        }
        // Only stored in the helper; the paint picks it up in updateTypeface at the start of the
        // next onMeasure.
        attrsHelper.setTypeface(typeface);
        if (textLayout != null) {
            clearTextLayout(false);
            requestLayout();
            invalidate();
        }
    }

}
