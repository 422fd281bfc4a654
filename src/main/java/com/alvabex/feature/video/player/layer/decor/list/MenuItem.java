/*
 * Holds one menu entry's state: selected flag, type, text, left and right icon ids with their
 * selected variants, and a position. Each accessor first asks the static IFixer. A non-null
 * FixerResult's value is returned instead of the field, or for setPosition the write is skipped.
 * Within this class only position has a writer, so the other fields keep their Java defaults
 * (false, 0, null) unless assigned by other code.
 */
package com.alvabex.feature.video.player.layer.decor.list;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class MenuItem {
    /**
     * Shared by all instances; while null, every accessor reads or writes its field directly.
     */
    private static volatile IFixer __fixer_ly06__;
    private boolean selected;
    private int type;
    private String text;
    private int leftIcon;
    private int rightIcon;
    private int rightIconSelected;
    private int leftIconSelected;
    private int position;

    public final void setPosition(int position) {
        IFixer iFixer = __fixer_ly06__;
        // When the fixer handles the call by returning a non-null result, position is left
        // unchanged.
        if (iFixer == null || iFixer.fix("setPosition", "(I)V", this, new Object[]{Integer.valueOf(position)}) == null) {
            this.position = position;
        }
    }

    public final boolean isSelected() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // The fixer's value is cast to Boolean and unboxed, so any other type or a null value
        // throws here.
        return (iFixer == null || (result = iFixer.fix("isSelected", "()Z", this, new Object[0])) == null) ? this.selected : ((Boolean) result.value).booleanValue();
    }

    public final int getType() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getType", "()I", this, new Object[0])) == null) ? this.type : ((Integer) result.value).intValue();
    }

    public final String getText() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getText", "()Ljava/lang/String;", this, new Object[0])) == null) ? this.text : (String) result.value;
    }

    public final int getLeftIcon() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getLeftIcon", "()I", this, new Object[0])) == null) ? this.leftIcon : ((Integer) result.value).intValue();
    }

    public final int getLeftIconSelected() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // The selected variant is returned as stored; this class does not choose between normal
        // and selected icons by the selected flag.
        return (iFixer == null || (result = iFixer.fix("getLeftIconSelected", "()I", this, new Object[0])) == null) ? this.leftIconSelected : ((Integer) result.value).intValue();
    }

    public final int getRightIcon() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getRightIcon", "()I", this, new Object[0])) == null) ? this.rightIcon : ((Integer) result.value).intValue();
    }

    public final int getRightIconSelected() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getRightIconSelected", "()I", this, new Object[0])) == null) ? this.rightIconSelected : ((Integer) result.value).intValue();
    }
}
