package com.alvabex.touchtileimageview.listitemscaletype;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * List items crop the image to fill their view, centered.
 */
public class DefaultListItemScaleType implements ListItemScaleType {
    public static final DefaultListItemScaleType INSTANCE = new DefaultListItemScaleType();

    @Override
    public Matrix getMatrix(RectF image, RectF target) {
        Matrix matrix = new Matrix();
        float scale = Math.max(target.width() / image.width(), target.height() / image.height());
        matrix.setScale(scale, scale);
        matrix.postTranslate(target.centerX() - image.centerX() * scale, target.centerY() - image.centerY() * scale);
        return matrix;
    }
}
