package com.alvabex.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The app's CoordinatorLayout.
 */
public class SSCoordinatorLayout extends CoordinatorLayout {
    public SSCoordinatorLayout(Context context) {
        super(context);
    }

    public SSCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
