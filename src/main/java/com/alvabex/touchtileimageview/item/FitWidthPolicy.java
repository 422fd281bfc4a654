package com.alvabex.touchtileimageview.item;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The image scaled to the view's width: centered when it is then no taller than the view, else
 * starting at the view's top (a long image is read downwards).
 */
public class FitWidthPolicy extends MatrixItem {
    public FitWidthPolicy(RectF image, RectF view) {
        super(image, view);
    }

    @Override
    protected void compute(Matrix matrix, RectF image, RectF view) {
        float scale = view.width() / image.width();
        if (image.height() * scale <= view.height()) {
            centerWithScale(matrix, image, view, scale);
        } else {
            matrix.setScale(scale, scale);
            matrix.postTranslate(view.left - image.left * scale, view.top - image.top * scale);
        }
    }
}
