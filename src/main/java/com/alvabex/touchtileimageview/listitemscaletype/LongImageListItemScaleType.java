package com.alvabex.touchtileimageview.listitemscaletype;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * List items show a long image at their view's width from its top, the rest cut off.
 */
public class LongImageListItemScaleType implements ListItemScaleType {
    public static final LongImageListItemScaleType INSTANCE = new LongImageListItemScaleType();

    @Override
    public Matrix getMatrix(RectF image, RectF target) {
        Matrix matrix = new Matrix();
        float scale = Math.max(target.width() / image.width(), target.height() / image.height());
        matrix.setScale(scale, scale);
        matrix.postTranslate(target.centerX() - image.centerX() * scale, target.top - image.top * scale);
        return matrix;
    }
}
