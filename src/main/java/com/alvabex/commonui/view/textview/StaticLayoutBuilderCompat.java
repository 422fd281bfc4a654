/*
 * Builds a StaticLayout through one fluent API on every API level, reusing builder objects from a
 * small pool. obtain takes an instance from the pool or creates one and resets every field to its
 * default. The setters change the fields and return the same object, and build creates the layout.
 * Builds on API 23 and later use StaticLayout.Builder. Older builds use StaticLayoutCompat.create
 * when a positive max-lines limit is set, and otherwise the plain StaticLayout constructor. build
 * returns the builder to the pool, so a builder must not be used after build. Each method first
 * asks the static IFixer hook, whose non-null result replaces the body.
 */
package com.alvabex.commonui.view.textview;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.Pools;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class StaticLayoutBuilderCompat {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Holds up to three idle builders. A release into a full pool drops the instance, and a second
     * release of the same instance throws IllegalStateException, so build runs once per obtain.
     */
    private static final Pools.SynchronizedPool<StaticLayoutBuilderCompat> pool = new Pools.SynchronizedPool<>(3);
    private Layout.Alignment alignment;
    private int breakStrategy;
    private CharSequence text;
    private int start;
    private int end;
    private int ellipsizedWidth;
    private TextUtils.TruncateAt ellipsize;
    private TextPaint paint;
    private int hyphenationFrequency;
    private boolean includePad;
    private int width;
    private float lineSpacingAdd;
    private float lineSpacingMultiplier;
    /**
     * Integer.MAX_VALUE means no line limit. build treats it, and also any value of 0 or less, as
     * no limit on pre-23 builds.
     */
    private int maxLines = Integer.MAX_VALUE;
    private TextDirectionHeuristic textDirection;

    private StaticLayoutBuilderCompat() {
    }

    public StaticLayout build() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("build", "()Landroid/text/StaticLayout;", this, new Object[0]);
            if (fix != null) {
                return (StaticLayout) fix.value;
            }
        }
        StaticLayout staticLayout;
        // StaticLayout.Builder exists from API 23. Its setLineSpacing takes the added spacing
        // first and the multiplier second, which matches this class's fields.
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder obtain = StaticLayout.Builder.obtain(this.text, this.start, this.end, this.paint, this.width);
            obtain.setAlignment(this.alignment).setBreakStrategy(this.breakStrategy).setHyphenationFrequency(this.hyphenationFrequency).setTextDirection(this.textDirection).setLineSpacing(this.lineSpacingAdd, this.lineSpacingMultiplier).setIncludePad(this.includePad).setEllipsizedWidth(this.ellipsizedWidth).setEllipsize(this.ellipsize).setMaxLines(this.maxLines);
            staticLayout = obtain.build();
        } else {
            int i = this.maxLines;
            // Before API 23, the plain constructor cannot cap lines, so only a real positive limit
            // goes through StaticLayoutCompat.create.
            if (i != Integer.MAX_VALUE && i > 0) {
                staticLayout = StaticLayoutCompat.create(this.text, this.start, this.end, this.paint, this.width, this.alignment, this.lineSpacingMultiplier, this.lineSpacingAdd, this.includePad, this.ellipsize, this.ellipsizedWidth, i);
            } else {
                // The old constructor takes the multiplier before the added spacing, the reverse
                // of setLineSpacing.
                staticLayout = new StaticLayout(this.text, this.start, this.end, this.paint, this.width, this.alignment, this.lineSpacingMultiplier, this.lineSpacingAdd, this.includePad, this.ellipsize, this.ellipsizedWidth);
            }
        }
        // The builder goes back to the pool still holding the text and paint references until the
        // next obtain overwrites them.
        pool.release(this);
        return staticLayout;
    }

    public static StaticLayoutBuilderCompat obtain(CharSequence text, int start, int end, TextPaint textPaint, int width) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("obtain", "(Ljava/lang/CharSequence;IILandroid/text/TextPaint;I)Lcom/alvabex/commonui/view/textview/StaticLayoutBuilderCompat;", null, new Object[]{text, Integer.valueOf(start), Integer.valueOf(end), textPaint, Integer.valueOf(width)});
            if (fix != null) {
                return (StaticLayoutBuilderCompat) fix.value;
            }
        }
        // acquire returns null when the pool is empty.
        StaticLayoutBuilderCompat acquire = pool.acquire();
        if (acquire == null) {
            acquire = new StaticLayoutBuilderCompat();
        }
        acquire.text = text;
        acquire.start = start;
        acquire.end = end;
        acquire.paint = textPaint;
        acquire.width = width;
        acquire.alignment = Layout.Alignment.ALIGN_NORMAL;
        if (Build.VERSION.SDK_INT >= 18) {
            // The text direction is read only on the API 23 path. Below API 18 it keeps any
            // earlier value.
            acquire.textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // Break strategy and hyphenation are used only by StaticLayout.Builder, so they are
            // set only on API 23 and later.
            acquire.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE;
            acquire.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE;
        }
        acquire.lineSpacingMultiplier = 1.0f;
        acquire.lineSpacingAdd = 0.0f;
        acquire.includePad = true;
        // Ellipsizing, when enabled through setEllipsize, defaults to the full layout width.
        acquire.ellipsizedWidth = width;
        acquire.ellipsize = null;
        acquire.maxLines = Integer.MAX_VALUE;
        return acquire;
    }

    public StaticLayoutBuilderCompat setAlignment(Layout.Alignment alignment) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setAlignment", "(Landroid/text/Layout$Alignment;)Lcom/alvabex/commonui/view/textview/StaticLayoutBuilderCompat;", this, new Object[]{alignment});
            if (fix != null) {
                return (StaticLayoutBuilderCompat) fix.value;
            }
        }
        this.alignment = alignment;
        return this;
    }

    public StaticLayoutBuilderCompat setEllipsize(TextUtils.TruncateAt truncateAt) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setEllipsize", "(Landroid/text/TextUtils$TruncateAt;)Lcom/alvabex/commonui/view/textview/StaticLayoutBuilderCompat;", this, new Object[]{truncateAt});
            if (fix != null) {
                return (StaticLayoutBuilderCompat) fix.value;
            }
        }
        this.ellipsize = truncateAt;
        return this;
    }

    public StaticLayoutBuilderCompat setEllipsizedWidth(int ellipsizedWidth) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setEllipsizedWidth", "(I)Lcom/alvabex/commonui/view/textview/StaticLayoutBuilderCompat;", this, new Object[]{Integer.valueOf(ellipsizedWidth)});
            if (fix != null) {
                return (StaticLayoutBuilderCompat) fix.value;
            }
        }
        this.ellipsizedWidth = ellipsizedWidth;
        return this;
    }

    public StaticLayoutBuilderCompat setIncludePad(boolean includePad) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setIncludePad", "(Z)Lcom/alvabex/commonui/view/textview/StaticLayoutBuilderCompat;", this, new Object[]{Boolean.valueOf(includePad)});
            if (fix != null) {
                return (StaticLayoutBuilderCompat) fix.value;
            }
        }
        this.includePad = includePad;
        return this;
    }

    /**
     * Takes the added spacing first and the multiplier second.
     */
    public StaticLayoutBuilderCompat setLineSpacing(float spacingAdd, float spacingMult) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setLineSpacing", "(FF)Lcom/alvabex/commonui/view/textview/StaticLayoutBuilderCompat;", this, new Object[]{Float.valueOf(spacingAdd), Float.valueOf(spacingMult)});
            if (fix != null) {
                return (StaticLayoutBuilderCompat) fix.value;
            }
        }
        this.lineSpacingAdd = spacingAdd;
        this.lineSpacingMultiplier = spacingMult;
        return this;
    }

    /**
     * Values of 0 or less act as no limit on pre-23 builds.
     */
    public StaticLayoutBuilderCompat setMaxLines(int maxLines) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setMaxLines", "(I)Lcom/alvabex/commonui/view/textview/StaticLayoutBuilderCompat;", this, new Object[]{Integer.valueOf(maxLines)});
            if (fix != null) {
                return (StaticLayoutBuilderCompat) fix.value;
            }
        }
        this.maxLines = maxLines;
        return this;
    }

    public StaticLayoutBuilderCompat setText(CharSequence text) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setText", "(Ljava/lang/CharSequence;)Lcom/alvabex/commonui/view/textview/StaticLayoutBuilderCompat;", this, new Object[]{text});
            if (fix != null) {
                return (StaticLayoutBuilderCompat) fix.value;
            }
        }
        // Uses the whole text, so text must not be null.
        return setText(text, 0, text.length());
    }

    public StaticLayoutBuilderCompat setText(CharSequence text, int start, int end) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setText", "(Ljava/lang/CharSequence;II)Lcom/alvabex/commonui/view/textview/StaticLayoutBuilderCompat;", this, new Object[]{text, Integer.valueOf(start), Integer.valueOf(end)});
            if (fix != null) {
                return (StaticLayoutBuilderCompat) fix.value;
            }
        }
        // start and end mark the range of text that is laid out.
        this.text = text;
        this.start = start;
        this.end = end;
        return this;
    }
}
