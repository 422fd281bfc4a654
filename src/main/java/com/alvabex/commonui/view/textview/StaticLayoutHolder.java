/*
 * Pairs a StaticLayout with its text and acts as that text: charAt, length and subSequence
 * delegate to text. clone and copy make a shallow Object.clone copy that shares the same layout
 * and text objects. Each method except clone first asks the static IFixer hook, whose non-null
 * result replaces the body.
 */
package com.alvabex.commonui.view.textview;

import android.text.StaticLayout;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class StaticLayoutHolder implements CharSequence, Cloneable {
    private static volatile IFixer __fixer_ly06__;
    private StaticLayout staticLayout;
    private CharSequence text;

    @Override // java.lang.CharSequence
    public char charAt(int index) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("charAt", "(I)C", this, new Object[]{Integer.valueOf(index)});
            if (fix != null) {
                return ((Character) fix.value).charValue();
            }
        }
        // Delegates to text, so text must be set before the holder is read as a CharSequence.
        return this.text.charAt(index);
    }

    protected StaticLayoutHolder copy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The hook is keyed by the name "clone" even though this method is copy.
            FixerResult fix = iFixer.fix("clone", "()Lcom/alvabex/commonui/view/textview/StaticLayoutHolder;", this, new Object[0]);
            if (fix != null) {
                return (StaticLayoutHolder) fix.value;
            }
        }
        // The class implements Cloneable, so Object.clone does not throw here and the null branch
        // is not reached.
        try {
            return (StaticLayoutHolder) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public StaticLayout getStaticLayout() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getStaticLayout", "()Landroid/text/StaticLayout;", this, new Object[0]);
            if (fix != null) {
                return (StaticLayout) fix.value;
            }
        }
        return this.staticLayout;
    }

    public CharSequence getText() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getText", "()Ljava/lang/CharSequence;", this, new Object[0]);
            if (fix != null) {
                return (CharSequence) fix.value;
            }
        }
        return this.text;
    }

    @Override // java.lang.CharSequence
    public int length() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("length", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.text.length();
    }

    @Override // java.lang.CharSequence
    public CharSequence subSequence(int start, int end) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("subSequence", "(II)Ljava/lang/CharSequence;", this, new Object[]{Integer.valueOf(start), Integer.valueOf(end)});
            if (fix != null) {
                return (CharSequence) fix.value;
            }
        }
        return this.text.subSequence(start, end);
    }

    @Override // java.lang.Object
    protected Object clone() throws CloneNotSupportedException {
        // Routes the standard clone through copy so both share the hook check.
        return copy();
    }
}
