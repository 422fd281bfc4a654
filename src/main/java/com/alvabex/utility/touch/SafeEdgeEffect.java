/*
 * An EdgeEffect whose draw paints nothing unless __fixer_ly06__ supplies a result.
 */
package com.alvabex.utility.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class SafeEdgeEffect extends EdgeEffect {
    private static volatile IFixer __fixer_ly06__;

    public SafeEdgeEffect(Context context) {
        super(context);
    }

    @Override // android.widget.EdgeEffect
    public boolean draw(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("draw", "(Landroid/graphics/Canvas;)Z", this, new Object[]{canvas});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Skips the superclass drawing; returning false tells the caller that the effect needs no
        // further frames.
        return false;
    }
}
