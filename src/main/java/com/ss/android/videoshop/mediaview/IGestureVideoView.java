package com.ss.android.videoshop.mediaview;

import android.view.View;

/**
 * A video view that gestures may scale, rotate and move, within the limits set on it.
 */
public interface IGestureVideoView {
    View getGestureView();

    float getScaleX();

    float getScaleY();

    void setRotation(float rotation, float rotationX, float rotationY);

    void setScale(float scaleX, float scaleY, boolean changeToCustomTextureMode);

    void setTranslation(float translationX, float translationY);

    void setMaxScaleFactor(float maxScaleFactor);

    void setMinScaleFactor(float minScaleFactor);

    void setRotatable(boolean rotatable);

    void setScalable(boolean scalable);

    void setTranslatable(boolean translatable);
}
