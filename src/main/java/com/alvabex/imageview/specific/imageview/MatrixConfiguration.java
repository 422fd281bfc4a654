package com.alvabex.imageview.specific.imageview;

import android.graphics.Matrix;

import com.alvabex.touchtileimageview.ImageRotateDegrees;
import com.alvabex.touchtileimageview.matrix.BaseMatrixCalculator;
import com.alvabex.touchtileimageview.utils.MatrixFactory;

/**
 * Placing for the load-error picture: at its own size in the middle of the page, with no zoom.
 */
class MatrixConfiguration extends BaseMatrixCalculator {
    private Matrix own(ImageRotateDegrees degrees) {
        return MatrixFactory.resolveCenterMatrix(this.miniItem.getMatrix(), this.miniItem.getMatrix(), this.viewBounds, degrees);
    }

    @Override
    public Matrix getDefaultMatrix(ImageRotateDegrees degrees) {
        return own(degrees);
    }

    @Override
    public Matrix getNextMatrix(Matrix current, ImageRotateDegrees degrees) {
        return own(degrees);
    }

    @Override
    public Matrix getMiniMatrix(ImageRotateDegrees degrees) {
        return own(degrees);
    }

    @Override
    public Matrix getMaxMatrix(ImageRotateDegrees degrees) {
        return own(degrees);
    }
}
