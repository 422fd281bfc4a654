/*
 * Holds one sticker and whether it is selected, exposed as plain get/set pairs. Each accessor
 * first offers the call to the static fixer field. When the fixer returns a result, that result
 * replaces the body: a getter returns the fixer's value, and a setter leaves its field unchanged.
 */
package com.alvabex.emoticon.protocol;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class StickerSelection {
    /**
     * Static, so one fixer serves every instance. Each method reads it once into a local, so a
     * change made mid-call does not split that call between two fixers.
     */
    private static volatile IFixer __fixer_ly06__;

    private ImSticker sticker;
    private boolean selected;

    public final ImSticker getSticker() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSticker", "()Lcom/alvabex/emoticon/protocol/ImSticker;", this, new Object[0]);
            if (fix != null) {
                return (ImSticker) fix.value;
            }
        }
        return this.sticker;
    }

    public final void setSticker(ImSticker imSticker) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSticker", "(Lcom/alvabex/emoticon/protocol/ImSticker;)V", this, new Object[]{imSticker}) == null) {
            this.sticker = imSticker;
        }
    }

    public final boolean getSelected() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSelected", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSelected", "(Z)V", this, new Object[]{Boolean.valueOf(selected)}) == null) {
            this.selected = selected;
        }
    }
}
