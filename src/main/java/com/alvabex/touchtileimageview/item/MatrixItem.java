package com.alvabex.touchtileimageview.item;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One way of placing an image (its bounds) in a view (its bounds), as a matrix.
 */
public abstract class MatrixItem {
    private final Matrix matrix = new Matrix();

    protected MatrixItem(RectF image, RectF view) {
        if (image != null && view != null && image.width() > 0 && image.height() > 0) {
            compute(matrix, image, view);
        }
    }

    protected abstract void compute(Matrix matrix, RectF image, RectF view);

    public Matrix getMatrix() {
        return matrix;
    }

    /** Scales the image by scale and moves it so its center is the view's center. */
    protected static void centerWithScale(Matrix matrix, RectF image, RectF view, float scale) {
        matrix.setScale(scale, scale);
        matrix.postTranslate(view.centerX() - image.centerX() * scale, view.centerY() - image.centerY() * scale);
    }
}
