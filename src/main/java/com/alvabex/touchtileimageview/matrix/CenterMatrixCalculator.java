package com.alvabex.touchtileimageview.matrix;

import android.graphics.Matrix;

import com.alvabex.touchtileimageview.ImageRotateDegrees;
import com.alvabex.touchtileimageview.dismiss.AlphaDismissRule;
import com.alvabex.touchtileimageview.utils.GestureDismissPolicy;
import com.alvabex.touchtileimageview.utils.MatrixFactory;

/**
 * Shows the whole image centered in the view at rest, and measures zooming out and closing
 * against that placing.
 */
public class CenterMatrixCalculator extends BaseMatrixCalculator {
    private Matrix fitMatrix(ImageRotateDegrees degrees) {
        return MatrixFactory.resolveCenterMatrix(this.fitItem.getMatrix(), this.fitItem.getMatrix(), this.viewBounds, degrees);
    }

    @Override
    public Matrix getDefaultMatrix(ImageRotateDegrees degrees) {
        return fitMatrix(degrees);
    }

    @Override
    public Matrix getMiniMatrix(ImageRotateDegrees degrees) {
        return fitMatrix(degrees);
    }

    @Override
    public Matrix[] getSwipeToDismissMatrix(ImageRotateDegrees degrees) {
        return new Matrix[]{fitMatrix(degrees)};
    }

    @Override
    public GestureDismissPolicy getScaleToDismissPolicy(ImageRotateDegrees degrees) {
        return new AlphaDismissRule(fitMatrix(degrees));
    }
}
