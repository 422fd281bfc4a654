/*
 * Holds a custom text view's text and layout attributes in one TextLayoutParams object and fills
 * it from XML. init stores the paint, walks the styled attributes set on the view, and passes each
 * one to its matching setter. It then resolves a Typeface from the style and family indices and
 * recycles the TypedArray. Every method first consults the shared static IFixer hook; when the
 * hook is set and returns a non-null result, that result replaces the method's own body. The two
 * static methods turn a view's text alignment, or a gravity value, into a Layout.Alignment.
 */
package com.alvabex.commonui.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * @Description: 解析TextView的各种属性
 * 1.将xml中属性封装到textAttrs对象中，仅持有TextLayoutParams中属性对象
 * 2.包含属性解析逻辑
 **/
public class TextViewAttrsHelper {
    /**
     * Shared by all instances and read once per call into a local, so the null check and the fix
     * call always see the same hook even if the field changes concurrently; volatile makes a newly
     * assigned hook visible to other threads.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Single backing store for every attribute; each setter writes here and each getter reads
     * here, so state is shared across all methods of one helper.
     */
    private TextLayoutParams textAttrs = new TextLayoutParams();

    /**
     * Returns the live TextLayoutParams reference rather than a copy, so later setter calls on
     * this helper are visible to whoever holds the result.
     */
    public TextLayoutParams getTextViewAttr() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTextViewAttr", "()Lcom/alvabex/commonui/view/textview/SimpleTextViewAttrHolder;", this, new Object[0]);
            if (fix != null) {
                return (TextLayoutParams) fix.value;
            }
        }
        return this.textAttrs;
    }

    /**
     * The short-circuiting condition means the field is written only when no hook is installed or
     * the hook returns null; a non-null FixerResult suppresses the assignment entirely. Every void
     * method below follows this pattern.
     */
    public void setMaxLength(int maxLength) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMaxLength", "(I)V", this, new Object[]{Integer.valueOf(maxLength)}) == null) {
            // Stored as given with no range check; init supplies Integer.MAX_VALUE when the XML
            // value cannot be read.
            this.textAttrs.maxLength = maxLength;
        }
    }

    public void setGravity(int gravity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setGravity", "(I)V", this, new Object[]{Integer.valueOf(gravity)}) == null) {
            this.textAttrs.gravity = gravity;
        }
    }

    public void setTextSize(float textSize) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextSize", "(F)V", this, new Object[]{Float.valueOf(textSize)}) == null) {
            // init passes a pixel size from getDimensionPixelSize, so values set from XML are
            // already in pixels, not sp.
            this.textAttrs.textSize = textSize;
        }
    }

    public void setMaxLines(int maxLines) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMaxLines", "(I)V", this, new Object[]{Integer.valueOf(maxLines)}) == null) {
            this.textAttrs.maxLines = maxLines;
        }
    }

    public void setMaxWidth(int maxWidth) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMaxWidth", "(I)V", this, new Object[]{Integer.valueOf(maxWidth)}) == null) {
            // Stored under maxWidthLimit, which getMaxWidth reads back.
            this.textAttrs.maxWidthLimit = maxWidth;
        }
    }

    public void setText(CharSequence charSequence) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setText", "(Ljava/lang/CharSequence;)V", this, new Object[]{charSequence}) == null) {
            this.textAttrs.text = charSequence;
        }
    }

    public void setSpacingAdd(float spacingAdd) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSpacingAdd", "(F)V", this, new Object[]{Float.valueOf(spacingAdd)}) == null) {
            // Stored under spacingExtra, the field getSpacingAdd returns.
            this.textAttrs.spacingExtra = spacingAdd;
        }
    }

    public void setSpacingMultiplier(float spacingMultiplier) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSpacingMultiplier", "(F)V", this, new Object[]{Float.valueOf(spacingMultiplier)}) == null) {
            this.textAttrs.spacingMultiplier = spacingMultiplier;
        }
    }

    public void setEllipsize(TextUtils.TruncateAt truncateAt) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setEllipsize", "(Landroid/text/TextUtils$TruncateAt;)V", this, new Object[]{truncateAt}) == null) {
            // Assigns only when the value differs; a null argument clears the stored mode.
            if (this.textAttrs.ellipsize != truncateAt) {
                this.textAttrs.ellipsize = truncateAt;
            }
        }
    }

    public void setIncludeFontPadding(boolean includeFontPadding) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIncludeFontPadding", "(Z)V", this, new Object[]{Boolean.valueOf(includeFontPadding)}) == null) {
            this.textAttrs.includePad = includeFontPadding;
        }
    }

    public void setShadowRadius(float radius) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setShadowRadius", "(F)V", this, new Object[]{Float.valueOf(radius)}) == null) {
            // Logging happens before clamping, so the log shows the raw value the caller passed.
            if (Logger.debug()) {
                Logger.d("SimpleTextView", "shadowRadius is " + radius);
            }
            // Clamped to the range 0 to 25: a value of -2 is stored as 0 and a value of 30 is
            // stored as 25.
            if (radius < 0.0f) {
                radius = 0.0f;
            }
            if (radius > 25.0f) {
                radius = 25.0f;
            }
            this.textAttrs.shadowRadius = radius;
        }
    }

    public void setShadowDx(float dx) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setShadowDx", "(F)V", this, new Object[]{Float.valueOf(dx)}) == null) {
            this.textAttrs.shadowDx = dx;
        }
    }

    public void setShadowDy(float dy) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setShadowDy", "(F)V", this, new Object[]{Float.valueOf(dy)}) == null) {
            this.textAttrs.shadowDy = dy;
        }
    }

    public void setShadowColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setShadowColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            this.textAttrs.shadowColor = color;
        }
    }

    public void setTextStyle(int textStyle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextStyle", "(I)V", this, new Object[]{Integer.valueOf(textStyle)}) == null) {
            // Only records the style index; the stored typeface changes only when initTypeFace
            // runs, which init does after all attributes are read.
            this.textAttrs.textStyle = textStyle;
        }
    }

    public void setTypefaceIndex(int typefaceIndex) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTypefaceIndex", "(I)V", this, new Object[]{Integer.valueOf(typefaceIndex)}) == null) {
            this.textAttrs.typefaceIndex = typefaceIndex;
        }
    }

    public void setTypeface(Typeface typeface) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTypeface", "(Landroid/graphics/Typeface;)V", this, new Object[]{typeface}) == null) {
            // Assigned directly; when init later calls initTypeFace, a matching style/family pair
            // overwrites this value.
            this.textAttrs.typeface = typeface;
        }
    }

    public void convertAndSetTextColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("convertAndSetTextColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            // Wraps the single color in a ColorStateList that uses it for every state, then goes
            // through setTextColor, so the hook is consulted twice.
            setTextColor(ColorStateList.valueOf(color));
        }
    }

    public void setTextColor(ColorStateList colorStateList) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextColor", "(Landroid/content/res/ColorStateList;)V", this, new Object[]{colorStateList}) == null) {
            this.textAttrs.textColor = colorStateList;
        }
    }

    public void initPadding(int left, int top, int right, int bottom) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initPadding", "(IIII)V", this, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}) == null) {
            // Local alias so all four padding fields land on the same object in one pass.
            TextLayoutParams attrs = this.textAttrs;
            attrs.paddingLeft = left;
            attrs.paddingTop = top;
            attrs.paddingRight = right;
            attrs.paddingBottom = bottom;
        }
    }

    public CharSequence getText() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // Each getter returns the hook's value in place of the stored field whenever the hook
            // yields a non-null result.
            FixerResult fix = iFixer.fix("getText", "()Ljava/lang/CharSequence;", this, new Object[0]);
            if (fix != null) {
                return (CharSequence) fix.value;
            }
        }
        return this.textAttrs.text;
    }

    public float getShadowRadius() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShadowRadius", "()F", this, new Object[0]);
            if (fix != null) {
                // Unboxing requires the hook to supply a Float; any other type throws
                // ClassCastException here. The other primitive getters expect Integer or Boolean
                // in the same way.
                return ((Float) fix.value).floatValue();
            }
        }
        return this.textAttrs.shadowRadius;
    }

    public float getShadowDx() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShadowDx", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return this.textAttrs.shadowDx;
    }

    public float getShadowDy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShadowDy", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return this.textAttrs.shadowDy;
    }

    public int getShadowColor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShadowColor", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.textAttrs.shadowColor;
    }

    public float getTextSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTextSize", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return this.textAttrs.textSize;
    }

    public Typeface getTypeface() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTypeface", "()Landroid/graphics/Typeface;", this, new Object[0]);
            if (fix != null) {
                return (Typeface) fix.value;
            }
        }
        return this.textAttrs.typeface;
    }

    public int getTypefaceIndex() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTypefaceIndex", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.textAttrs.typefaceIndex;
    }

    public int getTextStyle() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTextStyle", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.textAttrs.textStyle;
    }

    public float getSpacingMultiplier() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSpacingMultiplier", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return this.textAttrs.spacingMultiplier;
    }

    public float getSpacingAdd() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSpacingAdd", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return this.textAttrs.spacingExtra;
    }

    public int getGravity() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getGravity", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.textAttrs.gravity;
    }

    public int getMaxWidth() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMaxWidth", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.textAttrs.maxWidthLimit;
    }

    public int getMaxLines() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMaxLines", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.textAttrs.maxLines;
    }

    public void setWidth(int width) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setWidth", "(I)V", this, new Object[]{Integer.valueOf(width)}) == null) {
            this.textAttrs.width = width;
        }
    }

    public int getMaxLength() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMaxLength", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.textAttrs.maxLength;
    }

    public boolean isSingleLine() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSingleLine", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Returns the stored flag as is.
        return this.textAttrs.singleLine;
    }

    public TextUtils.TruncateAt getEllipsize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEllipsize", "()Landroid/text/TextUtils$TruncateAt;", this, new Object[0]);
            if (fix != null) {
                return (TextUtils.TruncateAt) fix.value;
            }
        }
        return this.textAttrs.ellipsize;
    }

    public ColorStateList getTextColor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTextColor", "()Landroid/content/res/ColorStateList;", this, new Object[0]);
            if (fix != null) {
                return (ColorStateList) fix.value;
            }
        }
        return this.textAttrs.textColor;
    }

    public boolean isIncludeFontPadding() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isIncludeFontPadding", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.textAttrs.includePad;
    }

    /**
     * Normalizes gravity so it always carries both a horizontal and a vertical component, stores
     * it, and reports whether the stored value changed. Example: 0 becomes START 8388611 OR TOP
     * 48, which is 8388659; if the stored gravity was already 8388659, the method returns false.
     */
    public boolean handleAndSetGravity(int gravity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("handleAndSetGravity", "(I)Z", this, new Object[]{Integer.valueOf(gravity)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean changed = false;
        // 8388615 is Gravity.HORIZONTAL_GRAVITY_MASK; when no horizontal bits are set,
        // Gravity.START (8388611) is added.
        if ((8388615 & gravity) == 0) {
            gravity |= 8388611;
        }
        // 112 is Gravity.VERTICAL_GRAVITY_MASK; when no vertical bits are set, Gravity.TOP (48) is
        // added.
        if ((gravity & 112) == 0) {
            gravity |= 48;
        }
        // Compares only the horizontal part against the stored gravity, read through getGravity so
        // a hook can supply it.
        if (!((gravity & 8388615) == (8388615 & getGravity()))) {
            changed = true;
        }
        // Full comparison, which also catches a change in the vertical part.
        if (gravity != getGravity()) {
            changed = true;
        }
        // Stored regardless of whether anything changed, so the normalized form always replaces
        // the previous value.
        setGravity(gravity);
        return changed;
    }

    /**
     * Populates the attributes from XML and theme defaults. A non-null hook result skips
     * everything, including setPaint and recycling.
     */
    public void init(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, TextPaint textPaint) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;IILandroid/text/TextPaint;)V", this, new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes), textPaint}) != null) {
            return;
        }
        // The paint is stored first, before any attribute is read, so it is in place even if
        // nothing else is set.
        setPaint(textPaint);
        // Resolves values from the attribute set, then defStyleAttr in the theme, then
        // defStyleRes; the returned TypedArray must be recycled once the loop ends.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SimpleTetxView, defStyleAttr, defStyleRes);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Iterates only the indices getIndex reports, which are the attributes that actually have
        // values, so unset attributes keep the defaults already in textAttrs.
        for (int position = 0; position < indexCount; position++) {
            int index = obtainStyledAttributes.getIndex(position);
            if (index == R.styleable.SimpleTetxView_gravity) {
                // Fallback 51 is TOP (48) OR LEFT (3). It is stored without the START/TOP
                // normalization done by handleAndSetGravity.
                setGravity(obtainStyledAttributes.getInt(index, 51));
            } else if (index == R.styleable.SimpleTetxView_text) {
                setText(obtainStyledAttributes.getString(index));
            } else if (index == R.styleable.SimpleTetxView_ellipsize) {
                // The raw enum is mapped to a TruncateAt by initEllipsize; -1 is the value used
                // when none can be read.
                initEllipsize(obtainStyledAttributes.getInt(index, -1));
            } else if (index == R.styleable.SimpleTetxView_maxLines) {
                setMaxLines(obtainStyledAttributes.getInt(index, Integer.MAX_VALUE));
            } else if (index == R.styleable.SimpleTetxView_textColor) {
                ColorStateList colorStateList = obtainStyledAttributes.getColorStateList(index);
                // A null state list falls back to a single app color resource, so setTextColor
                // always receives a non-null list here.
                if (colorStateList == null) {
                    colorStateList = ColorStateList.valueOf(context.getResources().getColor(R.color.e));
                }
                setTextColor(colorStateList);
            } else if (index == R.styleable.SimpleTetxView_textSize) {
                // getDimensionPixelSize rounds to whole pixels and returns an int, which is then
                // widened to float.
                setTextSize((float) obtainStyledAttributes.getDimensionPixelSize(index, 15));
            } else if (index == R.styleable.SimpleTetxView_lineSpacingExtra) {
                setSpacingAdd((float) obtainStyledAttributes.getDimensionPixelSize(index, 5));
            } else if (index == R.styleable.SimpleTetxView_lineSpacingMultiplier) {
                // Passing the current field as the fallback keeps the existing value when the
                // attribute cannot be read; the shadow, style and typeface branches use the same
                // idea.
                setSpacingMultiplier(obtainStyledAttributes.getFloat(index, this.textAttrs.spacingMultiplier));
            } else if (index == R.styleable.SimpleTetxView_maxWidth) {
                setMaxWidth(obtainStyledAttributes.getDimensionPixelSize(index, Integer.MAX_VALUE));
            } else if (index == R.styleable.SimpleTetxView_maxLength) {
                setMaxLength(obtainStyledAttributes.getInt(index, Integer.MAX_VALUE));
            } else if (index == R.styleable.SimpleTetxView_includeFontPadding) {
                setIncludeFontPadding(obtainStyledAttributes.getBoolean(index, true));
            } else if (index == R.styleable.SimpleTetxView_shadowDx) {
                setShadowDx(obtainStyledAttributes.getFloat(index, this.textAttrs.shadowDx));
            } else if (index == R.styleable.SimpleTetxView_shadowDy) {
                setShadowDy(obtainStyledAttributes.getFloat(index, this.textAttrs.shadowDy));
            } else if (index == R.styleable.SimpleTetxView_shadowRadius) {
                setShadowRadius(obtainStyledAttributes.getFloat(index, this.textAttrs.shadowRadius));
            } else if (index == R.styleable.SimpleTetxView_shadowColor) {
                setShadowColor(obtainStyledAttributes.getColor(index, this.textAttrs.shadowColor));
            } else if (index == R.styleable.SimpleTetxView_textStyle) {
                setTextStyle(obtainStyledAttributes.getInt(index, this.textAttrs.textStyle));
            } else if (index == R.styleable.SimpleTetxView_typeface) {
                setTypefaceIndex(obtainStyledAttributes.getInt(index, this.textAttrs.typefaceIndex));
            }
        }
        // initTypeFace runs unless both the style and the family index are -1; if only one is -1,
        // it finds no matching branch and leaves the typeface unchanged.
        if (!(getTextStyle() == -1 && getTypefaceIndex() == -1)) {
            initTypeFace();
        }
        // Recycled after the typeface step, and only on the normal path; the TypedArray must not
        // be used after this.
        obtainStyledAttributes.recycle();
    }

    /**
     * Maps textStyle 0 to 3 (normal, bold, italic, bold italic) crossed with typefaceIndex 0 to 3
     * (default, monospace, sans-serif, serif) onto a Typeface. Any other value of either index
     * leaves the current typeface unchanged. Example: style 2 with index 3 gives
     * Typeface.create("serif", 2), an italic serif.
     */
    protected void initTypeFace() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initTypeFace", "()V", this, new Object[0]) == null) {
            int textStyle = this.textAttrs.textStyle;
            if (textStyle != 0) {
                if (textStyle != 1) {
                    if (textStyle != 2) {
                        if (textStyle == 3) {
                            // The style 3 pairs use create with style value 3, matching
                            // Typeface.BOLD_ITALIC.
                            if (this.textAttrs.typefaceIndex == 0) {
                                this.textAttrs.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
                            } else if (this.textAttrs.typefaceIndex == 1) {
                                this.textAttrs.typeface = Typeface.create("monospace", 3);
                            } else if (this.textAttrs.typefaceIndex == 2) {
                                this.textAttrs.typeface = Typeface.create("sans-serif", 3);
                            } else if (this.textAttrs.typefaceIndex != 3) {
                            } else {
                                this.textAttrs.typeface = Typeface.create("serif", 3);
                            }
                        }
                    } else if (this.textAttrs.typefaceIndex == 0) {
                        this.textAttrs.typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
                    } else if (this.textAttrs.typefaceIndex == 1) {
                        this.textAttrs.typeface = Typeface.create("monospace", 2);
                    } else if (this.textAttrs.typefaceIndex == 2) {
                        this.textAttrs.typeface = Typeface.create("sans-serif", 2);
                    } else if (this.textAttrs.typefaceIndex != 3) {
                    } else {
                        this.textAttrs.typeface = Typeface.create("serif", 2);
                    }
                } else if (this.textAttrs.typefaceIndex == 0) {
                    // For the default family, prebuilt Typeface constants are used instead of
                    // create, for bold here and for normal below.
                    this.textAttrs.typeface = Typeface.DEFAULT_BOLD;
                } else if (this.textAttrs.typefaceIndex == 1) {
                    this.textAttrs.typeface = Typeface.create("monospace", 1);
                } else if (this.textAttrs.typefaceIndex == 2) {
                    this.textAttrs.typeface = Typeface.create("sans-serif", 1);
                } else if (this.textAttrs.typefaceIndex != 3) {
                } else {
                    this.textAttrs.typeface = Typeface.create("serif", 1);
                }
            } else if (this.textAttrs.typefaceIndex == 0) {
                // Style 0 uses the plain family constants with no create call.
                this.textAttrs.typeface = Typeface.DEFAULT;
            } else if (this.textAttrs.typefaceIndex == 1) {
                this.textAttrs.typeface = Typeface.MONOSPACE;
            } else if (this.textAttrs.typefaceIndex == 2) {
                this.textAttrs.typeface = Typeface.SANS_SERIF;
            } else if (this.textAttrs.typefaceIndex != 3) {
            } else {
                this.textAttrs.typeface = Typeface.SERIF;
            }
        }
    }

    public void setPaint(TextPaint textPaint) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPaint", "(Landroid/text/TextPaint;)V", this, new Object[]{textPaint}) == null) {
            this.textAttrs.textPaint = textPaint;
        }
    }

    /**
     * Converts the XML enum to a TruncateAt: 1 is START, 2 is MIDDLE, and 3 or -1 is END. Any
     * other value, such as 0, returns without calling setEllipsize, so the previous mode stays.
     */
    private void initEllipsize(int ellipsize) {
        TextUtils.TruncateAt truncateAt;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initEllipsize", "(I)V", this, new Object[]{Integer.valueOf(ellipsize)}) == null) {
            // -1 is the fallback init passes, so an unreadable value ends up as END.
            if (ellipsize == -1) {
                ellipsize = 3;
            }
            if (ellipsize != 1) {
                if (ellipsize != 2) {
                    if (ellipsize != 3) {
                        // Early return for unmapped values; no setter call happens.
                        return;
                    }
                    truncateAt = TextUtils.TruncateAt.END;
                } else {
                    truncateAt = TextUtils.TruncateAt.MIDDLE;
                }
            } else {
                truncateAt = TextUtils.TruncateAt.START;
            }
            setEllipsize(truncateAt);
        }
    }

    /**
     * On API 17 and above, the view's text alignment decides first: 1 (TEXT_ALIGNMENT_GRAVITY)
     * defers to gravity, 3 (TEXT_END) gives ALIGN_OPPOSITE, 4 (CENTER) gives ALIGN_CENTER, and
     * every other value gives ALIGN_NORMAL. Below API 17, only gravity is used.
     */
    public static Layout.Alignment getLayoutAlignment(View view, int gravity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLayoutAlignment", "(Landroid/view/View;I)Landroid/text/Layout$Alignment;", null, new Object[]{view, Integer.valueOf(gravity)});
            if (fix != null) {
                return (Layout.Alignment) fix.value;
            }
        }
        // View.getTextAlignment exists only from API 17, hence the version check before calling
        // it.
        if (Build.VERSION.SDK_INT >= 17) {
            int textAlignment = view.getTextAlignment();
            if (textAlignment != 1) {
                if (textAlignment != 2) {
                    if (textAlignment == 3) {
                        return Layout.Alignment.ALIGN_OPPOSITE;
                    }
                    if (textAlignment == 4) {
                        return Layout.Alignment.ALIGN_CENTER;
                    }
                }
                return Layout.Alignment.ALIGN_NORMAL;
            }
            return getAlignmentByGravity(gravity);
        }
        return getAlignmentByGravity(gravity);
    }

    /**
     * Static and receives no view, so it only consults the gravity's horizontal bits.
     */
    private static Layout.Alignment getAlignmentByGravity(int gravity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAlignmentByGravity", "(I)Landroid/text/Layout$Alignment;", null, new Object[]{Integer.valueOf(gravity)});
            if (fix != null) {
                return (Layout.Alignment) fix.value;
            }
        }
        // Masking with Gravity.HORIZONTAL_GRAVITY_MASK drops the vertical bits; for example,
        // CENTER_HORIZONTAL OR TOP (1 OR 48) masks to 1.
        int horizontalGravity = gravity & 8388615;
        if (horizontalGravity != 1) {
            // END (8388613) maps to ALIGN_OPPOSITE, START (8388611) to ALIGN_NORMAL, and any other
            // value also to ALIGN_NORMAL. So Gravity.RIGHT, which is 5 and not 8388613, yields
            // ALIGN_NORMAL.
            return horizontalGravity != 8388611 ? horizontalGravity != 8388613 ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        }
        return Layout.Alignment.ALIGN_CENTER;
    }
}
