package com.alvabex.feature.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that is clickable from the start, so taps on its empty area reach its click
 * listener (a panel's container closes the panel that way) instead of falling through to the
 * player below.
 */
public class ClickableRelativeLayout extends RelativeLayout {
    public ClickableRelativeLayout(Context context) {
        this(context, null);
    }

    public ClickableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }
}
