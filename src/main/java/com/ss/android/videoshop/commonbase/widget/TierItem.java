/*
 * Data item for one entry in a tier list: a type, a display text, left and right icons with
 * separate selected variants, a position and a selected flag. Only the position has a setter;
 * every other field is read through a final getter. Each accessor first offers the call to the
 * static fixer and uses its result when it is non-null. In that case a setter skips its assignment
 * entirely.
 */
package com.ss.android.videoshop.commonbase.widget;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class TierItem {
    private static volatile IFixer __fixer_ly06__;

    private int position;
    private int type;
    private String text;
    private int leftIcon;
    private int rightIcon;
    private int leftIconSelected;
    private int rightIconSelected;
    private boolean selected;

    /**
     * When the fixer returns a result the assignment is skipped, so the stored position stays
     * unchanged.
     */
    public final void setPosition(int position) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("setPosition", "(I)V", this, new Object[] { position });
            if (fixerResult != null) {
                return;
            }
        }

        this.position = position;

    }

    public final boolean isSelected() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isSelected", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                // Casting an Object to boolean unboxes a Boolean, so a null fixer value throws
                // NullPointerException and any other type throws ClassCastException.
                return (boolean) fixerResult.value;
            }
        }

        return selected;
    }

    /**
     * Returns the type as stored; the class applies no range check or meaning to it.
     */
    public final int getType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getType", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }

        return type;
    }

    public final String getText() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getText", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }

        return text;
    }

    /**
     * The plain and selected left icons are separate fields, and nothing here switches between
     * them by selection, so a caller must pick one using isSelected itself.
     */
    public final int getLeftIcon() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getLeftIcon", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }

        return leftIcon;
    }

    public final int getLeftIconSelected() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getLeftIconSelected", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }

        return leftIconSelected;
    }

    public final int getRightIcon() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getRightIcon", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }

        return rightIcon;
    }

    /**
     * As with the left pair, the selected right icon is stored apart from rightIcon and returned
     * unchanged whatever the selected flag holds.
     */
    public final int getRightIconSelected() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getRightIconSelected", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }

        return rightIconSelected;
    }
}
