package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.ImageRotateDegrees;
import com.alvabex.touchtileimageview.item.MatrixItem;

/**
 * Builds the placing matrices a MatrixCalculator chooses between, and turns them by the image's
 * rotation.
 */
public final class MatrixFactory {
    /** The largest zoom, as a multiple of the whole image fitting the view. */
    private static final float MAX_ZOOM = 4f;

    private MatrixFactory() {
    }

    private static float fitScale(RectF image, RectF view) {
        return Math.min(view.width() / image.width(), view.height() / image.height());
    }

    /** The whole image fitting the view, centered. */
    public static MatrixItem createFitItem(RectF image, RectF view) {
        return new MatrixItem(image, view) {
            @Override
            protected void compute(Matrix matrix, RectF image, RectF view) {
                centerWithScale(matrix, image, view, fitScale(image, view));
            }
        };
    }

    /** The whole image fitting the view, but never enlarged past its own size. */
    public static MatrixItem createFullItem(RectF image, RectF view) {
        return new MatrixItem(image, view) {
            @Override
            protected void compute(Matrix matrix, RectF image, RectF view) {
                centerWithScale(matrix, image, view, Math.min(fitScale(image, view), 1f));
            }
        };
    }

    /** The deepest zoom: MAX_ZOOM times the fitting size, or the cover size when that is larger. */
    public static MatrixItem createMaxItem(RectF image, RectF view) {
        return new MatrixItem(image, view) {
            @Override
            protected void compute(Matrix matrix, RectF image, RectF view) {
                float fill = Math.max(view.width() / image.width(), view.height() / image.height());
                centerWithScale(matrix, image, view, Math.max(fitScale(image, view) * MAX_ZOOM, fill));
            }
        };
    }

    /** The fit-width placing, or for a sideways image the whole-image one, turned by the rotation. */
    public static Matrix resolveFitWidthMatrix(Matrix fitWidth, Matrix full, RectF view, ImageRotateDegrees degrees) {
        return rotate(degrees != null && degrees.isSideways() ? full : fitWidth, view, degrees);
    }

    /** The cover placing, or for a sideways image the deepest zoom, turned by the rotation. */
    public static Matrix resolveFillMatrix(Matrix fill, Matrix max, RectF view, ImageRotateDegrees degrees) {
        return rotate(degrees != null && degrees.isSideways() ? max : fill, view, degrees);
    }

    /** The own-size placing, or for a sideways image the fitting one, turned by the rotation. */
    public static Matrix resolveCenterMatrix(Matrix center, Matrix fit, RectF view, ImageRotateDegrees degrees) {
        return rotate(degrees != null && degrees.isSideways() ? fit : center, view, degrees);
    }

    private static Matrix rotate(Matrix matrix, RectF view, ImageRotateDegrees degrees) {
        Matrix result = new Matrix(matrix);
        if (degrees != null && degrees.getDegrees() != 0) {
            result.postRotate(degrees.getDegrees(), view.centerX(), view.centerY());
        }
        return result;
    }
}
