package com.bytedance.android.standard.tools.ui;

import android.content.Context;
import android.view.View;

/**
 * The standard-tools view helpers; they do what the base library's UIUtils does.
 */
public final class UIUtils {
    private UIUtils() {
    }

    public static float dip2Px(Context context, float dp) {
        return com.bytedance.common.utility.UIUtils.dip2Px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return com.bytedance.common.utility.UIUtils.getScreenWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        return com.bytedance.common.utility.UIUtils.getStatusBarHeight(context);
    }

    public static void detachFromParent(View view) {
        com.bytedance.common.utility.UIUtils.detachFromParent(view);
    }

    /** The view's left/top offset inside ancestor, or null when ancestor does not hold it. */
    public static int[] getLocationInAncestor(View view, View ancestor) {
        return com.bytedance.common.utility.UIUtils.getLocationInAncestor(view, ancestor);
    }

    /** -3 keeps a size as it is. */
    public static void updateLayout(View view, int width, int height) {
        com.bytedance.common.utility.UIUtils.updateLayout(view, width, height);
    }

    /** -3 keeps a margin as it is. */
    public static void updateLayoutMargin(View view, int left, int top, int right, int bottom) {
        com.bytedance.common.utility.UIUtils.updateLayoutMargin(view, left, top, right, bottom);
    }
}
