/*
 * Holds the settings for one text layout as public mutable fields, each with a default. The limits
 * start at Integer.MAX_VALUE, the selection and shadow values at -1, and the paint, color and
 * typeface at null. clone first asks the static IFixer hook and otherwise returns a shallow
 * Object.clone copy, so text, textPaint, textColor and typeface stay shared between the copies.
 */
package com.alvabex.commonui.view.textview;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class TextLayoutParams implements Cloneable {
    private static volatile IFixer __fixer_ly06__;
    public TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
    public int gravity = 0;
    public boolean includePad = true;
    public int maxHeight = Integer.MAX_VALUE;
    public int maxLines = Integer.MAX_VALUE;
    public int maxLength = Integer.MAX_VALUE;
    public int maxLinesDefault = 3;
    public int maxWidthLimit = Integer.MAX_VALUE;
    public int paddingBottom = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int paddingTop = 0;
    public int selectionEnd = -1;
    public int selectionStart = -1;
    public int shadowColor = -1;
    public float shadowDx = -1.0f;
    public float shadowDy = -1.0f;
    public float shadowRadius = -1.0f;
    public boolean singleLine = false;
    public float spacingExtra = 0.0f;
    public float spacingMultiplier = 1.0f;
    public CharSequence text = "";
    public ColorStateList textColor = null;
    public TextPaint textPaint = null;
    public float textSize = 15.0f;
    /** Typeface style (0 normal, 1 bold, 2 italic, 3 bold italic); -1 keeps the typeface. */
    public int textStyle = -1;
    public Typeface typeface = null;
    /** Typeface family (0 default, 1 monospace, 2 sans serif, 3 serif); -1 keeps the typeface. */
    public int typefaceIndex = -1;
    public int width = 0;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("clone", "()Ljava/lang/Object;", this, new Object[0]);
            if (fix != null) {
                return fix.value;
            }
        }
        // Copies the fields shallowly. Changing the shared TextPaint or ColorStateList through one
        // copy is seen by the other.
        return super.clone();
    }
}
