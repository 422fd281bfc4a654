/*
 * Holds the data for one image danmaku: a bitmap or URL, its width and height, and an optional
 * tint colour. Each getter and setter first reads the static __fixer_ly06__ hook. When the hook is
 * null, or its fix call returns null, the method falls back to reading or writing its own field.
 * The public width, height and tintColor fields can also be written directly, which skips the
 * hook.
 */
package com.alvabex.common.meteor.render.image;

import android.graphics.Bitmap;

import com.alvabex.common.meteor.data.DanmakuData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ImageData extends DanmakuData {
    /**
     * This static hook is shared by all instances. Being volatile, a hook set on one thread is
     * seen by others. Each method copies it into a local first, so the null check and the fix call
     * use the same reference.
     */
    private static volatile IFixer __fixer_ly06__;

    public float height;

    private String url;

    private Bitmap bitmap;

    public Integer tintColor;

    public float width;

    /**
     * There is no setter, so getDrawType reports 1002 unless the hook answers. TextData uses 1001
     * for the same purpose.
     */
    private int drawType = 1002;

    @Override
    public int getDrawType() {
        FixerResult fix;
        Object value;
        IFixer iFixer = __fixer_ly06__;
        // When the hook answers, its value must be a non-null Integer; otherwise the cast or the
        // intValue call throws.
        if (iFixer == null || (fix = iFixer.fix("getDrawType", "()I", this, new Object[0])) == null) {
            value = this.drawType;
        } else {
            value = fix.value;
        }
        return ((Integer) value).intValue();
    }

    public final Bitmap getBitmap() {
        FixerResult fix;
        Object value;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getBitmap", "()Landroid/graphics/Bitmap;", this, new Object[0])) == null) {
            // This path is taken both when no hook is set and when the hook returns null for this
            // method.
            value = this.bitmap;
        } else {
            value = fix.value;
        }
        return (Bitmap) value;
    }

    public final String getUrl() {
        FixerResult fix;
        Object value;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getUrl", "()Ljava/lang/String;", this, new Object[0])) == null) {
            value = this.url;
        } else {
            value = fix.value;
        }
        return (String) value;
    }

    public final void setBitmap(Bitmap bitmap) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null result from the hook means the assignment is skipped and the field keeps its
        // old value.
        if (iFixer == null || iFixer.fix("setBitmap", "(Landroid/graphics/Bitmap;)V", this, new Object[]{bitmap}) == null) {
            this.bitmap = bitmap;
        }
    }

    public final void setHeight(float height) {
        IFixer iFixer = __fixer_ly06__;
        // Primitive arguments are boxed so they fit in the Object[] passed to the hook.
        if (iFixer == null || iFixer.fix("setHeight", "(F)V", this, new Object[]{Float.valueOf(height)}) == null) {
            this.height = height;
        }
    }

    public final void setTintColor(Integer tintColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTintColor", "(Ljava/lang/Integer;)V", this, new Object[]{tintColor}) == null) {
            this.tintColor = tintColor;
        }
    }

    public final void setUrl(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUrl", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) {
            this.url = url;
        }
    }

    public final void setWidth(float width) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setWidth", "(F)V", this, new Object[]{Float.valueOf(width)}) == null) {
            this.width = width;
        }
    }
}
