package com.alvabex.touchtileimageview.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.ImageRotateDegrees;
import com.alvabex.touchtileimageview.utils.GestureDismissPolicy;

/**
 * Decides how a TouchImageView places its image: at rest, at the zoom limits, on double tap, and
 * which rules close it. updateConfiguration gives it the image's and the view's bounds first.
 */
public interface MatrixCalculator {
    void updateConfiguration(RectF image, RectF view);

    Matrix getDefaultMatrix(ImageRotateDegrees degrees);

    /** The next zoom step after the current matrix, for a double tap. */
    Matrix getNextMatrix(Matrix current, ImageRotateDegrees degrees);

    Matrix getMiniMatrix(ImageRotateDegrees degrees);

    Matrix getMaxMatrix(ImageRotateDegrees degrees);

    /** Adjusts the stored placings after the drawable changed scale by the given matrix. */
    void fixFullSize(Matrix matrix);

    GestureDismissPolicy[] getPullToDismissPolicy();

    Matrix[] getSwipeToDismissMatrix(ImageRotateDegrees degrees);

    GestureDismissPolicy getScaleToDismissPolicy(ImageRotateDegrees degrees);
}
