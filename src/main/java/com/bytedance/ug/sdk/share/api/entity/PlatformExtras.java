/*
 * Holds one untyped extra object per platform key, each behind a getter and a setter that first
 * offer the call to the static IFixer kept in __fixer_ly06__. Every accessor passes its own name,
 * its JVM method descriptor, this instance and its arguments to fix. A non-null FixerResult ends
 * the call, so the field is neither read nor written. With no fixer set, the class is a plain
 * holder whose fields all start null.
 */
package com.bytedance.ug.sdk.share.api.entity;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 各平台参数
 */
public class PlatformExtras {
    /**
     * Shared by all instances; each accessor reads it once into a local, so the null check and the
     * fix call use the same reference even if another thread replaces it, and volatile makes that
     * write visible.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Each extra is typed Object, so the caller casts it to whatever type its platform code
     * expects; nothing here checks the type.
     */
    private Object dyExtra;
    private Object wxExtra;
    private Object tiktokExtra;
    private Object appExtra;
    private Object wbExtra;
    private Object qqExtra;
    private Object imagePanelExtra;
    private Object systemExtra;

    /**
     * Returns result.value even when it is null, so after setDYExtra(x) with no fixer, a later
     * fixer that answers with a null-valued result makes this return null instead of x.
     */
    public Object getDYExtra() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDYExtra", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return dyExtra;
    }

    /**
     * A non-null result from fix skips the assignment, so a following getDYExtra with no fixer
     * still returns the previous value.
     */
    public void setDYExtra(Object extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDYExtra", "(Ljava/lang/Object;)V", this, new Object[]{extra}) != null) {
            return;
        }
        dyExtra = extra;
    }

    /**
     * Each getter below works like getDYExtra: the fixer is consulted first, then the field.
     */
    public Object getWXExtra() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getWXExtra", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return wxExtra;
    }

    public void setWXExtra(Object extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setWXExtra", "(Ljava/lang/Object;)V", this, new Object[]{extra}) != null) {
            return;
        }
        wxExtra = extra;
    }

    public Object getTiktokExtra() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTiktokExtra", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return tiktokExtra;
    }

    /**
     * The parameter shadows the field, hence this.tiktokExtra; the fixer gets the new value inside
     * the argument array.
     */
    public void setTiktokExtra(Object tiktokExtra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setTiktokExtra", "(Ljava/lang/Object;)V", this, new Object[]{tiktokExtra}) != null) {
            return;
        }
        this.tiktokExtra = tiktokExtra;
    }

    public Object getAppExtra() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAppExtra", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return appExtra;
    }

    public void setAppExtra(Object appExtra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAppExtra", "(Ljava/lang/Object;)V", this, new Object[]{appExtra}) != null) {
            return;
        }
        this.appExtra = appExtra;
    }

    public Object getWBExtra() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getWBExtra", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return wbExtra;
    }

    public void setWBExtra(Object extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setWBExtra", "(Ljava/lang/Object;)V", this, new Object[]{extra}) != null) {
            return;
        }
        wbExtra = extra;
    }

    public Object getQQExtra() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getQQExtra", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return qqExtra;
    }

    public void setQQExtra(Object extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setQQExtra", "(Ljava/lang/Object;)V", this, new Object[]{extra}) != null) {
            return;
        }
        qqExtra = extra;
    }

    public Object getImagePanelExtra() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getImagePanelExtra", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return imagePanelExtra;
    }

    public void setImagePanelExtra(Object imagePanelExtra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setImagePanelExtra", "(Ljava/lang/Object;)V", this, new Object[]{imagePanelExtra}) != null) {
            return;
        }
        this.imagePanelExtra = imagePanelExtra;
    }

    public Object getSystemExtra() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSystemExtra", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        return systemExtra;
    }

    /**
     * As with every setter here, a non-null fix result leaves systemExtra at its old value.
     */
    public void setSystemExtra(Object systemExtra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setSystemExtra", "(Ljava/lang/Object;)V", this, new Object[]{systemExtra}) != null) {
            return;
        }
        this.systemExtra = systemExtra;
    }
}
