/*
 * Holds display options for an associated emoticon view: a background color resource, a listener
 * taking a Boolean, a clear-keyword flag, a shadow flag and a shadow width. Every getter and
 * setter first reads the volatile static fixer into a local. If it is set, the accessor calls its
 * fix with the method name, a type descriptor, this object and the arguments. A non-null result
 * replaces the normal path: getters return its value cast to the declared type, and setters return
 * without assigning the field. With no fixer, or a null result, each accessor just reads or writes
 * its field.
 */
package com.alvabex.emoticon.protocol;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssociateEmoticonConfig {
    /**
     * One slot shared by all instances; while it is null, every accessor uses its own field.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Holds a color resource id from R.color, not a resolved color value.
     */
    private int backGroundColor = R.color.cm;
    private Function1<? super Boolean, Unit> displayListener;
    private boolean enableClearKeyWord;
    /**
     * Shadow is off unless setEnableShadow(true) is called; shadowWidthDp starts at 7 and is
     * stored as given, with no range check.
     */
    private boolean enableShadow = false;
    private int shadowWidthDp = 7;

    public final int getBackGroundColor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBackGroundColor", "()I", this, new Object[0]);
            if (fix != null) {
                // The fixer's value must be an Integer; a null or another type throws here rather
                // than falling back to the field.
                return ((Integer) fix.value).intValue();
            }
        }
        return this.backGroundColor;
    }

    public final Function1<Boolean, Unit> getDisplayListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDisplayListener", "()Lkotlin/jvm/functions/Function1;", this, new Object[0]);
            if (fix != null) {
                return (Function1) fix.value;
            }
        }
        // The stored listener accepts any supertype of Boolean, so viewing it as one that takes
        // Boolean is an unchecked cast that still holds.
        return (Function1<Boolean, Unit>) this.displayListener;
    }

    public final boolean getEnableClearKeyWord() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEnableClearKeyWord", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.enableClearKeyWord;
    }

    public final boolean getEnableShadow() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEnableShadow", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.enableShadow;
    }

    public final int getShadowWidthDp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShadowWidthDp", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.shadowWidthDp;
    }

    public final void setBackGroundColor(int backGroundColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBackGroundColor", "(I)V", this, new Object[]{Integer.valueOf(backGroundColor)}) == null) {
            this.backGroundColor = backGroundColor;
        }
    }

    public final void setDisplayListener(Function1<? super Boolean, Unit> displayListener) {
        IFixer iFixer = __fixer_ly06__;
        // A null listener is stored as is, and getDisplayListener then returns null.
        if (iFixer == null || iFixer.fix("setDisplayListener", "(Lkotlin/jvm/functions/Function1;)V", this, new Object[]{displayListener}) == null) {
            this.displayListener = displayListener;
        }
    }

    public final void setEnableClearKeyWord(boolean enableClearKeyWord) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setEnableClearKeyWord", "(Z)V", this, new Object[]{Boolean.valueOf(enableClearKeyWord)}) == null) {
            this.enableClearKeyWord = enableClearKeyWord;
        }
    }

    public final void setEnableShadow(boolean enableShadow) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setEnableShadow", "(Z)V", this, new Object[]{Boolean.valueOf(enableShadow)}) == null) {
            this.enableShadow = enableShadow;
        }
    }

    public final void setShadowWidthDp(int shadowWidthDp) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setShadowWidthDp", "(I)V", this, new Object[]{Integer.valueOf(shadowWidthDp)}) == null) {
            this.shadowWidthDp = shadowWidthDp;
        }
    }
}
