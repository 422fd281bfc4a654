package com.alvabex.touchtileimageview;

import android.graphics.Rect;
import android.view.View;

/**
 * Finds the view an image is shown in on the page the preview opens from, so the preview can
 * grow out of it and shrink back into it.
 */
public abstract class ViewRectCallback {
    /** The view that shows the given image on the page, or null when none does. */
    protected abstract View captureView(Object image);

    /** The view's bounds on screen, or null when it is not shown. */
    public Rect getImageViewRect(Object image) {
        View view = captureView(image);
        if (view == null || !view.isShown()) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** The part of the view visible on screen, or null when none is. */
    public Rect getImageViewVisibleRect(Object image) {
        View view = captureView(image);
        if (view == null || !view.isShown()) {
            return null;
        }
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) ? rect : null;
    }

    public boolean isCircleView(Object image) {
        return false;
    }

    /** Pixels of the view's edge covered by an overlay (a frame), left out of the image's place. */
    public int getViewOverlayInsetPixel(Object image) {
        return 0;
    }
}
