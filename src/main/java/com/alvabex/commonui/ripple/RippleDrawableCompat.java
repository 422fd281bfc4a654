package com.alvabex.commonui.ripple;

import android.graphics.Rect;

/**
 * A drawable that draws a touch ripple itself, for views where the platform draws none: it is
 * told where the touch is.
 */
public interface RippleDrawableCompat {
    void setHotspot(float x, float y);

    void setHotspotBounds(int left, int top, int right, int bottom);

    void getHotspotBounds(Rect outRect);
}
