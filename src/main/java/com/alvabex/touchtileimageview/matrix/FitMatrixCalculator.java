package com.alvabex.touchtileimageview.matrix;

/**
 * Shows the image at the view's width, a long image from its top: the base placing rules.
 */
public class FitMatrixCalculator extends BaseMatrixCalculator {
}
