package com.alvabex.commonui.ripple;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Where the platform draws no ripple, tells a view's ripple background where it is touched; the
 * touch itself goes on to the view.
 */
public final class RippleBackgroundBinder {
    private RippleBackgroundBinder() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void bind(View view, final BaseRippleDrawable drawable) {
        if (view == null || drawable == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                drawable.setHotspot(event.getX(), event.getY());
                return false;
            }
        });
    }
}
