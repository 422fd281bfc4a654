package com.alvabex.touchtileimageview.utils;

import android.graphics.RectF;

import com.alvabex.touchtileimageview.PullDownToDismissStyle;

/**
 * How a closing gesture (pulling down, pinching small) fades the background and when letting go
 * closes the image. original is the image's place when the gesture began, show its place now,
 * overView the height of the view.
 */
public interface GestureDismissPolicy {
    float getAlphaValue(float scale, float minScale, RectF original, RectF show, float overView);

    boolean canExit(PullDownToDismissStyle style, float scale, RectF original, RectF currentShow, float overViewHeight);
}
