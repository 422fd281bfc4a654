package com.alvabex.touchtileimageview.item;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The image at its own size (one image pixel to one screen pixel), centered in the view.
 */
public class CenterMatrixItem extends MatrixItem {
    public CenterMatrixItem(RectF image, RectF view) {
        super(image, view);
    }

    @Override
    protected void compute(Matrix matrix, RectF image, RectF view) {
        centerWithScale(matrix, image, view, 1f);
    }
}
