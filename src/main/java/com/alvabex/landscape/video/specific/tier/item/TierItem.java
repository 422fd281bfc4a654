/*
 * Base model for one selectable entry in a tier list. It holds a fixed type and label plus a
 * mutable position, a selection flag and a login-icon flag. Every accessor first asks the static
 * fixer: setters skip their assignment when the fixer returns a result, and getters return the
 * fixer's value in place of the field.
 */
package com.alvabex.landscape.video.specific.tier.item;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class TierItem {
    /**
     * Fixer slot for this class alone, separate from the one in subclasses such as SpeedTierItem;
     * while it is null, every accessor uses its field directly.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Starts at -1 from the constructor until setPosition assigns an index.
     */
    private int position;
    private final int type;
    private boolean needLoginIcon;
    private boolean selected;
    /**
     * Assigned only by the constructor, since this class has no setter for it.
     */
    private String text;
    private String secondaryText;

    public TierItem(int type, String text) {
        this.type = type;
        this.text = text;
        this.position = -1;
    }

    public final void setPosition(int position) {
        IFixer fixer = __fixer_ly06__;
        // The field is assigned only when no fixer is installed or the fixer returns null; a
        // non-null FixerResult means the fixer handled the call, and the field keeps its old
        // value.
        if (fixer == null || fixer.fix("setPosition", "(I)V", this, new Object[]{Integer.valueOf(position)}) == null) {
            this.position = position;
        }
    }

    public final void setSelected(boolean selected) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setSelected", "(Z)V", this, new Object[]{Boolean.valueOf(selected)}) == null) {
            this.selected = selected;
        }
    }

    public final boolean isSelected() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null) {
            return this.selected;
        }
        FixerResult fix = fixer.fix("isSelected", "()Z", this, new Object[0]);
        if (fix == null) {
            return this.selected;
        }
        // The fixer's value must be a Boolean here, because a null value would throw when unboxed.
        return ((Boolean) fix.value).booleanValue();
    }

    public final String getSecondaryText() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null) {
            return this.secondaryText;
        }
        FixerResult fix = fixer.fix("getSecondaryText", "()Ljava/lang/String;", this, new Object[0]);
        if (fix == null) {
            return this.secondaryText;
        }
        return (String) fix.value;
    }

    public final void setNeedLoginIcon(boolean needLoginIcon) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setNeedLoginIcon", "(Z)V", this, new Object[]{Boolean.valueOf(needLoginIcon)}) == null) {
            this.needLoginIcon = needLoginIcon;
        }
    }

    public final boolean getNeedLoginIcon() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null) {
            return this.needLoginIcon;
        }
        FixerResult fix = fixer.fix("getNeedLoginIcon", "()Z", this, new Object[0]);
        if (fix == null) {
            return this.needLoginIcon;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    public final int getType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null) {
            return this.type;
        }
        FixerResult fix = iFixer.fix("getType", "()I", this, new Object[0]);
        // Same pattern written as one expression; here the fixer's value must be an Integer.
        return fix == null ? this.type : ((Integer) fix.value).intValue();
    }

    public final String getText() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null) {
            return this.text;
        }
        FixerResult fix = iFixer.fix("getText", "()Ljava/lang/String;", this, new Object[0]);
        return fix == null ? this.text : (String) fix.value;
    }
}
