/*
 * Maps the scale of a pulled-down image to a fade-out alpha and decides when the pull may dismiss
 * it. getAlphaValue fades linearly from 1 at the construction matrix's scale to 0 at the larger of
 * half that scale and minScale. canExit allows dismissal at or below 80% of the inherited
 * initialMatrix's scale. Each method first returns a non-null result from the static
 * __fixer_ly06__ if one is given.
 */
package com.alvabex.touchtileimageview.dismiss;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.PullDownToDismissStyle;
import com.alvabex.touchtileimageview.utils.DismissPolicy;
import com.alvabex.touchtileimageview.utils.FloatCompare;
import com.alvabex.touchtileimageview.utils.MatrixScale;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 下拉退出的表现实现：scale从初始scale缩小到初始scale的50%时，alpha逐渐减小到0；scale不大于初始scale的80%时可以退出
 */
public class AlphaDismissRule extends DismissPolicy {
    private static volatile IFixer __fixer_ly06__;

    private float baseScale;

    private float halfScale;

    public AlphaDismissRule(Matrix initalMatrix) {
        super(initalMatrix);
        baseScale = MatrixScale.getScale(initalMatrix);
        halfScale = baseScale * 0.5f;
    }

    @Override
    public float getAlphaValue(float scale, float minScale, RectF original, RectF show,
                               float overView) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAlphaValue", "(FFLandroid/graphics/RectF;Landroid/graphics/RectF;F)F",
                    this, new Object[]{scale, minScale, original, show, overView});
            if (result != null) {
                return (Float) result.value;
            }
        }
        // E.g. baseScale 2 and minScale 0.5 make fading end at 1, and a scale of 1.5 then gives
        // (1.5 - 1) / (2 - 1) = 0.5.
        float realDismissScale = Math.max(halfScale, minScale);
        // The 0 test comes first, so if minScale reaches baseScale every scale returns 0 or 1 and
        // the division below never runs with a zero or negative span.
        if (FloatCompare.lessOrEqual(scale, realDismissScale)) {
            return 0f;
        } else if (FloatCompare.greaterOrEqual(scale, baseScale)) {
            return 1f;
        }
        return Math.abs((scale - realDismissScale) / (baseScale - realDismissScale));
    }

    @Override
    public boolean canExit(PullDownToDismissStyle style, float scale, RectF original, RectF currentShow, float overViewHeight) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("canExit",
                    "(Lcom/alvabex/touchtileimageview/PullDownToDismissStyle;FLandroid/graphics/RectF;Landroid/graphics/RectF;F)Z",
                    this, new Object[]{style, scale, original, currentShow, overViewHeight});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // E.g. an initial scale of 2 allows exit once scale is 1.6 or less.
        return FloatCompare.lessOrEqual(scale, MatrixScale.getScale(initialMatrix) * 0.8f);
    }
}
