/*
 * Holds the text and styling for one text danmaku: characters, colour or gradient, size, stroke,
 * underline, font padding and typeface. Each accessor reads the static __fixer_ly06__ hook once.
 * If the hook is absent, or its fix call returns null, the accessor falls back to the plain field.
 * Several styling fields are public and are also set directly without the hook. toString follows
 * the same pattern, defaulting to a short form that shows only the text.
 */
package com.alvabex.common.meteor.render.text;

import android.graphics.Typeface;

import com.alvabex.common.meteor.data.DanmakuData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class TextData extends DanmakuData {
    /**
     * The volatile static hook is shared across instances. It is copied into a local in every
     * method so that the checked reference is the one called.
     */
    private static volatile IFixer __fixer_ly06__;
    public Integer drawColor;
    /**
     * This is the only styling flag that starts true. The boxed Boolean, Integer and Float fields
     * start null, which is why they use wrapper types rather than primitives.
     */
    public boolean enableColours = true;
    public Boolean includeFontPadding;
    public boolean hasUnderline;
    /** The viewer's own danmaku: drawn with a frame. */
    public boolean highlight;
    private CharSequence text;
    private Integer textColor;
    public Float textSize;
    /**
     * setTextGradientColor stores the caller's array as is and the getter returns that same array.
     * A change made through either reference is therefore seen by the other.
     */
    private Integer[] textGradientColor;
    public Float textStrokeWidth;
    public Integer textStrokeColor;
    /**
     * There is no setter, so this stays 1001 unless the hook overrides getDrawType. ImageData uses
     * 1002.
     */
    private int drawType = 1001;
    public Typeface typeface;

    @Override
    public int getDrawType() {
        FixerResult fix;
        Object value;
        IFixer iFixer = __fixer_ly06__;
        // When the hook answers, its value is cast to Integer and unboxed, so a null or
        // non-Integer value throws.
        if (iFixer == null || (fix = iFixer.fix("getDrawType", "()I", this, new Object[0])) == null) {
            value = this.drawType;
        } else {
            value = fix.value;
        }
        return ((Integer) value).intValue();
    }

    public final CharSequence getText() {
        FixerResult fix;
        Object value;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getText", "()Ljava/lang/CharSequence;", this, new Object[0])) == null) {
            value = this.text;
        } else {
            value = fix.value;
        }
        return (CharSequence) value;
    }

    public final Integer getTextColor() {
        FixerResult fix;
        Object value;
        IFixer iFixer = __fixer_ly06__;
        // This returns null when no text colour was ever set, because the field is a boxed Integer
        // that starts null.
        if (iFixer == null || (fix = iFixer.fix("getTextColor", "()Ljava/lang/Integer;", this, new Object[0])) == null) {
            value = this.textColor;
        } else {
            value = fix.value;
        }
        return (Integer) value;
    }

    public final Integer[] getTextGradientColor() {
        FixerResult fix;
        Object value;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getTextGradientColor", "()[Ljava/lang/Integer;", this, new Object[0])) == null) {
            value = this.textGradientColor;
        } else {
            value = fix.value;
        }
        return (Integer[]) value;
    }

    public final void setHasUnderline(boolean hasUnderline) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setHasUnderline", "(Z)V", this, new Object[]{Boolean.valueOf(hasUnderline)}) == null) {
            this.hasUnderline = hasUnderline;
        }
    }

    public final void setIncludeFontPadding(Boolean includeFontPadding) {
        IFixer iFixer = __fixer_ly06__;
        // A null argument is stored as null, which is separate from Boolean.FALSE.
        if (iFixer == null || iFixer.fix("setIncludeFontPadding", "(Ljava/lang/Boolean;)V", this, new Object[]{includeFontPadding}) == null) {
            this.includeFontPadding = includeFontPadding;
        }
    }

    public final void setTextColor(Integer textColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextColor", "(Ljava/lang/Integer;)V", this, new Object[]{textColor}) == null) {
            this.textColor = textColor;
        }
    }

    public final void setTextSize(Float textSize) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextSize", "(Ljava/lang/Float;)V", this, new Object[]{textSize}) == null) {
            this.textSize = textSize;
        }
    }

    public final void setText(CharSequence text) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null hook result means the new text is not stored, and getText keeps returning the
        // old value.
        if (iFixer == null || iFixer.fix("setText", "(Ljava/lang/CharSequence;)V", this, new Object[]{text}) == null) {
            this.text = text;
        }
    }

    public final void setTextGradientColor(Integer[] textGradientColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextGradientColor", "([Ljava/lang/Integer;)V", this, new Object[]{textGradientColor}) == null) {
            this.textGradientColor = textGradientColor;
        }
    }

    public final void setTextStrokeWidth(Float textStrokeWidth) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextStrokeWidth", "(Ljava/lang/Float;)V", this, new Object[]{textStrokeWidth}) == null) {
            this.textStrokeWidth = textStrokeWidth;
        }
    }

    /**
     * Despite the method name, this writes the public drawColor field, not textColor. getTextColor
     * is unaffected.
     */
    public final void setTextDrawColor(Integer drawColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextDrawColor", "(Ljava/lang/Integer;)V", this, new Object[]{drawColor}) == null) {
            this.drawColor = drawColor;
        }
    }

    public final void setEnableColours(boolean enableColours) {
        IFixer iFixer = __fixer_ly06__;
        // The primitive is boxed with Boolean.valueOf so it can be passed in the Object[] argument
        // array.
        if (iFixer == null || iFixer.fix("setEnableColours", "(Z)V", this, new Object[]{Boolean.valueOf(enableColours)}) == null) {
            this.enableColours = enableColours;
        }
    }

    public final void setTextStrokeColor(Integer textStrokeColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextStrokeColor", "(Ljava/lang/Integer;)V", this, new Object[]{textStrokeColor}) == null) {
            this.textStrokeColor = textStrokeColor;
        }
    }

    public final void setTypeface(Typeface typeface) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTypeface", "(Landroid/graphics/Typeface;)V", this, new Object[]{typeface}) == null) {
            this.typeface = typeface;
        }
    }

    @Override
    public String toString() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null) {
            // Casting to Object makes the concatenation call text's toString. For example, text
            // "hi" gives "TextData(text=hi)" and a null text gives "TextData(text=null)".
            return "TextData(text=" + ((Object) this.text) + ')';
        }
        FixerResult fix = iFixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
        // The same fallback string is built here for the case where the hook exists but does not
        // handle toString.
        if (fix == null) {
            return "TextData(text=" + ((Object) this.text) + ')';
        }
        // The hook's value is cast to String, so a null value makes toString return null.
        return (String) fix.value;
    }
}
