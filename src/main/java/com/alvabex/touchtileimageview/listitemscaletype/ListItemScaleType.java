package com.alvabex.touchtileimageview.listitemscaletype;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * How a list item showed the image in its view, so the preview can start from and end in the
 * same picture.
 */
public interface ListItemScaleType {
    /** The matrix placing the image (its bounds) as the list item shows it in target. */
    Matrix getMatrix(RectF image, RectF target);
}
