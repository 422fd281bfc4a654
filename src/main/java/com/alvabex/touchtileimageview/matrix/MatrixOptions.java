package com.alvabex.touchtileimageview.matrix;

/**
 * Options of a closing animation: whether the view's drawables were swapped for the first-stage
 * one (then the full-size tiles are not drawn while it closes).
 */
public class MatrixOptions {
    private boolean drawableReplaced;

    public void setDrawableReplaced(boolean drawableReplaced) {
        this.drawableReplaced = drawableReplaced;
    }

    public boolean isDrawableReplaced() {
        return drawableReplaced;
    }
}
