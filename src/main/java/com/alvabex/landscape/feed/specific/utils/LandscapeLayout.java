/*
 * Two static helpers. One turns a refresh method string into a shorter from value. The other sets
 * a view's left and right margins so content sits inside a centered 16:9 area of the landscape
 * screen, plus a fixed inset. Each defers entirely to the static hook when the hook returns a
 * result.
 */
package com.alvabex.landscape.feed.specific.utils;

import android.view.View;

import com.alvabex.utility.UtilityKotlinExtentionsKt;
import com.alvabex.utility.XGUIUtils;
import com.alvabex.utility.view.ViewExtensionsKt;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LandscapeLayout {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Converted from 20dp to pixels once, when the class loads.
     */
    private static final int horizontalMargin = UtilityKotlinExtentionsKt.getDpInt(20);

    public static final String refreshMethodToFrom(String refreshMethod) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("refreshMethodToFrom", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{refreshMethod});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // The null check is needed because switching on a null String throws NullPointerException.
        // Both launch kinds map to enter_auto.
        if (refreshMethod != null) {
            switch (refreshMethod) {
                case "refresh_click_name":
                    return "click";
                case "cold_launch_refresh":
                    return "enter_auto";
                case "refresh_auto":
                    return "auto";
                case "pull":
                    return "from";
                case "hot_launch_refresh":
                    return "enter_auto";
                case "load_more":
                    return "load_more";
                default:
                    break;
            }
        }
        // Null becomes the empty string, and any unmatched string is returned unchanged.
        return refreshMethod != null ? refreshMethod : "";
    }

    public static final void adjustLandscapeLayout(View view) {
        IFixer iFixer = __fixer_ly06__;
        // A null view is ignored, and a hook result skips the layout entirely.
        if ((iFixer == null || iFixer.fix("adjustLandscapeLayout", "(Landroid/view/View;)V", null, new Object[]{view}) == null) && view != null) {
            int screenRealHeight = XGUIUtils.getScreenRealHeight(view.getContext());
            int screenRealWidth = XGUIUtils.getScreenRealWidth(view.getContext());
            // treat the longer side as the width
            if (screenRealHeight > screenRealWidth) {
                int temp = screenRealWidth;
                screenRealWidth = screenRealHeight;
                screenRealHeight = temp;
            }
            // On a 2400x1080 screen, 1080*16/9 = 1920, so each side gets (2400-1920)/2 = 240 px
            // before horizontalMargin is added; the integer division truncates.
            int i = (screenRealWidth - ((screenRealHeight * 16) / 9)) / 2;
            // A screen narrower than 16:9, such as 1440x1080, gives (1440-1920)/2 = -240, so the
            // inset is clamped to 0 and only horizontalMargin applies.
            if (i < 0) {
                i = 0;
            }
            // Left and right get the same value so the content stays centered.
            ViewExtensionsKt.setMargins(view, i + horizontalMargin, -2147483647, i + horizontalMargin, -2147483647);
        }
    }
}
