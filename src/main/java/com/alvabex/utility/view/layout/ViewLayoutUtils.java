package com.alvabex.utility.view.layout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Spacing rules of input bars in the immersive (full-screen landscape) theme.
 */
public class ViewLayoutUtils {
    /**
     * Keeps an input's text spacing px away from both ends of its background.
     */
    public static void applyInputSpacing(View input, int spacing) {
        input.setPadding(spacing, input.getPaddingTop(), spacing, input.getPaddingBottom());
    }

    /**
     * Keeps a view at the end of a landscape bar clear of the status bar (or cutout) on that side.
     */
    public static void applyStatusBarSpacing(View view, int statusBarHeight) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).rightMargin = statusBarHeight;
            view.setLayoutParams(lp);
        }
    }
}
