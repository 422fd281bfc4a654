package com.alvabex.touchtileimageview.item;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The image scaled to cover the whole view, centered (its overflow cut off).
 */
public class FillMatrixItem extends MatrixItem {
    public FillMatrixItem(RectF image, RectF view) {
        super(image, view);
    }

    @Override
    protected void compute(Matrix matrix, RectF image, RectF view) {
        centerWithScale(matrix, image, view, Math.max(view.width() / image.width(), view.height() / image.height()));
    }
}
