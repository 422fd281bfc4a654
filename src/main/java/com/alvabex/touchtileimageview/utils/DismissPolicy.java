package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;

/**
 * A dismiss rule measured against the matrix the image had when it was shown.
 */
public abstract class DismissPolicy implements GestureDismissPolicy {
    protected final Matrix initialMatrix;

    public DismissPolicy(Matrix initialMatrix) {
        this.initialMatrix = new Matrix(initialMatrix);
    }
}
