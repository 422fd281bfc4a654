/*
 * Provides an elastic ease-out curve for Android animations: the output overshoots 1 and settles
 * back with shrinking oscillations as the input goes from 0 to 1.
 */
package com.bytedance.android.standard.tools.interpolator;

import android.view.animation.Interpolator;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ElasticOutInterpolator implements Interpolator {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Length of one oscillation in input units; the default is 1.
     */
    private float period;

    public ElasticOutInterpolator() {
        this.period = 1.0f;
    }

    public ElasticOutInterpolator(float period) {
        this.period = period;
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInterpolation", "(F)F", this, new Object[]{Float.valueOf(input)});
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // Exponentially decaying sine around 1; with period 1, input 0 gives 1 + 1·sin(−π/2) = 0,
        // and input 1 gives 1 + 2⁻¹⁰·sin(3π/2) ≈ 0.999.
        return (float) ((Math.pow(2.0d, -10.0f * input) * Math.sin(((input - (this.period / 4.0f)) * 6.283185307179586d) / this.period)) + 1.0d);
    }
}
