/*
 * Layer command, created with code 0, that exposes a filter type, a strength and a lookup bitmap
 * through getters. Each getter first hands the call to the static fixer, if one is installed, and
 * returns that result's value whenever it is non-null; only otherwise is the field read.
 */
package com.ss.android.videoshop.command;

import android.graphics.Bitmap;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class FilterCommand extends BaseLayerCommand {
    /**
     * Static and volatile, so a fixer installed from any thread is seen by the next getter call on
     * every instance.
     */
    private static volatile IFixer __fixer_ly06__;

    private int type;

    private float strength;

    private Bitmap lutBitmap;

    public int getType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getType", "()I", this, new Object[0]);
            if (fixerResult != null) {
                // The cast unboxes the fixer's value, so a value that is not an Integer throws
                // ClassCastException and a null value throws NullPointerException.
                return (int) fixerResult.value;
            }
        }

        return type;
    }

    public float getStrength() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getStrength", "()F", this, new Object[0]);
            if (fixerResult != null) {
                return (float) fixerResult.value;
            }
        }

        return strength;
    }

    public Bitmap getLutBitmap() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getLutBitmap", "()Landroid/graphics/Bitmap;", this, new Object[0]);
            if (fixerResult != null) {
                return (Bitmap) fixerResult.value;
            }
        }

        return lutBitmap;
    }

    protected FilterCommand() {
        super(0);
    }
}
